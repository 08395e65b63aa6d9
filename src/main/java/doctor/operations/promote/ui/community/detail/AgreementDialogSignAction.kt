/*
 * Asks the activity to update the doctor's activity sign, then closes the dialog; both steps run
 * on every invocation.
 */
package doctor.operations.promote.ui.community.detail

import com.brivonex.dialog.comm.IDialog

class AgreementDialogSignAction constructor(
    private val activity: CommunityDetailsActivity,
    private val dialog: IDialog
) :
    () -> Unit {
    override fun invoke() {
        activity.updateDoctorActivitySign()
        dialog.dismiss()
    }

}
