/*
 * Builds the request bodies for the article endpoints and runs each call through request, which
 * gives back a MutableLiveData that the caller observes for the Response. The list and relation
 * queries fill a map from getHashMap and turn it into JSON with JsonUtil. The two publish calls
 * first put the device id on the model. They then serialize the model and rename its writeCase key
 * before they pass the string to RichEditRepository.
 */
package com.brivonex.richedit.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.article_export.data.ArticleListNewData
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.request
import com.brivonex.case_export.data.ArticleResult
import com.brivonex.commlib.data.BaseListData
import com.brivonex.utils.device.DeviceUtil
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

class RichEditViewModel : ViewModel() {

    /**
     * The repository is created on first use and kept for the lifetime of the ViewModel.
     */
    val richEditRepository by lazy { RichEditRepository() }

    fun getArticleList(keyword: String, pageNum: Int, state: String? = null): MutableLiveData<Response<BaseListData<ArticleListNewData>>> {
        return request {
            val params = getHashMap()
            params["keyword"] = keyword
            params["pageNum"] = pageNum
            // The page size is fixed at 20 and goes as a string, while pageNum goes as a number.
            params["pageSize"] = "20"
            // A null or empty state leaves the key out of the map, so no state key is sent.
            if (!state.isNullOrEmpty()){
                params["state"] = state
            }
            richEditRepository.getArticleList(
                JsonUtil.parseMapToJson(params)
            )
        }
    }

    //发布文章
    fun articlePublish(articleModel: ArticleDetailData): MutableLiveData<Response<ArticleResult>> {
        return request {
            // This writes into the caller's own model object, so deviceId stays set after the
            // call.
            articleModel.deviceId = DeviceUtil.getUniqueDeviceId()
            // The serialized writeCase key is renamed to isWriteCase; field values are left as
            // they are.
            val json = JsonUtil.parseObjToJson(articleModel).replace(Regex("\"writeCase\"(?=\\s*:)"), "\"isWriteCase\"")
            richEditRepository.articlePublish(json)
        }
    }

    //修改后发布文章
    fun articleModifyPublish(articleModel: ArticleDetailData): MutableLiveData<Response<ArticleResult>> {
        return request {
            articleModel.deviceId = DeviceUtil.getUniqueDeviceId()
            // This uses the same serialization and key rename as articlePublish; only the endpoint
            // differs.
            val json = JsonUtil.parseObjToJson(articleModel).replace(Regex("\"writeCase\"(?=\\s*:)"), "\"isWriteCase\"")
            richEditRepository.articleModifyPublish(json)
        }
    }

    //获取图文详情
    fun getArticleDetail(articleId: String): MutableLiveData<Response<ArticleDetailData>> {
        return request { richEditRepository.getArticleDetail(articleId) }
    }
    /**
     * 后态根据品牌或活动 查询文章存在
     */
    fun getDetailByRelation(
        articleId: String?,
        activityId: String?,
        brandTaskId: String?,
        resourceId: String?,
        topicTaskId: String?
    ):
            MutableLiveData<Response<ArticleDetailData>> {
        return request {
            // All five keys are always put, even when the value is null; JsonUtil decides how the
            // nulls appear in the JSON.
            val parms = getHashMap()
            parms["articleId"] = articleId
            parms["activityId"] = activityId
            parms["brandTaskId"] = brandTaskId
            parms["resourceId"] = resourceId
            parms["topicTaskId"] = topicTaskId
            richEditRepository.getDetailByRelation(
                JsonUtil.parseMapToJson(parms)
            )
        }
    }
}
