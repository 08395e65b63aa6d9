/*
 * Binds authorization channel rows: each row shows the channel name, a circular logo and a radio
 * icon that reflects the item's open flag.
 */
package com.brivonex.caseanalyse.ui.publish.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.caseanalyse.R
import com.brivonex.caseanalyse.data.Authorize
import com.brivonex.image.loader.displayCircleImage

class CaseChannelAdapter(layoutId: Int, data: MutableList<Authorize>?) : BaseQuickAdapter<Authorize, BaseViewHolder>(layoutId, data) {

    override fun convert(holder: BaseViewHolder, item: Authorize) {
        val ivCover = holder.getView<ImageView>(R.id.ci_icon)
        val ivSelect = holder.getView<ImageView>(R.id.iv_select)
        holder.setText(R.id.tv_name, item.authName)
        // The non-null assertion throws if open is null; the logo loads the same way in either
        // branch, so only the radio icon depends on the flag.
        if (item.open!!) {
            ivCover.displayCircleImage(item.picLogo,
                    R.drawable.icon_default_load)
            ivSelect.setImageResource(R.drawable.common_radiobutton_selected_new)
        } else {
            ivCover.displayCircleImage(item.picLogo,
                    R.drawable.icon_default_load)
            ivSelect.setImageResource(R.drawable.common_radiobutton_unselected_new)
        }
    }
}
