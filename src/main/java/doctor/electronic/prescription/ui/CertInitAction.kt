/*
 * Picks the next signing step when invoked. First it initialises the Ywx manager with the
 * activity, which must happen before its envType is read and given to the BJCA SDK as the server
 * URL. Without a certificate it shows the download dialog. With one, it either sets up a stamp or
 * goes straight to signing.
 */
package doctor.electronic.prescription.ui

import cn.org.bjca.sdk.core.kit.BJCASDK
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.login_export.service.LoginService
import doctor.electronic.prescription.R
import sign.ca.ywx.manager.YwxManager

class CertInitAction(val activity: OpenWesternPrescriptionActivity) : () -> Unit {

    override fun invoke() {
        YwxManager.getInstance().init(activity)
        val serverUrl = YwxManager.getInstance().envType
        BJCASDK.getInstance().setServerUrl(serverUrl)
        val loginService = ARouter.getInstance().navigation(LoginService::class.java)
        val loginData = loginService.getLoginData()

        val openId = BJCASDK.getInstance().getOpenId(activity)
        // This is a case-sensitive match, and on a mismatch the local certificate is cleared
        // before existsCert is checked below.
        if (!loginData.caOpenId.equals(openId, false)) {
            BJCASDK.getInstance().clearCert(activity)
        }
        //是否有证书
        val existsCert = BJCASDK.getInstance().existsCert(activity)
        if (!existsCert) {
            // 申请证书
            CommDialog.Builder(activity)
                .setLayout(R.layout.prescription_dialog_certi_download)
                .setCancelable(true)
                .setWidthPercent(0.8f)
                .setViewBinder(CertDialogBinder(this, loginData))
                .show()
        } else {
            val stampPic = BJCASDK.getInstance().getStampPic(activity)
            // Both null and an empty string count as no stamp yet.
            if (stampPic.isNullOrEmpty()) {
                OpenWesternPrescriptionActivity.initStamp(activity)
            } else {
                OpenWesternPrescriptionActivity.signPrescription(activity)
            }
        }
    }

}
