/*
 * Shows the electronic prescription H5 page in a web view and adds native title-bar actions to
 * open or close the prescription feature or manage the signing certificate. The right title text
 * follows prescriptionRightSwitch in the stored login data. Tapping it shows the certificate sheet
 * when the switch is on; otherwise it asks the server for the open status and then shows either
 * the open dialog or the maintenance notice. Opening or closing goes through the view model, and
 * on success writes the new switch back to login data and flips the right text between "设置" and
 * "开通". The page calls back through the JavaScript bridge to open a patient detail screen or to
 * show or hide the right title, and the web view is paused, resumed and torn down along with the
 * activity.
 */
package doctor.electronic.prescription.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import ca.sign.core.manager.YwxManager

import cn.org.bjca.sdk.core.kit.BJCASDK
import cn.org.bjca.sdk.core.kit.YWXListener
import cn.org.bjca.sdk.core.values.EnvType

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.networkbench.agent.impl.instrumentation.NBSWebChromeClient
import com.brivonex.titlebar.OnTitleBarListener
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import com.brivonex.commbean.PatientModel
import com.brivonex.commlib.base.BaseTitleActivity
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.login_export.data.LoginData
import com.brivonex.login_export.service.LoginService
import com.brivonex.web.widget.CustomChromeWebView

import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.PrescriptionOpenStatus
import doctor.electronic.prescription.net.PrescriptionViewModel

import lib.common.click.ClickUtils
import lib.common.config.ProtocolUrls
import lib.common.dialog.core.AppDialog
import lib.common.link.param.UrlParamsHelper
import lib.common.util.density.DensityUtils
import lib.common.web.AppWebViewClient

import org.json.JSONException
import org.json.JSONObject

/**
 * Other modules open this screen through the router by this path rather than by class.
 */
@Route(path = "/prescription/PrescriptionListActivity", extras = 299)
@NBSInstrumented
class PrescriptionListActivity : BaseTitleActivity() {

    /**
     * Set in initViewModel. Every request goes through viewModel?.run, so any request made before
     * it is set does nothing.
     */
    private var viewModel: PrescriptionViewModel? = null

    /**
     * 初始化监听数据源
     */
    override fun initViewModel() {
        // The provider is scoped to this activity, so the same view model instance is returned for
        // as long as the activity's store lives.
        viewModel = ViewModelProvider(this).get(PrescriptionViewModel::class.java)
    }

    /** 关闭电子处方弹窗取消按钮点击回调函数 */
    private val CloseDialogCancelListener = object : AppDialog.OnClickListener {
        // Each of these three listeners only dismisses its dialog. They are held as fields so each
        // dialog builder gets a ready instance.
        override fun onClick(dialog: AppDialog) {
            dialog.dismiss()
        }
    }
    /** 开通电子处方弹窗取消按钮点击回调函数 */
    private val OpenDialogCancelListener = object : AppDialog.OnClickListener {
        override fun onClick(dialog: AppDialog) {
            dialog.dismiss()
        }
    }
    /** 处方系统维护弹窗点击回调函数 */
    private val MaintenanceAckListener = object : AppDialog.OnClickListener {
        override fun onClick(dialog: AppDialog) {
            dialog.dismiss()
        }
    }
    /**
     * 显示证书管理弹出框
     */
    private fun showCertiManageDialog() {
        // A full-width sheet rising from the bottom. Each item dismisses the sheet first and then
        // runs its action. Codes 0 to 5 pick the SDK operation in handleCertAction, while the
        // close item opens a confirmation dialog and makes no SDK call.
        CommDialog.Builder(this)
            .setLayoutRes(R.layout.prescription_dialog_certi_manage)
            .setAnimStyle(R.style.bottom_anim_dialog)
            .setGravity(Gravity.BOTTOM)
            .setWidthRatio(1f)
            .setCancelable(true)
            .setOnBindViewListener(object : AppDialog.OnBindViewListener {
                override fun onBind(dialog: AppDialog, view: View, position: Int) {
                    // 免密
                    val notThrough =  view.findViewById<TextView>(R.id.tv_no_pass)
                    ClickUtils.setOnSingleClick(notThrough) {
                        dialog.dismiss()
                        handleCertAction(0)
                    }
                    // 查看证书
                    val lookCerti =  view.findViewById<TextView>(R.id.tv_look_certi)
                    ClickUtils.setOnSingleClick(lookCerti) {
                        dialog.dismiss()
                        handleCertAction(1)
                    }
                    // 更换印章
                    val changeSignature =  view.findViewById<TextView>(R.id.tv_change_signature)
                    ClickUtils.setOnSingleClick(changeSignature) {
                        dialog.dismiss()
                        handleCertAction(2)
                    }
                    // 重置密码
                    val resetPassword =  view.findViewById<TextView>(R.id.tv_reset_pass)
                    ClickUtils.setOnSingleClick(resetPassword) {
                        dialog.dismiss()
                        handleCertAction(3)
                    }
                    // 更新证书
                    val updateCerti =  view.findViewById<TextView>(R.id.tv_update_certi)
                    ClickUtils.setOnSingleClick(updateCerti) {
                        dialog.dismiss()
                        handleCertAction(4)
                    }
                    // 删除证书
                    val deleteCerti =  view.findViewById<TextView>(R.id.tv_delete_certi)
                    ClickUtils.setOnSingleClick(deleteCerti) {
                        dialog.dismiss()
                        handleCertAction(5)
                    }
                    // 关闭电子处方
                    val closePrescription =  view.findViewById<TextView>(R.id.tv_close_prescription)
                    ClickUtils.setOnSingleClick(closePrescription) {
                        dialog.dismiss()
                        showClosePrescriptionDialog()
                    }
                    // 取消
                    val cancel =  view.findViewById<TextView>(R.id.tv_cancel)
                    ClickUtils.setOnSingleClick(cancel) {
                        dialog.dismiss()
                    }
                }
            })
         .show()
    }

