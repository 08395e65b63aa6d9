/*
 * Builds request bodies for article, comment, sharing and doctor-settings server calls, and hands
 * each to a matching ArticleRepository method through the shared request helper. Most methods fill
 * a string-keyed map from getHashMap, turn it into JSON with JsonUtil.parseMapToJson and pass that
 * JSON on. A few pass an id straight through or send nothing. One lazily built repository serves
 * every call. Four lazily created LiveData fields are kept for observers, and nothing in this
 * class writes to them.
 */
package com.brivonex.article.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.article.data.ArticleAnalysisData
import com.brivonex.article.data.ArticleCommentDataItem
import com.brivonex.article.data.ArticleDiscussData
import com.brivonex.article.data.ArticleStatisticsData
import com.brivonex.article.data.CommentResult
import com.brivonex.article.data.DoctorConfigeData
import com.brivonex.article.data.DoctorConfigeTipsData
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.article_export.data.ArticleListNewData
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.request
import com.brivonex.caseanalyse.data.WeiboShareInfoData
import com.brivonex.commlib.data.BaseListData
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap
import com.brivonex.weibo.data.UserInfoResult

class ArticleViewModel : ViewModel() {
    /**
     * Built on first use, then the same instance is reused for every later request.
     */
    val articleRepository: ArticleRepository by lazy {
        ArticleRepository()
    }
    /**
     * Created only when first read. This class never posts to it, so its values must come from
     * code outside this class.
     */
    val articleDetailData: MutableLiveData<Response<ArticleDetailData>> by lazy {
        MutableLiveData()
    }
    val articleAnalysisData: MutableLiveData<Response<ArticleAnalysisData>> by lazy {
        MutableLiveData()
    }
    //评论列表
    val commentList: MutableLiveData<Response<BaseListData<ArticleCommentDataItem>>> by lazy {
        MutableLiveData()
    }
    /**
     * Holds a plain Int count rather than a Response wrapper, unlike the other LiveData fields.
     */
    val articleCommentCount: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }

    /**
     * The type list depends only on the flag. If true it sends ["LEARNING"], and if false it sends
     * ["POPULAR_SCIENCE", "DIARY", "PATHOLOGICAL_ANALYSIS"]. Both lists go under the single key
     * articleTypeList.
     */
    fun getArticleStatistics(isAcademic: Boolean) = request({
        val param: HashMap<String, Any?> = getHashMap()
        val articleTypeList = arrayListOf<String>()
        if (isAcademic) {
            articleTypeList.add("LEARNING")
        } else {
            articleTypeList.add("POPULAR_SCIENCE")
            articleTypeList.add("DIARY")
            articleTypeList.add("PATHOLOGICAL_ANALYSIS")
        }
        param["articleTypeList"] = articleTypeList
        articleRepository.getArticleStatistics(JsonUtil.parseMapToJson(param))
    })

    /**
     * The page size goes as the string "10" while pageNum stays an Int. A null or empty keyword
     * leaves the keyword key out, so for example (2, type, "") sends only pageNum, pageSize and
     * type.
     */
    fun getArticleList(pageNum: Int, type: String, keyword: String?) = request ({
        val param: HashMap<String, Any?> = getHashMap()
        param["pageNum"] = pageNum
        param["pageSize"] = "10"
        param["type"] = type
        if (keyword != null && keyword.isNotEmpty()) {
            param["keyword"] = keyword
        }
        articleRepository.getArticleList(JsonUtil.parseMapToJson(param))
    })

    /**
     * The cancel type is fixed to "WEIBO", and the article id goes under the key "id" rather than
     * "articleId".
     */
    fun updateReShareStatus(articleId: String) = request ({
        val param: HashMap<String, Any?> = getHashMap()
        param["cancelReShareType"] = "WEIBO"
        param["id"] = articleId
        articleRepository.updateReShareStatus(JsonUtil.parseMapToJson(param))
    })

    /**
     * The businessId key is set even when the value is null.
     */
    fun updateArticleShareNum(businessId: String?) = request ({
        val param: HashMap<String, Any?> = getHashMap()
        param["businessId"] = businessId
        articleRepository.updateArticleShareNum(JsonUtil.parseMapToJson(param))
    })

    /**
     * This method and deleteArticle send the same single-key body and differ only in the
     * repository call.
     */
    fun cancelArticlePublish(articleId: String) = request({
        val param: HashMap<String, Any?> = getHashMap()
        param["articleId"] = articleId
        articleRepository.cancelArticlePublish(JsonUtil.parseMapToJson(param))
    })

    fun deleteArticle(articleId: String) = request({
        val param: HashMap<String, Any?> = getHashMap()
        param["articleId"] = articleId
        articleRepository.deleteArticle(JsonUtil.parseMapToJson(param))
    })

    /**
     * This method and getDataAnlay send no JSON body and pass the possibly null id straight to the
     * repository.
     */
    fun getDetail(articleId: String?) = request({
        articleRepository.getDetail(articleId)
    })

    fun getDataAnlay(articleId: String?) = request({
        articleRepository.getDataAnlay(articleId)
    })

    /**
     * Comments are fetched ten per page by article id.
     */
    fun getCommentList(pageNum: Int, articleId: String?) = request({
        val param: HashMap<String, Any?> = getHashMap()
        param["pageNum"] = pageNum
        param["pageSize"] = "10"
        param["articleId"] = articleId
        articleRepository.listArticleCommentPage(JsonUtil.parseMapToJson(param))
    })

    /**
     * Replies under one comment are fetched ten per page, with the comment id under the key "id".
     */
    fun getDiscussionDetailsPage(pageNum: Int, commentId: String?) = request({
        val param: HashMap<String, Any?> = getHashMap()
        param["pageNum"] = pageNum
        param["pageSize"] = "10"
        param["id"] = commentId
        articleRepository.getDiscussionDetailsPage(JsonUtil.parseMapToJson(param))
    })

    /**
     * Both values go into the map even when they are null or empty.
     */
    fun saveComment(articleId: String?, content: String?) = request({
        val param: HashMap<String, Any?> = getHashMap()
        param["articleId"] = articleId
        param["content"] = content
        articleRepository.saveComment(JsonUtil.parseMapToJson(param))
    })

    /**
     * Sends the target comment id and the root comment id together. All three values are put in
     * the map even when null.
     */
    fun replyComment(commentId: String?,content: String?,rootCommentId: String?) = request({
        val param: HashMap<String, Any?> = getHashMap()
        param["commentId"] = commentId
        param["content"] = content
        param["rootCommentId"] = rootCommentId
        articleRepository.replyComment(JsonUtil.parseMapToJson(param))
    })

    fun delComment(commentId: String?) = request({
        val param: HashMap<String, Any?> = getHashMap()
        param["commentId"] = commentId
        articleRepository.delComment(JsonUtil.parseMapToJson(param))
    })

    /**
     * Unlike most of the other parameters here, repContent is non-null, so a report always carries
     * a content string.
     */
    fun reportComment(commentId: String?, repContent: String) = request({
        val param: HashMap<String, Any?> = getHashMap()
        param["commentId"] = commentId
        param["repContent"] = repContent
        articleRepository.reportComment(JsonUtil.parseMapToJson(param))
    })

    /**
     * The channel type is optional and defaults to null. When it is null or empty the key is left
     * out, so a call with only articleId sends just that one key.
     */
    fun getWeiboShareInfo(articleId: String?, articleShareChannelType: String? = null) = request({
        val param: HashMap<String, Any?> = getHashMap()
        param["articleId"] = articleId
        if (!articleShareChannelType.isNullOrEmpty()) {
            param["articleShareChannelType"] = articleShareChannelType
        }
        articleRepository.getWeiboShareInfo(JsonUtil.parseMapToJson(param))
    })

    /**
     * All three values are set without null checks.
     */
    fun share2wb(articleId: String?, shareCardType: String?, shareContent: String?) = request({
        val param: HashMap<String, Any?> = getHashMap()
        param["articleId"] = articleId
        param["shareCardType"] = shareCardType
        param["shareContent"] = shareContent
        articleRepository.share2wb(JsonUtil.parseMapToJson(param))
    })

    /**
     * These four calls take no parameters and build no body, so each one just forwards to the
     * repository.
     */
    fun getDoctorConfigure() = request({
        articleRepository.getDoctorConfigure()
    })
    fun getDoctorConfigureTips() = request({
        articleRepository.getDoctorConfigureTips()
    })
    fun doctorWeiboCheck() = request({
        articleRepository.doctorWeiboCheck()
    })
    fun doctorThirdUserInfo() = request({
        articleRepository.doctorThirdUserInfo()
    })
}
