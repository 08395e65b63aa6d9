/*
 * Click action that closes the dialog it was built with.
 */
package doctor.electronic.prescription.ui

import com.app.dialog.base.BaseDialog

class DismissAction(private val dialog: BaseDialog) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
