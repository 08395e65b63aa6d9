/*
 * Binds each reply in a comment-detail list to its row: the first row gets a white background and
 * later rows grey, the date and nickname are filled in, and a reply addressed to another user is
 * prefixed with that user's nickname in bold. Both the full bind and the payload-only rebind end
 * in setPraiseStatus. So a praise change sent with PAYLOAD_INTERACT_DISCUSS_PRAISE refreshes just
 * the count and icon, without resetting the text or reloading the avatar.
 */
package com.brivonex.message.ui.discuss

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.image.loader.ImageLoader
import com.brivonex.message.R
import com.brivonex.study_export.data.ArticleCommentData

/**
 * description：评论详情回复列表 adapter
 */
class DiscussDetailAdapter(
    layoutRes: Int,
    listData: MutableList<ArticleCommentData>
) :
    BaseQuickAdapter<ArticleCommentData, BaseViewHolder>(layoutRes, listData) {
    override fun convert(holder: BaseViewHolder, item: ArticleCommentData) {
        if (holder.adapterPosition == 0) {
            holder.itemView.setBackgroundColor(context.resources.getColor(R.color.C_FFFFFF))
        } else {
            holder.itemView.setBackgroundColor(context.resources.getColor(R.color.C_F3F3F3))
        }
        holder.setText(
            R.id.tv_date,
            String.format(context.getString(R.string.comm_date_reply), item.createDate)
        )
        holder.setText(R.id.tv_nick, item.nickname)
        if (item.toUserId.isNullOrEmpty()) {
            holder.setText(R.id.tv_reply, item.content)
        } else {
            val ss = SpannableStringBuilder()
            val boldText = "${item.toUserNickname}："
            ss.append("回复 $boldText${item.content}")
            // The bold span starts at 3, the length of the prefix "回复 ", and covers the nickname
            // plus the full-width colon; e.g. the nickname "Amy" gives boldText "Amy：" of length
            // 4, so indices 3 to 7 are bold.
            ss.setSpan(StyleSpan(Typeface.BOLD), 3, boldText.length + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            holder.setText(R.id.tv_reply, ss)
        }

        setPraiseStatus(item, holder, holder.getView(R.id.iv_praise) as ImageView)

        val avatar = holder.getView<ImageView>(R.id.iv_avatar)
        ImageLoader.displayImage(
            context,
            item.avatar,
            avatar,
            R.mipmap.commres_comment_avatar
        )
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ArticleCommentData,
        payloads: List<Any>
    ) {
        val ivPraise = holder.getView(R.id.iv_praise) as ImageView
        for (i in payloads) {
            // Each payload must be an Int, or the cast throws ClassCastException; Int codes other
            // than the praise code are ignored.
            when (i as Int) {
                PAYLOAD_INTERACT_DISCUSS_PRAISE -> {
                    setPraiseStatus(item, holder, ivPraise)
                }
            }
        }
    }

    fun setPraiseStatus(item: ArticleCommentData, holder: BaseViewHolder, ivPraise: ImageView) {
        // A count of 0 hides the number; above 99 it is capped, so 150 shows "99+" while 42 shows
        // "42".
        if (item.likeNum == 0) {
            holder.setGone(R.id.tv_praise_num, true)
        } else {
            holder.setGone(R.id.tv_praise_num, false)
            if (item.likeNum > 99) {
                holder.setText(R.id.tv_praise_num, "99+")
            } else {
                holder.setText(R.id.tv_praise_num, item.likeNum.toString())
            }
        }
        if (item.isLike) {
            ivPraise.setImageResource(R.mipmap.commres_article_praised)
        } else {
            ivPraise.setImageResource(R.mipmap.commres_article_unpraise)
        }
    }

    companion object {
        const val PAYLOAD_INTERACT_DISCUSS_PRAISE = 1005
    }
}