    /**
     * 证书相关处理
     */
    private fun handleCertAction(type : Int) {
        // The manager is initialised and the SDK server URL is set from its environment type
        // before every operation, so each action uses the environment reported at that moment. The
        // env type is read only after init.
        YwxManager.getInstance().init(this)
        val envType: EnvType = YwxManager.getInstance().envType
        BJCASDK.getInstance().setServerUrl(envType)
        // Any code outside 0..5 matches no branch, so only the setup lines above run.
        when (type) {
            // 本地免密操作
            0 -> {
                // Each SDK operation reports its result asynchronously as a string through the
                // listener, and showResultMessage turns it into a toast.
                BJCASDK.getInstance().keepPin(this, YwxManager.getClientId(this), 60, object : YWXListener {
                    override fun callback(msg: String) {
                        showResultMessage(msg)
                    }
                })
            }
            // 查看证书
            1 -> {
                BJCASDK.getInstance().showCertActivity(this, YwxManager.getClientId(this), object : YWXListener {
                    override fun callback(msg: String) {
                        showResultMessage(msg)
                    }
                })
            }
            // 更改签章信息
            2 -> {
                BJCASDK.getInstance().drawStamp(this, YwxManager.getClientId(this), object : YWXListener {
                    override fun callback(msg: String) {
                        showResultMessage(msg)
                    }
                })
            }
            // 重置PIN码
            3 -> {
                BJCASDK.getInstance().certResetPin(this, YwxManager.getClientId(this), object : YWXListener {
                    override fun callback(msg: String) {
                        showResultMessage(msg)
                    }
                })
            }
            // 证书更新
            4 -> {
                BJCASDK.getInstance().certUpdate(this, YwxManager.getClientId(this), object : YWXListener {
                    override fun callback(msg: String) {
                        showResultMessage(msg)
                    }
                })
            }
            // 清除本地证书
            5 -> {
                // Unlike the other branches, clearing is synchronous and returns a string. A null
                // or empty result is treated as "there was no local certificate".
                val clearCert = BJCASDK.getInstance().clearCert(this)
                if (clearCert == null || clearCert.isEmpty()) {
                    showToast("清除本地证书操作失败，当前没有本地证书！")
                } else {
                    showToast("清除本地证书操作成功")
                }
            }
        }
    }

