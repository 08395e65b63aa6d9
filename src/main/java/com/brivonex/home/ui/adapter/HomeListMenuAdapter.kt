/*
 * Binds a flat list of MenuItemData into menu cells, each showing the item's large icon, its title
 * and a red-dot marker. HomeListAdapter creates one of these per group.
 */
package com.brivonex.home.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.home.R
import com.brivonex.home.data.MenuItemData
import com.brivonex.image.loader.displayImage

/**
 * 首页菜单列表
 */
class HomeListMenuAdapter(layoutResId: Int, data: MutableList<MenuItemData>?) :
    BaseQuickAdapter<MenuItemData, BaseViewHolder>(layoutResId, data) {

    /**
     * Every view is set on each bind, and the dot is hidden outright when hasRed is false, so a
     * recycled cell cannot keep a dot from an earlier item.
     */
    override fun convert(holder: BaseViewHolder, item: MenuItemData) {
        val iv: ImageView = holder.getView(R.id.iv_menu_img)
        val view: View = holder.getView(R.id.view_red)
        iv.displayImage(item.iconLarge, R.mipmap.home_gride_default)
        holder.setText(R.id.tv_menu_name, item.titleName)
        //-----------true-显示红点
        if (item.hasRed) {
            view.visible()
        } else {
            view.gone()
        }
    }

}
