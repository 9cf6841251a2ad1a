package wic;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

import com.calldorado.android.XMLAttributes;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;

/**
 * The phone's part, which the host plays under Robolectric: its contacts and its call-state
 * broadcasts. The app's singletons outlive a test in Robolectric's sandbox, so reset() starts
 * each test as a new app would.
 */
public class PhoneHost {

    /**
     * Reflection nulls the static "instance" fields so the next use builds new ones; renaming
     * either field makes this throw NoSuchFieldException.
     */
    public static void reset() throws Exception {
        Field attributes = XMLAttributes.class.getDeclaredField("instance");
        attributes.setAccessible(true);
        attributes.set(null, null);
        Field provider = PhoneStateProvider.class.getDeclaredField("instance");
        provider.setAccessible(true);
        provider.set(null, null);
        // Each test gets a new controller, so no window is left over from an earlier one.
        PhoneStateReceiver.controller = new IncomingWicController();
    }

    /** Registers the phone's contacts provider, holding the given number and name pairs. */
    public static void contacts(String... numbersAndNames) {
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        // Entries alternate number and name; an odd count would make query read past the end.
        Robolectric.buildContentProvider(Contacts.class).create(info).get().entries = numbersAndNames;
    }

    /** Broadcasts a change of call state, as the phone does, and lets the app handle it. */
    public static void call(String state, String number) {
        // The number may be null, as it is for the idle state.
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Runs the receiver before returning, so callers can check the window at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers phone lookups from its entries; has no photos. */
    public static class Contacts extends ContentProvider {

        /**
         * With no entries every lookup gives an empty cursor.
         */
        String[] entries = {};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only phone lookups are answered; any other path gives null.
            if (!uri.getPathSegments().get(0).equals("phone_lookup")) {
                return null;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.PhoneLookup._ID,
                    ContactsContract.PhoneLookup.DISPLAY_NAME});
            for (int i = 0; i < entries.length; i += 2) {
                // The last path segment must equal the number exactly; no normalising is done.
                if (entries[i].equals(uri.getLastPathSegment())) {
                    // The id is the pair's 1-based position: the second pair gets id 2.
                    cursor.addRow(new Object[]{i / 2 + 1L, entries[i + 1]});
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
