/*
 * Ends the loading state: it closes the dialog when one was shown, and otherwise switches the root
 * view to content.
 */
package com.brivonex.studio.ui

internal class RefreshDataLoading(private val needShowLoading: Boolean, private val activity: StudioActivity) : () -> Unit {
    override fun invoke() {
        if (needShowLoading) {
            activity.dismissLoadingDialog()
        } else {
            activity.baseRootDelegate.showContent()
        }
    }
}
