/*
 * Lays out the home menu as one sectioned list: entries the section base class marks as headers
 * are bound by convertHeader with home_new_section_item, and all other entries by convert with
 * home_menu_item. Each entry carries its payload in itemData, and each method binds only when that
 * payload has the expected type, MenuItemData for cells and HomeMenuHeaderData for headers,
 * otherwise it leaves the row as it is.
 */
package com.brivonex.home.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.home.R
import com.brivonex.home.data.HomeMenuHeaderData
import com.brivonex.home.data.HomeMultiItemData
import com.brivonex.home.data.MenuItemData
import com.brivonex.image.loader.displayImage

class HomeNewListAdapter(data: MutableList<HomeMultiItemData>?) :
    BaseSectionQuickAdapter<HomeMultiItemData, BaseViewHolder>(R.layout.home_new_section_item, R.layout.home_menu_item, data) {
    override fun convert(holder: BaseViewHolder, item: HomeMultiItemData) {
        // The is check guards the cast on the next line, and a cell shows its red dot only when
        // hasRed is true.
        if (item.itemData is MenuItemData) {
            val menuItem = item.itemData as MenuItemData
            val iv: ImageView = holder.getView(R.id.iv_menu_img)
            val view: View = holder.getView(R.id.view_red)
            iv.displayImage(menuItem.iconLarge, R.mipmap.home_gride_default)
            holder.setText(R.id.tv_menu_name, menuItem.titleName)
            //-----------true-显示红点
            if (menuItem.hasRed) {
                view.visible()
            } else {
                view.gone()
            }
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: HomeMultiItemData) {
        if (item.itemData is HomeMenuHeaderData) {
            val menuData = item.itemData as HomeMenuHeaderData
            val txtTitle: TextView = helper.getView(R.id.tv_header)
            txtTitle.text = menuData.titleName
            val usageGuideLayout: LinearLayout = helper.getView(R.id.ll_strategy)
            // The guide row shows only when usageGuide is non-null and non-empty, and unlike the
            // grouped adapter no guide text is set here.
            if (!menuData.usageGuide.isNullOrEmpty()) {
                usageGuideLayout.visible()
            } else {
                usageGuideLayout.gone()
            }
        }
    }
}
