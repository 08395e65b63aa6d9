/*
 * Binds HospitalItemData rows into a list, showing each hospital name and, when the item carries a
 * color resource, tinting the name text and the tag view with it.
 */
package com.brivonex.outpatient.ui.setting.adapter

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.outpatient.R
import com.brivonex.outpatient.data.HospitalItemData

class HospitalListAdapter(layoutResId: Int, data: MutableList<HospitalItemData>?)
    : BaseQuickAdapter<HospitalItemData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: HospitalItemData) {
        holder.setText(R.id.tv_hospital_name, item.name)
        val tvName = holder.getView<TextView>(R.id.tv_hospital_name)
        val tvTag = holder.getView<View>(R.id.tv_tag_hospital)
        val resId = item.color
        // The same id is used twice: resolved to a color int for the text, and passed as a
        // background resource for the tag view.
        if (resId != null) {
            tvName.setTextColor(ContextCompat.getColor(context, resId))
            tvTag.setBackgroundResource(resId)
        }
    }

}
