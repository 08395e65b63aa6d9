/*
 * Places a highlight guide's tip using the highlighted view's rectangle. Only the left and top
 * margins are set; the right and bottom margins passed in are not used.
 */
package com.brivonex.home.widget

import android.graphics.RectF
import zhy.com.highlight.HighLight
import zhy.com.highlight.position.OnBaseCallback

/**
 * 引导提示放在高亮控件的右侧：左边距从控件右边缘起再移 offsetX，上边距从控件顶部起再移 offsetY
 * （负值向左/向上）。
 */
open class OnCustomRightPosCallback(private val offsetX: Float, private val offsetY: Float) : OnBaseCallback() {

    override fun getPosition(rightMargin: Float, bottomMargin: Float, rectF: RectF, marginInfo: HighLight.MarginInfo) {
        marginInfo.leftMargin = rectF.right + offsetX
        marginInfo.topMargin = rectF.top + offsetY
    }
}
