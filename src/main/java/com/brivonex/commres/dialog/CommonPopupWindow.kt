/*
 * Shows a popup built from the commres_arrow_popup_window layout. Once its content view is
 * created, the tv_tips view is filled with a fixed multi-line message.
 */
package com.brivonex.commres.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.brivonex.commres.R
import razerdp.basepopup.BasePopupWindow

/**
 * 通用的PopupWindow
 */
class CommonPopupWindow constructor(context: Context) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.commres_arrow_popup_window)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        findViewById<TextView>(R.id.tv_tips).text="阅读量：\n\n1、读者进入页面即计为一次阅读量；\n\n优质阅读量：\n\n1、读者在页面阅读时长≥10秒才会计一次优质阅读量；\n\n2、1分钟内同一设备反复阅读，不会重复计算；"
    }

    /**
     * Adds nothing beyond the base class's dismiss handling.
     */
    override fun onDismiss() {
        super.onDismiss()
    }


}
