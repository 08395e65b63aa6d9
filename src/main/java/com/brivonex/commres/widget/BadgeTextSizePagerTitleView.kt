package com.brivonex.commres.widget

import android.content.Context
import android.util.TypedValue
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * The tab title put inside a BadgePagerTitleView: its text size (sp) is selectedSize on the
 * selected tab and normalSize on the others, besides the selected/normal colours.
 */
open class BadgeTextSizePagerTitleView(context: Context?, val normalSize: Float, val selectedSize: Float) :
    SimplePagerTitleView(context) {

    init {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSize)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize)
    }
}
