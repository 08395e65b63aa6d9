/*
 * Stateless, shared dialog click handler that only dismisses the clicked dialog.
 */
package doctor.electronic.prescription.ui

import com.app.dialog.base.BaseDialog

object DismissClickListener : BaseDialog.OnClickListener {
    override fun onClick(dialog: BaseDialog) {
        dialog.dismiss()
    }
}
