/*
 * Dismisses the given dialog when invoked and does nothing else.
 */
package com.brivonex.video.ui.upload

import com.brivonex.dialog.comm.IDialog

internal class VideoSelectDismissLambda(private val dialog: IDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
    }
}
