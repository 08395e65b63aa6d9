/*
 * Shows a doctor's electronic prescription status page and drives the certificate and handwritten
 * stamp steps that follow it. initData takes a status string from the router bundle, or from
 * stored login data if the bundle has none, fills the page and sends two view-model requests whose
 * results update stored login data. initListener then routes the main button by that same mStatus.
 * The certificate path runs showDownloadCADialog, getOpenCA, downloadCerti and drawStamp in turn,
 * and a stamp result with status "0" opens the prescription list and closes this screen.
 */
package doctor.electronic.prescription.ui.status

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import cn.org.bjca.sdk.core.kit.BJCASDK
import cn.org.bjca.sdk.core.values.EnvType

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.visible
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.dialog.comm.IDialog
import com.brivonex.login_export.data.DoctorAuthInfoData
import com.brivonex.login_export.data.LoginData
import com.brivonex.login_export.service.DoctorAudiInfoListener
import com.brivonex.login_export.service.LoginService
import com.brivonex.titlebar.OnTitleBarListener
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.date.TimeUtil
import com.brivonex.utils.os.DensityUtil

import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.PrescriptionOpenStatus
import doctor.electronic.prescription.databinding.PrescriptionActivityCheckStatusBinding
import doctor.electronic.prescription.net.PrescriptionViewModel
import doctor.electronic.prescription_export.constant.ElectronicConst
import doctor.electronic.prescription_export.constant.YwxManager
import doctor.electronic.prescription_export.event.ElectronicClickEvent

import java.util.Date

import org.json.JSONException
import org.json.JSONObject

/**
 * Callers reach this screen by this path and pass their values as a Bundle under "router_bundle",
 * which the injector copies into extras.
 */
