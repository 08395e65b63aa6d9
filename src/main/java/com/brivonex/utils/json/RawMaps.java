package com.brivonex.utils.json;

import java.util.HashMap;

/**
 * Makes the request maps of getHashMap()/hashMap. Declared in Java on purpose: Kotlin sees the
 * map as HashMap<String!, Any!>, so callers keep it as HashMap<String, Any?> or
 * HashMap<String, Any> (and hand it to APIs typed either way) without naming the types.
 */
final class RawMaps {
    private RawMaps() {
    }

    static HashMap<String, Object> newMap() {
        return new HashMap<>();
    }
}
