/*
 * Fills an interaction-message row with the other user's avatar, nickname and reply time, plus a
 * reply line, a comment line and an article line. A messageType of 1 shows the fixed
 * mess_priase_your_comment text; every other type shows the formatted reply unless that reply is
 * flagged deleted. The reply, comment and article lines are each replaced by a deleted notice only
 * when their flag equals exactly 1, so any other value, including 0, shows the formatted content.
 */
package com.brivonex.message.ui.interact

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.image.loader.ImageLoader
import com.brivonex.message.R
import com.brivonex.message.data.InteractMessageData

/**
 * description：互动消息列表 adapter
 */
class InteractMessageAdapter(
    layoutRes: Int,
    listData: ArrayList<InteractMessageData>
) :
    BaseQuickAdapter<InteractMessageData, BaseViewHolder>(layoutRes,listData) {

    override fun convert(holder: BaseViewHolder, item: InteractMessageData) {
        val avatar = holder.getView<ImageView>(R.id.iv_avatar)
        ImageLoader.displayImage(
            context,
            item.interactiveUserAvatar,
            avatar,
            R.mipmap.commres_comment_avatar
        )
        holder.setText(R.id.tv_nick, item.interactiveUserNickName)
        holder.setText(R.id.tv_date, item.replyTime)
        // Only type 1 is special-cased; any other value falls through to the reply branch, e.g.
        // type 2 with replyIsDeleted 0 formats replyContent into the mess_reply_me template.
        when (item.messageType) {
            1 -> {
                holder.setText(R.id.tv_reply, context.getString(R.string.mess_priase_your_comment))
            }
            else -> {
                if (item.replyIsDeleted == 1){
                    holder.setText(R.id.tv_reply, context.getString(R.string.comm_comment_has_deleted))
                } else {
                    holder.setText(
                        R.id.tv_reply,
                        String.format(context.getString(R.string.mess_reply_me), item.replyContent)
                    )
                }
            }
        }
        if (item.commentIsDeleted == 1){
            holder.setText(R.id.tv_my_comment, context.getString(R.string.comm_comment_has_deleted))
        }else {
            holder.setText(
                R.id.tv_my_comment,
                String.format(context.getString(R.string.mess_my_comment), item.content)
            )
        }
        if (item.articleIsDeleted == 1){
            holder.setText(R.id.tv_article, context.getString(R.string.comm_article_has_deleted))
        }else {
            holder.setText(
                R.id.tv_article,
                String.format(context.getString(R.string.mess_real_article), item.articleTitle)
            )
        }
    }
}
