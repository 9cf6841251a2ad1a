/*
 * Inflates the caller window's layout into this view and keeps its five child views, which the
 * controller then drives through the AbstractWIC methods. Those methods set the caller's name,
 * description, image and source, pulse the caller name, switch the source labels on and off, and
 * make a tap on the source open its link in the browser.
 */
package com.calldorado.android.ui.wic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvarex.worldclocks.R;

/**
 * The caller window: contact image, caller name, description and the source that found the
 * caller.
 */
public class WICLayout extends AbstractWIC {

    private final ImageView contactImage;
    private final TextView callerName;
    private final TextView callerDescription;
    private final TextView foundIn;
    private final TextView dataSource;

    public WICLayout(Context context) {
        super(context);
        // Attaches the layout to this view, so the findViewById calls below can find its children;
        // they must come after this call.
        inflate(context, R.layout.wic_layout, this);
        contactImage = findViewById(R.id.wic_contact_image);
        callerName = findViewById(R.id.wic_caller_name);
        callerDescription = findViewById(R.id.wic_caller_description);
        foundIn = findViewById(R.id.wic_found_in);
        dataSource = findViewById(R.id.wic_data_source);
    }

    @Override
    public void setCallerName(String name) {
        callerName.setText(name);
    }

    @Override
    public String getCallerName() {
        return callerName.getText().toString();
    }

    @Override
    public void setCallerDescription(String description) {
        callerDescription.setText(description);
    }

    @Override
    public String getCallerDescription() {
        return callerDescription.getText().toString();
    }

    @Override
    public void setFadeAnimationOnCallerName(boolean fade) {
        if (fade) {
            // The alpha goes from 1 to 0.3 over 700 ms, and REVERSE brings it back, so one full
            // pulse lasts 1400 ms; INFINITE keeps it going until a call with false clears it.
            Animation pulse = new AlphaAnimation(1f, 0.3f);
            pulse.setDuration(700);
            pulse.setRepeatMode(Animation.REVERSE);
            pulse.setRepeatCount(Animation.INFINITE);
            callerName.startAnimation(pulse);
        } else {
            callerName.clearAnimation();
        }
    }

    @Override
    public void showFoundInDatasource(boolean show) {
        // GONE rather than INVISIBLE, so hidden labels take up no room in the row.
        foundIn.setVisibility(show ? VISIBLE : GONE);
        dataSource.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void showDatasourceHideFoundIn(boolean show) {
        dataSource.setVisibility(show ? VISIBLE : GONE);
        // Only true touches foundIn, so a call with false after showFoundInDatasource(true) hides
        // the source's name but leaves the label showing.
        if (show) {
            foundIn.setVisibility(GONE);
        }
    }

    @Override
    public void setDataSource(String name, final String link) {
        dataSource.setText(name);
        // A null link removes any listener an earlier call set, so a tap on the source then does
        // nothing.
        dataSource.setOnClickListener(link == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                // getContext() may not be an Activity, and starting an activity from such a
                // context needs FLAG_ACTIVITY_NEW_TASK.
                browser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(browser);
            }
        });
    }

    @Override
    public void setContactImage(Bitmap image) {
        contactImage.setImageBitmap(image);
    }
}
