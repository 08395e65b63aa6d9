/*
 * Rewrites caching headers around each call. Whether the device is online is checked once, before
 * the call, and that answer picks both the request and the response handling.
 */
package com.brivonex.net.interceptor;

import android.content.Context;

import com.brivonex.net.manager.NetworkHelper;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Offline: requests are answered from the cache only. Online: responses may be cached for a
 * minute. Registered both as application and network interceptor.
 */
public class CacheInterceptor implements Interceptor {

    /**
     * In seconds: one minute while online.
     */
    private static final int ONLINE_MAX_AGE = 60;
    /**
     * 60 × 60 × 24 × 7 = 604800 seconds, one week of allowed staleness while offline.
     */
    private static final int OFFLINE_MAX_STALE = 60 * 60 * 24 * 7;

    private final Context context;

    public CacheInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean online = NetworkHelper.isNetworkConnected(context);
        if (!online) {
            // FORCE_CACHE makes OkHttp answer from the cache only. With nothing cached, it gives
            // an unsatisfiable 504 response instead of using the network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Response response = chain.proceed(request);
        if (online) {
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + ONLINE_MAX_AGE)
                    .build();
        }
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, only-if-cached, max-stale=" + OFFLINE_MAX_STALE)
                .build();
    }
}
