/*
 * Holds one article's data as a mutable, serializable record that Gson fills from JSON, with most
 * fields nullable or defaulted. The methods read the raw string fields `type`, `state`,
 * `shareCardType` and `subDiseaseType` and turn them into enum values, a numeric code or a link
 * path. Each mapping sends null or unmatched strings to a fixed fallback instead of failing, so
 * callers always get a value. `getTagList` merges the two tag sources into one new list.
 */
package com.brivonex.article_export.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so an instance can be built with no arguments, and
 * all fields are `var`, so callers can change it after parsing.
 */
data class ArticleDetailData(
    var activityId: String? = null,
    var activityType: String? = null,
    var articleType: String? = null,
    var articleId: String? = null,
    var articleWebUrl: String? = null,//mobile文章详情h5地址
    var caseHistory: String? = "",
    var commentCount: String? = "",
    var content: String? = null,//文章内容
    var coverUrl: String? = null,
    var createTime: String? = null,
    var deliveryNum: Int = 0,//分发次数
    var dept: String? = null,
    var deptId: Int? = null,
    var diseaseData: DiseaseData? = null,
    @SerializedName("isWriteCase")
    var isWriteCase: Int? = null,
    var likeCount: String? = null,
    var mid: String? = null,
    var publishTime: String? = null,
    var readCount: String? = null,
    var readNumHq: String? = null,
    var republish: Boolean = false,
    var shareCardType: String? = null,
    var state: String? = "DRAFT",//文章状态
    var subDiseaseType: String? = null,
    var tagNames: List<String>? = null,
    var templateData: TemplateData? = null,//表单模版
    var title: String? = null,
    var type: String? = null,//文章类型
    var brandTaskId: String? = null,
    var smallShareContent: String? = null,
    var collectTagList: ArrayList<CollectTagItem>? = null,//收藏的医学标签
    var weiboShareStatus: Int? = null,//微博分享状态
    var actType: String? = null,
    var realPic: String = "",
    var resourceId: String? = null,
    var shareInfo: ArrayList<String>? = null,
    var taskId: String = "",
    var taskType: Int? = null,
    var tagIds: List<String>? = null,//选择疾病的tagid
    var collectTagIds: List<String>? = null,//收藏的医学标签
    var topicTaskId: String? = null,
    var cover: String? = null,
    var sqlId: Long = 0,
    var selectType: Int = 0,
    var publishModel: Int = 0,
    var themeImg: PhotoModel? = null, //头图
    var themeImgBig: PhotoModel? = null, //头图
    var themeImgPrimeval: PhotoModel? = null, //头图
    var shareContent: String = "",
    var firstPublishCommunityId: String = "",
    var mode: String = "",
    var weiboContent: String = "",//微博内容
    var contentLevelName: String? = null,
    var contentLevel: Long? = null,
    var gradeId: String? = null,
    var comtyId: String = "",
    var updateFrom: String = "DOCTOR", //编辑来源
    var articleSource: String = "", //文章来源
    var activityTaskId: String = "",
    var activityUrl: String? = null,
    var mConsultId: String? = null,
    var currentModelSource: ArticleDataSourceEnum? = null,
    var deviceId: String? = null //设备ID
) : Serializable {
    // Builds a fresh list on each call with `tagNames` first, then the names from `collectTagList`
    // in order, so changing the result leaves the fields untouched; if both are null or empty the
    // list is empty.
    fun getTagList(): ArrayList<String> {
        return ArrayList<String>().also {
            tagNames?.let { data ->
                if (data.isNotEmpty()) {
                    it.addAll(data)
                }
            }
            // The non-null assertion on each item's name throws a NullPointerException if any
            // collected tag has a null name.
            this.collectTagList?.let { collectTagList ->
                if (collectTagList.isNotEmpty()) {
                    collectTagList.forEach { collectTagItem ->
                        it.add(collectTagItem.name!!)
                    }
                }
            }
        }
    }

    //跳转到该篇文章的路径
    fun getArticleHref(): String {
        // For example, `type` "DIARY" gives 2 and the path "/article/psp/<articleId>/2"; null,
        // "LEARNING" or any other value falls to 5, the same as "PATHOLOGICAL_ANALYSIS".
        val chType:Int = when(type){
            "POPULAR_SCIENCE" -> 1
            "DIARY" -> 2
            //病例分析
            "PATHOLOGICAL_ANALYSIS" -> 5
            else -> 5
        }
        // A null `articleId` is written into the template as the text "null".
        return "/article/psp/$articleId/$chType"
    }

    // Null or unrecognised states map to BANNED, while a freshly built instance starts with state
    // "DRAFT".
    fun getArticleState(): ArticleDataStateEnum {
        return when (state) {
            "DELETED" -> ArticleDataStateEnum.DELETED
            "BANNED" -> ArticleDataStateEnum.BANNED
            "PREPARED" -> ArticleDataStateEnum.PREPARED
            "DRAFT" -> ArticleDataStateEnum.DRAFT
            "AVAILABLE" -> ArticleDataStateEnum.AVAILABLE
            else -> ArticleDataStateEnum.BANNED
        }
    }

    // Null or unknown types map to PATHOLOGICAL_ANALYSIS, matching the fallback of
    // `getArticleHref`.
    fun getType(): ArticleDataTypeEnum {
        return when (type) {
            "LEARNING" -> ArticleDataTypeEnum.LEARNING
            "POPULAR_SCIENCE" -> ArticleDataTypeEnum.POPULAR_SCIENCE
            "DIARY" -> ArticleDataTypeEnum.DIARY
            "PATHOLOGICAL_ANALYSIS" -> ArticleDataTypeEnum.PATHOLOGICAL_ANALYSIS
            else -> ArticleDataTypeEnum.PATHOLOGICAL_ANALYSIS
        }
    }

     // Unlike `getArticleHref`, unknown or null types give 0 here, and "LEARNING" gives 19 rather
     // than 5.
     fun getTypeToInt (): Int{
        return when(type){
            "LEARNING"-> 19
            "POPULAR_SCIENCE" -> 1
            "DIARY" -> 2
            "PATHOLOGICAL_ANALYSIS"-> 5
            else -> 0
        }
    }

    // Only an exact "AIWEN_SCIENCE" matches; null or any other value gives WEIBO_TOUTIAO.
    fun getShareCardType(): ArticleDataShareCardTypeEnum {
        return if (shareCardType == "AIWEN_SCIENCE") ArticleDataShareCardTypeEnum.AIWEN_SCIENCE else ArticleDataShareCardTypeEnum.WEIBO_TOUTIAO
    }

    // Only an exact "DEFAULT_TEMPLATE" matches; null or any other value gives
    // STOMATOLOGICAL_TEMPLATE.
    fun getSubDiseaseType(): ArticleDataSubDiseaseTypeEnum {
        return if (subDiseaseType == "DEFAULT_TEMPLATE") ArticleDataSubDiseaseTypeEnum.DEFAULT_TEMPLATE else ArticleDataSubDiseaseTypeEnum.STOMATOLOGICAL_TEMPLATE
    }
}
