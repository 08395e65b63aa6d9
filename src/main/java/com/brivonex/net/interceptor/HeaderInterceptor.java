/*
 * Puts the same fixed headers on every request before passing it on. A null map leaves the request
 * unchanged.
 */
package com.brivonex.net.interceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds fixed headers to every request; a null value is sent as "". */
public class HeaderInterceptor implements Interceptor {

    private final Map<String, Object> headers;

    public HeaderInterceptor(Map<String, Object> headers) {
        // The map is stored, not copied, so later changes to it show up in later requests.
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (headers != null) {
            for (Map.Entry<String, Object> entry : headers.entrySet()) {
                // header() replaces any existing header of that name, so these values win over
                // ones set earlier in the chain.
                builder.header(entry.getKey(), entry.getValue() == null ? "" : entry.getValue().toString());
            }
        }
        return chain.proceed(builder.build());
    }
}
