/*
 * Renders the rows of one discussion: the first row on a white background and every later row on
 * grey, each with date, nickname, avatar and reply text. When the item names a reply target in
 * toNickName, the text gets a reply prefix with that nickname in bold. Otherwise only the plain
 * content is shown.
 */
package com.brivonex.article.ui.detail.comment

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.article.R
import com.brivonex.article.data.ArticleCommentDataItem
import com.brivonex.image.loader.ImageLoader

class ArticleDiscussDetailsAdapter(layoutRes: Int, listData: MutableList<ArticleCommentDataItem>) :
    BaseQuickAdapter<ArticleCommentDataItem, BaseViewHolder>(layoutRes, listData) {

    override fun convert(holder: BaseViewHolder, item: ArticleCommentDataItem) {
        // The colour depends only on the position at bind time, so row 0 is the only white row.
        if (holder.adapterPosition == 0) {
            holder.itemView.setBackgroundColor(
                context.resources.getColor(
                    R.color.C_FFFFFF,
                    null
                )
            )
        } else {
            holder.itemView.setBackgroundColor(
                context.resources.getColor(
                    R.color.C_F3F3F3,
                    null
                )
            )
        }

        holder.setText(
            R.id.tv_date, String.format(context.getString(R.string.comm_date_reply), item.getTimeStr())
        )
        holder.setText(R.id.tv_nick, item.nickName)
        //回复谁 toNickName为空就为没有回复谁
        if (item.toNickName.isNullOrEmpty()) {
            holder.setText(R.id.tv_reply, item.content)
        } else {
            val builder = SpannableStringBuilder()
            val s = item.toNickName + "："
            builder.append("回复 $s" + item.content)
            // The prefix 回复 plus a space is 3 chars, so bold starts at index 3 and covers the
            // nickname and full-width colon. For toNickName "Ann", s is "Ann：" with length 4, and
            // indices 3 to 7 are bold.
            builder.setSpan(StyleSpan(Typeface.BOLD), 3, s.length + 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            holder.setText(R.id.tv_reply, builder)
        }


        ImageLoader.displayImage(
            context, item.avatar, holder.getView(R.id.iv_avatar), R.mipmap.commres_comment_avatar
        )
    }

}
