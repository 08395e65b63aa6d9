/*
 * Binds each useful-expression item to one row of the quick adapter by writing the item's content
 * into the tv_content view, so the row layout passed as layoutResId must contain that id.
 */
package com.garlelin.consult.ui.consult.detail.usefulexpressions

import com.garlelin.consult.R
import com.garlelin.consult.data.UsefulExpressionsItemData
import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder

class UsefulExpAdapter(layoutResId: Int, listData: MutableList<UsefulExpressionsItemData>) :
    BaseQuickAdapter<UsefulExpressionsItemData, BaseViewHolder>(
        layoutResId,
        listData
    ) {
    override fun convert(helper: BaseViewHolder, item: UsefulExpressionsItemData) {
        helper.setText(R.id.tv_content, item.content)
    }
}
