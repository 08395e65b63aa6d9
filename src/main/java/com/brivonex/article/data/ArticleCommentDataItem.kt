/*
 * Holds one article comment or reply, with its replies nested in replyList. It also derives a
 * display time and an identifier from whichever ID fields are filled.
 */
package com.brivonex.article.data

import com.brivonex.utils.date.TimeUtil
import java.text.DateFormat
import java.util.Date

data class ArticleCommentDataItem(
    //评论ID
    var id: String? = "",
    //文章ID
    var articleId: String? = "",
    //评论ID
    var commentId: String? = "",
    //内容
    var content: String? = "",
    //时间戳
    var createTime: Long? = 0,
    //回复数量
    var replyNum: Int? = 0,
    //头像
    var headPhoto: String? = "",
    //昵称
    var nickName: String? = "",
    //被回复人的昵称
    var toNickName: String? = "",
    //被回复人的用户ID
    var toUserId: String? = "",
    //用户id
    var userId: String? = "",
    //父评论，文章评论为文章id
    var parentId: String? = "",
    //回复这的头像
    var avatar: String? = "",
    //目前就是评论方用户
    var fromUserId: String? = "",
    //类型
    var userType: String? = "",
    //回复列表
    var replyList: ArrayList<ArticleCommentDataItem>? = null,

    ) {
    /**
     * 格式化时间戳
     */
    fun getTimeStr(): String? {
        // A null createTime gives an empty string, while zero is still formatted as a date through
        // TimeUtil's shared formatter.
        return if (createTime == null) {
            ""
        } else {
            val chinaY_M_DHM: DateFormat = TimeUtil.chinaY_M_DHM
            chinaY_M_DHM.format(Date(createTime!!))
        }
    }

    /**
     * 获取唯一ID，用于区分消息，优先取 id，其次 commentId
     */
    fun getCommentID() :String {
        var commentID :String? = ""
        if (!commentId.isNullOrEmpty()) {
            commentID = commentId
        }
        // This check runs after the commentId check, so a non-empty id overrides it: id "a" and
        // commentId "b" give "a".
        if (!id.isNullOrEmpty()) {
            commentID = id
        }

        return commentID?: ""
    }


    fun getRootCommentId(): String {
        var rootCommentId = ""
        if (!parentId.isNullOrEmpty()) {
            rootCommentId = parentId!!
        }
        // Any non-empty own ID wins over parentId, so parentId is returned only when id and
        // commentId are both empty, and an empty string when all three are.
        if (getCommentID() != null && getCommentID().length > 0) {
            rootCommentId = getCommentID()
        }
        return rootCommentId
    }
}
