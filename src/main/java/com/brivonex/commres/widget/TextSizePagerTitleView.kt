package com.brivonex.commres.widget

import android.content.Context
import android.util.TypedValue
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * A tab title whose text size (sp) follows selection: selectedSize on the selected tab,
 * normalSize on the others, besides the selected/normal colours.
 */
open class TextSizePagerTitleView(context: Context?, val normalSize: Int, val selectedSize: Int) :
    SimplePagerTitleView(context) {

    init {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize.toFloat())
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSize.toFloat())
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize.toFloat())
    }
}
