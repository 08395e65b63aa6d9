package com.brivonex.utils.string;

/**
 * Text checks (null counts as empty), and the label-list helpers: labels are separated by
 * commas, full-width "，" being read as ",".
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** True for null, "" and whitespace only. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /** The text with full-width commas as ","; null gives "". */
    public static String normalize(String text) {
        return text == null ? "" : text.replace('，', ',');
    }

    /** The labels of a comma-separated text (trailing empty labels dropped). */
    public static String[] splitLabels(String text) {
        String normalized = normalize(text);
        if (normalized.isEmpty()) return new String[0];
        return normalized.split(",");
    }

    /** [text] split at each [separator] (taken literally); null or "" gives no parts. */
    public static String[] split(String text, String separator) {
        if (isEmpty(text)) return new String[0];
        return text.split(java.util.regex.Pattern.quote(separator));
    }
}
