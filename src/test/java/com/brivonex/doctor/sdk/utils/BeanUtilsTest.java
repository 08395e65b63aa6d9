/*
 * Tests three BeanUtils helpers that legacy requests depend on. encrypt appends a sign param
 * computed from the sorted map and the configured app key. sign takes the key as an argument, so
 * the test can re-sign with another key or value. convertJSONObject turns a reply into a
 * ResultItem tree whose getters read strings, ints, booleans, child items and lists, with defaults
 * for missing members. urlAppend and isEmpty are checked on short literal inputs.
 */
package com.brivonex.doctor.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivonex.doctor.sdk.base.config.BrivoNexConfig;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.Param;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.TreeMap;
import java.util.Vector;

/** The legacy param signing step and the reply parsing that every legacy request rests on. */
@RunWith(RobolectricTestRunner.class)
public class BeanUtilsTest {

    @Test
    public void encryptSignsSortedParamsWithAppKey() {
        BrivoNexConfig.initConfig(RuntimeEnvironment.getApplication());
        // encrypt reads the key from the config, so the config is initialised and key-1 set first.
        BrivoNexConfig.setAppKey("key-1");
        Vector<Param> params = new Vector<>();
        TreeMap<String, String> sorted = new TreeMap<>();
        params.add(new Param("b", "2"));
        sorted.put("b", "2");
        params.add(new Param("aid", "271"));
        sorted.put("aid", "271");
        params.add(new Param("a", null));
        // A null value is kept; in the signed string it gives an empty value after "=".
        sorted.put("a", null);

        BeanUtils.encrypt(params, sorted);

        Param sign = params.lastElement();
        assertEquals("sign", sign.key);
        // Worked example: the sorted keys a, aid and b give a=&aid=271&b=2, and &key= plus the app
        // key is appended before hashing.
        assertEquals(BeanUtils.md5("a=&aid=271&b=2&key=key-1"), sign.value);
        // encrypt adds sign as the last param, taking the three to four.
        assertEquals(4, params.size());

        // another key or another value gives another signature
        BrivoNexConfig.setAppKey("key-2");
        // sign is taken out of the map so that the re-sign covers only the original three params.
        sorted.remove("sign");
        assertFalse(sign.value.equals(BeanUtils.sign(sorted, "key-2")));
        sorted.put("b", "3");
        assertFalse(BeanUtils.sign(sorted, "key-1").equals(sign.value));
    }

    @Test
    public void convertJSONObjectReadsLegacyReply() throws Exception {
        ResultItem item = BeanUtils.convertJSONObject(new JSONObject(
                "{\"ret\":\"ok\",\"aid\":271,\"androidVersionNo\":\"5\",\"data\":{\"name\":\"张三\",\"count\":\"12\","
                        + "\"open\":true,\"list\":[{\"id\":\"1\"},{\"id\":\"2\"}],\"tags\":[\"x\",\"y\"],\"none\":null}}"));

        // The two-argument form compares the member to the given string; the one-argument form
        // gives false on "ok", and "fail" compared with "ok" is false too.
        assertTrue(item.getBooleanValue("ret", "ok"));
        assertEquals(271, item.getIntValue("aid"));
        ResultItem data = item.getItem("data");
        assertEquals("张三", data.getString("name"));
        // The string "12" reads as int 12, just as the JSON number 271 does for aid.
        assertEquals(12, data.getIntValue("count"));
        assertTrue(data.getBooleanValue("open"));
        List<ResultItem> list = data.getItems("list");
        assertEquals(2, list.size());
        assertEquals("2", list.get(1).getString("id"));
        assertEquals("y", data.getStrings("tags").get(1));
        // absent and JSON null members read as null / 0 / false
        assertNull(data.getString("none"));
        assertNull(data.getItem("missing"));
        assertNull(data.getItems("missing"));
        assertEquals(0, data.getIntValue("missing"));
        assertFalse(item.getBooleanValue("ret"));
        assertFalse(BeanUtils.convertJSONObject(new JSONObject("{\"ret\":\"fail\"}")).getBooleanValue("ret", "ok"));
    }

    @Test
    public void urlAppendAndEmptiness() {
        // urlAppend adds "?" when there is no query and "&" after an existing one, and leaves the
        // URL unchanged for an empty addition.
        assertEquals("http://h/a?x=1", BeanUtils.urlAppend("http://h/a", "x=1"));
        assertEquals("http://h/a?y=2&x=1", BeanUtils.urlAppend("http://h/a?y=2", "x=1"));
        assertEquals("http://h/a", BeanUtils.urlAppend("http://h/a", ""));
        assertTrue(BeanUtils.isEmpty(new Vector<>()));
        assertTrue(BeanUtils.isEmpty(""));
        // A single space is not empty, so isEmpty does not trim.
        assertFalse(BeanUtils.isEmpty(" "));
    }
}
