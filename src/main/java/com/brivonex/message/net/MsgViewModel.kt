/*
 * Exposes message-centre network calls to the UI layer. Each method turns its arguments into a
 * JSON string and hands it to the matching MsgRepository call inside a request block, and the
 * result comes back through the returned MutableLiveData of Response. Most methods build the body
 * by putting named fields into a map from getHashMap and serializing it with
 * JsonUtil.parseMapToJson; saveMsgSetting serializes its settings object directly instead. The
 * only shared state is the lazily created repository, and no method needs another to have been
 * called first. Arguments, including nulls and page numbers, are passed through without checks.
 */
package com.brivonex.message.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.basenet.request
import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.message.data.BindWeiXinInfoData
import com.brivonex.message.data.CommMsgItemData
import com.brivonex.message.data.InteractMessageData
import com.brivonex.message.data.MsgKindItemData
import com.brivonex.message.data.MsgSettingData
import com.brivonex.message.data.SystemMessageData
import com.brivonex.message_export.data.UnreadMessageData
import com.brivonex.study_export.data.ArticleCommentData
import com.brivonex.study_export.data.CommentReplyData
import com.brivonex.study_export.data.DiscussDetailData
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

class MsgViewModel: ViewModel() {

    /**
     * Built on first access; Kotlin's default lazy is synchronized, so only one MsgRepository is
     * created even if request blocks run on several threads.
     */
    val mRepository : MsgRepository by lazy {
        MsgRepository()
    }

    fun getMsgSetting(): MutableLiveData<Response<MsgSettingData>> = request{
        mRepository.getMsgSetting()
    }

    /**
     * Sends the whole settings object in its JSON form rather than a hand-built map, so the body
     * follows whatever fields MsgSettingData serializes.
     */
    fun saveMsgSetting(bean:MsgSettingData):MutableLiveData<Response<Any>> = request {
        val json = JsonUtil.parseObjToJson(bean)
        mRepository.saveMsgSetting(json)
    }

    /**
     * A null id is still put into the map under its key; updateMessageStatus sends the same two
     * fields plus showType to a different repository method.
     */
    fun updateMessageReadStatus(id: String?, readStatus: Boolean): MutableLiveData<Response<Any>> = request {
        val map = getHashMap().apply {
            put("id", id)
            put("readStatus", readStatus)
        }
        val json = JsonUtil.parseMapToJson(map)
        mRepository.updateMessageReadStatus(json)
    }

    /**
     * The weChatCode value is the only field sent, under the key code, and the binding info comes
     * back as BindWeiXinInfoData.
     */
    fun getBindWeiXinInfo(weChatCode: String): MutableLiveData<Response<BindWeiXinInfoData>> = request {
        val map = getHashMap().apply {
            put("code",weChatCode)
        }
        val json = JsonUtil.parseMapToJson(map)
        mRepository.getBindWeiXinInfo(json)

    }

    /**
     * No fields are sent here: the body is serialized from a map with no entries.
     */
    fun getMsgKindList(): MutableLiveData<Response<ArrayList<MsgKindItemData>>> = request {
        val map = getHashMap()
        val json = JsonUtil.parseMapToJson(map)
        mRepository.getMsgKindList(json)
    }

    /**
     * pageNum is sent unchanged, so the caller tracks which page to ask for next; messageType may
     * be null.
     */
    fun getCommMsgList(messageType: String?, pageNum: Int): MutableLiveData<Response<BaseListData<CommMsgItemData>>> = request {
        val map = getHashMap().apply {
            put("messageType",messageType)
            put("pageNum",pageNum)
        }
        val json = JsonUtil.parseMapToJson(map)
        mRepository.getCommMsgList(json)

    }

    /**
     * All three ints are sent as given, with no range checks on any of them.
     */
    fun getSystemMessage(mesType: Int, pageNum: Int, showType: Int): MutableLiveData<Response<BaseListData<SystemMessageData>>> = request {
        val map = getHashMap().apply {
            put("mesType",mesType)
            put("pageNum",pageNum)
            put("showType",showType)
        }
        val json = JsonUtil.parseMapToJson(map)
        mRepository.getSystemMessage(json)
    }

    fun getInteractMessage(pageNum: Int): MutableLiveData<Response<BaseListData<InteractMessageData>>> = request {
        val map = getHashMap().apply {
            put("pageNum",pageNum)
        }
        val json = JsonUtil.parseMapToJson(map)
        mRepository.getInteractMessage(json)
    }

    /**
     * readStatus is the only field sent; the count comes back as UnreadMessageData.
     */
    fun getUnreadMessageNum(readStatus: Boolean):  MutableLiveData<Response<UnreadMessageData>> = request {
        val map = getHashMap().apply {
            put("readStatus",readStatus)
        }
        val json = JsonUtil.parseMapToJson(map)
        mRepository.getUnreadMessageNum(json)
    }

    fun getDiscussDetailReplyList(id: String, pageNum: Int): MutableLiveData<Response<DiscussDetailData>> = request {
        val map = getHashMap().apply {
            put("id",id)
            put("pageNum",pageNum)
        }
        val json = JsonUtil.parseMapToJson(map)
        mRepository.getDiscussDetailReplyList(json)
    }

    /**
     * parentId and toUserId both come from commentData, so a null commentData puts null under both
     * keys while the other four fields are still sent; rootCommentId is passed separately rather
     * than taken from commentData.
     */
    fun replyComment(articleId: String?, content: String?, commentData: ArticleCommentData?, rootCommentId: String?, articleFlowSource: String?): MutableLiveData<Response<CommentReplyData>> = request {
        val map = getHashMap().apply {
            put("articleId",articleId)
            put("content",content)
            put("parentId",commentData?.id)
            put("toUserId",commentData?.userId)
            put("rootCommentId",rootCommentId)
            put("articleFlowSource",articleFlowSource)
        }
        val json = JsonUtil.parseMapToJson(map)
        mRepository.replyComment(json)

    }

    /**
     * One call covers both liking and cancelling: isLike is sent unchanged, and the same
     * repository method handles either value.
     */
    fun commentPraiseOrCancel(commentId: String?, isLike: Boolean, toUserId: String?, rootCommentId: String?): MutableLiveData<Response<Any>> = request {
        val map = getHashMap().apply {
            put("commentId",commentId)
            put("toUserId",toUserId)
            put("isLike",isLike)
            put("rootCommentId",rootCommentId)
        }
        val json = JsonUtil.parseMapToJson(map)
        mRepository.commentPraiseOrCancel(json)
    }

    /**
     * Sends the article id together with the comment id; either may be null.
     */
    fun  deleteComment(articleId: String?, id: String?): MutableLiveData<Response<Any>> = request {
        val map = getHashMap().apply {
            put("articleId",articleId)
            put("id",id)
        }
        val json = JsonUtil.parseMapToJson(map)
        mRepository.deleteComment(json)
    }

    /**
     * Differs from updateMessageReadStatus only by the extra showType field and by calling
     * updateMessageStatus on the repository.
     */
    fun updateMessageStatus(id: String?, readStatus: Boolean, showType: Int): MutableLiveData<Response<Any>> = request{
        val map = getHashMap().apply {
            put("id",id)
            put("readStatus",readStatus)
            put("showType",showType)
        }
        val json = JsonUtil.parseMapToJson(map)
        mRepository.updateMessageStatus(json)
    }
}
