/*
 * Zero-argument callback that only closes the given fragment's loading dialog.
 */
package com.garlelin.consult.ui.consult.detail.morefun

class InitListenerDismiss(private val fragment: MoreFunFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.dismissLoadingDialog()
    }

}
