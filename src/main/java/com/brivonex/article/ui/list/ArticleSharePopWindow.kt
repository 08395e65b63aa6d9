/*
 * A popup window that shows the given layout without a blurred background; touches outside reach
 * the views underneath but do not close it.
 */
package com.brivonex.article.ui.list

import android.content.Context
import android.view.View
import razerdp.basepopup.BasePopupWindow

class ArticleSharePopWindow(context: Context, layoutId:Int): BasePopupWindow(context){
    init {
        setContentView(layoutId)
    }
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setBlurBackgroundEnable(false)
        setOutSideTouchable(true)
        setOutSideDismiss(false)
    }
}
