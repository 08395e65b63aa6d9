/*
 * Logs the user out through the LoginService found by ARouter when the dialog is cancelled;
 * confirming does nothing.
 */
package doctor.user.module.ui.setting

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog
import com.brivonex.login_export.service.LoginService

class LogoutExitDialogCallback internal constructor() : BaseDialog.IDialogCallback {

    override fun onCancel(type: Int) {

        // Ignores type, so every cancel logs out, passing null for both arguments.
        ARouter.getInstance().navigation(LoginService::class.java)
                .loginOut(null, null)
    }

    override fun onConfirm(type: Int, obj: Any?) {

    }
}
