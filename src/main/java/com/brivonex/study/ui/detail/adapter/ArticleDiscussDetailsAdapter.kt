/*
 * Binds the rows of an article discussion thread. The row at adapter position 0 gets a white
 * background and every later row a grey one, and each row shows date, nickname, reply text, like
 * state and avatar. When a reply targets another user, the text is prefixed with that user's
 * nickname in bold. A partial refresh carrying PAYLOAD_DISCUSS_DETAIL_PRAISE redraws only the like
 * count and icon.
 */
package com.brivonex.study.ui.detail.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.image.loader.ImageLoader
import com.brivonex.study.R
import com.brivonex.study_export.data.ArticleCommentData

/**
 *   文章讨论详情的Adapter
 */
class ArticleDiscussDetailsAdapter(
    layoutResId: Int,
    listData: MutableList<ArticleCommentData>
) : BaseQuickAdapter<ArticleCommentData, BaseViewHolder>(layoutResId, listData) {

    override fun convert(holder: BaseViewHolder, item: ArticleCommentData) {
        // The colour is chosen from the position at bind time, so a row that moves to or from
        // position 0 keeps its old colour until it is bound again.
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
        // A null or empty toUserId means the reply has no target user, so the content is shown
        // without a prefix.
        if (item.toUserId.isNullOrEmpty()) {
            holder.setText(R.id.tv_reply, item.content)
        } else {
            val builder = SpannableStringBuilder()
            val replyNick = "${item.toUserNickname}："
            builder.append("回复 ${replyNick}${item.content}")
            // The prefix "回复 " is three characters long, so bold starts at index 3 and covers the
            // nickname plus the full-width colon; with nickname "ab", replyNick is "ab：" (3
            // characters), so indices 3 to 6 are bold and the content stays plain.
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                3,
                3 + replyNick.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            holder.setText(
                R.id.tv_reply,
                builder
            )
        }
        setPraiseStatus(item, holder, holder.getView(R.id.iv_praise))
        ImageLoader.displayImage(
            context,
            item.avatar,
            holder.getView<ImageView>(R.id.iv_avatar),
            R.mipmap.commres_comment_avatar
        )
    }

    /**
     * Each payload is cast to Int, and only PAYLOAD_DISCUSS_DETAIL_PRAISE triggers a redraw; any
     * other Int code is ignored.
     */
    override fun convert(holder: BaseViewHolder, item: ArticleCommentData, payloads: List<Any>) {
        val ivPraise = holder.getView<ImageView>(R.id.iv_praise)
        payloads.forEach {
            when (it as Int) {
                PAYLOAD_DISCUSS_DETAIL_PRAISE -> {
                    setPraiseStatus(item, holder, ivPraise)
                }
            }
        }
    }

    /**
     *   刷新点赞状态
     */
    private fun setPraiseStatus(
        item: ArticleCommentData,
        holder: BaseViewHolder,
        ivPraise: ImageView
    ) {
        // Same display rule as the comment list: 0 hides the count, 100 shows "99+", and 7 shows
        // "7".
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
        /**
         * This value differs from the three payload codes in ArticleCommentAdapter.
         */
        const val PAYLOAD_DISCUSS_DETAIL_PRAISE = 0x3EC  //讨论详情刷新点赞状态
    }

}
