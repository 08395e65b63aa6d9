/*
 * Confirm handler: it reads the phone through the activity. If the phone is empty it shows a toast
 * and leaves the dialog open; otherwise it dismisses the dialog and starts the certificate
 * download.
 */
package doctor.electronic.prescription.ui

import androidx.appcompat.widget.AppCompatEditText
import com.app.dialog.base.BaseDialog
import com.app.util.toast.ToastUtils

class EnsureAction(
    private val binder: CertDialogBinder,
    private val etInput: AppCompatEditText,
    private val dialog: BaseDialog,
) : () -> Unit {

    override fun invoke() {
        val phone = binder.certInit.activity.getInputText(etInput)
        if (phone.isEmpty()) {
            ToastUtils.show("请输入手机号")
            return
        }
        dialog.dismiss()
        OpenWesternPrescriptionActivity.downloadCertificate(binder.certInit.activity, phone)
    }

}
