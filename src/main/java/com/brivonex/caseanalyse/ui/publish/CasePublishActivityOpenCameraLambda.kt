/*
 * Handles the camera choice in the image-source dialog. It closes the dialog, then opens the
 * camera through PicturePick with cropping fixed to the given aspect ratio.
 */
package com.brivonex.caseanalyse.ui.publish

import com.brivonex.dialog.comm.IDialog
import com.brivonex.image.picture.PicturePick

 class CasePublishActivityOpenCameraLambda(
    private val dialog: IDialog,
    private val activity: CasePublishActivity,
    private val ratioX: Float,
    private val ratioY: Float
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        PicturePick.get().goCamera(
            activity,
            useCrop = true, cropRatioX = ratioX, cropRatioY = ratioY
        )
    }
}
