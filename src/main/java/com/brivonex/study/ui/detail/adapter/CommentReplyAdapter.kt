/*
 * Shows each reply comment in a list row as one text line, with the replier's nickname and a
 * full-width colon in bold ahead of the reply content.
 */
package com.brivonex.study.ui.detail.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.study.R
import com.brivonex.study_export.data.ArticleCommentData

class CommentReplyAdapter(layoutRes: Int,listData:ArrayList<ArticleCommentData>): BaseQuickAdapter<ArticleCommentData, BaseViewHolder>(layoutRes,listData){
    override fun convert(holder: BaseViewHolder, item: ArticleCommentData) {
        val replyName = item.nickname + "："
        val splash= SpannableStringBuilder()
        val contentText = replyName +item.content
        splash.append(contentText)
        // Bold covers only the nickname and colon: nickname "Amy" gives replyName "Amy：" of length
        // 4, so characters 0–3 are bold and the content after them stays normal.
        splash.setSpan(StyleSpan(Typeface.BOLD),0,replyName.length,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        holder.setText(R.id.tv_reply_text,splash)
    }

}
