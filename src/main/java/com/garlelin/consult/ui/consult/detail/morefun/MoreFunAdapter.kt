/*
 * Binds each MoreFunItemData to one list row, setting the row image from imgResId and its label
 * from funName, using the row layout passed to the constructor.
 */
package com.garlelin.consult.ui.consult.detail.morefun

import com.garlelin.consult.R
import com.garlelin.consult.data.MoreFunItemData
import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder

class MoreFunAdapter(
    layoutResId: Int,
    listData: MutableList<MoreFunItemData>,
) :
    BaseQuickAdapter<MoreFunItemData, BaseViewHolder>(layoutResId, listData) {
    override fun convert(helper: BaseViewHolder, item: MoreFunItemData) {
        helper.setImageResource(R.id.iv_fun_img, item.imgResId)
        helper.setText(R.id.tv_fun_name, item.funName)
    }
}
