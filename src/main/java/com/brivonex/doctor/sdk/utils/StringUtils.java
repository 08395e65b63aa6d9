package com.brivonex.doctor.sdk.utils;

/** Text helpers of the legacy sdk. */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** The first length characters of text (all of it when shorter); "" for null. */
    public static String getSubstring(String text, int length) {
        if (text == null) {
            return "";
        }
        return text.length() <= length ? text : text.substring(0, length);
    }

    /** Splits text at each separator; an empty array for empty text. */
    public static String[] convertStrToArray(String text, String separator) {
        if (isEmpty(text)) {
            return new String[0];
        }
        return text.split(java.util.regex.Pattern.quote(separator));
    }

    /** The part before the first separator, or the whole text when there is none; null stays null. */
    public static String substringBefore(String text, String separator) {
        if (isEmpty(text) || separator == null) {
            return text;
        }
        int pos = text.indexOf(separator);
        return pos < 0 ? text : text.substring(0, pos);
    }

    /** The text with full-width commas made plain commas, so "，" and "," read alike; null stays null. */
    public static String normalize(String text) {
        return text == null ? null : text.replace('\uFF0C', ',');
    }
}
