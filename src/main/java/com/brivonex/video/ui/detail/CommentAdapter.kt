/*
 * Binds comment rows: loads the author's avatar, sets the name and a formatted creation time, and
 * shows the content either plain or, for a reply, prefixed with the target's nickname in a
 * highlight color.
 */
package com.brivonex.video.ui.detail

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.image.loader.displayImage
import com.brivonex.utils.date.TimeUtil
import com.brivonex.video.R
import com.brivonex.video.data.CommentItemData

/**
 * Description :评论列表Adapter
 */
class CommentAdapter(layoutResId: Int, data: MutableList<CommentItemData>?) :
    BaseQuickAdapter<CommentItemData, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: CommentItemData) {
        holder.getView<ImageView>(R.id.iv_header)
            .displayImage(item.headPhoto)
        holder.setText(R.id.tv_name, item.nickName)
        val textView = holder.getView<TextView>(R.id.tv_content)
        val toNickName = item.toNickName
        // A null or blank toNickName means a top-level comment, shown as plain text without the
        // reply prefix.
        if (toNickName.isNullOrBlank()) {
            textView.text = item.content
        } else {
            val str = "回复@" + item.toNickName + ": " + item.content
            val spService = SpannableString(str)
            // The span covers "@" plus the nickname: with toNickName "Amy" the text starts
            // "回复@Amy: ", so start 2 is "@" and end 3+3=6 stops just before ":".
            val color: Int = ContextCompat.getColor(context, R.color.C_423BB8)
            // highlight "@nickName"
            spService.setSpan(
                ForegroundColorSpan(color),
                2,
                toNickName.length + 3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = spService
        }
        holder.setText(R.id.tv_time, TimeUtil.getTime2String(item.createTime, TimeUtil.chinaY_M_DHM))
    }

}
