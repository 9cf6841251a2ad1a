package com.calldorado.android.contact;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.PhoneLookup;

/**
 * Looks callers up in the phone's contacts.
 */
public class ContactApi {

    private static final ContactApi api = new ContactApi();

    public static ContactApi getApi() {
        return api;
    }

    /**
     * @return the contact with that number, or null when there is no match or no number
     */
    public Contact getContactByPhone(Context context, String number) {
        // Null or empty returns at once, with no query of the content provider.
        if (number == null || number.isEmpty()) {
            return null;
        }
        // Uri.encode escapes characters such as "+" and "#" so the number stays one path segment.
        Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        // try-with-resources skips close() on a null cursor, so the null check below is the only
        // handling needed.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{PhoneLookup._ID, PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            // Only the first match is used when several contacts share the number. Column order
            // follows the projection above: 0 is _ID, 1 is DISPLAY_NAME.
            return new Contact(cursor.getLong(0), cursor.getString(1));
        }
    }
}
