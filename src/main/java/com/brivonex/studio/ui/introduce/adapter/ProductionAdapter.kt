/*
 * Fills published work rows for a BaseQuickAdapter list: convert shows each work's name and time,
 * hides rows flagged as deleted, and sets the more icon from one adapter-wide flag.
 */
package com.brivonex.studio.ui.introduce.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.studio.R
import com.brivonex.studio.data.PublishWork

class ProductionAdapter(layoutResId: Int, data: MutableList<PublishWork>?) :
    BaseQuickAdapter<PublishWork, BaseViewHolder>(layoutResId, data) {

    //是否显示更多图标，默认不显示
    private var mShowMore = false

    override fun convert(holder: BaseViewHolder, item: PublishWork) {
        // Both branches run so a recycled row does not keep an earlier item's deleted state.
        if (item.isDeleteState) {
            gone(holder.itemView)
        }else {
            visible(holder.itemView)
        }
        holder.setText(R.id.tv_left, item.worksName)
        holder.setText(R.id.tv_right, item.time)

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
