/*
 * Binds each image string in the list to the iv_patient_img view, passing a square placeholder
 * image with it.
 */
package com.garlelin.consult.ui.consult.detail.adapter

import android.widget.ImageView
import com.garlelin.consult.R
import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import com.brivonex.image.loader.displayImage

/**
 * description 患者照片
 */
class PatientImgAdapter(layoutResId: Int,
                        data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {


    override fun convert(holder: BaseViewHolder, item: String) {
        // The item string is passed straight to displayImage with no check, so an empty entry is
        // still handed to the loader.
        holder.getView<ImageView>(R.id.iv_patient_img).displayImage(item,R.mipmap.img_pic_square)
    }


}
