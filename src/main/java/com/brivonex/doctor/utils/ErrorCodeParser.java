package com.brivonex.doctor.utils;

/** Error codes of the legacy replies are text; this reads them as numbers. */
public final class ErrorCodeParser {

    private ErrorCodeParser() {
    }

    /** The code as a number; -1 when it is empty or not a whole number. */
    public static int parse(String errorCode) {
        if (errorCode == null) return -1;
        try {
            return Integer.parseInt(errorCode.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
