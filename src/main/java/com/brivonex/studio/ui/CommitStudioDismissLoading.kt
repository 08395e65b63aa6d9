/*
 * Callback whose only action is closing the activity's loading dialog.
 */
package com.brivonex.studio.ui

internal class CommitStudioDismissLoading(private val activity: StudioActivity) : () -> Unit {
    override fun invoke() {
        activity.dismissLoadingDialog()
    }
}