@Route(extras = 100, path = "/prescription/PrescriptionCheckStatusActivity")
class PrescriptionCheckStatusActivity :
    BaseBindingTitleActivity<PrescriptionActivityCheckStatusBinding>() {
    /**
     * Filled from the launching intent before initData reads it. It stays null when no bundle was
     * passed, and then the status falls back to login data.
     */
    @JvmField
    @Autowired(name = "router_bundle")
    var extras: Bundle? = null
    lateinit var mViewModel: PrescriptionViewModel
    /**
     * Holds one of five recognised status strings. Any other value leaves the page at its layout
     * defaults and makes the main button do nothing, because neither when block has an else
     * branch.
     */
    @JvmField
    var mStatus: String? = ""
    /**
     * Set from the prescription-right setting response whenever that response carries data, even
     * when its phone is empty.
     */
    @JvmField
    var mInternetHospitalNameEnum: String? = ""

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(PrescriptionViewModel::class.java)
    }

    /**
     * Repeats the whole setup so a reused instance rebuilds its page. The injector is not called
     * here, so the status comes from whatever extras already holds or from login data.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initViewModel()
        initView()
        initData()
        initListener()
    }

    override fun initView() {
        baseRootDelegate.titleBar?.apply {
            titleView.compoundDrawablePadding = DensityUtil.dp2px(this@PrescriptionCheckStatusActivity, 5)
                setTitleRightIcon(
                    getDrawables(R.drawable.prescription_icon_about)
                )
            // A left click closes the screen. The help page opens on a click of the title itself,
            // whose right-hand drawable is the help icon.
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(v: View) {
                    finish()
                }

                override fun onTitleClick(v: View) {
                    var bundle = Bundle()
                    bundle.putString("h5_title", "电子处方帮助")
                    bundle.putString(
                        "h5_url",
                        BaseBuildConfig.prescriptionHelpUrl
                    )
                    ARouter.getInstance()
                        .build("/web/CommWebViewActivity")
                        .withBundle("router_bundle", bundle)
                        .navigation()
                }
            })
        }
    }

    /**
     * Must run after initViewModel, because the two requests at the end use mViewModel. Both
     * observers are bound to this activity's lifecycle.
     */
    @SuppressLint("SetTextI18n")
    override fun initData() {
        //由前台传递过来的状态
        mStatus = extras?.getString("bundle_prescription_check_status")
        val loginService = ARouter.getInstance().navigation(LoginService::class.java)
        val data: LoginData = loginService.getLoginData()
        //如果获取不到。从本地获取。说明之前已经存入用户信息数据里面
        if (mStatus.isNullOrEmpty()) {
            mStatus = data.prescriptionRightStatus
        }
        when (mStatus) {
            "AUDIT_PASS" -> {
                baseRootDelegate.titleBar?.setTitle("备案审核")
                // Points the signing SDK at the configured environment's server. Only the three
                // success statuses do this, and checkDownloadedDialog relies on it because it
                // never sets the server itself.
                initYwx()
                mBinding.ivStatus.setImageResource(R.drawable.prescription_check_success)
                mBinding.tvStatus.text = "审核通过"
                mBinding.tvDes.text = ""
                mBinding.tvKnow.text = "去设置"
                mBinding.tvSkip?.visible()
            }
            "AUDIT_DOWNLOAD" -> {
                baseRootDelegate.titleBar?.setTitle("电子处方")
                initYwx()
                mBinding.ivStatus.setImageResource(R.drawable.prescription_check_certi_success)
                mBinding.tvStatus.text = "下载成功"
                mBinding.tvDes.text =
                    "您的证书已下载成功，您可以设置手写签章，用于开具处方，如未设置，系统将使用默认签章~"
                mBinding.tvKnow.text = "去设置"
                mBinding.tvSkip.visibility = View.VISIBLE
            }
            "SUPER_CHECK_STATUS_SUCCESS" -> {
                baseRootDelegate.titleBar?.setTitle("电子处方")
                initYwx()
                mBinding.ivStatus.setImageResource(R.drawable.prescription_check_certi_success)
                mBinding.tvStatus.text = "审核通过"
                mBinding.tvDes.text =
                    "恭喜您获得互联网医院电子处方权限，您可以设置手写签章，用于开具处方，如未设置，系统将使用默认签章~"
                mBinding.tvKnow.text = "去设置"
                mBinding.tvSkip.visibility = View.VISIBLE
            }
            "WAITING_AUDIT" -> {
                //待审核
                baseRootDelegate.titleBar?.setTitle("备案审核")
                mBinding.ivStatus.setImageResource(R.drawable.prescription_check_ing)
                mBinding.tvStatus.text = "审核中..."
                mBinding.tvDes.text =
                    "您申请的互联网医院备案，资料已提交，我们将在1～3个工作日内完成审核及备案，审核及备案结果会以短信通知您，请耐心等待～"
                mBinding.tvKnow.text = "我知道了"
                mBinding.tvSkip.visibility = View.GONE
            }
            "AUDIT_REFUSED" -> {
                //拒绝
                baseRootDelegate.titleBar?.setTitle("备案审核")
                mBinding.ivStatus.setImageResource(R.drawable.prescription_check_failed)
                mBinding.tvStatus.text = "审核不通过"
                mBinding.tvDes.text =
                    "您申请的互联网医院备案，资料审核不通过，不通过原因是" + data.auditOpinion
                mBinding.tvKnow.text = "重新申请"
                mBinding.tvSkip.visibility = View.GONE

            }
        }
        //查询处方权限设置
        mViewModel.findDoctorPrescriptionRightSetting()
            .observe(this) { listApiResponse: Response<PrescriptionOpenStatus>? ->
                handleResponse(listApiResponse!!, suc = {
                    listApiResponse.data?.apply {
                        mInternetHospitalNameEnum = internetHospitalNameEnum
                        // With no phone, the callback stops after storing the hospital value, so
                        // login data is not updated and the description keeps its earlier text.
                        if (phone.isNullOrEmpty()) {
                            return@apply
                        }
                        data.prescriptionPhone = listApiResponse.data?.phone
                        loginService.updateLoginData(data)
                        // Only the AUDIT_PASS page gets text here, and its description starts out
                        // empty. The text appears only after a non-empty phone arrives.
                        if (mStatus == "AUDIT_PASS") {
                            mBinding.tvDes.text =
                                "恭喜您获得互联网医院电子处方权限，您可以设置手写签章，用于开具处方，如未设置，系统将使用默认签章。"
                        }
                    }
                })
            }
        // Sent on every visit, whatever the status. On success it re-reads login data, marks the
        // audit-pass record as saved and stores it back.
        mViewModel.savePrescriptionRightAuditPassRecord()
            .observe(this) { listApiResponse: Response<Any>? ->
                handleResponse(listApiResponse!!, suc = {
                    val loginService = ARouter.getInstance().navigation(LoginService::class.java)
                    val data: LoginData = loginService.getLoginData()
                    data.prescriptionRightAuditPassRecord = true
                    loginService.updateLoginData(data)
                    XLog.d("dddd")
                })
            }
    }

    override fun initListener() {
        mBinding.tvKnow.clickDelay {
            when (mStatus) {
                "AUDIT_PASS" -> {
                    // 备案审核通过
                    //电子处方权限设置
                    drawStamp()
                }
                "AUDIT_DOWNLOAD" -> {
                    // Records a signature event with the current time, formatted by TimeUtil, and
                    // the user id before stamp drawing starts. No dialog is shown on this path.
                    val time = TimeUtil.chinaY_M_DHMS.format(Date())
                    val loginService = ARouter.getInstance().navigation(LoginService::class.java)
                    ElectronicClickEvent.signature(time, loginService.getUserId())
                    checkDownloadedDialog()
                }
                "SUPER_CHECK_STATUS_SUCCESS" -> {
                    // 已有证书则设置签章，否则先下载证书
                    if (BJCASDK.getInstance().existsCert(this)) {
                        // existsCert decides the path. With a certificate on the device the stamp
                        // screen opens at once; otherwise the phone dialog leads to a certificate
                        // download first.
                        drawStamp()
                    } else {
                        showDownloadCADialog()
                    }
                }
                "WAITING_AUDIT" -> {
                    // 待审核
                    finish()
                }
                "AUDIT_REFUSED" -> {
                    // 重新提交审核信息
                    ARouter.getInstance()
                        .build("/prescription/PerfectUserDataActivity")
                        .navigation()
                }
            }
        }
        // Skip goes straight to the prescription list and closes this screen. It is shown for the
        // three success statuses and hidden for the waiting and refused ones.
        mBinding.tvSkip.clickDelay {
            //去开具处方
            ARouter.getInstance()
                .build("/prescription/PrescriptionListActivity")
                .navigation()
            finish()
        }
    }

    /**
     * 显示下载ca证书弹窗
     */
    fun showDownloadCADialog() {
        // The dialog shows data.phone, but confirming uses openPrescriptionPhone. When that is
        // null or empty, a toast asks for a number and the dialog stays open; otherwise the dialog
        // closes and getOpenCA runs. A tap outside the dialog also closes it.
        CommDialog.Builder(this)
            .setDialogView(R.layout.prescription_dialog_certi_download)
            .setScreenWidthP(0.8f)
            .setBuildChildListener { iDialog: IDialog, view: View, _: Int ->
                var tvPhone = view.findViewById<TextView>(R.id.tv_phone)
                val loginService = ARouter.getInstance().navigation(LoginService::class.java)
                val data: LoginData = loginService.getLoginData()
                tvPhone.text = data.phone
                var tvCancel = view.findViewById<View>(R.id.tv_cancel)
                tvCancel.clickDelay {
                    iDialog.dismiss()
                }
                var tv_ensure = view.findViewById<View>(R.id.tv_ensure)
                tv_ensure.clickDelay {
                    val openPrescriptionPhone = data.openPrescriptionPhone ?: ""
                    if (openPrescriptionPhone.isEmpty()) {
                        ToastUtils.show("请输入手机号")
                        return@clickDelay
                    }
                    iDialog.dismiss()
                    getOpenCA(openPrescriptionPhone)
                }
            }
            .setCancelableOutSide(true)
            .show()
    }

    /**
     * Syncs CA data for the given phone through the login service. The flow continues only from
     * onSuccess.
     */
    fun getOpenCA(phone: String) {
        val loginService = ARouter.getInstance().navigation(LoginService::class.java)
        loginService.synchronousCAWithPhone(phone, object : DoctorAudiInfoListener {
            override fun onError(errorCode: Int?, message: String?) {
            }

            override fun onSuccess(loginData: DoctorAuthInfoData?) {
                val data: LoginData = loginService.getLoginData()
                // Reads login data again after the sync, because the CA ids are checked there and
                // not on the callback's argument. If either id is missing, the flow stops with a
                // toast.
                if (data.caOpenId.isNullOrEmpty() || data.caClientId.isNullOrEmpty()) {
                    showToast("caOpenId 或 caClientId 为空")
                    return
                }
                // The download uses the logged-in user's phone, not the phone passed to getOpenCA.
                val phone: String = loginService.getUserPhone() //登录手机号码
                downloadCerti(phone)
            }

            override fun onStart() {
            }
        })
    }

    /**
     * 下载证书
     */
    fun downloadCerti(phone: String) {
        // Requests a certificate download for this client id and phone. The callback shows the raw
        // message first, then calls drawStamp only when the JSON has a status equal to "0".
        val clientId = YwxManager.getClientId(this, BaseBuildConfig.yXWClientId)
        //单独下载证书
        BJCASDK.getInstance().certDown(
            this, clientId, phone
        ) { msg ->
            try {
                ElectronicConst.showMessage(msg)
                val jsonObject = JSONObject(msg)
                // Example: a message with status "0" moves on to stamp drawing. A message without
                // status, or with any other value, leaves the user on this screen after the
                // message is shown.
                if (jsonObject.has("status") && jsonObject.getString("status") == "0") {
                    drawStamp()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 画签章
     */
    fun drawStamp() {
        // Sets the environment's server URL itself before opening the stamp screen, so this method
        // does not depend on initYwx having run.
        val envType: EnvType = YwxManager.getEnvType(this)
        val clientId = YwxManager.getClientId(this, BaseBuildConfig.yXWClientId)
        BJCASDK.getInstance().setServerUrl(envType)
        BJCASDK.getInstance()
            .drawStamp(
                this, clientId
            ) { msg ->
                try {
                    //status 为0 表示成功  其他表示错误码
                    val status = JSONObject(msg).getString("status")
                    ElectronicConst.showMessage(msg)
                    // Parsing comes before showMessage, so a message that is not JSON or that
                    // lacks status is never shown. With status "0" the list opens and this screen
                    // finishes; with any other status the user stays here.
                    if (TextUtils.equals(status, "0")) {
                        ARouter.getInstance()
                            .build("/prescription/PrescriptionListActivity")
                            .navigation()
                        finish()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
    }

    /**
     * 证书已下载，设置签章
     */
    fun checkDownloadedDialog() {
        // Handles the callback the same way as drawStamp but does not set the server URL. It
        // relies on initYwx having run in initData for AUDIT_DOWNLOAD.
        val clientId = YwxManager.getClientId(this, BaseBuildConfig.yXWClientId)
        BJCASDK.getInstance()
            .drawStamp(
                this, clientId
            ) { msg ->
                try {
                    // As in drawStamp, a malformed message here is caught and only printed.
                    val status = JSONObject(msg).getString("status")
                    ElectronicConst.showMessage(msg)
                    if (TextUtils.equals(status, "0")) {
                        ARouter.getInstance()
                            .build("/prescription/PrescriptionListActivity")
                            .navigation()
                        finish()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
    }

    /**
     * Reads the environment type from YwxManager and applies it to the SDK instance that later
     * certificate and stamp calls use.
     */
    fun initYwx() {
        val envType: EnvType = YwxManager.getEnvType(this)
        BJCASDK.getInstance().setServerUrl(envType)
    }

    override fun supportNetLayout(): Boolean {
        return false
    }

}
