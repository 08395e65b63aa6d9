package com.brivonex.utils.json;

import java.util.HashMap;

/**
 * Makes the request maps of getHashMap()/hashMap. The map is handed out as a raw HashMap on
 * purpose: callers fill it with any key/value types (String→Any?, String→String...) without
 * naming them, as they always have.
 */
final class RawMaps {
    private RawMaps() {
    }

    @SuppressWarnings("rawtypes")
    static HashMap newMap() {
        return new HashMap();
    }
}
