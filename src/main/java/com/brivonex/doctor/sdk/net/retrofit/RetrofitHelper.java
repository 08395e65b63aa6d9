/*
 * Builds one Retrofit instance, lazily and at most once, for the legacy sdk's services. The debug
 * flag and the base domain are read only when that instance is built, so later changes to either
 * do not reach it. Every service from getService shares the same OkHttp client, its interceptors
 * and its 30-second timeouts.
 */
package com.brivonex.doctor.sdk.net.retrofit;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.doctor.sdk.base.config.BrivoNexConfig;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The legacy sdk's Retrofit: services on the domain of the current environment (BaseBuildConfig,
 * so the stored CUSTOM_IP applies), with the HTTP listener's headers on every call.
 */
public class RetrofitHelper {

    /**
     * Volatile so that the double-checked creation in getInstance never hands out a partly built
     * instance to another thread.
     */
    private static volatile RetrofitHelper instance;

    private final Retrofit retrofit;

    private RetrofitHelper() {
        HttpLoggingInterceptor log = new HttpLoggingInterceptor();
        // The body logging is chosen from DEBUG as it stands at construction.
        log.setLevel(BrivoNexConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // The logging interceptor comes after the header interceptor, so it logs each request as
        // the header interceptor passed it on.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor(new HashMap<>()))
                .addInterceptor(log)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(BaseBuildConfig.INSTANCE.getDomain())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitHelper getInstance() {
        if (instance == null) {
            synchronized (RetrofitHelper.class) {
                if (instance == null) {
                    instance = new RetrofitHelper();
                }
            }
        }
        return instance;
    }

    public <T> T getService(Class<T> service) {
        // Retrofit.create builds a new proxy on each call. Callers that reuse a service should
        // keep the returned object.
        return retrofit.create(service);
    }
}
