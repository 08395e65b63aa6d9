package com.brivonex.studio.net

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.studio.data.CaseItemData
import com.brivonex.studio.data.ModelItemData
import com.brivonex.studio.data.StudioData
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 名片被详情相关
 */
interface StudioApi {
    /**
     * 获取名片页设置编辑信息
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/fitment/getDoctorIntroduce")
    suspend fun getStudioData(@Body body: String): Response<StudioData>

    /**
     * 更新积累病例选择
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/fitment/saveSelectedConsult")
    suspend fun saveCase(@Body body: String): Response<Any>

    /**
     * 搁置/显示 多点执业名人名片
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/fitment/putAwayFitmentModule")
    suspend fun updateStudioState(@Body body: String): Response<Any>

    /**
     * 单个/批量 选择 多点执业名人名片
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/fitment/updateFitmentModule")
    suspend fun updateModeCheck(@Body body: String): Response<Any>

    /**
     * 模块移动
     * d/app/v1/fitment/dragModule
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/fitment/dragModule")
    suspend fun updateModelMove(@Body body: String): Response<Any>

    /**
     * 获取 多点执业名人名片  模块布局信息
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/fitment/getFitmentModuleSettings")
    suspend fun getModelSetting(@Body body: String): Response<ArrayList<ModelItemData>>

    /**
     * 保存文字（个人简介，预约理念）
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/fitment/saveDoctorIntroduce")
    suspend fun saveStudioData(@Body body: String): Response<Any>

    /**
     * 编辑病例图集
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/fitment/getConsultPages")
    suspend fun getConsultPages(@Body body: String): Response<BaseListData<CaseItemData>>

    /**
     * 信息提交审核
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/fitment/submitFitmentModule")
    suspend fun commitStudio(@Body body: String): Response<Any>
}
