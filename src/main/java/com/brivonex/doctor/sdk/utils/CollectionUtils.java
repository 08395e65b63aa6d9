package com.brivonex.doctor.sdk.utils;

/** Emptiness checks, as BeanUtils: null, empty text, collection, map or array. */
public class CollectionUtils {

    public static boolean isEmpty(Object o) {
        return BeanUtils.isEmpty(o);
    }

    public static boolean isNotEmpty(Object o) {
        return BeanUtils.isNotEmpty(o);
    }

    /** Returns reference, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T reference) {
        return BeanUtils.checkNotNull(reference);
    }
}
