/*
 * Dismisses the given dialog, then asks the activity to check the camera permission, in that
 * order.
 */
package com.brivonex.video.ui.upload

import com.brivonex.dialog.comm.IDialog

internal class VideoSelectCameraPermissionLambda(private val dialog: IDialog, private val activity: VideoUploadPageActivity) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
        activity.queryCameraPermission()
    }

}
