/*
 * Closes the dialog, then hands control to the activity's pickOrTakeVideo flow.
 */
package com.brivonex.web.ui

import com.brivonex.dialog.comm.IDialog

internal class VideoPickOrTakeAction(
    private val dialog: IDialog,
    private val activity: CommWebViewActivity
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        activity.pickOrTakeVideo()
    }
}
