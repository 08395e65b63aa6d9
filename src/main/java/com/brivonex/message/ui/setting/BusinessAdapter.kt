/*
 * Binds a business row's name and shows its selection through the iv_select image's selected
 * state, with a null checked treated as unselected; taps on that image are registered as child
 * clicks for the adapter's child-click listener.
 */
package com.brivonex.message.ui.setting

import android.widget.ImageView

import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import com.brivonex.message.R
import com.brivonex.message.data.BusinessItemData

class BusinessAdapter(
    layoutRes: Int,
    listData: MutableList<BusinessItemData>
) :
    BaseQuickAdapter<BusinessItemData, BaseViewHolder>(layoutRes, listData) {
    override fun convert(helper: BaseViewHolder, item: BusinessItemData) {
        helper.setText(R.id.tv_name, item.name)
        val isChecked = item.checked ?: false
        helper.getView<ImageView>(R.id.iv_select).isSelected = isChecked
        helper.addOnClickListener(R.id.iv_select)
    }
}
