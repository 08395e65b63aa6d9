/*
 * Exposes the video module's server operations (video articles, collections, sharing, Weibo
 * binding checks and comments) as calls that each return a MutableLiveData of Response. Every
 * method passes a block to request, and the block's last expression, a call on the shared
 * videoRepository, supplies the result. Most methods first fill a map from getHashMap with their
 * arguments, pass it through JsonUtil.parseMapToJson and hand the string to the repository. Others
 * convert a whole request object with JsonUtil.parseObjToJson or pass an id straight through. No
 * state is kept between calls beyond the repository, so the methods can be called in any order.
 */
package com.brivonex.video.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brivonex.basenet.data.Response
import com.brivonex.basenet.request
import com.brivonex.commlib.data.BaseListData
import com.brivonex.utils.device.DeviceUtil
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap
import com.brivonex.video.data.ActivityGradeData
import com.brivonex.video.data.CheckBindWeiboData
import com.brivonex.video.data.CommentData
import com.brivonex.video.data.CommentItemData
import com.brivonex.video.data.Relation
import com.brivonex.video.data.SaveVideoDataRequest
import com.brivonex.video.data.ShareDataRequest
import com.brivonex.video.data.VideoCollectorDetailData
import com.brivonex.video.data.VideoDetailData
import com.brivonex.video.data.VideoResultData
import com.brivonex.video.data.VideoShareData
import com.brivonex.weibo.data.UserInfoResult

import java.util.ArrayList

/**
 * Each method starts its own request, and the caller reads the outcome from the LiveData it gets
 * back.
 */
class VideoViewModel : ViewModel() {

    @JvmField
    val videoRepository: VideoRepository = VideoRepository()

    /**
     * 获取视频文章列表
     */
    fun getVideoListData(
        state: String,
        pageNum: Int,
        seriesId: String? = null,
        keyword: String? = null
    ): MutableLiveData<Response<BaseListData<VideoDetailData>>> {
        // state and pageNum are always sent, while keyword and seriesId are added only when
        // non-null and non-empty. For example, seriesId = "" with keyword = null gives a body with
        // just state and pageNum.
        return request {
            val hashMap = getHashMap()
            hashMap["state"] = state
            hashMap["pageNum"] = pageNum
            if (!keyword.isNullOrEmpty()){
                hashMap["keyword"] = keyword
            }
            if (!seriesId.isNullOrEmpty()) {
                hashMap["seriesId"] = seriesId
            }
            videoRepository.getVideoListData(JsonUtil.parseMapToJson(hashMap))
        }
    }

    /**
     * 删除视频
     */
    fun deleteVideoRequest(articleId: String): MutableLiveData<Response<VideoResultData>> {
        return request {
            val hashMap = getHashMap()
            hashMap["articleId"] = articleId
            videoRepository.deleteVideoRequest(JsonUtil.parseMapToJson(hashMap))
        }
    }

    /**
     * 保存视频
     */
    fun saveVideoArticle(saveData: SaveVideoDataRequest): MutableLiveData<Response<VideoResultData>> {
        // The whole SaveVideoDataRequest is converted as is, with none of the per-field empty
        // checks used by the map-based methods.
        return request {
            videoRepository.saveVideoArticle(JsonUtil.parseObjToJson(saveData))
        }
    }

    /**
     * 获取视频详情
     */
    fun getVideoDetail(articleId: String): MutableLiveData<Response<VideoDetailData>> {
        return request {
            // The id goes to the repository as a bare argument rather than inside a JSON body.
            videoRepository.getVideoDetail(articleId)
        }
    }

    /**
     * 获取文章分级列表数据
     */
    fun getContentLevelListData(
        communityId: String?,
        gradeId: String?
    ): MutableLiveData<Response<java.util.ArrayList<ActivityGradeData>>> {
        return request {
            // Both ids are put even when null, unlike the optional-field checks used elsewhere, so
            // the map holds both keys either way.
            val hashMap = getHashMap()
            hashMap["communityId"] = communityId
            hashMap["gradeId"] = gradeId
            videoRepository.getContentLevelListData(JsonUtil.parseMapToJson(hashMap))
        }
    }


