package com.brivonex.doctor.sdk.net.okhttp;

/** One request parameter (form field, query parameter or header). */
public class Param {
    public String key;
    public String value;

    public Param() {
    }

    public Param(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
