/*
 * Zero-argument callback that only closes the given fragment's loading dialog.
 */
package com.garlelin.consult.ui.consult.detail.morefun

class UpdateGiveAwayDismiss(private val fragment: MoreFunFragment) : (() -> Unit) {
    override operator fun invoke() {
        fragment.dismissLoadingDialog()
    }

}
