/*
 * Runs the app's two screens under Robolectric and prints what a user would see, without asserting
 * anything. worldClocks prints the clock table, moves clock 1 to the first zone matching the
 * "zone" system property, saves, and prints again. incomingCall registers one contact, rings from
 * the "number" system property, prints the caller window's name, description and source, then ends
 * the call and reports whether the window went away. Both start with PhoneHost.reset() so the
 * app's singletons are fresh.
 */
package wic;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.jalvarex.worldclocks.R;
import com.jalvarex.worldclocks.WorldClocks;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, and prints what it shows:
 * mvn -B test -Dtest=Start [-Dnumber=...] [-Dzone=...]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void worldClocks() throws Exception {
        PhoneHost.reset();
        WorldClocks screen = Robolectric.buildActivity(WorldClocks.class).setup().get();
        printClocks(screen);

        // The zone text defaults to "Europe/Paris" when no zone property is given.
        String zone = System.getProperty("zone", "Europe/Paris");
        ((TableLayout) screen.findViewById(R.id.clocks)).getChildAt(0).performClick();
        ((EditText) screen.findViewById(R.id.zone_filter)).setText(zone);
        // Without this idle the filter results have not reached the list, and its count would
        // still be the unfiltered one.
        shadowOf(Looper.getMainLooper()).idle();
        ListView zones = screen.findViewById(R.id.zones);
        System.out.println("zones matching \"" + zone + "\": " + zones.getCount() + "; picking the first into clock 1");
        // This passes the real view for position 0, not null. It requires at least one zone to
        // match the text.
        zones.performItemClick(zones.getAdapter().getView(0, null, zones), 0, 0);
        screen.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        printClocks(screen);
    }

    @Test
    public void incomingCall() throws Exception {
        PhoneHost.reset();
        PhoneHost.contacts("+4712345678", "Kari Nordmann");
        // Without a number property, the call comes from the registered contact, so the window
        // shows a name.
        String number = System.getProperty("number", "+4712345678");

        PhoneHost.call(TelephonyManager.EXTRA_STATE_RINGING, number);
        View window = PhoneStateReceiver.controller.container;
        System.out.println("ringing from " + number + ": the caller window shows");
        System.out.println("  name:        " + text(window, R.id.wic_caller_name));
        System.out.println("  description: " + text(window, R.id.wic_caller_description));
        // Hidden views print as "", so concatenating the two shows only whichever source views are
        // visible.
        System.out.println("  source:      " + text(window, R.id.wic_found_in) + text(window, R.id.wic_data_source));

        PhoneHost.call(TelephonyManager.EXTRA_STATE_IDLE, null);
        // Advancing one second lets the window's exit animation finish, so the attached check
        // reflects the final state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("call ended: the caller window is " + (window.isAttachedToWindow() ? "still shown" : "gone"));
    }

    private static void printClocks(WorldClocks screen) {
        TableLayout table = screen.findViewById(R.id.clocks);
        for (int i = 0; i < table.getChildCount(); i++) {
            TableRow row = (TableRow) table.getChildAt(i);
            // Each row's first two children are read as TextViews and printed side by side.
            System.out.println("clock " + (i + 1) + ": " + ((TextView) row.getChildAt(0)).getText()
                    + "  " + ((TextView) row.getChildAt(1)).getText());
        }
    }

    /** A view's text, or "" when it is hidden. */
    private static String text(View window, int id) {
        TextView view = window.findViewById(id);
        // Hidden views, including views whose ancestors are hidden, count as empty text.
        return view.isShown() ? view.getText().toString() : "";
    }
}
