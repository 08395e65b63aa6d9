/*
 * Callback that closes the activity's loading dialog when invoked.
 */
package com.brivonex.studio.ui.introduce

internal class IntroduceEditActivitySaveDismissLoading(private val activity: IntroduceEditActivity) :
    () -> Unit {
    override fun invoke() {
        activity.dismissLoadingDialog()
    }
}
