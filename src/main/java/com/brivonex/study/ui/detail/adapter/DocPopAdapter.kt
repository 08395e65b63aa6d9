/*
 * Binds questionnaire entries for a popup list. An entry's icon and optional close button are
 * shown only when needShowItem() allows it; otherwise the whole row is hidden.
 */
package com.brivonex.study.ui.detail.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.image.loader.displayImage
import com.brivonex.study.R
import com.brivonex.study.data.Questionnaire

class DocPopAdapter(
    layoutResId: Int,
    listData: MutableList<Questionnaire>
) : BaseQuickAdapter<Questionnaire, BaseViewHolder>(layoutResId, listData) {

    override fun convert(holder: BaseViewHolder, item: Questionnaire) {
        val ivBg = holder.getView<ImageView>(R.id.iv_bg)
        // When this check fails, the row's itemView is hidden and the image is not loaded.
        if (item.needShowItem()) {
            ivBg.displayImage(item.icon)
            val ivClose = holder.getView<ImageView>(R.id.iv_close)
            // The close button is shown only when iconSet is true; false or null hides it.
            item.iconSet?.let {
                if (it) {
                    ivClose.visible()
                } else {
                    ivClose.gone()
                }
            } ?: ivClose.gone()
            holder.itemView.visible()
        } else {
            holder.itemView.gone()
        }

    }
}