    /**
     * 发表文章
     *
     * @param shareCardType 分享的类型，为空时使用 CARD
     * @param articleId 文章id
     * @param publishTime 发表时间
     * @param shareContent 文章分享内容
     * @param shareInfo 分享信息list
     * @param contentLevel 文章分级
     */
    fun publishVideoArticle(
        shareCardType: String,
        articleId: String?,
        publishTime: String?,
        shareContent: String?,
        shareInfo: ArrayList<String>?,
        contentLevel: Long?
    ): MutableLiveData<Response<VideoResultData>> {
        return request {
            val hashMap = getHashMap()
            // An empty type falls back to "CARD". For example, shareCardType = "" sends "CARD",
            // and "LINK" would be sent unchanged.
            if (shareCardType.isNotEmpty()) {
                hashMap["shareCardType"] = shareCardType
            } else {
                hashMap["shareCardType"] = "CARD"
            }
            if (!articleId.isNullOrEmpty()) {
                hashMap["articleId"] = articleId
            }
            if (!publishTime.isNullOrEmpty()) {
                hashMap["publishTime"] = publishTime
            }
            if (!shareContent.isNullOrEmpty()) {
                hashMap["shareContent"] = shareContent
            }
            // shareInfo is added only when it is non-null and has at least one element, so an
            // empty list leaves the key out.
            if (!(shareInfo == null || shareInfo.size <= 0)) {
                hashMap["shareInfo"] = shareInfo
            }
            // Only null is skipped here, so a contentLevel of 0 is still sent.
            if (contentLevel != null) {
                hashMap["contentLevel"] = contentLevel
            }
            // The device id is attached only when DeviceUtil returns a non-empty value. Among
            // these methods, only publishing adds it.
            val deviceId = DeviceUtil.getUniqueDeviceId()
            if (!deviceId.isNullOrEmpty()) {
                hashMap["deviceId"] = deviceId
            }

            videoRepository.publishVideoArticle(JsonUtil.parseMapToJson(hashMap))
        }
    }

    /**
     * 对视频文章保存草稿
     *
     * @param shareCardType 分享的类型
     * @param articleId 文章id
     * @param publishTime 发表时间
     * @param shareContent 文章分享内容
     * @param shareInfo 分享信息list
     */
    fun saveDraftOfVideoArticle(
        shareCardType: String,
        articleId: String?,
        publishTime: String?,
        shareContent: String?,
        shareInfo: ArrayList<String>?
    ): MutableLiveData<Response<VideoResultData>> {
        return request {
            val hashMap = getHashMap()
            // Unlike publishVideoArticle, there is no "CARD" fallback here: an empty type is sent
            // as the empty string.
            hashMap["shareCardType"] = shareCardType
            if (!articleId.isNullOrEmpty()) {
                hashMap["articleId"] = articleId
            }
            if (!publishTime.isNullOrEmpty()) {
                hashMap["publishTime"] = publishTime
            }
            // shareContent and shareInfo are put without checks, so null or empty values still
            // take their keys in the map.
            hashMap["shareContent"] = shareContent
            hashMap["shareInfo"] = shareInfo
            videoRepository.saveDraftOfVideoArticle(JsonUtil.parseMapToJson(hashMap))
        }
    }

    /**
     * 取消发表文章
     *
     * @param articleId 文章id
     */
    fun cancelPublishOfVideo(articleId: String): MutableLiveData<Response<VideoResultData>> {
        return request {
            val hashMap = getHashMap()
            hashMap["articleId"] = articleId
            videoRepository.cancelPublishOfVideo(JsonUtil.parseMapToJson(hashMap))
        }
    }

    /**
     * 更新视频文章
     *
     * @param requestBody 文章整体数据
     */
    fun updateVideoArticle(requestBody: SaveVideoDataRequest): MutableLiveData<Response<VideoResultData>> {
        return request {
            // The body has the same shape as saveVideoArticle, a whole converted
            // SaveVideoDataRequest, but goes to the repository's update call.
            videoRepository.updateVideoArticle(JsonUtil.parseObjToJson(requestBody))
        }
    }