    /**
     * 对电子处方小弹窗结果的toast
     */
    private fun showResultMessage(msg: String) {
        // The SDK result is expected to be a JSON object with a "message" string; for example,
        // {"message":"ok"} shows the toast "ok". If the text is not JSON or lacks the key, the
        // exception is printed and the user sees nothing.
        try {
            val `object` = JSONObject(msg)
            showToast(`object`.getString("message"))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
    /**
     * 处方系统维护弹窗
     */
    private fun showMaintenanceDialog() {
        // Reached only when the server status reports hasApply as false. It has a single
        // acknowledge button and changes no state.
        CommDialog.Builder(this)
                .setTitle( "温馨提示")
                .setMessage("非常抱歉，系统正在维护中，暂时无法使用电子处方功能")
                .setConfirmColor(resources.getColor(R.color.C_423BB8))
                .setConfirmButton( "我知道了", MaintenanceAckListener)
         .show()
    }

    /**
     * 关闭电子处方弹窗
     */
    private fun showClosePrescriptionDialog() {
        // Confirming dismisses the dialog and sends switchPrescription(false). The returned
        // LiveData is observed with this activity as lifecycle owner, so the result is delivered
        // only while the activity is active. If the call returns null, nothing is sent or
        // observed.
        CommDialog.Builder(this)
                .setTitle( "温馨提示")
                .setMessage("关闭电子处方后，您将无法为患者开出处方，请谨慎操作。系统会自动保存数据，当您再次开启处方功能时，数据将会恢复")
                .setCancelColor(resources.getColor(R.color.C_333333))
                .setConfirmColor(resources.getColor(R.color.C_423BB8))
                .setOnConfirmListener(object : AppDialog.OnClickListener {
                    override fun onClick(dialog: AppDialog) {
                        // 关闭电子处方
                        dialog.dismiss()
                        viewModel?.run {
                            switchPrescription(false)?.observe(this@PrescriptionListActivity, object : Observer<Response<Any>> {
                                override fun onChanged(response: Response<Any>) {
                                    // On success, the stored switch is set to false so the next
                                    // right-title tap goes through the server check in
                                    // checkPrescriptionOpen, and the right text becomes "开通". On
                                    // failure, the server message is shown as a toast.
                                    handleResponse<Any>(response, onSuccess = {
                                                        // 显示提示
                                                        showToast("操作成功")
                                                        dialog.dismiss()
                                                        val service = ARouter.getInstance()
                                                                .navigation(LoginService::class.java)
                                                        val serviceData: LoginData = service.getLoginData()
                                                        serviceData.prescriptionRightSwitch = false
                                                        service.saveLoginData(serviceData)
                                                        val bar = getTitleHelper().getTitleBar()
                                                        if (bar != null) {
                                                            bar.setRightTitle("开通")
                                                        }
                                                    }
                                            ) { showToast(response.message) }
                                }
                            })
                        }
                    }
                })
                .setOnCancelListener( CloseDialogCancelListener)
         .show()
    }

    /**
     * 显示开通电子处方弹窗
     */
    private fun showOpenPrescriptionDialog() {
        // Mirrors the close dialog. It is shown when the local switch is off and the server
        // reports hasApply as true.
        CommDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("开通电子处方后，您将可以为患者开出处方，系统会自动为您恢复数据，请确定")
                .setCancelColor(resources.getColor(R.color.C_333333))
                .setConfirmColor(resources.getColor(R.color.C_423BB8))
                .setOnConfirmListener(object : AppDialog.OnClickListener {
                    override fun onClick(dialog: AppDialog) {
                        // 开通电子处方
                        dialog.dismiss()
                        viewModel?.run {
                            // type传true进行开通，false为关闭
                            switchPrescription(true)?.observe(this@PrescriptionListActivity, object : Observer<Response<Any>> {
                                override fun onChanged(response: Response<Any>) {
                                    // On success, the stored switch becomes true, so later
                                    // right-title taps open the certificate sheet directly with no
                                    // server call, and the right text becomes "设置".
                                    handleResponse<Any>(response, onSuccess = {
                                                        dialog.dismiss()
                                                        showToast("操作成功")
                                                        val service = ARouter.getInstance()
                                                                .navigation(LoginService::class.java)
                                                        val serviceData: LoginData = service.getLoginData()
                                                        serviceData.prescriptionRightSwitch = true
                                                        service.saveLoginData(serviceData)
                                                        val bar = getTitleHelper().getTitleBar()
                                                        if (bar != null) {
                                                            bar.setRightTitle("设置")
                                                        }
                                                    }
                                            ) { showToast(response.message)}
                                }
                            })
                        }
                    }
                })
                .setOnCancelListener(OpenDialogCancelListener)
         .show()
    }

    /**
     * 检查电子处方开通情况
     */
    private fun checkPrescriptionOpen() {
        // The locally saved switch decides the path. When it is on, the certificate sheet opens
        // with no network call; when it is off, the server is asked before any dialog is shown.
        if (ARouter.getInstance()
                        .navigation(LoginService::class.java)
                        .getLoginData()
                        .prescriptionRightSwitch) {
            showCertiManageDialog()
        } else {
            viewModel?.run {
                checkOpenStatus()?.observe(this@PrescriptionListActivity, object : Observer<Response<PrescriptionOpenStatus>> {
                    override fun onChanged(response: Response<PrescriptionOpenStatus>) {
                        // If the response carries no data, apply is skipped and no dialog appears.
                        // Otherwise hasApply picks the open dialog (true) or the maintenance
                        // notice (false).
                        handleResponse<PrescriptionOpenStatus>(response, onSuccess = {
                                            response.data?.apply {
                                                if (hasApply) {
                                                    showOpenPrescriptionDialog()
                                                } else {
                                                    showMaintenanceDialog()
                                                }
                                            }
                                        }
                                ) { showToast(response.message)}
                    }

                })
            }
        }
    }

    /**
     * Suppresses the lint warnings about JavaScript and the bridge object added to the web view
     * below.
     */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun initView() {
        // 本地保存的开通状态
        val data: LoginData = ARouter.getInstance()
                .navigation(LoginService::class.java)
                .getLoginData()
        // 设置标题
        val bar = getTitleHelper().getTitleBar()
        if (bar != null) {
            bar.setTitle("电子处方")
            // The initial right label comes from the saved switch: "设置" when prescriptions are
            // open, "开通" when they are not.
            bar.setRightTitle(if (data.prescriptionRightSwitch) "设置" else "开通")
            bar.setRightColor(getResColor(R.color.C_423BB8))
            // The 5 dp gap is converted to pixels for the current screen density before the help
            // icon is placed beside the title.
            bar.setTitleDrawablePadding(DensityUtils.dp2px(this, 5)).setTitleRightIcon(getResDrawable(R.drawable.prescription_icon_about))
            bar.setOnTitleBarListener(object : OnTitleBarListener {
                // Same rule as onBackPressed: step back through the page's own history first, and
                // close the screen only when there is none.
                override fun onLeftClick(v: View) {
                    // 判断h5是否能返回
                    if (findViewById<CustomChromeWebView>(R.id.web_view).canGoBack()) {
                        findViewById<CustomChromeWebView>(R.id.web_view).goBack()
                    } else {
                        finish()
                    }
                }

                override fun onRightClick(v: View) {
                    val rightTitle = bar.rightTitle
                    // An empty right title means the page hid it through rightTitleVisable, so
                    // taps do nothing until the page shows it again.
                    if (rightTitle == null || rightTitle.isEmpty()) {
                        return
                    }
                    checkPrescriptionOpen()
                }

                override fun onTitleClick(v: View) {
                    // The help page is opened through the router with a bundle under
                    // "router_bundle" holding its title and URL.
                    val rightTitle = bar.rightTitle
                    if (rightTitle == null || rightTitle.isEmpty()) {
                        return
                    }
                    // 右侧标题为空时不打开帮助页
                    val bundle = Bundle()
                    bundle.putString("h5_title", "电子处方帮助")
                    bundle.putString("h5_url", ProtocolUrls.prescriptionHelpUrl())
                    ARouter.getInstance().build("/web/CommWebViewActivity")
                            .withBundle("router_bundle", bundle)
                            .navigation()
                }
            })
        }

        // 电子处方
        val webview: CustomChromeWebView = findViewById(R.id.web_view)
        // h5加载监听
        val client = AppWebViewClient()
        webview.setWebViewClient(client)
        // 设置高级功能
        webview.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // 监听JS
                NBSWebChromeClient.initJSMonitor(view, newProgress)
                // 进度条设置
                val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
                progressBar.setProgress(newProgress)
                // The bar is hidden once progress reaches 100 and shown below that, so each new
                // navigation brings it back.
                progressBar.setVisibility(if (newProgress >= 100) View.GONE else View.VISIBLE)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                getTitleHelper().getTitleBar()?.apply {
                    // Once the page reports its own title, it replaces the "电子处方" set in initView.
                    setTitle(title)
                }
            }

        })

