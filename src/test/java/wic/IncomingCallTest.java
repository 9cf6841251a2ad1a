/*
 * Runs the incoming-call window end to end. PhoneHost broadcasts call-state changes and flushes
 * the main looper, PhoneStateReceiver's static controller builds or removes the window, and tests
 * read its views by id. Search replies go straight to setWicReply, as if a lookup had answered.
 * Timed steps, such as the exit animation and the answered-call hide delay, only finish when the
 * test advances the looper clock with idleFor. Each test resets the singletons and registers one
 * contact, Kari Nordmann.
 */
package wic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calldorado.android.ui.wic.AbstractWIC;
import com.calldorado.data.Address;
import com.calldorado.data.Item;
import com.calldorado.data.Phone;
import com.calldorado.data.Search;
import com.jalvarex.worldclocks.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {

    @Before
    public void newApp() throws Exception {
        PhoneHost.reset();
        PhoneHost.contacts("+4712345678", "Kari Nordmann");
    }

    private static AbstractWIC wic() {
        // The window is null once it has been removed, and the next ringing call builds a new one.
        return PhoneStateReceiver.controller.wic;
    }

    /** The text of one of the window's views, or null when it is not shown. */
    private static String shown(int id) {
        TextView view = wic().findViewById(id);
        // isShown is false when the view or any ancestor is not visible, so a hidden row reads as
        // null.
        return view.isShown() ? view.getText().toString() : null;
    }

    private static void reply(String source, List<Address> addresses, Phone... phones) {
        // The item always carries the same name and URL; only its phones, addresses and source
        // vary between calls.
        Item item = new Item("Kari", Arrays.asList(phones), addresses, source, "https://directory.example");
        PhoneStateReceiver.controller.setWicReply(new Search(Collections.singletonList(item)));
    }

    @Test
    public void ringingFromAContactShowsItsNameAndTheContactsSource() {
        PhoneHost.call(TelephonyManager.EXTRA_STATE_RINGING, "+4712345678");

        assertEquals("Kari Nordmann", shown(R.id.wic_caller_name));
        assertEquals("+4712345678", shown(R.id.wic_caller_description));
        assertEquals(AppConfig.getInstance().contactsSourceName, shown(R.id.wic_data_source));
        // The "found in" label stays hidden when the match comes from the phone's own contacts.
        assertNull(shown(R.id.wic_found_in));
    }

    @Test
    public void ringingFromAnUnknownNumberShowsTheStatusAndNumber() {
        PhoneHost.call(TelephonyManager.EXTRA_STATE_RINGING, "+4799999999");

        // With no contact match, the name slot shows the incoming-call status text instead of a
        // name.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.wic_status_incoming),
                shown(R.id.wic_caller_name));
        assertEquals("+4799999999", shown(R.id.wic_caller_description));
        assertNull(shown(R.id.wic_data_source));
    }

    @Test
    public void idleRemovesTheWindowAfterItsAnimation() {
        PhoneHost.call(TelephonyManager.EXTRA_STATE_RINGING, "+4712345678");
        View container = PhoneStateReceiver.controller.container;
        assertTrue(container.isAttachedToWindow());

        PhoneHost.call(TelephonyManager.EXTRA_STATE_IDLE, null);
        // Idle starts an animation and the window is only detached once it ends, so the looper
        // clock is advanced one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(container.isAttachedToWindow());
        assertNull(wic());
        PhoneHost.call(TelephonyManager.EXTRA_STATE_RINGING, "+4712345678");
        assertEquals("Kari Nordmann", shown(R.id.wic_caller_name));
    }

    @Test
    public void sidewaysFlingDestroysTheWindow() {
        PhoneHost.call(TelephonyManager.EXTRA_STATE_RINGING, "+4712345678");
        View container = PhoneStateReceiver.controller.container;
        long start = SystemClock.uptimeMillis();

        // Between down and up the touch moves 290 px sideways and only 4 px down, within 20 ms,
        // which gives a horizontal fling.
        wic().dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 10, 20, 0));
        wic().dispatchTouchEvent(MotionEvent.obtain(start, start + 10, MotionEvent.ACTION_MOVE, 150, 22, 0));
        wic().dispatchTouchEvent(MotionEvent.obtain(start, start + 20, MotionEvent.ACTION_UP, 300, 24, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(container.isAttachedToWindow());
    }

    @Test
    public void answeredCallHidesTheWindowAfterTheSetSeconds() {
        // This sets a hide delay of 3 seconds in the "caller_window" preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("caller_window", 0).edit()
                .putInt("hide_seconds", 3).commit();
        PhoneHost.call(TelephonyManager.EXTRA_STATE_RINGING, "+4712345678");
        // The window is kept here, because wic() returns null after it is removed.
        AbstractWIC wic = wic();
        View container = PhoneStateReceiver.controller.container;

        PhoneHost.call(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        // At 2.9 s the window is still shown. After another 0.2 s, 3.1 s in all, it is gone, so
        // the hide fires close to the set 3 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(wic.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertFalse(wic.isShown());
        assertNull(wic());
        assertFalse(container.isAttachedToWindow());
    }

    @Test
    public void replyDescribesPlaceAndNumberFallingBackToAKnownPhone() {
        PhoneHost.call(TelephonyManager.EXTRA_STATE_RINGING, "+4799999999");

        reply("contacts", Collections.singletonList(new Address("Oslo", "Norway")), new Phone("12345", "mobile"));
        assertEquals("Kari", shown(R.id.wic_caller_name));
        // The description is the address parts joined with ", ", then a newline, then a phone
        // number.
        assertEquals("Oslo, Norway\n12345", shown(R.id.wic_caller_description));
        PhoneStateReceiver.controller.setWicReply(new Search(Collections.emptyList()));
        // An empty search keeps the previous description instead of clearing it.
        assertEquals("Oslo, Norway\n12345", shown(R.id.wic_caller_description));

        reply("contacts", Collections.singletonList(new Address("", "Norway")),
                new Phone(null, "unknown"), new Phone("222", "unknown"), new Phone("333", "work"));
        // The empty city is dropped from the address. Of the phones, the one with a null number
        // and "222" of type "unknown" are passed over, and "333" of type "work" is shown.
        assertEquals("Norway\n333", shown(R.id.wic_caller_description));

        reply("contacts", Collections.emptyList());
        // With no addresses and no phones, the description is empty but its view is still shown.
        assertEquals("", shown(R.id.wic_caller_description));
    }

    @Test
    public void replyShowsTheContactsSourceAnotherSourceOrNone() {
        PhoneHost.call(TelephonyManager.EXTRA_STATE_RINGING, "+4799999999");
        Phone phone = new Phone("12345", "mobile");

        // The source "contact" counts as the contacts source, as "contacts" did earlier, so the
        // configured contacts name is shown and "found in" stays hidden.
        reply("contact", Collections.emptyList(), phone);
        assertEquals(AppConfig.getInstance().contactsSourceName, shown(R.id.wic_data_source));
        assertNull(shown(R.id.wic_found_in));

        reply("Directory", Collections.emptyList(), phone);
        assertEquals("Directory", shown(R.id.wic_data_source));
        assertTrue(shown(R.id.wic_found_in) != null);
        // For a source other than contacts, clicking its name starts an activity with the item's
        // URL as its data.
        wic().findViewById(R.id.wic_data_source).performClick();
        assertEquals("https://directory.example",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // An empty source hides both the source name and the "found in" label.
        reply("", Collections.emptyList(), phone);
        assertNull(shown(R.id.wic_data_source));
        assertNull(shown(R.id.wic_found_in));
    }
}
