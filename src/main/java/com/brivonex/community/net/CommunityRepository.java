/*
 * Creates the community network API once per repository and forwards three coroutine calls to it.
 * The constructor configures a request on the medic base URL with HTTP logging off, a value of 20
 * for each timeout, one client interceptor, the application context and retries on connection
 * failure. It then builds mApi from the CommunityApi interface. Each public method passes its
 * argument and the caller's continuation straight through and returns whatever the API returns.
 */
package com.brivonex.community.net;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.basenet.MedicClientInterceptor;
import com.brivonex.basenet.data.Response;
import com.brivonex.commlib.data.BaseListData;
import com.brivonex.community.data.CheckSubjectData;
import com.brivonex.community.data.CommunityData;
import com.brivonex.community.data.SubjectData;
import com.brivonex.net.BaseRequest;
import com.brivonex.net.RxHttp;
import com.brivonex.service.app.AppConfig;

import kotlin.coroutines.Continuation;

import okhttp3.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommunityRepository {
    /**
     * Built in the constructor and never reassigned; every repository instance creates its own API
     * object.
     */
    @NotNull
    public final CommunityApi mApi;

    public CommunityRepository() {
        String medicBaseUrl = BaseBuildConfig.INSTANCE.getMedicBaseUrl();
        MedicClientInterceptor interceptor = new MedicClientInterceptor(false);
        BaseRequest request = RxHttp.get().request(medicBaseUrl);
        request.setHttpLog(false);
        request.setConnectTimeout(20);
        request.setReadTimeout(20);
        request.setWriteTimeout(20);
        request.setInterceptors(new Interceptor[]{interceptor});
        request.context(AppConfig.INSTANCE.getApplication());
        request.setRetryOnConnectionFailure(true);
        // Runs after every setting above, so the API is created from the fully configured request.
        mApi = request.createApi(CommunityApi.class);
    }

    // The suspend result is the Response (or the suspension marker), never null.
    public final Object checkSubject(@NotNull String subjectId, @NotNull Continuation<? super Response<CheckSubjectData>> $continuation) {
        // The continuation belongs to the calling coroutine, which resumes with the
        // Response<CheckSubjectData> when the API call finishes.
        return mApi.checkSubject(subjectId, $continuation);
    }

    // The suspend result is the Response (or the suspension marker), never null.
    public final Object getSubjectList(@NotNull String taskId, @NotNull Continuation<? super Response<SubjectData>> $continuation) {
        return mApi.getSubjectList(taskId, $continuation);
    }

    // The suspend result is the Response (or the suspension marker), never null.
    public final Object getNewsList(@NotNull String status, @NotNull Continuation<? super Response<BaseListData<CommunityData>>> $continuation) {
        return mApi.getNewsList(status, $continuation);
    }
}
