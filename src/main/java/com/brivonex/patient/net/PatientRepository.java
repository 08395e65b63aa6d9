/*
 * Builds one API object in the constructor and forwards four calls to it. Each method passes its
 * string parameter and the Kotlin continuation to the matching PatientApi method and returns that
 * result unchanged, so Kotlin callers use them as suspend calls that yield a wrapped response.
 * mApi is created once per repository and shared by every call.
 */
package com.brivonex.patient.net;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.basenet.NewClientInterceptor;
import com.brivonex.basenet.data.Response;
import com.brivonex.commlib.data.BaseListData;
import com.brivonex.net.BaseRequest;
import com.brivonex.net.RxHttp;
import com.brivonex.patient.data.FilterItemData;
import com.brivonex.patient.data.PatientListData;
import com.brivonex.service.app.AppConfig;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import okhttp3.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PatientRepository {
    @NotNull
    public final PatientApi mApi;

    public PatientRepository() {
        // The request is built on the shared base URL, and all of the settings below are applied
        // before createApi builds mApi from it.
        BaseRequest request = RxHttp.get().request(BaseBuildConfig.INSTANCE.getBaseUrl());
        request.setHttpLog(false);
        // The same value of 20 is used for the connect, read and write timeouts.
        request.setConnectTimeout(20);
        request.setReadTimeout(20);
        request.setWriteTimeout(20);
        // TLS uses the platform's default certificate validation
        request.setInterceptors(new Interceptor[]{new NewClientInterceptor()});
        request.context(AppConfig.INSTANCE.getApplication());
        // A failed connection is retried before the call reports an error.
        request.setRetryOnConnectionFailure(true);
        mApi = request.createApi(PatientApi.class);
    }


    /**
     * The returned Object is either the response or a suspension marker, as with any suspend call
     * made from Java.
     */
    @NotNull
    public final Object getPatientList(@NotNull String param, @NotNull Continuation<? super Response<BaseListData<PatientListData>>> continuation) {
        return mApi.getPatientList(param, continuation);
    }


    @NotNull
    public final Object getScreenListData(@NotNull String param, @NotNull Continuation<? super Response<ArrayList<FilterItemData>>> continuation) {
        return mApi.getScreenListData(param, continuation);
    }

    @NotNull
    public final Object getPatientCount(@NotNull String param, @NotNull Continuation<? super Response<Object>> continuation) {
        return mApi.getPatientCount(param, continuation);
    }

    @NotNull
    public final Object findPriMessageCount(@NotNull String param, @NotNull Continuation<? super Response<Object>> continuation) {
        return mApi.findPriMessageCount(param, continuation);
    }

}
