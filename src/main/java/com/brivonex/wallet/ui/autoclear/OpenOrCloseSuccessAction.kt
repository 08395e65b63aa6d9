/*
 * Callback run after an open-or-close request returns: with non-null data it dismisses the dialog,
 * toasts the outcome and refreshes the toggle, otherwise it does nothing.
 */
package com.brivonex.wallet.ui.autoclear

import com.brivonex.basenet.data.Response
import com.brivonex.dialog.comm.IDialog

internal class OpenOrCloseSuccessAction(
    private val response: Response<Any?>,
    private val dialog: IDialog?,
    private val toOpen: Boolean,
    private val activity: AutoClearActivity
) : Function0<Unit> {
    override fun invoke() {
        if (response.data != null) {
            dialog?.dismiss()
            if (toOpen) {
                activity.showToast("开通成功")
            } else {
                activity.showToast("自动结算已关闭")
            }
            // Stored before updateToggleBt so the button redraws from the new state.
            activity.mAutoClearHasOpen = toOpen
            activity.updateToggleBt()
        }
    }
}
