/*
 * Collects OkHttp and Retrofit settings in public fields, set directly or through chained setters
 * that return this, and turns them into a Retrofit instance. build(client) uses the given client
 * or makes one with okHttpClientBuilder from the fields, then retrofitBuilder adds the base URL,
 * an RxJava2 call adapter and the converters. The fields are read only when a builder method runs,
 * so setters must come before build or createApi.
 */
package com.brivonex.net;

import android.content.Context;

import com.brivonex.net.interceptor.CacheInterceptor;
import com.brivonex.net.interceptor.HeaderInterceptor;
import com.brivonex.net.manager.SSLUtils;
import com.brivonex.net.utils.CheckUtils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * @desc 请求构建
 */
public class BaseRequest {

    /**
     * Needed only when cache is set, because okHttpClientBuilder then throws if it is null.
     */
    public Context context;
    /**base url */
    public String baseUrl;
    /**连接超时 */
    public int connectTimeout;
    /** 读取超时*/
    public int readTimeout;
    /** 写入超时*/
    public int writeTimeout;
    /** 是否打印http 日志*/
    public boolean httpLog;
    /**转换工厂*/
    public Converter.Factory[] converterFactors;
    /** 是否重新连接*/
    public boolean retryOnConnectionFailure;
    /** header集合*/
    public Map<String, Object> headerMaps;
    /** 缓存*/
    public Cache cache;
    /** cookie*/
    public CookieJar cookieJar;
    /** ssl*/
    public SSLUtils.SSLParams sslParams;
    /** host*/
    public HostnameVerifier hostnameVerifier;
    /** 拦截器*/
    public Interceptor[] interceptors;


    /**
     * Only baseUrl is required, and only null is rejected here.
     */
    public BaseRequest(String baseUrl) {
        if (baseUrl == null){
            throw new IllegalArgumentException("baseUrl is null");
        }
        this.baseUrl = baseUrl;
    }

    /**构建OkHttpClient*/
    public final OkHttpClient.Builder okHttpClientBuilder(){
        // Returns the builder rather than a client, so a caller can add more before calling build.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // All three timeouts are in seconds; left at 0 they reach OkHttp as 0, which it treats as
        // no timeout.
        builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        builder.readTimeout(readTimeout, TimeUnit.SECONDS);
        builder.writeTimeout(writeTimeout, TimeUnit.SECONDS);

//        自动重连
        builder.retryOnConnectionFailure(retryOnConnectionFailure);

        // sslParams supplies both the socket factory and its trust manager; when it is null OkHttp
        // keeps its defaults.
        if (sslParams != null){
            builder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
        }

        if (hostnameVerifier != null){
            builder.hostnameVerifier(hostnameVerifier);
        }

        if (cookieJar != null){
            builder.cookieJar(cookieJar);
        }

        // The cache interceptor is built from context, so a cache without a context fails here
        // instead of inside a request.
        if (cache != null){
            if (context == null){
                throw new IllegalArgumentException("RxHttp context is null");
            }
            // The same interceptor class is registered at both levels, so it sees each call once
            // as an application interceptor and each network exchange as a network interceptor.
            builder.cache(cache)
                   .addInterceptor(new CacheInterceptor(context))
                   .addNetworkInterceptor(new CacheInterceptor(context));

        }

        if (headerMaps != null){
            builder.addInterceptor(new HeaderInterceptor(headerMaps));
        }

//        打印日志
        if (httpLog){
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // BODY logs headers and full request and response bodies.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(httpLoggingInterceptor);
        }

        // OkHttp runs application interceptors in the order added, so the header and logging
        // interceptors wrap these custom ones, and the log does not show changes the custom ones
        // make to a request.
        if (CheckUtils.checkArrays(interceptors)){
            for (Interceptor index : interceptors){
                builder.addInterceptor(index);
            }
        }

        return builder;
    }

    /**
     * Retrofit asks converter factories in the order added, so custom factories win, then scalars
     * for String and primitives, and Gson last because it accepts almost any type.
     */
    public final Retrofit.Builder retrofitBuilder(OkHttpClient client){
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        if (CheckUtils.checkArrays(converterFactors)){
            for (Converter.Factory item : converterFactors){
                builder.addConverterFactory(item);
            }
        }
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create());
        return builder;
    }

    public Retrofit build(){
        return build(null);
    }

    /**都使用此构建Retrofit*/
    public Retrofit build(OkHttpClient client) {
        // A passed client is used as is and none of this request's OkHttp fields apply to it.
        OkHttpClient okHttp = client != null? client : okHttpClientBuilder().build();
        return retrofitBuilder(okHttp).build();
    }

    /** create api 对象*/
    public <T>T createApi(Class<T> classes){
        // Each call builds a new OkHttpClient and Retrofit.
        return build().create(classes);
    }

    public BaseRequest context(Context context) {
        this.context = context;
        return this;
    }

    public BaseRequest converterFactors(Converter.Factory[] converterFactors) {
        this.converterFactors = converterFactors;
        return this;
    }

    /**
     * Also set context, or okHttpClientBuilder throws.
     */
    public BaseRequest setCache(Cache cache) {
        this.cache = cache;
        return this;
    }

    public BaseRequest setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public BaseRequest setCookieJar(CookieJar cookieJar) {
        this.cookieJar = cookieJar;
        return this;
    }

    public BaseRequest setHeaderMaps(Map<String, Object> headerMaps) {
        this.headerMaps = headerMaps;
        return this;
    }

    public BaseRequest setHostNameVerifier(HostnameVerifier hostNameVerifier) {
        this.hostnameVerifier = hostNameVerifier;
        return this;
    }

    public BaseRequest setHttpLog(boolean httpLog) {
        this.httpLog = httpLog;
        return this;
    }

    public BaseRequest setInterceptors(Interceptor[] interceptors) {
        this.interceptors = interceptors;
        return this;
    }


    public BaseRequest setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public BaseRequest setRetryOnConnectionFailure(boolean retryOnConnectionFailure) {
        this.retryOnConnectionFailure = retryOnConnectionFailure;
        return this;
    }

    public BaseRequest setSSL(SSLUtils.SSLParams sslParams) {
        this.sslParams = sslParams;
        return this;
    }

    public BaseRequest setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
        return this;
    }
}
