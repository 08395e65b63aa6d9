/*
 * Adds headers to every outgoing OkHttp request from one map that is shared across calls. Each
 * interception writes a device User-Agent into that map, lets the configured listener adjust the
 * map, and then copies every entry onto a rebuilt request before passing it on.
 */
package com.brivonex.doctor.sdk.net.retrofit;

import android.os.Build;

import com.brivonex.doctor.sdk.base.config.BrivoNexConfig;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {



    private Map<String, String> headers;

    public HeaderInterceptor( Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {


        Request.Builder builder = chain
                .request()
                .newBuilder();
        String u_a = Build.MODEL + "," + Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE;
        headers.put("User-Agent", u_a);

        // Headers cannot be prepared without the listener, so an unset listener stops the request
        // with a NullPointerException.
        if(BrivoNexConfig.getHttpListener() == null){
            throw new NullPointerException(" IRequestHelperListener 必须初始化");
        }
        BrivoNexConfig.getHttpListener().prepareHeader(headers);

        if (headers != null && headers.size() > 0) {
            Set<String> keys = headers.keySet();
            for (String headerKey : keys) {
                // header() replaces any existing value of that name, so map entries override
                // headers on the original request.
                builder.header(headerKey, headers.get(headerKey)).build();
            }
        }


        return chain.proceed(builder.build());
    }
}
