/*
 * Fills disease tag rows for a BaseQuickAdapter list with each tag name and a delete icon governed
 * by one adapter-wide flag.
 */
package com.brivonex.studio.ui.introduce.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.case_export.data.DiseaseItemData
import com.brivonex.studio.R

class DiseaseSelectAdapter(layoutResId: Int, data: MutableList<DiseaseItemData>?) :
    BaseQuickAdapter<DiseaseItemData, BaseViewHolder>(layoutResId, data) {

    //是否显示删除的UI，默认不显示
    private var mShowDeleteUi = false

    override fun convert(holder: BaseViewHolder, item: DiseaseItemData) {
        // setGone hides the icon when given true, so it shows only while mShowDeleteUi is true; it
        // is set on every bind so recycled rows follow the flag.
        holder.setGone(R.id.iv_delete, !mShowDeleteUi)
        holder.setText(R.id.tv_disease, item.tagName)
    }

    /**
     * 是否显示删除的UI
     * @param showDelete true-显示，false-不显示
     */
    fun setShowDeleteUi(showDelete: Boolean) {
        this.mShowDeleteUi = showDelete
    }

}
