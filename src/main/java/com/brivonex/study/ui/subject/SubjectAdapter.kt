package com.brivonex.study.ui.subject

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.study.R
import com.brivonex.study.data.SubjectItemData

class SubjectAdapter(layoutRes: Int, listData: MutableList<SubjectItemData>)
    : BaseQuickAdapter<SubjectItemData, BaseViewHolder>(layoutRes, listData) {
    /**
     * Runs for each bound row; text, selection and enabled state are set again from the item every
     * time.
     */
    override fun convert(holder: BaseViewHolder, item: SubjectItemData) {
        holder.getView<TextView>(R.id.tv_name).apply {
            text = item.name
            isSelected = item.hasSelected
            // The subject with id 22 cannot be toggled and gets its own look
            isEnabled = item.id != 22
            // Id 22 is restyled here; other rows get back the row layout's plain background and
            // text colour, as a recycled row may have held id 22.
            if (item.id == 22) {
                setBackgroundResource(R.drawable.study_recommend_item_bg_shape)
                setTextColor(ContextCompat.getColor(this@SubjectAdapter.context, R.color.C_333333))
            } else {
                background = null
                setTextColor(TextView(context).textColors)
            }
        }
    }
}
