/*
 * Renders grouped home menus: each MenuListData row gets a header title, a usage-guide strip and a
 * nested list of its menuList cells drawn by HomeListMenuAdapter in a wrapping flexbox layout.
 * Taps in any nested list go to the one HomeListAdapterListener, and the safe call drops them
 * while no listener is set.
 */
package com.brivonex.home.ui.adapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.home.R
import com.brivonex.home.data.MenuItemData
import com.brivonex.home.data.MenuListData

class HomeListAdapter(layoutResId: Int, data: MutableList<MenuListData>?) :
    BaseQuickAdapter<MenuListData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: MenuListData) {
        val txtTitle: TextView = holder.getView(R.id.tv_header)
        txtTitle.text = item.titleName

        val usageGuideLayout: LinearLayout = holder.getView(R.id.ll_strategy)
        // A null or empty usageGuide hides the strip and any other value shows it, while the guide
        // text below is set either way.
        if (!item.usageGuide.isNullOrEmpty()){
            usageGuideLayout.visible()
        }else{
            usageGuideLayout.gone()
        }
        val txtGuideTitle: TextView = holder.getView(R.id.tv_strategy)
        txtGuideTitle.text = item.usageGuideText

        val rvList: RecyclerView = holder.getView(R.id.rv_list)
        // A new inner adapter and layout manager are built on every bind, so a recycled row never
        // keeps the previous group's cells.
        val homeListMenuAdapter = HomeListMenuAdapter(R.layout.home_menu_item, item.menuList)
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        rvList.layoutManager = flexboxLayoutManager
        rvList.adapter = homeListMenuAdapter
        // The lambda captures this row's item, so position indexes that group's own menuList:
        // position 2 in the second group reports the second group's third MenuItemData.
        homeListMenuAdapter.setOnItemClickListener { _, _, position ->
            mHomeListAdapterListener?.onMenuClick(item.menuList[position])
        }
    }

    @JvmField
    var mHomeListAdapterListener: HomeListAdapterListener? = null
    fun setHomeListAdapterListener(listener: HomeListAdapterListener) {
        mHomeListAdapterListener = listener
    }

    interface HomeListAdapterListener {
        fun onMenuClick(menuItem: MenuItemData)
    }
}
