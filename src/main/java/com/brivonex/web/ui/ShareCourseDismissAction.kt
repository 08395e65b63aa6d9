/*
 * Closes the activity's loading dialog each time it is invoked, and does nothing else.
 */
package com.brivonex.web.ui

internal class ShareCourseDismissAction(private val activity: CommWebViewActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.dismissLoadingDialog()
    }
}
