/*
 * Binds each Questionnaire into a reused row: rows whose needShowItem() is false are hidden whole;
 * otherwise the background is loaded from icon and a close icon is shown only when iconSet is
 * true.
 */
package com.brivonex.live.ui.detail.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.image.loader.displayImage
import com.brivonex.live.R
import com.brivonex.live.data.Questionnaire

class DocPopAdapter(layoutRes: Int, listData: MutableList<Questionnaire>) :
    BaseQuickAdapter<Questionnaire, BaseViewHolder>(layoutRes, listData) {

    override fun convert(holder: BaseViewHolder, item: Questionnaire) {
        val doc_bg = holder.getView<ImageView>(R.id.iv_bg)
        if (item.needShowItem()) {
            doc_bg.displayImage(item.icon)

            val close = holder.getView<ImageView>(R.id.iv_close)
            // A null iconSet is handled the same as false, so the close icon stays hidden unless
            // the flag is explicitly true.
            if (item.iconSet != null) {
                //是否显示关闭图标
                if (item.iconSet!!) {
                    close.visible()
                } else {
                    close.gone()
                }
            } else {
                close.gone()
            }
            // Row visibility is set in both branches because holders are recycled, so a row hidden
            // for one item must be made visible again for the next.
            holder.itemView.visible()
        } else {
            holder.itemView.gone()
        }
    }
}
