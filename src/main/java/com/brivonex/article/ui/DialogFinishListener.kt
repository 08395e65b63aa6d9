/*
 * Dismisses the dialog, then finishes the activity reached through the success action's acceptor,
 * so the button closes the screen.
 */
package com.brivonex.article.ui

import app.common.dialog.base.BaseDialog

internal class DialogFinishListener(private val action: DetailSuccessAction) : BaseDialog.OnClickListener {
    override fun onClick(dialog: BaseDialog) {
        dialog.dismiss()
        action.acceptor.activity.finish()
    }
}
