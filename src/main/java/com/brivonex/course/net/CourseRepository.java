package com.brivonex.course.net;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.basenet.MedicClientInterceptor;
import com.brivonex.basenet.NetHelper;
import com.brivonex.basenet.data.Response;
import com.brivonex.commlib.data.BaseListData;
import com.brivonex.course.data.CourseCollectionItemData;
import com.brivonex.course.data.CourseSearchItemData;
import com.brivonex.course.data.PosterData;
import com.brivonex.net.BaseRequest;
import com.brivonex.net.RxHttp;
import com.brivonex.service.app.AppConfig;
import com.brivonex.wechat_export.data.ShareDialogData;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import okhttp3.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CourseRepository {
    @NotNull
    public final CourseApi courseApi;

    /**
     * Every new repository builds its own client and API proxy, so keep one instance per caller
     * instead of building one per request.
     */
    public CourseRepository() {
        NetHelper instance = NetHelper.INSTANCE;
        String medicBaseUrl = BaseBuildConfig.INSTANCE.getMedicBaseUrl();
        MedicClientInterceptor medicClientInterceptor = new MedicClientInterceptor(false);
        BaseRequest build = RxHttp.get().request(medicBaseUrl);
        build.setHttpLog(false);
        build.setConnectTimeout(20);
        build.setReadTimeout(20);
        build.setWriteTimeout(20);
        // The medic client interceptor is the only one passed here.
        build.setInterceptors(new Interceptor[]{medicClientInterceptor});
        build.context(AppConfig.INSTANCE.getApplication());
        // Connection failures are retried by the client; the API methods below add no retry of
        // their own.
        build.setRetryOnConnectionFailure(true);
        courseApi = build.createApi(CourseApi.class);
    }

    /**
     * Kotlin suspend bridge: the return value is either the response or the coroutine-suspended
     * marker. Continuation must be supplied by the calling coroutine.
     */
    // The suspend result is the Response (or the suspension marker), never null.
    public final Object getCollectionCourseList(@NotNull String userId, @NotNull Continuation<? super Response<BaseListData<CourseCollectionItemData>>> continuation) {
        return courseApi.getCollectionCourseList(userId, continuation);
    }

    // The suspend result is the Response (or the suspension marker), never null.
    public final Object getShareData(@NotNull String courseId, @NotNull Continuation<? super Response<ArrayList<ShareDialogData>>> continuation) {
        return courseApi.getShareData(courseId, continuation);
    }

    // The suspend result is the Response (or the suspension marker), never null.
    public final Object searchCourseList(@NotNull String courseName, @NotNull Continuation<? super Response<BaseListData<CourseSearchItemData>>> continuation) {
        return courseApi.searchCourseList(courseName, continuation);
    }

    // The suspend result is the Response (or the suspension marker), never null.
    public final Object getPosterUrl(@NotNull String courseId, @NotNull Continuation<? super Response<PosterData>> continuation) {
        return courseApi.getPosterUrl(courseId, continuation);
    }
}
