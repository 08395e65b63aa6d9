/*
 * Closes the dialog, then launches the activity's pickVideo launcher with a pick intent over
 * external video media that is limited to video types.
 */
package com.brivonex.web.ui

import android.content.Intent
import android.provider.MediaStore
import com.brivonex.dialog.comm.IDialog

internal class VideoPickAction(
    private val dialog: IDialog,
    private val activity: CommWebViewActivity
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI).apply {
            type = "video/*"
        }
        activity.pickVideo.launch(intent)
    }
}
