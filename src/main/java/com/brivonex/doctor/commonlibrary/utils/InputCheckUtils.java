package com.brivonex.doctor.commonlibrary.utils;

/** Checks of what the doctor types in. */
public class InputCheckUtils {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** A mainland identity card number: 18 characters with a valid check digit (or 15 digits). */
    public static boolean isIdCard(String id) {
        if (id == null) {
            return false;
        }
        if (id.matches("\\d{15}")) {
            return true;
        }
        if (!id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK[sum % 11];
    }

    /** The text with only Chinese characters and Latin letters kept. */
    public static String keepChineseAndEnglish(String text) {
        return text == null ? "" : text.replaceAll("[^a-zA-Z\\u4e00-\\u9fa5]", "");
    }
}
