/*
 * Fills work history rows for a BaseQuickAdapter list: each entry's left and right text go into
 * two columns, deleted-flagged rows are hidden, and the more icon follows one adapter-wide flag.
 */
package com.brivonex.studio.ui.introduce.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.studio.R
import com.brivonex.studio.data.WorkExperience

class WorkHistoryAdapter(layoutResId: Int, data: MutableList<WorkExperience>?) :
    BaseQuickAdapter<WorkExperience, BaseViewHolder>(layoutResId, data) {

    //是否显示更多图标，默认不显示
    private var mShowMore = false

    override fun convert(holder: BaseViewHolder, item: WorkExperience) {
        if (item.isDeleteState) {
            // Both branches run so a recycled row does not keep an earlier item's deleted state.
            gone(holder.itemView)
        }else {
            visible(holder.itemView)
        }
        holder.setText(R.id.tv_left, item.leftContent)
        holder.setText(R.id.tv_right, item.rightContent)

        holder.getView<ImageView>(R.id.iv_more).visibility =
            if (mShowMore) View.VISIBLE else View.GONE
    }


    /**
     * 设置显示‘更多’图标
     */
    fun setShowMoreIv(showMore: Boolean) {
        // Only stores the flag; rows already bound keep their icon until they are bound again.
        this.mShowMore = showMore
    }

}
