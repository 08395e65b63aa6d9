/*
 * Binds a sectioned menu list in which header entries use home_menu_des_item to show a title and a
 * description, and other entries use home_menu_item. A non-header entry is either a real menu cell
 * carrying MenuItemData or a control cell whose status picks its label beside the more icon:
 * EXPAND gives a view-all label and PACK_UP a tap-to-collapse label. Only real cells with hasRed
 * show a red dot.
 */
package com.brivonex.home.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.home.R
import com.brivonex.home.data.MenuDesItemData
import com.brivonex.home.data.MenuItemData
import com.brivonex.home.data.MultiItemData
import com.brivonex.home.data.StatusEnum
import com.brivonex.image.loader.displayImage

class MultiAdapter(data: MutableList<MultiItemData>?) : BaseSectionQuickAdapter<MultiItemData, BaseViewHolder>(R.layout.home_menu_des_item, R.layout.home_menu_item, data) {
    override fun convertHeader(helper: BaseViewHolder, item: MultiItemData) {
        if (item.itemData is MenuDesItemData) {
            val multiItemData = item.itemData as MenuDesItemData
            helper.setText(R.id.tv_des_title, multiItemData.menuTitle)
            helper.setText(R.id.tv_des, multiItemData.titleDesc)
        }
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemData) {
        // Both views are fetched before the branch because menu cells and control cells both use
        // them.
        val iv: ImageView = holder.getView(R.id.iv_menu_img)
        val view: View = holder.getView(R.id.view_red)
        if (item.itemData is MenuItemData) {
            val menuItem = item.itemData as MenuItemData
            iv.displayImage(menuItem.iconLarge, R.mipmap.home_gride_default)
            holder.setText(R.id.tv_menu_name, menuItem.titleName)
            //-----------true-显示红点
            if (menuItem.hasRed) {
                view.visible()
            } else {
                view.gone()
            }
        } else {
            // A status other than EXPAND or PACK_UP sets neither the image nor the text.
            when (item.status) {
                StatusEnum.EXPAND -> {
                    iv.setImageResource(R.mipmap.home_icon_brand_more)
                    holder.setText(R.id.tv_menu_name, "查看全部")
                }
                StatusEnum.PACK_UP -> {
                    iv.setImageResource(R.mipmap.home_icon_brand_more)
                    holder.setText(R.id.tv_menu_name, "点击收起")
                }
                else -> {
                }
            }
            //隐藏红点
            view.gone()
        }
    }
}
