/*
 * Wraps the share HTTP API behind Kotlin suspend-style methods. The constructor configures a
 * request builder against the base URL, then creates the ShareApi proxy once, and each public
 * method forwards its arguments and continuation to that proxy unchanged. Because each method
 * takes a Continuation, it returns either the response or the coroutine suspension marker.
 */
package com.brivonex.share.net;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.basenet.NewClientInterceptor;
import com.brivonex.basenet.data.Response;
import com.brivonex.net.BaseRequest;
import com.brivonex.net.RxHttp;
import com.brivonex.service.app.AppConfig;
import com.brivonex.share.data.ShareCardData;
import com.brivonex.share.data.ShareDialogData;
import com.brivonex.share.data.ShareStudioData;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.coroutines.Continuation;

import okhttp3.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareRepository {

    @NotNull
    public final ShareApi mShareApi;

    public ShareRepository() {
        String baseUrl = BaseBuildConfig.INSTANCE.getBaseUrl();
        NewClientInterceptor interceptor = new NewClientInterceptor(false);
        BaseRequest request = RxHttp.get().request(baseUrl);
        request.setHttpLog(false);
        // Connect, read and write timeouts are all set to 20; HTTP logging is off and failed
        // connections are retried.
        request.setConnectTimeout(20);
        request.setReadTimeout(20);
        request.setWriteTimeout(20);
        request.setInterceptors(new Interceptor[]{interceptor});
        request.context(AppConfig.INSTANCE.getApplication());
        request.setRetryOnConnectionFailure(true);
        mShareApi = request.createApi(ShareApi.class);
    }

    /**
     * The return value follows the suspend convention: the response itself or COROUTINE_SUSPENDED,
     * with the result delivered later through the continuation.
     */
    public final Object getShareData(@NotNull HashMap<String, Object> body, @NotNull Continuation<? super Response<ArrayList<ShareDialogData>>> continuation) {
        return this.mShareApi.getShareData(body, continuation);
    }

    public final Object statisticalShareData(@NotNull String shareData, @NotNull Continuation<? super Response<Object>> continuation) {
        return this.mShareApi.statisticalShareData(shareData, continuation);
    }

    public final Object findAppointmentWeiBoShareInfo(@NotNull Continuation<? super Response<ShareCardData>> continuation) {
        return this.mShareApi.findAppointmentWeiBoShareInfo(continuation);
    }

    public final Object getStudioData(@NotNull String id, @NotNull Continuation<? super Response<ShareStudioData>> continuation) {
        return this.mShareApi.getStudioData(id, continuation);
    }
}
