/*
 * Binds each step-two item to a row by writing its title and content into the tv_title and
 * tv_content views; nothing else about the row is changed.
 */
package com.brivonex.login.ui.unregister

import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import com.brivonex.login.R
import com.brivonex.login.data.StepTwoItemData

class StepTwoAdapter(layoutResId: Int, listData: ArrayList<StepTwoItemData>) :
    BaseQuickAdapter<StepTwoItemData, BaseViewHolder>(layoutResId, listData) {
    override fun convert(helper: BaseViewHolder, item: StepTwoItemData) {
       helper.apply {
           setText(R.id.tv_title,item.title)
           setText(R.id.tv_content,item.content)
       }
    }
}
