/*
 * Retrofit interface declaring four suspending POST endpoints under the course API: paged favorite
 * courses, share configuration, paged course search and poster generation. Each takes a prebuilt
 * JSON string as the raw body, which CourseViewModel assembles from maps, and wraps its payload in
 * Response.
 */
package com.brivonex.course.net

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.course.data.CourseCollectionItemData
import com.brivonex.course.data.CourseSearchItemData
import com.brivonex.course.data.PosterData
import com.brivonex.wechat_export.data.ShareDialogData
import java.util.ArrayList
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface CourseApi {

    /**
     * The body is a plain String, so the JSON content type is declared explicitly on every method.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/courses/coursesUserFavoritePage")
    suspend fun getCollectionCourseList(@Body body: String):Response<BaseListData<CourseCollectionItemData>>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/courses/courseShareConfig")
    suspend fun getShareData(@Body body: String):Response<ArrayList<ShareDialogData>>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/courses/coursesSearchListPage")
    suspend fun searchCourseList(@Body body: String):Response<BaseListData<CourseSearchItemData>>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/courses/coursePosterShare")
    suspend fun getPosterUrl(@Body body: String):Response<PosterData>
}
