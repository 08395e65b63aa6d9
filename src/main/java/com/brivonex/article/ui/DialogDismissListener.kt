/*
 * Click listener that only dismisses the dialog; one stateless instance serves every dialog.
 */
package com.brivonex.article.ui

import app.common.dialog.base.BaseDialog

internal object DialogDismissListener : BaseDialog.OnClickListener {
    override fun onClick(dialog: BaseDialog) {
        dialog.dismiss()
    }
}
