/*
 * Fills each row of the case list from a CaseItemData: it loads the avatar image, sets name, age,
 * time, question and answer text, and shows or hides the check button. A single flag on the
 * adapter decides whether the check button appears on every row.
 */
package com.brivonex.studio.ui.caselist

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.image.loader.displayImage
import com.brivonex.studio.R
import com.brivonex.studio.data.CaseItemData

/**
 * 病例列表适配器
 */
class CaseAdapter(layoutResId: Int, data: MutableList<CaseItemData>?) :
    BaseQuickAdapter<CaseItemData, BaseViewHolder>(layoutResId, data) {
    /**
     * convert reads this flag each time a row is bound. Changing it through setShowCheckBt does
     * not refresh the list, so rows already on screen keep their old check state until they are
     * bound again.
     */
    @JvmField
    var mShowCheckBt = false

    override fun convert(holder: BaseViewHolder, item: CaseItemData) {
        holder.getView<ImageView>(R.id.iv_avatar).displayImage(item.headPhoto)
        holder.setText(R.id.tv_name, item.realName)
        holder.setText(R.id.tv_age, item.ageStr)
        holder.setText(R.id.tv_time, item.showTime)
        holder.setText(R.id.tv_ask, item.patientQuestion)
        holder.setText(R.id.tv_answer, item.doctorAnswer)
        holder.getView<ImageView>(R.id.cb_check).apply {
            if (mShowCheckBt) {
                visible()
                // The check mark is drawn from the view's selected state, which here follows
                // item.selected.
                isSelected = item.selected
            } else {
                gone()
            }
        }
    }

    /**
     * 设置是否显示选择按钮
     */
    fun setShowCheckBt(isShow: Boolean) {
        mShowCheckBt = isShow
    }

}
