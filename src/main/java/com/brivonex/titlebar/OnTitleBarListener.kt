package com.brivonex.titlebar

import android.view.View

/**
 * <p>
 * TitleBar设置监听回调
 */
interface OnTitleBarListener {
    /**
     * 点击左项回调
     */
    fun onLeftClick(v: View)

    /**
     * 点击标题回调
     */
    fun onTitleClick(v: View) {}

    /**
     * 点击右项回调
     */
    fun onRightClick(v: View) {}
}
