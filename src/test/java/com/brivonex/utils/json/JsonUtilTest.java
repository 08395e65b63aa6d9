/*
 * Checks that JsonUtil turns maps into JSON text, text into beans and back, and JSON arrays into
 * lists, that the map helpers hand out empty maps, and that unparsable input yields null or an
 * empty list instead of throwing.
 */
package com.brivonex.utils.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;

/**
 * Request bodies are built as maps and sent as JSON; responses come back into beans.
 */
public class JsonUtilTest {

    /**
     * Bean whose public fields name and age match the keys of the request map.
     */
    public static class Doctor {
        public String name;
        public int age;
    }

    @Test
    public void requestMapRoundTripsIntoBean() {
        HashMap<String, Object> map = HashMaps.getHashMap();
        map.put("name", "张医生");
        map.put("age", 42);
        String json = JsonUtil.parseMapToJson(map);

        Doctor doctor = JsonUtil.parseJsonToObj(json, Doctor.class);
        assertEquals("张医生", doctor.name);
        assertEquals(42, doctor.age);
        // Serialising the parsed bean must give exactly the text the map produced.
        assertEquals(json, JsonUtil.parseObjToJson(doctor));
    }

    @Test
    public void eachRequestGetsAFreshMap() {
        HashMap<String, Object> first = HashMaps.getHashMap();
        first.put("pageNum", 1);
        // After one map is filled, both helpers still return an empty map, so callers do not share
        // a map.
        assertTrue(HashMapProperty.getHashMap().isEmpty());
        assertTrue(HashMaps.getHashMap().isEmpty());
        assertEquals("{}", JsonUtil.parseMapToJson(null));
    }

    @Test
    public void unreadableJsonGivesNullOrEmptyList() {
        assertNull(JsonUtil.parseJsonToObj("{not json", Doctor.class));
        assertNull(JsonUtil.parseJsonToObj("", Doctor.class));
        // A JSON object where an array is expected gives an empty list, not null.
        assertTrue(JsonUtil.parseJsonToList("{\"a\":1}", Doctor.class).isEmpty());

        List<Doctor> list = JsonUtil.parseJsonToList("[{\"name\":\"a\",\"age\":1},{\"name\":\"b\",\"age\":2}]", Doctor.class);
        assertEquals(2, list.size());
        assertEquals("b", list.get(1).name);
    }
}
