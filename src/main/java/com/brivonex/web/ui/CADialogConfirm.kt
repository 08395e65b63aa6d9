/*
 * Confirm action for a dialog: when the login data has no stored phone number it shows a prompt
 * toast, otherwise it closes the dialog and passes the number and callback to the activity.
 */
package com.brivonex.web.ui

import com.brivonex.dialog.comm.IDialog
import com.brivonex.login_export.data.LoginData
import com.brivonex.toast.comm.ToastUtils

internal class CADialogConfirm(
    private val loginData: LoginData,
    private val dialog: IDialog,
    private val activity: CommWebViewActivity,
    private val callback: String?
) : () -> Unit {

    override fun invoke() {
        val etInput = loginData.openPrescriptionPhone ?: ""
        if (etInput.isNullOrEmpty()) {
            ToastUtils.show("请输入手机号")
        } else {
            dialog.dismiss()
            activity.gotoDownloadCaBack(etInput, callback)
        }
    }
}
