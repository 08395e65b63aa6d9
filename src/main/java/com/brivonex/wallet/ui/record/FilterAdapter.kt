/*
 * Binds FilterItemData items into rows of a BaseQuickAdapter. Each row's tv_content shows the item
 * title and takes one of two colour resources depending on hasSelected.
 */
package com.brivonex.wallet.ui.record

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import com.brivonex.wallet.R
import com.brivonex.wallet.data.FilterItemData

class FilterAdapter(layoutResId: Int, listData: MutableList<FilterItemData>) :
    BaseQuickAdapter<FilterItemData, BaseViewHolder>(layoutResId, listData) {
    override fun convert(helper: BaseViewHolder, item: FilterItemData) {
        val tv = helper.getView<TextView>(R.id.tv_content)
        tv.text = item.title

        // Both branches set a colour because recycled views would otherwise keep the colour from
        // the row they showed before.
        if (item.hasSelected) {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.C_423BB8))
        } else {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.C_2D2D2D))
        }
    }
}
