/*
 * Only closes the activity's loading dialog whenever it is invoked.
 */
package com.brivonex.video.ui.upload

internal class UploadImageDismissLambda(private val activity: VideoUploadPageActivity) : Function0<Unit> {
    override fun invoke() {
        activity.dismissLoadingDialog()
    }
}
