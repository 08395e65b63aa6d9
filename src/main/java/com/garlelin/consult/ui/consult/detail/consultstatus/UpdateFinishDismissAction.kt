/*
 * Closes the fragment's loading dialog, used as a handleResponse callback after the binding check.
 */
package com.garlelin.consult.ui.consult.detail.consultstatus

/**
 * 请求之后关闭dialog
 */
class UpdateFinishDismissAction(private val fragment: StatusFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismissLoadingDialog()
    }
}
