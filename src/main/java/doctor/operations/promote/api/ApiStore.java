/*
 * Retrofit declarations for the newer list screens. Each method returns an RxJava Observable that
 * emits the server's BaseResult wrapper around the typed data. Paths are literals resolved against
 * the base URL the Retrofit instance is built with, not ApiProtocol.BASE_URL.
 */
package doctor.operations.promote.api;

import com.brivonex.doctor.sdk.net.retrofit.BaseResult;

import doctor.operations.promote.api.community.CommunityListDataResult;
import doctor.operations.promote.api.index.data.ActivityListData;
import doctor.operations.promote.api.index.data.NewIndexListData;
import doctor.operations.promote.api.videoList.VideoListResult;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiStore {
    @GET("doCommunityAction/getBrandPromoteList")
    Observable<BaseResult<NewIndexListData>> getIndexList();

    @FormUrlEncoded
    @POST("doCommunityAction/promoteListData")
    Observable<BaseResult<ActivityListData>> getActivityList(@FieldMap HashMap<String, String> requestParam);

    @FormUrlEncoded
    @POST("article/searchArticle")
    Observable<BaseResult<ActivityListData>> getArticleList(@FieldMap HashMap<String, String> requestParam);

    /**
     * Not form-encoded: pageNumber travels in the query string even though the method is POST.
     */
    @POST("doCommunityAction/doctorCommunityList")
    Observable<BaseResult<CommunityListDataResult>> getCommunityList(@Query("pageNumber") String pageNumber);

    @FormUrlEncoded
    @POST("doSharingPromotion/getPopScienceList")
    Observable<BaseResult<VideoListResult>> getVideoList(@FieldMap HashMap<String, String> requestParam);
}
