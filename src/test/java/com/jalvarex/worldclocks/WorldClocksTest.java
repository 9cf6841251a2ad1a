/*
 * Drives the world-clocks screen under Robolectric as a user would: it clicks clock rows, types
 * into the zone filter, picks list items, presses save and opens menu items, then reads the
 * activity's fields back. Each test starts from a freshly built activity after PhoneHost.reset()
 * clears the app's static singletons, so settings from one test do not reach the next. Work that
 * the views post to the main looper, such as publishing filter results, only runs when idle()
 * flushes it, so tests call idle() between typing and reading a list.
 */
package com.jalvarex.worldclocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.text.format.Time;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.calldorado.android.XMLAttributes;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import wic.PhoneHost;

@RunWith(RobolectricTestRunner.class)
public class WorldClocksTest {

    private WorldClocks screen;

    @Before
    public void launch() throws Exception {
        // This must run before the activity is built, so the new screen starts without singletons
        // left over from an earlier test.
        PhoneHost.reset();
        screen = Robolectric.buildActivity(WorldClocks.class).setup().get();
    }

    private static void idle() {
        // This runs every task queued on the main looper. Without it, asynchronous filter results
        // would not yet be in the list's adapter.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicking a clock's row brings up the zone picker. The typed text filters the zone list, and
     * clicking position 0 takes the first match. At least one zone must match the text, or there
     * is no item at position 0 to click.
     */
    private void putClockOn(int clock, String typed) {
        screen.clocks[clock].row.performClick();
        ((EditText) screen.findViewById(R.id.zone_filter)).setText(typed);
        // The filter publishes its results through the main looper, so the list is only narrowed
        // after this.
        idle();
        ListView zones = screen.findViewById(R.id.zones);
        zones.performItemClick(null, 0, 0);
    }

    @Test
    public void clocksShowTheirZonesOwnTime() {
        // The clock table holds one row per clock, NOOFCLOCKS rows in all.
        assertEquals(screen.NOOFCLOCKS, screen.tl.getChildCount());
        for (MyClock clock : screen.clocks) {
            Time there = new Time(clock.getZone());
            there.setToNow();
            // Each clock's text is compared with the current time in that clock's zone, formatted
            // to whole seconds.
            assertEquals(there.format("%H:%M:%S"), clock.getTime());
        }
        assertEquals("Asia/Tokyo", screen.clocks[3].getZone());
    }

    @Test
    public void pickedClockMovesToTheFilteredZone() {
        // The mixed-case "kathMANDU" checks that zone matching ignores case.
        putClockOn(2, "kathMANDU");

        assertEquals("Asia/Kathmandu", screen.clocks[2].getZone());
        // Clock 1 keeps its default zone, so picking a zone changes only the clicked clock.
        assertEquals("Europe/London", screen.clocks[1].getZone());
    }

    @Test
    public void savedZonesAreReadBackByANewScreen() {
        putClockOn(1, "Asia/Kolkata");
        screen.save.performClick();

        // This second activity shares nothing with the first except what save wrote out.
        WorldClocks next = Robolectric.buildActivity(WorldClocks.class).setup().get();

        assertEquals("Asia/Kolkata", next.clocks[1].getZone());
        // Here ReadSettings returns NOOFCLOCKS, the number of clocks that were saved.
        assertEquals(screen.NOOFCLOCKS, next.ReadSettings(next));
    }

    @Test
    public void filterKeepsNamesContainingTheTextIgnoringCase() {
        ZoneNamesAdapter adapter = new ZoneNamesAdapter(screen, android.R.layout.simple_list_item_1,
                new ArrayList<>(Arrays.asList("Europe/Oslo", "Asia/Tokyo", "America/Costa_Rica")));

        // "OS" matches "Europe/Oslo" and "America/Costa_Rica" when case is ignored, and drops
        // "Asia/Tokyo". Because the filter keeps the input order, Costa_Rica ends up at index 1.
        adapter.getFilter().filter("OS");
        idle();
        assertEquals(2, adapter.getCount());
        assertEquals("America/Costa_Rica", adapter.getItem(1));

        // An empty filter text restores all three names.
        adapter.getFilter().filter("");
        idle();
        assertEquals(3, adapter.getCount());
    }

    @Test
    public void aboutDialogOpensAndCloses() {
        // onOptionsItemSelected returns true here, which means the screen handled the ABOUT item
        // by showing a dialog.
        assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(screen.ABOUT)));
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());

        about.findViewById(R.id.about_close).performClick();

        assertFalse(about.isShowing());
    }

    @Test
    public void callerSettingsCheckBoxTurnsTheCallerWindowOff() {
        assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(screen.CALLER_SETTINGS)));
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        // The caller-settings dialog's custom view is a single CheckBox, and it starts out
        // checked.
        CheckBox show = (CheckBox) shadowOf(settings).getView();
        assertTrue(show.isChecked());

        // Unchecking the box is written through at once. The value read back through XMLAttributes
        // for this screen is false, even though no save or close step runs.
        show.performClick();

        assertFalse(XMLAttributes.ˊ(screen).ᒻ());
    }
}