    /**
     * 创建视频集锦
     *
     * @param seriesName 集锦名称
     * @param coverId 封面
     * @param description 描述
     * @param seriesId 集锦id，可为空
     */
    fun createVideoCollectorRequest(
        seriesName: String?,
        coverId: String?,
        description: String?,
        seriesId: String?
    ): MutableLiveData<Response<Any>> {
        return request {
            val hashMap = getHashMap()
            // All four fields are optional and each is added only when non-empty. With every
            // argument null or empty, an empty map is sent.
            if (!seriesName.isNullOrEmpty()) {
                hashMap["seriesName"] = seriesName
            }
            if (!coverId.isNullOrEmpty()) {
                hashMap["coverId"] = coverId
            }
            if (!description.isNullOrEmpty()) {
                hashMap["description"] = description
            }
            if (!seriesId.isNullOrEmpty()) {
                hashMap["seriesId"] = seriesId
            }
            videoRepository.createVideoCollectorRequest(JsonUtil.parseMapToJson(hashMap))
        }
    }

    /**
     * 获取视频集锦列表
     *
     * @param pageNum 页码
     */
    fun getVideoCollectorList(pageNum: Int): MutableLiveData<Response<BaseListData<VideoCollectorDetailData>>> {
        return request {
            val hashMap = getHashMap()
            hashMap["pageNum"] = pageNum
            // The page size is fixed at 30 here. The video and comment list calls send no pageSize
            // at all.
            hashMap["pageSize"] = 30
            videoRepository.getVideoCollectorList(JsonUtil.parseMapToJson(hashMap))
        }
    }

    /**
     * 获取视频集锦详情
     *
     * @param seriesId 集锦id
     */
    fun getVideoCollectorDetail(seriesId: String?): MutableLiveData<Response<VideoCollectorDetailData>> {
        return request {
            // seriesId may be null and is passed through to the repository unchanged.
            videoRepository.getVideoCollectorDetail(seriesId)
        }
    }

    /**
     * 移动集锦
     *
     * @param articleId 移动的视频id
     * @param out 是否移出当前集锦
     * @param seriesId 集锦id
     */
    fun moveVideoCollectorRequest(
        articleId: String?,
        out: Boolean?,
        seriesId: String?
    ): MutableLiveData<Response<Any>> {
        return request {
            val hashMap = getHashMap()
            // articleId and out are always put, even when null. seriesId is added only when
            // non-empty.
            hashMap["articleId"] = articleId
            hashMap["out"] = out
            if (!seriesId.isNullOrEmpty()) {
                hashMap["seriesId"] = seriesId
            }
            videoRepository.moveVideoCollectorRequest(JsonUtil.parseMapToJson(hashMap))
        }
    }

    /**
     * 删除集锦
     *
     * @param seriesId 集锦id
     */
    fun deleteVideoCollectorRequest(seriesId: String): MutableLiveData<Response<Any>> {
        return request {
            val hashMap = getHashMap()
            hashMap["seriesId"] = seriesId
            videoRepository.deleteVideoCollectorRequest(JsonUtil.parseMapToJson(hashMap))
        }
    }

    /**
     * 设置微博分享
     *
     * @param articleId 文章id
     * @param shareCardType 分享的类型
     * @param shareContent 内容
     */
    fun syncWeiboRequest(
        articleId: String?,
        shareCardType: String?,
        shareContent: String?
    ): MutableLiveData<Response<Any>> {
        return request {
            val hashMap = getHashMap()
            // All three values are put unconditionally, with nulls kept as map entries.
            hashMap["articleId"] = articleId
            hashMap["shareCardType"] = shareCardType
            hashMap["shareContent"] = shareContent
            videoRepository.syncWeiboRequest(JsonUtil.parseMapToJson(hashMap))
        }
    }

