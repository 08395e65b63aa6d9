/*
 * Handles the gallery choice in the image-source dialog by closing the dialog and then opening
 * PicturePick's image selector.
 */
package com.brivonex.caseanalyse.ui.publish

import com.brivonex.dialog.comm.IDialog
import com.brivonex.image.picture.PicturePick

 class CasePublishActivityOpenGalleryLambda(
    private val dialog: IDialog,
    private val activity: CasePublishActivity,
    private val ratioX: Float,
    private val ratioY: Float
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        // Selection is limited to one image and cropped to ratioX:ratioY; for example, 16f and 9f
        // give a 16:9 crop.
        PicturePick.get().toSelectImage(
            activity,
            single = true,
            maxSelectNum = 1,
            useCrop = true,
            cropRatioX = ratioX,
            cropRatioY = ratioY
        )
    }

}
