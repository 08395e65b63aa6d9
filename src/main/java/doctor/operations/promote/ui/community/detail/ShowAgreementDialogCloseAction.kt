/*
 * Callback that dismisses the agreement dialog; the dialog must be non-null when invoked.
 */
package doctor.operations.promote.ui.community.detail

import com.brivonex.dialog.comm.IDialog

internal class ShowAgreementDialogCloseAction(private val dialog: IDialog?) : () -> Unit {
    override fun invoke() {
        dialog!!.dismiss()
    }
}
