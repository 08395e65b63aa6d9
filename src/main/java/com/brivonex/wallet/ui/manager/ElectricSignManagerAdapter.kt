/*
 * Binds each SignedChannel to one row: an icon loaded with corner radius 10 and a fallback image,
 * the channel name, the sign-success time, and a status label. The label's text and color follow
 * signedStatus.
 */
package com.brivonex.wallet.ui.manager

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.image.loader.ImageLoader
import com.brivonex.wallet.R
import com.brivonex.wallet.data.SignedChannel

class ElectricSignManagerAdapter(layoutResId: Int, listData: ArrayList<SignedChannel>) :
    BaseQuickAdapter<SignedChannel, BaseViewHolder>(layoutResId, listData) {

    override fun convert(helper: BaseViewHolder, item: SignedChannel) {
        val ivIcon = helper.getView<ImageView>(R.id.iv_icon)
        ImageLoader.displayCornerImage(
            context,
            item.signedIcon,
            10,
            ivIcon,
            R.mipmap.common_gride_default
        )

        helper.setText(R.id.tv_platform, item.signedName)
        helper.setText(R.id.tv_time, item.signSuccessTime)
        val tvType = helper.getView<TextView>(R.id.tv_status)
        // Only an explicit true is treated as signed. False and null both get the second label
        // text and color.
        if (item.signedStatus == true) {
            tvType.text = "已电签"
            tvType.setTextColor(ContextCompat.getColor(context, R.color.C_666666))
        } else {
            tvType.text = "未电签"
            tvType.setTextColor(ContextCompat.getColor(context, R.color.C_423BB8))
        }
    }
}
