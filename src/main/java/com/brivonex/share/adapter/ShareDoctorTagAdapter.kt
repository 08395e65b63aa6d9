/*
 * Shows each disease tag's tagName in the tv_content view of the supplied item layout, using the
 * chad BaseQuickAdapter and its holder-based convert.
 */
package com.brivonex.share.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.share.R
import com.brivonex.share.data.ShareDiseaseItemData

import java.util.ArrayList

/**
 * 疾病标签
 *
 */
class ShareDoctorTagAdapter(layoutId: Int, listData: ArrayList<ShareDiseaseItemData>) :
    BaseQuickAdapter<ShareDiseaseItemData, BaseViewHolder>(layoutId, listData) {
    override fun convert(holder: BaseViewHolder, item: ShareDiseaseItemData) {
        holder.setText(R.id.tv_content,item.tagName)
    }
}
