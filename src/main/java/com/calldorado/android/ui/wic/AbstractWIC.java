package com.calldorado.android.ui.wic;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;

/**
 * The caller window as its controller drives it.
 */
public abstract class AbstractWIC extends LinearLayout {

    public AbstractWIC(Context context) {
        super(context);
    }

    public abstract void setCallerName(String name);

    public abstract String getCallerName();

    public abstract void setCallerDescription(String description);

    public abstract String getCallerDescription();

    /** While true, the caller name pulses. */
    public abstract void setFadeAnimationOnCallerName(boolean fade);

    /** Shows or hides the "found in" label and the source's name. */
    public abstract void showFoundInDatasource(boolean show);

    /** true shows the source's name without the "found in" label. */
    public abstract void showDatasourceHideFoundIn(boolean show);

    /** @param link opened in the browser on a tap of the source; may be null */
    public abstract void setDataSource(String name, String link);

    public abstract void setContactImage(Bitmap image);
}
