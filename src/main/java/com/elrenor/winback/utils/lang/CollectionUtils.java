package com.elrenor.winback.utils.lang;

import java.util.Collection;
import java.util.Map;

public class CollectionUtils {

    /** @return false for a null or empty map */
    public static boolean isNotEmpty(Map map) {
        // A null map counts as empty, so callers need no null check.
        return map != null && !map.isEmpty();
    }

    /** @return false for a null or empty collection */
    public static boolean isNotEmpty(Collection collection) {
        return collection != null && !collection.isEmpty();
    }
}
