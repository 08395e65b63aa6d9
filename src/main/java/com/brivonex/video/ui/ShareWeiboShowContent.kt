/*
 * Switches the activity's root delegate back to showing its content view.
 */
package com.brivonex.video.ui

internal class ShareWeiboShowContent(private val activity: ShareWeiboActivity) : () -> Unit {
    override fun invoke() {
        activity.baseRootDelegate.showContent()
    }
}
