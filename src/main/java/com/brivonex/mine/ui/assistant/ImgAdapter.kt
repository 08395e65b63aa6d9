/*
 * Loads each image URL of an assistant message into the item's iv_img view. The item is the URL
 * string itself, handed straight to displayImage.
 */
package com.brivonex.mine.ui.assistant

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.image.loader.displayImage
import com.brivonex.mine.R

/**
 * 问药小助手消息里的图片网格：每项是一张图片地址（mine_doctor_assistant_img_item 的 iv_img）。
 */
class ImgAdapter(layoutResId: Int, data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<ImageView>(R.id.iv_img).displayImage(item)
    }
}
