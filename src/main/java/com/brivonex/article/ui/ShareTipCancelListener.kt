/*
 * Cancel-button handler for the share tip dialog; it only dismisses the dialog.
 */
package com.brivonex.article.ui

import app.common.dialog.base.BaseDialog

/**
 * Theme: tip 取消按钮点击事件监听
 */
object ShareTipCancelListener : BaseDialog.OnClickListener {

  override fun onClick(dialog: BaseDialog) {
    dialog.dismiss()
  }
}
