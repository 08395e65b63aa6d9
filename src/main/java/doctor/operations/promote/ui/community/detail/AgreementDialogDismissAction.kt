/*
 * Closes the agreement dialog and nothing else; it changes no activity state.
 */
package doctor.operations.promote.ui.community.detail

import com.brivonex.dialog.comm.IDialog

class AgreementDialogDismissAction constructor(
    private val dialog: IDialog
) :
    () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }

}
