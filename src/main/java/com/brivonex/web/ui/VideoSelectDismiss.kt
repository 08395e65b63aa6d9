/*
 * Invoking this action only closes the given dialog.
 */
package com.brivonex.web.ui

import com.brivonex.dialog.comm.IDialog

internal class VideoSelectDismiss(private val dialog: IDialog) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
