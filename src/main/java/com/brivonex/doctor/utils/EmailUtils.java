package com.brivonex.doctor.utils;

import java.util.regex.Pattern;

/**
 * Format checks of typed or scanned text. A reservation code (the QR code patients show, or the
 * date and number typed in) is digits only: yyyyMMdd followed by the reservation number of at
 * least six digits.
 */
public final class EmailUtils {

    private static final Pattern RESERVATION_CODE = Pattern.compile("^\\d{14,}$");

    private EmailUtils() {
    }

    /** Whether text is a reservation code. */
    public static boolean isValid(String text) {
        return text != null && RESERVATION_CODE.matcher(text.trim()).matches();
    }
}
