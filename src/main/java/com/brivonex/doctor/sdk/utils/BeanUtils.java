package com.brivonex.doctor.sdk.utils;

import android.os.Looper;

import com.brivonex.doctor.sdk.base.config.BrivoNexConfig;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.Param;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/** Object, stream, URL and reply helpers of the legacy network layer. */
public class BeanUtils {

    /** Name of the signature parameter added by {@link #encrypt}. */
    public static final String SIGN_KEY = "sign";

    /** Null, empty text, an empty collection, map or array. */
    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() == 0;
        }
        if (o instanceof Collection) {
            return ((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return ((Map<?, ?>) o).isEmpty();
        }
        if (o.getClass().isArray()) {
            return Array.getLength(o) == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(Object o) {
        return !isEmpty(o);
    }

    /** Returns reference, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static boolean isInMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Appends query text to url with "?" or, when url already has a query, "&". */
    public static String urlAppend(String url, String query) {
        if (isEmpty(query)) {
            return url;
        }
        if (url == null) {
            url = "";
        }
        if (url.contains("?")) {
            return url.endsWith("?") || url.endsWith("&") ? url + query : url + "&" + query;
        }
        return url + "?" + query;
    }

    /** Reads the whole stream as text in the given charset. */
    public static String getContent(InputStream in, String charset) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString(charset);
    }

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Turns a JSON object into a ResultItem: nested objects become ResultItems, arrays become
     * lists (of ResultItems for objects, else of the plain values), JSON null is left out.
     */
    public static ResultItem convertJSONObject(JSONObject json) {
        ResultItem item = new ResultItem();
        if (json == null) {
            return item;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = convertValue(json.opt(key));
            if (value != null) {
                item.addValue(key, value);
            }
        }
        return item;
    }

    private static Object convertValue(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            return convertJSONObject((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(convertValue(array.opt(i)));
            }
            return list;
        }
        return value;
    }

    /**
     * The legacy param "encrypt" step, run last on a request's params (BaseRequest): signs the
     * full parameter set. The text signed is every pair of the sorted map as key=value joined
     * with "&" (empty values included), then "&key=" and the app key (BrivoNexConfig.getAppKey);
     * its MD5 in lower-case hex is added to the params as "sign".
     */
    public static void encrypt(Vector<Param> params, TreeMap<String, String> sortedParams) {
        String sign = sign(sortedParams, BrivoNexConfig.getAppKey());
        params.add(new Param(SIGN_KEY, sign));
        sortedParams.put(SIGN_KEY, sign);
    }

    /** The signature of the sorted params with the app key (see {@link #encrypt}). */
    public static String sign(TreeMap<String, String> sortedParams, String appKey) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : sortedParams.entrySet()) {
            if (SIGN_KEY.equals(entry.getKey())) {
                continue;
            }
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        text.append("&key=").append(appKey == null ? "" : appKey);
        return md5(text.toString());
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