    /**
     * 获取分享内容
     *
     * @param articleId 文章id
     * @param relationType 关联类型
     * @param relationId 关联id
     * @param activityTaskId 活动任务id
     * @param articleShareChannelType 分享渠道类型
     */
    fun getShareContent(
        articleId: String,
        relationType: String?,
        relationId: String?,
        activityTaskId: String?,
        articleShareChannelType: String? = null
    ): MutableLiveData<Response<VideoShareData>> {
        return request {
            // A typed request object is built instead of a map. fromType is always "APP", and the
            // relation is set only when both relationType and relationId are non-empty.
            val shareDataRequest = ShareDataRequest().apply {
                this.articleId = articleId
                fromType = "APP"
                if (!relationType.isNullOrEmpty()) {
                    if (!relationId.isNullOrEmpty()) {
                        // activityTaskId is not checked and may be null inside the Relation. For
                        // example, relationType = "X" with relationId = null leaves relation
                        // unset.
                        relation = Relation(relationId, relationType, activityTaskId)
                    }
                }
                // When no channel type is given, the field keeps whatever default ShareDataRequest
                // has.
                if (!articleShareChannelType.isNullOrEmpty()) {
                    this.articleShareChannelType = articleShareChannelType
                }
            }

            videoRepository.getShareContent(JsonUtil.parseObjToJson(shareDataRequest))
        }
    }

    /**
     * 检测是否创建了绑定
     */
    fun checkBindInfo(): MutableLiveData<Response<CheckBindWeiboData>> {
        return request {
            // No caller input is used: a fixed empty string is passed to the repository.
            videoRepository.checkBindInfo("")
        }
    }

    /**
     * 获取评论列表
     *
     * @param articleId 文章id
     * @param pageNum 页码
     */
    fun getCommentList(
        articleId: String?,
        pageNum: Int
    ): MutableLiveData<Response<BaseListData<CommentItemData>>> {
        return request {
            val hashMap = getHashMap()
            // Both keys are always put; articleId may be null, and no pageSize is sent.
            hashMap["articleId"] = articleId
            hashMap["pageNum"] = pageNum
            videoRepository.getCommentList(JsonUtil.parseMapToJson(hashMap))
        }
    }

    /**
     * 删除评论
     *
     * @param commentId 被删评论id
     */
    fun deleteComment(commentId: String?): MutableLiveData<Response<Any>> {
        return request {
            val hashMap = getHashMap()
            // commentId is put even when null; there is no empty check before the delete.
            hashMap["commentId"] = commentId
            videoRepository.deleteComment(JsonUtil.parseMapToJson(hashMap))
        }
    }

    /**
     * 回复评论
     *
     * @param commentId 被回复的评论id
     * @param content 回复内容
     */
    fun replyComment(
        commentId: String?,
        content: String?
    ): MutableLiveData<Response<CommentData>> {
        return request {
            val hashMap = getHashMap()
            // Both the target comment id and the reply text are sent as given, with nulls kept.
            hashMap["commentId"] = commentId
            hashMap["content"] = content
            videoRepository.replyComment(JsonUtil.parseMapToJson(hashMap))
        }
    }

    /**
     * 举报评论
     *
     * @param commentId 被举报评论id
     * @param repContent 举报原因
     */
    fun reportComment(commentId: String?, repContent: String?): MutableLiveData<Response<Any>> {
        return request {
            val hashMap = getHashMap()
            // The reason text is not checked for emptiness before it is sent.
            hashMap["commentId"] = commentId
            hashMap["repContent"] = repContent
            videoRepository.reportComment(JsonUtil.parseMapToJson(hashMap))
        }
    }

    /**
     * 保存评论
     *
     * @param articleId 文章id
     * @param content 评论内容
     */
    fun saveComment(articleId: String?, content: String?): MutableLiveData<Response<CommentData>> {
        return request {
            val hashMap = getHashMap()
            // articleId and content are put without checks, so an empty comment still reaches the
            // repository.
            hashMap["articleId"] = articleId
            hashMap["content"] = content
            videoRepository.saveComment(JsonUtil.parseMapToJson(hashMap))
        }
    }

    fun doctorWeiboCheck(): MutableLiveData<Response<Boolean>> {
        return request {
            // No request body is built; the Boolean result comes straight from the repository
            // call.
            videoRepository.doctorWeiboCheck()
        }
    }

    fun doctorThirdUserInfo(): MutableLiveData<Response<UserInfoResult>> {
        return request {
            // Like doctorWeiboCheck, this takes no arguments and sends no body; the UserInfoResult
            // is whatever the repository returns.
            videoRepository.doctorThirdUserInfo()
        }
    }

}
