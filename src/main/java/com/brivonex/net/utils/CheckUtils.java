package com.brivonex.net.utils;

/** Argument checks used while building requests. */
public final class CheckUtils {

    private CheckUtils() {
    }

    /** True when the array holds at least one element. */
    public static <T> boolean checkArrays(T[] array) {
        return array != null && array.length > 0;
    }
}
