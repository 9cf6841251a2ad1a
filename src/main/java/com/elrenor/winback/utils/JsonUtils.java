/*
 * Converts between plain Java collections and org.json values. toJson walks Maps and Iterables
 * recursively into JSONObject and JSONArray and returns any other value as it is. parseJson,
 * toList and toMap go the other way, and unwrap turns nested objects and arrays into HashMaps and
 * ArrayLists at every depth.
 */
package com.elrenor.winback.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonUtils {

    public static Object toJson(Object object) throws JSONException {
        if (object instanceof Map) {
            JSONObject json = new JSONObject();
            Map map = (Map) object;
            for (Object key : map.keySet()) {
                // Keys go through toString, so the keys 1 and "1" collide, and the one visited
                // later wins.
                json.put(key.toString(), toJson(map.get(key)));
            }
            return json;
        } else if (object instanceof Iterable) {
            JSONArray json = new JSONArray();
            for (Object value : ((Iterable) object)) {
                json.put(toJson(value));
            }
            return json;
        } else {
            return object;
        }
    }

    public static Object parseJson(String json) throws JSONException {
        // Only the first value in the text is read; a bare number or string comes back as that
        // value.
        return unwrap(new JSONTokener(json).nextValue());
    }

    public static List toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(unwrap(array.get(i)));
        }

        return list;
    }

    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();

        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, unwrap(object.get(key)));
        }

        return map;
    }

    public static Object unwrap(Object o) throws JSONException {
        // JSONObject.NULL is checked first because it is neither an object nor an array, and it
        // becomes a Java null.
        if (o == JSONObject.NULL) return null;
        if (o instanceof JSONObject) return toMap((JSONObject) o);
        else if (o instanceof JSONArray) return toList((JSONArray) o);
        return o;
    }

}
