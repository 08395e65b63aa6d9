/*
 * Binds each NewsConfigData icon entry's name and image, with a placeholder, and resizes the row's
 * root LinearLayout so that entries divide the screen width.
 */
package com.brivonex.study.ui.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.image.loader.displayImage
import com.brivonex.study.R
import com.brivonex.study.data.NewsConfigData
import com.brivonex.utils.os.DensityUtil

/**
 * 图标入口，每项宽度为屏幕宽度的五分之一
 */
class EntryRecyclerAdapter(layoutRes: Int, listData: java.util.ArrayList<NewsConfigData>) :
    BaseQuickAdapter<NewsConfigData, BaseViewHolder>(layoutRes, listData) {
    public override fun convert(holder: BaseViewHolder, item: NewsConfigData) {
        holder.setText(R.id.tv_name, item.name)
        val ivImg = holder.getView<LinearLayout>(R.id.ll_root)
        val params = ivImg.layoutParams
        // This is integer division: a 1080 px screen gives 216 px per entry, and a 1082 px screen
        // gives 216 px too, dropping the 2-pixel remainder.
        params.width = DensityUtil.getScreenWidth(context) / 5
        // Assigning layoutParams back is what makes the view take up the new width.
        ivImg.layoutParams = params
        holder.getView<ImageView>(R.id.iv_img).displayImage(item.image, R.mipmap.commres_holder_two)
    }
}
