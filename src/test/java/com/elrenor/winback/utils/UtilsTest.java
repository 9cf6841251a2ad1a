/*
 * Robolectric tests of the utilities: a JSON round trip of nested maps and lists with null, a
 * FileMap saved and reloaded through UtilsExample.JSON_PIPE, a failed save that keeps the entries,
 * and the rules for Request.hasBody and Request's value equality.
 */
package com.elrenor.winback.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrenor.winback.utils.io.FileMap;
import com.elrenor.winback.utils.io.Request;

import examples.UtilsExample;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void jsonRoundTripKeepsNestedMapsListsAndNull() throws Exception {
        Map<String, Object> inner = new HashMap<>();
        // The list mixes an integer, a string, a null and a nested list, so the test checks that
        // each kind survives the round trip.
        inner.put("list", Arrays.asList(1, "two", null, Collections.singletonList(true)));
        Map<String, Object> outer = new HashMap<>();
        outer.put("inner", inner);

        String json = JsonUtils.toJson(outer).toString();

        assertEquals(outer, JsonUtils.parseJson(json));
        // A bare number parses to the Integer 7 and not to a map.
        assertEquals(7, JsonUtils.parseJson("7"));
    }

    @Test
    public void fileMapSavesAndReloads() throws Exception {
        File file = File.createTempFile("filemap", ".json");
        // Only the name is kept, so FileMap starts with no file on disk.
        file.delete();
        FileMap<String, Object> map = new FileMap<>(file, UtilsExample.JSON_PIPE);
        map.put("a", 1);
        map.put("b", "x");
        // A removed key must not reach the saved file, which the reload checks with assertNull.
        map.remove("b");

        assertTrue(map.save());
        FileMap<String, Object> reloaded = new FileMap<>(file, UtilsExample.JSON_PIPE);

        assertEquals(1, reloaded.get("a"));
        assertNull(reloaded.get("b"));
    }

    @Test
    public void failedSaveKeepsEntriesInMemory() {
        // The parent folder does not exist, so the write fails and save returns false.
        File file = new File("/no/such/folder/map.json");
        FileMap<String, Object> map = new FileMap<>(file, UtilsExample.JSON_PIPE);
        map.put("a", 1);

        assertFalse(map.save());
        // After the failed save the entries stay in memory.
        assertEquals(1, map.get("a"));
    }

    @Test
    public void requestHasBodyOnlyWithElementsAndEqualsByValue() {
        Map<String, String> body = Collections.singletonMap("k", "v");
        List<String> emptyList = Collections.emptyList();

        assertTrue(new Request("u", null, body).hasBody());
        assertTrue(new Request("u", null, Collections.singletonList("x")).hasBody());
        // An empty map, an empty list, null and a plain string are all expected to give no body.
        assertFalse(new Request("u", null, new HashMap<>()).hasBody());
        assertFalse(new Request("u", null, emptyList).hasBody());
        assertFalse(new Request("u", null, null).hasBody());
        assertFalse(new Request("u", null, "text").hasBody());
        // Equality goes by value: a HashMap copy equals the singleton map, and the hash codes on
        // the next line match too.
        assertEquals(new Request("u", null, new HashMap<>(body)), new Request("u", null, body));
        assertEquals(new Request("u", null, new HashMap<>(body)).hashCode(), new Request("u", null, body).hashCode());
        // Requests that differ only in the first argument must not be equal.
        assertNotEquals(new Request("u", null, body), new Request("v", null, body));
    }
}
