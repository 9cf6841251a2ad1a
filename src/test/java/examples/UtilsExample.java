/*
 * Shows three of the winback utilities at work. It round-trips a nested map through JsonUtils,
 * stores a FileMap in a temporary file through JSON_PIPE and reads it back with a second FileMap,
 * and prints Request.hasBody for a request with a body map and one with null. Results are printed,
 * not asserted.
 */
package examples;

import com.elrenor.winback.utils.JsonUtils;
import com.elrenor.winback.utils.io.FileMap;
import com.elrenor.winback.utils.io.FilePipe;
import com.elrenor.winback.utils.io.Request;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's example of the winback utilities. */
@RunWith(RobolectricTestRunner.class)
public class UtilsExample {

    /** Keeps a map in its file as JSON. */
    public static final FilePipe<Map<String, Object>> JSON_PIPE = new FilePipe<Map<String, Object>>() {
        // The cast is unchecked only in its type arguments. If the JSON's top-level value is not a
        // Map, the cast still throws ClassCastException.
        @SuppressWarnings("unchecked")
        public Map<String, Object> read(File file) {
            try {
                return (Map<String, Object>) JsonUtils.parseJson(new String(Files.readAllBytes(file.toPath())));
            } catch (Exception e) {
                // Any failure returns null: a missing or unreadable file, bad JSON, or a top-level
                // value that is not a map.
                return null;
            }
        }

        public boolean write(Map<String, Object> map, File file) {
            try {
                // Both directions use the platform's default charset, in getBytes here and new
                // String in read, so the bytes written decode the same way when read back.
                Files.write(file.toPath(), JsonUtils.toJson(map).toString().getBytes());
                return true;
            } catch (Exception e) {
                // A failed write returns false instead of throwing, so callers learn of it from
                // the return value.
                return false;
            }
        }
    };

    @Test
    public void run() throws Exception {
        Map<String, Object> city = new HashMap<>();
        city.put("name", "Oslo");
        city.put("zones", Arrays.asList("Europe/Oslo", "UTC"));
        Object json = JsonUtils.toJson(Collections.singletonMap("city", city));
        System.out.println("JSON:  " + json);
        System.out.println("back:  " + JsonUtils.parseJson(json.toString()));

        File file = new File(System.getProperty("java.io.tmpdir"), "example-map.json");
        // Deleting the file first keeps a leftover from an earlier run from being read into the
        // new map.
        file.delete();
        FileMap<String, Object> map = new FileMap<>(file, JSON_PIPE);
        map.put("home", "Europe/Oslo");
        map.put("clocks", 4);
        System.out.println("saved: " + map.save());
        // A second FileMap on the same file can only see what save() wrote to disk, so this checks
        // persistence rather than memory.
        FileMap<String, Object> reloaded = new FileMap<>(file, JSON_PIPE);
        System.out.println("read back: home=" + reloaded.get("home") + " clocks=" + reloaded.get("clocks"));

        // The two requests differ only in their third argument, a filled map in one and null in
        // the other.
        System.out.println("hasBody with a filled map: " + new Request("https://example.org", null, city).hasBody());
        System.out.println("hasBody with none: " + new Request("https://example.org", null, null).hasBody());
    }
}
