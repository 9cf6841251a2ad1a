/*
 * Finds an app drawable by name and copies its raw bytes into an array through a 4096-byte buffer.
 * It returns null when there is no drawable of that name, or when reading fails.
 */
package wic;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ResourceLoader {

    /**
     * @return the bytes of the app's drawable of that name, or null when there is none
     */
    public static byte[] loadDrawableBytes(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        // getIdentifier gives 0 when no resource has that name and type.
        if (id == 0) {
            return null;
        }
        try (InputStream in = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop; each pass copies only
            // the n bytes read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            AppLog.e("ResourceLoader", "Unable to read drawable " + name);
            return null;
        }
    }
}