        // 为html注册js方法
        webview.addJavascriptInterface(this,"jsCallSinaHealth")
        // 加载页面
        val url = UrlParamsHelper.appendParams(ProtocolUrls.prescriptionUrl(), this)
        // The prescription URL gets the app's parameters appended. If that returns null, nothing
        // is loaded.
        if (url != null) {
            webview.loadUrl(url)
        }

        // 进度条初始化
        findViewById<ProgressBar>(R.id.progress_bar).apply {
            // Matches the 0 to 100 range that onProgressChanged reports.
            max = 100
            progress = 0
        }
    }



    override fun getLayoutId(): Int {
        // This layout must provide web_view and progress_bar, which every findViewById call in
        // this class expects to find.
        return R.layout.prescription_activity_list
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    /**
     * 拦截返回事件
     */
    override fun onBackPressed() {
        // 拦截h5的返回事件
        if (findViewById<CustomChromeWebView>(R.id.web_view).canGoBack()){
            // super.onBackPressed is never called, so finish is the only way this screen closes on
            // back.
            findViewById<CustomChromeWebView>(R.id.web_view).goBack()
        } else {
            finish()
        }
    }

    /**
     * Teardown order: detach the view from its parent, blank the page, stop loading, drop the
     * chrome client, and only then destroy. super.onDestroy runs last. The cast assumes the web
     * view still has a ViewGroup parent.
     */
    override fun onDestroy() {
        // 释放webview资源
        val webView = findViewById<CustomChromeWebView>(R.id.web_view)
        if (webView != null) {
            (webView.parent as ViewGroup).removeView(webView)
            webView.loadUrl("about:blank")
            webView.stopLoading()
            webView.webChromeClient = null
            webView.destroy()
        }
        super.onDestroy()
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun onPause() {
        super.onPause()
        // pauseTimers pauses layout, parsing and JavaScript timers for all web views in the
        // process, not only this one. onResume turns them back on.
        findViewById<CustomChromeWebView>(R.id.web_view).onPause()
        findViewById<CustomChromeWebView>(R.id.web_view).pauseTimers()
    }

    override fun onResume() {
        // The instrumentation begin and end calls bracket super.onResume, so the measured span
        // covers it.
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name);
        super.onResume()
        findViewById<CustomChromeWebView>(R.id.web_view).onResume()
        findViewById<CustomChromeWebView>(R.id.web_view).resumeTimers()
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * h5调用打开原生页面
     */
    @JavascriptInterface
    fun openNativePage(jsonStr:String) {
        // Called from page script through the bridge, not on the UI thread. The expected input
        // looks like {"path":"patientDetail","params":{"memberID":"…","realName":"…"}}. The path
        // match is case-sensitive, and other paths are ignored. A missing key throws
        // JSONException, which is printed, and no navigation happens.
        try {
            val json = JSONObject(jsonStr)
            val path = json.getString("path")
            val params = json.getJSONObject("params")
            if ("patientDetail".equals(path, false)) {
                // 跳转详情
                params.run {
                    val mid = getString("memberID")
                    val realName = getString("realName")
                    val patient = PatientModel()
                    // 通过mid 真实姓名当做webviewpage传递过来的数据
                    patient.apply {
                        // Only mid and realName are filled in. The patient detail screen gets this
                        // partial model under "bundle_patient_model".
                        this.mid = mid
                        this.realName = realName
                    }
                    ARouter.getInstance().build("/patient/PatientDetailActivity").apply {
                        withSerializable("bundle_patient_model", patient)
                    }.navigation()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * h5调用控制标题右侧内容的显示
     */
    @JavascriptInterface
    fun rightTitleVisable(jsonStr: String) {
        // Expects {"rightTitleVisable": true|false}. A missing or non-boolean value throws and is
        // printed, and the title bar is left unchanged.
        try {
            val json = JSONObject(jsonStr)
            val visable = json.getBoolean("rightTitleVisable")
            val title = getTitleHelper().getTitleBar()
            // 设置标题
            if (title != null) runOnUiThread {
                if (visable) {
                    // 本地保存的开通状态
                    val data: LoginData = ARouter.getInstance()
                            .navigation(LoginService::class.java)
                            .getLoginData()
                    title.run {
                        // Showing again restores the label from the saved switch, so it stays in
                        // step with any open or close done earlier.
                        setRightTitle(if (data.prescriptionRightSwitch) "设置" else "开通")
                        setTitleDrawablePadding(DensityUtils.dp2px(this@PrescriptionListActivity, 5)).setTitleRightIcon(getResDrawable(R.drawable.prescription_icon_about))
                    }
                } else {
                    title.run {
                        // Clearing the text is what makes the right-click and title-click guards
                        // in initView ignore taps.
                        setRightTitle("")
                        setTitleRightIcon(null)
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    var traceUnit: NBSTraceUnit? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and the create marker is recorded after it, so the
        // span covers the base class's creation work.
        NBSTraceEngine.startTracing(javaClass.name);
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns();
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every key press is reported to the instrumentation before normal handling, and the
        // return value comes unchanged from super.
        NBSActionInstrumentation.onKeyDownAction(keyCode,javaClass.name);
        return super.onKeyDown(keyCode, event)
    }
    override fun onRestart() {
        // Restart begin and end markers wrap super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name);
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns();
    }
    override fun onStart() {
        // The state monitor is told the activity started before super.onStart, and the start
        // marker is recorded after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name);
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns();
    }
    override fun onStop() {
        // The stop is reported to the state monitor before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name);
        super.onStop()
    }

}
