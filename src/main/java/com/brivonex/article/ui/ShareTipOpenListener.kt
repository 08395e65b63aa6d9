/*
 * Open-button handler for the share tip dialog: it dismisses the dialog, then opens the web view
 * route with the auto-share URL as h5_url inside router_bundle.
 */
package com.brivonex.article.ui

import android.os.Bundle
import app.common.config.AppUrlConfig
import app.common.dialog.base.BaseDialog

/**
 * Theme: tip 打开按钮点击事件监听
 */
object ShareTipOpenListener : BaseDialog.OnClickListener {

  override fun onClick(dialog: BaseDialog) {
    dialog.dismiss()
    val bundle = Bundle().apply {
      putString("h5_url", AppUrlConfig.getAutoShareUrl())
    }
    h.a.a.a.c.a.j().d("/web/CommWebViewActivity")
      .withBundle("router_bundle", bundle)
      .navigation()
  }
}
