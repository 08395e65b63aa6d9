/*
 * Turns the arguments of news, article, comment, live-subscription and meeting calls into JSON
 * request bodies and hands each body to the one NewsRepository held by this view model. All
 * methods but getMeetingList follow the same path: get a map from getHashMap, put each argument
 * under a fixed key, serialize it with JsonUtil.parseMapToJson, and call the matching repository
 * method inside the request block, whose result the method returns. The only state the methods
 * share is the repository, so they can be called in any order. getMeetingList serializes a model
 * object directly instead of building a map.
 */
package com.brivonex.study.net

import androidx.lifecycle.ViewModel
import com.brivonex.basenet.request
import com.brivonex.study.data.MeetingRequestModel
import com.brivonex.study_export.data.ArticleCommentData
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

class NewsViewModel : ViewModel() {

    @JvmField
    val mNewsRepository = NewsRepository()

    fun getHomeTabConfigInfo(subjectId: Int, subjectLabel: String) = request {
        val map = getHashMap()
        map["subjectId"] = subjectId
        map["subjectLabel"] = subjectLabel
        val json = JsonUtil.parseMapToJson(map)
        mNewsRepository.getHomeTabConfigInfo(json)
    }

    /**
     * roomId may be null and is put into the map as is. How a null entry ends up in the JSON is
     * decided by JsonUtil.
     */
    fun subscribeLive(id: Int, roomId: String?) = request {
        val map = getHashMap()
        map["id"] = id
        map["roomId"] = roomId
        val json = JsonUtil.parseMapToJson(map)
        mNewsRepository.subscribeLive(json)
    }

    /**
     * pageNum is passed through without any check. This method sets no lower bound, so the caller
     * decides where page counting starts.
     */
    fun getNewsList(tagId: Int, pageNum: Int) = request {
        val map = getHashMap()
        map["tagId"] = tagId
        map["pageNum"] = pageNum
        val json = JsonUtil.parseMapToJson(map)
        mNewsRepository.getNewsList(json)
    }

    /**
     * 资讯搜索：和资讯列表同一个分页接口，按 keyword 查询。
     */
    fun searchNewsList(keyword: String, pageNum: Int) = request {
        // The body carries keyword and pageNum but no tagId. That is the only difference from
        // getNewsList, and both end in the same repository call.
        val map = getHashMap()
        map["keyword"] = keyword
        map["pageNum"] = pageNum
        val json = JsonUtil.parseMapToJson(map)
        mNewsRepository.getNewsList(json)
    }

    /**
     * isLike is sent exactly as given, so one method serves both liking and unliking. The method
     * itself never branches on the flag.
     */
    fun articlePraiseOrCancel(articleId: String?, isLike: Boolean, articleFlowSource: String?, userType: Int?) = request {
        val map = getHashMap()
        map["articleId"] = articleId
        map["isLike"] = isLike
        map["articleFlowSource"] = articleFlowSource
        map["userType"] = userType
        val json = JsonUtil.parseMapToJson(map)
        mNewsRepository.articlePraiseOrCancel(json)
    }

    /**
     * type is the only non-nullable String here, while the id and source fields may be null.
     */
    fun articleCollectionOrCancel(
            contentId: String?,
            type: String,
            isFavorites: Boolean,
            articleFlowSource: String?
    ) = request {
        val map = getHashMap()
        map["contentId"] = contentId
        map["type"] = type
        map["isFavorites"] = isFavorites
        map["articleFlowSource"] = articleFlowSource
        val json = JsonUtil.parseMapToJson(map)
        mNewsRepository.articleCollectionOrCancel(json)
    }

    fun getArticleDetail(id: String?, userType: Int?) = request {
        val map = getHashMap()
        map["id"] = id
        map["userType"] = userType
        val json = JsonUtil.parseMapToJson(map)
        mNewsRepository.getArticleDetail(json)
    }

    fun updateArticleShareNum(businessId: String?) = request {
        val map = getHashMap()
        // The id goes under the key businessId, not id as in getArticleDetail.
        map["businessId"] = businessId
        val json = JsonUtil.parseMapToJson(map)
        mNewsRepository.updateArticleShareNum(json)
    }


    fun getArticleCommentList(articleId: String?, pageNum: Int, userType: Int?) = request {
        val map = getHashMap()
        map["articleId"] = articleId
        map["pageNum"] = pageNum
        map["userType"] = userType
        val json = JsonUtil.parseMapToJson(map)
        mNewsRepository.getArticleCommentList(json)
    }

    /**
     * This uses the same paging shape as getArticleCommentList, but the parent is keyed as id
     * rather than articleId.
     */
    fun getDiscussDetailReplyList(id: String?, pageNum: Int, userType: Int?) = request {
        val map = getHashMap()
        map["id"] = id
        map["pageNum"] = pageNum
        map["userType"] = userType
        val json = JsonUtil.parseMapToJson(map)
        mNewsRepository.getDiscussDetailReplyList(json)
    }

    fun commentArticle(articleId: String?, content: String?, articleFlowSource: String?, userType: Int?) = request {
        val map = getHashMap()
        map["articleId"] = articleId
        map["content"] = content
        map["articleFlowSource"] = articleFlowSource
        map["userType"] = userType
        val json = JsonUtil.parseMapToJson(map)
        mNewsRepository.commentArticle(json)
    }

    fun replyComment(articleId: String?, content: String?, commentData: ArticleCommentData?, rootCommentId: String?, articleFlowSource: String?, userType: Int?) = request {
        val map = getHashMap()
        map["articleId"] = articleId
        map["content"] = content
        // parentId and toUserId both come from commentData through safe calls. For a comment with
        // id "c1" and userId "u9", the body gets parentId c1 and toUserId u9. A null commentData
        // leaves both null, and the request is still sent.
        map["parentId"] = commentData?.id
        map["toUserId"] = commentData?.userId
        map["rootCommentId"] = rootCommentId
        map["articleFlowSource"] = articleFlowSource
        map["userType"] = userType
        val json = JsonUtil.parseMapToJson(map)
        mNewsRepository.replyComment(json)
    }

    fun commentPraiseOrCancel(commentId: String?, isLike: Boolean, toUserId: String?, rootCommentId: String?, userType: Int?) = request {
        val map = getHashMap()
        map["commentId"] = commentId
        map["toUserId"] = toUserId
        map["isLike"] = isLike
        map["rootCommentId"] = rootCommentId
        map["userType"] = userType
        val json = JsonUtil.parseMapToJson(map)
        mNewsRepository.commentPraiseOrCancel(json)
    }

    /**
     * Unlike the other comment calls, deletion sends no userType, only the article id and the
     * comment id.
     */
    fun deleteComment(articleId: String?, id: String?) = request {
        val map = getHashMap()
        map["articleId"] = articleId
        map["id"] = id
        val json = JsonUtil.parseMapToJson(map)
        mNewsRepository.deleteComment(json)
    }

    fun userJoinActivityComment(contentId: String?, contentType: Int?, description: String?) = request {
        val map = getHashMap()
        map["contentId"] = contentId
        map["contentType"] = contentType
        map["description"] = description
        val json = JsonUtil.parseMapToJson(map)
        mNewsRepository.userJoinActivityComment(json)
    }

    fun getMeetingList(dataModel: MeetingRequestModel) = request {
        // The whole MeetingRequestModel is serialized with parseObjToJson, so its property names
        // become the body keys. Renaming a property changes the request.
        val json = JsonUtil.parseObjToJson(dataModel)
        mNewsRepository.getMeetingList(json)
    }
}
