/*
 * Builds an ImApi client against the general base URL with these settings: NewClientInterceptor on
 * every request, connect, read and write timeouts of 20, logging off, and retry on connection
 * failure. It then exposes one call that fetches the signature needed for IM login.
 */
package com.brivonex.tencentim.net;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.basenet.NewClientInterceptor;
import com.brivonex.basenet.data.Response;
import com.brivonex.net.BaseRequest;
import com.brivonex.net.RxHttp;
import com.brivonex.service.app.AppConfig;
import com.brivonex.tencentim.data.TencentSigData;

import kotlin.coroutines.Continuation;

import okhttp3.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ImRepository
 */
public final class ImRepository {


    @NotNull
    public final ImApi mApi;

    public ImRepository(){
        String baseUrl = BaseBuildConfig.INSTANCE.getBaseUrl();
        NewClientInterceptor interceptor = new NewClientInterceptor();
        BaseRequest request = RxHttp.get().request(baseUrl);
        request.setHttpLog(false);
        request.setConnectTimeout(20);
        request.setReadTimeout(20);
        request.setWriteTimeout(20);
        request.setInterceptors(new Interceptor[]{interceptor});
        request.context(AppConfig.INSTANCE.getApplication());
        request.setRetryOnConnectionFailure(true);
        mApi = request.createApi(ImApi.class);
    }

    /**
     * 获取医生tim登录的sig
     */
    @NotNull
    public final Object getUserSig(@NotNull String map, @NotNull Continuation<? super Response<TencentSigData>> continuation) {
        // Returns either the finished Response or the coroutine suspension marker, which is why
        // the return type is Object; the map string is passed through unchanged.
        return mApi.getUserSig(map, continuation);
    }
}
