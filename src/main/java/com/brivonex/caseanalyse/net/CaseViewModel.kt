/*
 * Exposes case and article network calls to the UI as LiveData. Each public method builds its
 * request body, wraps the repository or package-level call in the shared request helper, and
 * returns the MutableLiveData that helper yields. Parameters are either collected into a map and
 * serialized with JsonUtil, or an ArticleDetailData is serialized whole. Several calls instead
 * pass the request block's receiver on to package-level functions of the same name. All repository
 * calls go through one lazily created CaseRepository.
 */
package com.brivonex.caseanalyse.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.article_export.data.DiseaseData
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.request
import com.brivonex.case_export.data.ArticleResult
import com.brivonex.case_export.data.DiseaseItemData
import com.brivonex.caseanalyse.data.AcademicItemData
import com.brivonex.caseanalyse.data.CaseModel
import com.brivonex.caseanalyse.data.DepartmentsDataItem
import com.brivonex.caseanalyse.data.GradeData
import com.brivonex.caseanalyse.data.InitPublishData
import com.brivonex.caseanalyse.data.ShareResult
import com.brivonex.caseanalyse.data.WeiboShareInfoData
import com.brivonex.commlib.data.BaseListData
import com.brivonex.utils.device.DeviceUtil
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

class CaseViewModel : ViewModel() {

    /**
     * Created on first use and reused by every repository call of this view model; it is internal,
     * so other code in the same module can reach it.
     */
    internal val caseRepository: CaseRepository by lazy {
        CaseRepository()
    }

    //获取科室标签
    fun getDepartmentLabels(departId: Int?, keyword: String?,pageNum:Int?): MutableLiveData<Response<BaseListData<DiseaseItemData>>> = request {
        // Nullable arguments go into the map as they are. For example, departId 3, keyword null
        // and pageNum 1 give departmentId 3, keyword null and pageNum 1 before serialization.
        val hashMap: HashMap<String, Any?> = getHashMap()
        hashMap["departmentId"] = departId
        hashMap["keyword"] = keyword
        hashMap["pageNum"] = pageNum
        caseRepository.getDepartmentLabels(JsonUtil.parseMapToJson(hashMap))
    }

    //获取专业标签
    fun getAcademicLabels(keyword: String?): MutableLiveData<Response<ArrayList<AcademicItemData>>> = request {
        val hashMap: HashMap<String, Any?> = getHashMap()
        // tagType is fixed at 2 for every call, so only the search text, sent under likeName,
        // varies.
        hashMap["tagType"] = 2
        hashMap["likeName"] = keyword
        caseRepository.getAcademicLabels(JsonUtil.parseMapToJson(hashMap))
    }

    //获取科室
    fun getDepartments(): MutableLiveData<Response<ArrayList<DepartmentsDataItem>?>> = request {
        caseRepository.getDepartments()
    }

    /**
     * The result is typed as Response<Any>, so callers get no typed payload from this call.
     */
    fun idempotent(): MutableLiveData<Response<Any>> = request {
        caseRepository.idempotent()
    }

    //e问问题发布
    fun articlePublish(articleModel: ArticleDetailData): MutableLiveData<Response<ArticleResult>> = request {
        //入参中加唯一设备ID deviceId，值为DeviceUtil.getUniqueDeviceId()
        articleModel.deviceId = DeviceUtil.getUniqueDeviceId()
        // Renames the serialized writeCase key to isWriteCase; values and other names are left as
        // they are. Setting deviceId above also changes the caller's articleModel.
        val publishJson = JsonUtil.parseObjToJson(articleModel)
            .replace(Regex("\"writeCase\"(?=\\s*:)"), "\"isWriteCase\"")
        caseRepository.articlePublish(
            publishJson
        )
    }

    //修改问病历状态
    fun updateContent(articleModel: ArticleDetailData): MutableLiveData<Response<ArticleResult>> = request {
        // Unlike articlePublish, this sets no deviceId and does not rename writeCase, so the body
        // keeps the serializer's key names unchanged.
        caseRepository.updateContent(JsonUtil.parseObjToJson(articleModel))
    }

    //分享微博
    fun shareWeibo(content: String?): MutableLiveData<Response<ShareResult>> = request {
        // The request block's receiver is passed as the last argument, which is also the pattern
        // for the other package-level calls below.
        com.brivonex.caseanalyse.net.shareWeibo(content, this)
    }

    //列表查询分页e问问题贴
    fun listConsultPage(page: Int?): MutableLiveData<Response<BaseListData<CaseModel>>> = request {
        com.brivonex.caseanalyse.net.listConsultPage(page, this)
    }

    //列表查询分页公益贴
    fun listCommonWealPage(page: Int?): MutableLiveData<Response<BaseListData<CaseModel>>> = request {
        com.brivonex.caseanalyse.net.listCommonWealPage(page, this)
    }

    //查询问病历状态
    fun getDetail(articleId: String?): MutableLiveData<Response<ArticleDetailData>> = request {
        caseRepository.getDetail(articleId)
    }

    //查询问病历列表
    fun getQuestion(id: String?,curType: String?): MutableLiveData<Response<DiseaseData>> = request {
        // Both id and curType are forwarded unchanged, null included, ahead of the receiver.
        com.brivonex.caseanalyse.net.getQuestion(id, curType, this)
    }

    //获取发布问病历初始化数据
    fun initPublish(id: String?): MutableLiveData<Response<InitPublishData>> = request {
        com.brivonex.caseanalyse.net.initPublish(id, this)
    }

    //分享好友、朋友圈信息获取
    fun getWeiboShareInfo(
        articleId: String?,
        activityId: String?,
        brandTaskId: String?,
        topicTaskId: String?,
        activityTaskId: String?
    ): MutableLiveData<Response<WeiboShareInfoData>> = request {
        // The five ids are forwarded in their declared order, followed by the request block's
        // receiver; nulls are passed through as they are.
        com.brivonex.caseanalyse.net.getWeiboShareInfo(articleId, activityId, brandTaskId, topicTaskId, activityTaskId, this)
    }

    //查询问病历推荐类型
    fun contentLevel(communityId: String?,gradeId: String?): MutableLiveData<Response<ArrayList<GradeData>?>> = request {
        // Both ids stay strings and may be null. For example, communityId "5" with gradeId null
        // gives a map holding those two keys before it is serialized.
        val hashMap: HashMap<String, Any?> = getHashMap()
        hashMap["communityId"] = communityId
        hashMap["gradeId"] = gradeId
        caseRepository.contentLevel(JsonUtil.parseMapToJson(hashMap))
    }
}
