/*
 * Fills the certificate-download dialog: the phone field is prefilled from the login data, cancel
 * dismisses the dialog, and confirm runs an EnsureAction that reads the field back.
 */
package doctor.electronic.prescription.ui

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.app.click.ClickUtils
import com.app.dialog.base.BaseDialog
import com.brivonex.login_export.data.LoginData
import doctor.electronic.prescription.R

class CertDialogBinder(val certInit: CertInitAction, private val loginData: LoginData) :
    BaseDialog.ViewBinder {

    override fun bindView(dialog: BaseDialog, v: View, layoutRes: Int) {
        // 手机号
        val etInput: AppCompatEditText = v.findViewById(R.id.et_input)
        etInput.setText(loginData.phone)

        // 取消
        val tvCancel: View = v.findViewById(R.id.tv_cancel)
        ClickUtils.onClick(tvCancel, DismissAction(dialog))

        // 确定
        val tvEnsure: View = v.findViewById(R.id.tv_ensure)
        // The binder itself is passed so EnsureAction can reach the activity through certInit.
        ClickUtils.onClick(tvEnsure, EnsureAction(this, etInput, dialog))
    }

}
