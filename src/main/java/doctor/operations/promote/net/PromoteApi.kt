/*
 * Declares the promotion feature's HTTP endpoints as a Retrofit service interface. Each method
 * names only a relative path, so the host comes from whichever client builds the instance. Two
 * call styles are mixed: methods returning Observable give RxJava streams that the caller
 * subscribes to, while suspend methods return the Response straight to a coroutine. Every POST
 * takes its whole request as one String body under a JSON Content-Type header, so callers assemble
 * the JSON themselves. The only query parameter is taskId on taskDetail.
 */
package doctor.operations.promote.net

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData

import doctor.operations.promote.model.BrandTaskShareData
import doctor.operations.promote.model.CommunityActivityListResult
import doctor.operations.promote.model.CommunityAgreementModel
import doctor.operations.promote.model.CommunityData
import doctor.operations.promote.model.FansListModel
import doctor.operations.promote.model.GradeData
import doctor.operations.promote.model.TaskDetailsModel
import doctor.operations.promote.model.TaskListData
import doctor.operations.promote.ui.community.model.CommunityDetailData
import doctor.operations.promote.ui.community.model.CommunityTaskDetailData
import doctor.operations.promote.ui.community.model.CommunityTaskListData
import doctor.operations.promote.ui.community.model.PromoteActivityModel

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Both routing fields in PromoteRepository implement this whole interface, so any method here
 * could be reached on either host; the repository picks one per call.
 */
interface PromoteApi {
    //微聊精选文章、视频，可收取的列表
    @POST("d/app/v1/videoArticle/brandTaskSelectAvailableVideoArticle")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun brandTaskContributeVideoArticle(
        @Body body: String
    ): Observable<Response<Any>>

    //发布文章
    @POST("d/app/v1/article/publish")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun brandTaskPublishArticle(
        @Body body: String
    ): Observable<Response<Any>>

    /**
     * The activityCenter paths under bizc/c/app/v1 back the reconfirmation methods with New in
     * their names. The matching methods without New hit the older bizc/activity paths, with the
     * same String body and Any result.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("bizc/c/app/v1/activityCenter/isReconfirmation")
    suspend fun checkNewReconfirmation(@Body body: String): Response<Any>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("bizc/activity/isReconfirmation")
    suspend fun checkReconfirmation(@Body body: String): Response<Any>

    /**
     * Pairs with checkNewReconfirmation in the same way that sureReconfirmation pairs with
     * checkReconfirmation. The result is typed Any, so no model is parsed from it.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("bizc/c/app/v1/activityCenter/reconfirmation")
    suspend fun sureNewReconfirmation(@Body body: String): Response<Any>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("bizc/activity/reconfirmation")
    suspend fun sureReconfirmation(@Body body: String): Response<Any>

    /**
     * Returns CommunityDetailData from activityCenter, unlike communityDetails further down, which
     * reads bizc/activity and returns PromoteActivityModel.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("bizc/c/app/v1/activityCenter/activityDetail")
    suspend fun getNewCommunityDetails(@Body body: String): Response<CommunityDetailData>

    /**
     * The names cross over here: checkSmsSendRecord posts to the smsSendRecord path, while
     * smsSendRecord below posts to smsSend.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("bizc/c/app/v1/activityCenter/smsSendRecord")
    suspend fun checkSmsSendRecord(@Body body: String): Response<Any>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("bizc/c/app/v1/activityCenter/smsSend")
    suspend fun smsSendRecord(@Body body: String): Response<Any>

    /**
     * Paged results come wrapped in BaseListData. Any paging fields travel inside the JSON body,
     * not as query parameters.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("bizc/c/app/v1/activityTaskUser/findPage")
    suspend fun getCommunityTaskList(@Body body: String): Response<BaseListData<CommunityTaskListData>>

    /**
     * Lives under contentInvitation rather than activityCenter, yet shares the bizc/c/app/v1
     * prefix with the calls above.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("bizc/c/app/v1/contentInvitation/findH5TaskDetailById")
    suspend fun findH5TaskDetailById(@Body body: String): Response<CommunityTaskDetailData>


    //新版社群搜索
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("bizc/activity/pageDoctorCommunityActivity")
    suspend fun doctorCommunityActivityList(@Body body: String): Response<CommunityActivityListResult>

    //新版社群详情
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("bizc/activity/getDetailForDoctorAPP")
    suspend fun communityDetails(@Body body: String): Response<PromoteActivityModel>

    /**
     * Returns the whole list as an ArrayList inside Response rather than as a paged BaseListData.
     */
    @POST("d/app/v1/common/activities/contentLevel")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun contentLevel(@Body body: String): Observable<Response<ArrayList<GradeData>>>

    //获取新人指引任务列表
    @GET("d/app/v1/taskCenter/noviceTaskAll")
    fun noviceTaskAll(): Observable<Response<ArrayList<TaskListData>>>

    /**
     * The only GET with a parameter: taskId is appended to the URL as a query string, and there is
     * no body.
     */
    @GET("d/app/v1/taskCenter/taskDetail")
    suspend fun taskDetail(@Query("taskId") taskId: String): Response<TaskDetailsModel>

    /**
     * 获取社群列表
     */
    @POST("d/app/v1/community/pageDoctorCommunity")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun pageDoctorCommunity(@Body body: String): Observable<Response<BaseListData<CommunityData>>>


    //线上获取视频，文章的分享信息
    @POST("d/app/v1/videoArticle/getShareContent")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun getVideoShareContent(
        @Body body: String
    ): Observable<Response<BrandTaskShareData>>

    //获取文章的分享信息
    @POST("d/app/v1/article/getWeiboShareInfo")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun getArticleShareContent(
        @Body body: String
    ): Observable<Response<BrandTaskShareData>>

    //提交往期文章
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("bizc/activity/submitHistoryArticle")
    fun submitHistoryArticle(@Body body: String): Observable<Response<Any>>

    /**
     * Same path as the suspend getUpdateDoctorActivitySign below, exposed as an Observable so that
     * RxJava callers can reach it too.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("bizc/activity/updateDoctorActivitySign")
    fun updateDoctorActivitySign(@Body body: String): Observable<Response<CommunityAgreementModel>>

    //查询社群活动的协议
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("bizc/activity/findDoctorActivitySign")
    suspend fun getFindDoctorActivitySign(@Body body: String): Response<CommunityAgreementModel>

    //更新社群活动的协议
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("bizc/activity/updateDoctorActivitySign")
    suspend fun getUpdateDoctorActivitySign(@Body body: String): Response<CommunityAgreementModel>

    //粉丝列表
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/patient/manage/findDoctorFansPage")
    suspend fun getFansListRequest(@Body body: String): Response<BaseListData<FansListModel>>



}
