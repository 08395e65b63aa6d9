/*
 * Draws one inline reply as nickname, full-width colon and content in a single text view, with the
 * nickname and colon in bold.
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

class CommentReplyAdapter(layoutRes: Int, listData: ArrayList<ArticleCommentDataItem>) :
    BaseQuickAdapter<ArticleCommentDataItem, BaseViewHolder>(layoutRes, listData) {

    override fun convert(holder: BaseViewHolder, item: ArticleCommentDataItem) {
        val commentReplyName = item.nickName + "："
        val builder = SpannableStringBuilder()
        builder.append(commentReplyName + item.content)
        // For nickName "Bo" the prefix "Bo：" has length 3, so chars 0 to 3 are bold and the
        // content stays plain.
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, commentReplyName.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        holder.setText(R.id.tv_reply_text, builder)
    }
}
