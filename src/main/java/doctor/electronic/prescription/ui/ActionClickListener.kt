/*
 * Click handler that closes the given ActionDialog and then tells the activity to run its
 * onDialogConfirm step.
 */
package doctor.electronic.prescription.ui

import android.view.View
import com.app.ui.widget.dialog.ActionDialog

class ActionClickListener(private val dialog: ActionDialog, private val activity: OpenWesternPrescriptionActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        dialog.close()
        activity.onDialogConfirm()
    }
}
