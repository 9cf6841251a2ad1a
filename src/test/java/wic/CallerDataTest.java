/*
 * Checks two app lookups against the Robolectric environment. A contacts provider registered by
 * PhoneHost answers phone-number lookups, and ResourceLoader turns a drawable name into image
 * bytes, or null when the name is unknown.
 */
package wic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.robolectric.RuntimeEnvironment;

import com.calldorado.android.contact.Contact;
import com.calldorado.android.contact.ContactApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallerDataTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void contactLookupFindsOnlyAKnownNumber() {
        // Numbers and names come in pairs. The provider gives the pair at index i the id i/2+1, so
        // "Ola" at index 2 gets id 2.
        PhoneHost.contacts("+4711111111", "Kari", "+4722222222", "Ola");

        Contact hit = ContactApi.getApi().getContactByPhone(context, "+4722222222");

        assertEquals("Ola", hit.getName());
        assertEquals(2, hit.getId());
        assertNull(ContactApi.getApi().getContactByPhone(context, "+4733333333"));
        // An empty number and a null number both come back as null, just as an unknown number
        // does.
        assertNull(ContactApi.getApi().getContactByPhone(context, ""));
        assertNull(ContactApi.getApi().getContactByPhone(context, null));
    }

    @Test
    public void drawableBytesAreTheImageOrNull() {
        byte[] photo = ResourceLoader.loadDrawableBytes(context, "empty_photo");

        // The bytes decode as an image 64 pixels wide, so the drawable's encoded image is
        // returned, not just some non-null array.
        assertEquals(64, BitmapFactory.decodeByteArray(photo, 0, photo.length).getWidth());
        assertNull(ResourceLoader.loadDrawableBytes(context, "no_such_drawable"));
    }
}
