package com.brivonex.patient.net

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.patient.data.FilterItemData
import com.brivonex.patient.data.PatientListData
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import java.util.ArrayList

/**
 * 我的患者 (patient tab). Every call posts a JSON body that the caller has already serialized.
 */
interface PatientApi {
    /**
     * 患者列表（分页，可按添加时间/自定义标签/服务类型/姓名筛选）
     */
    @POST("d/app/v1/patient/manage/findPatientPage")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun getPatientList(@Body body: String): Response<BaseListData<PatientListData>>

    /**
     * 筛选项：每组一个 itemType，组内是可选的标签
     */
    @POST("d/app/v1/patient/manage/findScreenList")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun getScreenListData(@Body body: String): Response<ArrayList<FilterItemData>>

    /**
     * 患者总数，返回 {"patientCount": n}
     */
    @POST("d/app/v1/patient/manage/findPatientCount")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun getPatientCount(@Body body: String): Response<Any>

    /**
     * 未读私信数
     */
    @POST("d/app/v1/home/page/findPriMessageCount")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun findPriMessageCount(@Body body: String): Response<Any>
}
