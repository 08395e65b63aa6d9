/*
 * Declares the community network calls as Retrofit suspend functions, each POSTing one JSON string
 * body with an explicit UTF-8 JSON content type and returning a Response wrapper.
 */
package com.brivonex.community.net

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.community.data.CheckSubjectData
import com.brivonex.community.data.CommunityData
import com.brivonex.community.data.SubjectData

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Callers pass the whole request already serialized to a JSON string; CommunityViewModel builds
 * that string from a parameter map before going through its repository.
 */
interface CommunityApi {

    //根据使用者条件获得文章分页记录
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/article/getPageByCondition")
    suspend fun getNewsList(@Body body :String): Response<BaseListData<CommunityData>>

    //获取用户标签订阅列表
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/user/getUserTagSubscriptionList")
    suspend fun getSubjectList(@Body body :String): Response<SubjectData>

    //校验专科和身份
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/user/check/userSubjectAndIdentity")
    suspend fun checkSubject(@Body body :String): Response<CheckSubjectData>
}
