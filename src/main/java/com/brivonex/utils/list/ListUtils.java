package com.brivonex.utils.list;

import android.os.Looper;

import java.lang.reflect.Array;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Map;

/**
 * Null and emptiness checks used before reading lists, arrays, maps, texts and models.
 * A null value is empty; a non-null object that is no container is not empty.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isEmpty(Object value) {
        if (value == null) return true;
        if (value instanceof Collection) return ((Collection<?>) value).isEmpty();
        if (value instanceof Map) return ((Map<?, ?>) value).isEmpty();
        if (value instanceof CharSequence) return ((CharSequence) value).length() == 0;
        if (value.getClass().isArray()) return Array.getLength(value) == 0;
        return false;
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    public static boolean isEmptyList(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    /** A model is valid when it is there (and, for containers and texts, not empty). */
    public static boolean isValid(Object value) {
        return isNotEmpty(value);
    }

    /** Returns [value]; a null value is a programming error and throws. */
    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** [value] URL-encoded as UTF-8 (null gives ""). */
    public static String encode(String value) {
        if (value == null) return "";
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    /** The text of [value] ("" for null). */
    public static String convert(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
