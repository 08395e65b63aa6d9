/*
 * Binds community rows for a RecyclerView: each row shows the community name and logo, plus a
 * radio icon marking whether that community is the default first publish target.
 */
package com.brivonex.caseanalyse.ui.publish.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.caseanalyse.R
import com.brivonex.caseanalyse.data.Community
import com.brivonex.image.loader.displayImage

class CaseBbsAdapter(layoutId: Int, data: MutableList<Community>?) : BaseQuickAdapter<Community, BaseViewHolder>(layoutId, data) {

    override fun convert(holder: BaseViewHolder, item: Community) {
        val ivBbsCover = holder.getView<ImageView>(R.id.ci_icon)
        val ivSelect = holder.getView<ImageView>(R.id.iv_select)
        val ivNoSel = holder.getView<ImageView>(R.id.iv_no_sel)
        holder.setText(R.id.tv_name, item.communityName)
        val isDefaultFirstPublishCommunity = item.isDefaultFirstPublishCommunity
        // Only the exact value 1 counts as selected; null, 0 or any other number shows the
        // unselected icon and makes the iv_no_sel view visible.
        if (isDefaultFirstPublishCommunity != null && isDefaultFirstPublishCommunity == 1) {
            ivSelect.setImageResource(R.drawable.common_radiobutton_selected_new)
            ivNoSel.visibility = View.GONE
        } else {
            ivSelect.setImageResource(R.drawable.common_radiobutton_unselected_new)
            ivNoSel.visibility = View.VISIBLE
        }
        // Loads the logo, with the square common logo drawable as the fallback image.
        ivBbsCover.displayImage(item.logoUrl,
                R.drawable.common_logo_square)
    }
}
