/*
 * Closes the activity's loading dialog when invoked, with no other effect.
 */
package com.brivonex.video.ui.upload

internal class SaveDataDismissLambda(private val activity: VideoUploadPageActivity) : Function0<Unit> {
    override fun invoke() {
        activity.dismissLoadingDialog()
    }

}
