/*
 * Callback that asks the activity to sign the agreement and then dismisses the dialog, which must
 * be non-null when invoked.
 */
package doctor.operations.promote.ui.community.detail

import com.brivonex.dialog.comm.IDialog

internal class ShowAgreementDialogSignAction(
    private val activity: CommunityActivityOldDetailsActivity,
    private val dialog: IDialog?
) : () -> Unit {
    override fun invoke() {
        //签署协议
        activity.updateDoctorActivitySign()
        dialog!!.dismiss()
    }

}
