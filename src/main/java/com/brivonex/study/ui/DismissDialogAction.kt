/*
 * Adapts dismissing the given IDialog into a no-argument Unit callback.
 */
package com.brivonex.study.ui

import com.brivonex.dialog.comm.IDialog

class DismissDialogAction(private val dialog: IDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
    }
}
