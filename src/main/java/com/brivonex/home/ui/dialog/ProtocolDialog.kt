/*
 * Acts as one step in a dialog interceptor chain. When the chain reaches it, it asks the server
 * for the user's agreement flags and updates the stored login data. It then either hands control
 * to the next step or shows itself as a non-cancelable notice. The notice explains a service fee
 * and lists up to two agreements from the splash config as tappable links. Every path reaches
 * chain.proceed, either directly or once the dialog is dismissed.
 */
package com.brivonex.home.ui.dialog

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.api.service.ProtocolApi
import app.base.data.config.SplashConfigStore
import app.base.net.ApiCallback
import app.base.net.RequestExecutor
import app.base.ui.ClickHelper
import app.base.ui.dialog.BaseDialogFragment
import app.base.ui.dialog.chain.DialogInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.brivonex.commlib.widget.dialog.LoadingDialog
import com.brivonex.commres.dialog.chain.DialogChain
import com.brivonex.home.R
import com.brivonex.home.data.AgreementData
import com.brivonex.home.net.HomeViewModel
import com.brivonex.login_export.data.LoginData
import com.brivonex.login_export.service.LoginService

/**
 * 协议弹窗
 *
 */
@NBSInstrumented
class ProtocolDialog : BaseDialogFragment(), DialogInterceptor {
    /**
     * Set by intercept before anything else runs. showDialog uses it to find a host, and onDismiss
     * uses it to hand control onward, so both must follow intercept.
     */
    private lateinit var chain: DialogChain
    private lateinit var viewModel: HomeViewModel
    lateinit var traceUnit: NBSTraceUnit

    /**
     * Both are bound in onViewCreated and read by the confirm click handler, so they are unusable
     * before the view exists.
     */
    private lateinit var protocolCheckBox: AppCompatCheckBox
    private lateinit var sureButton: TextView

    /**
     * Created in onViewCreated with its own non-cancelable settings. It stays null until then, so
     * the show and dismiss helpers do nothing before that point.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Built on first access, which happens in intercept when the agreement query is made.
     */
    private val api: ProtocolApi by lazy { ProtocolApiInitializer() }

    // 设置内容文本
    private fun bindContentText(tvContent: TextView) {
        // 创建一个SpannableStringBuilder来管理文本和样式
        val spannableBuilder = SpannableStringBuilder()
        // 定义基础文本和协议文本
        val baseText = "随着咨询患者数量的增多，平台运营成本的增加，为了继续为广大医生免费提供优质的服务，即日起平台将对咨询患者收取技术服务费用，此服务费用的收取不影响医生收入，且更能保证后续平台提供服务的高效性及稳定性。详细见《在线服务合作政策及规则》明细"
        // Wrapped in 《》 inside baseText, so the bracketed title spans contentText.length + 2
        // characters: 11 + 2 = 13 here.
        val contentText = "在线服务合作政策及规则"
        // 添加基础文本
        spannableBuilder.append(baseText)
        // 为协议文本添加样式
        val contentSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        }
        // The click region is the bracketed title found by search, and endIndex adds the two
        // bracket characters.
        val startIndex = baseText.indexOf("《$contentText》")
        val endIndex = startIndex + contentText.length + 2
        spannableBuilder.setSpan(contentSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Identical to baseText up to just before 《, so its length equals startIndex. The three
        // color ranges below therefore meet without gaps: C_2D2D2D prefix, C_423BB8 title,
        // C_2D2D2D trailing 明细.
        val previousText = "随着咨询患者数量的增多，平台运营成本的增加，为了继续为广大医生免费提供优质的服务，即日起平台将对咨询患者收取技术服务费用，此服务费用的收取不影响医生收入，且更能保证后续平台提供服务的高效性及稳定性。详细见"
        // 设置前半部分的颜色
        spannableBuilder.setSpan(ForegroundColorSpan(getColor(R.color.C_2D2D2D)), 0, previousText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置《协议A》的颜色
        spannableBuilder.setSpan(ForegroundColorSpan(getColor(R.color.C_423BB8)), previousText.length, previousText.length + contentText.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置后半部分的颜色
        spannableBuilder.setSpan(ForegroundColorSpan(getColor(R.color.C_2D2D2D)), previousText.length + contentText.length + 2, baseText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 启用点击
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        // 应用文本到 TextView
        tvContent.text = spannableBuilder
    }
    // 设置协议文本
    private fun bindProtocolLinks(tvProtocol: TextView) {
        // 创建一个SpannableStringBuilder来管理文本和样式
        val spannableBuilder = SpannableStringBuilder()
        // 定义基础文本和协议文本
        val protocolData = SplashConfigStore.instance.getSplashConfig()
        // Only the first two entries are used: entry 0 becomes agreement A and entry 1 becomes B.
        // A null config or list leaves both names empty.
        val protocolLists=protocolData?.protocolInfoVos
        var userProtocolAName=""
        var userProtocolAAddress: String? = ""

        if(!protocolLists.isNullOrEmpty()) {
            userProtocolAAddress = protocolLists[0].protocolAddress
            userProtocolAName = "《" + protocolLists[0].protocolName + "》"
        }
        // B stays empty unless the list has at least two entries. This decides the text form and
        // whether the 和 separator gets colored.
        var userProtocolBName=""
        var userProtocolBAddress: String? = ""
        if(!protocolLists.isNullOrEmpty()&&protocolLists.size>=2){
            userProtocolBAddress = protocolLists[1].protocolAddress
            userProtocolBName = "《"+ protocolLists[1].protocolName +"》"
        }

        // Example: names 用户协议 and 隐私政策 give 我同意《用户协议》和《隐私政策》, which is 16 characters. With only A
        // the text is 我同意《用户协议》, which is 9 characters.
        var baseText :String = ""
        if (userProtocolBName.isEmpty()){
            baseText = "我同意$userProtocolAName"
        }else{
            baseText = "我同意$userProtocolAName"+"和"+"$userProtocolBName"
        }
        // 添加基础文本
        spannableBuilder.append(baseText)
        // 为协议文本添加样式
        val protocolASpan = object : ClickableSpan() {
            // Opens the address with ACTION_VIEW so the system picks a handler for the URI. A null
            // or empty address makes the tap do nothing.
            override fun onClick(widget: View) {
                val address = userProtocolAAddress
                if (!address.isNullOrEmpty()) {
                    widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)))
                }
            }
        }
        // 我同意 is three characters, so A always starts at index 3. In the example above, A covers 3
        // to 9.
        var startIndex = 3
        var endIndex = startIndex + userProtocolAName.length
        spannableBuilder.setSpan(protocolASpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val protocolBSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val address = userProtocolBAddress
                if (!address.isNullOrEmpty()) {
                    widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)))
                }
            }
        }
        // B is measured back from the end of the text; in the example it covers 10 to 16.
        startIndex = baseText.length - userProtocolBName.length
        endIndex = baseText.length
        spannableBuilder.setSpan(protocolBSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val colorBefore = getColor(R.color.C_999999) // 获取颜色值
        // 设置前半部分的颜色
        spannableBuilder.setSpan(ForegroundColorSpan(colorBefore), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val colorA = getColor(R.color.C_423BB8) // 获取颜色值
        // 设置《协议A》的颜色
        spannableBuilder.setSpan(ForegroundColorSpan(colorA), 3, 3 + userProtocolAName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置《协议B》前的颜色
        if (userProtocolBName.isNotEmpty()) {
            // Colors only the single 和 between the two titles, which is index 9 to 10 in the
            // example.
            spannableBuilder.setSpan(ForegroundColorSpan(colorBefore), baseText.length -  userProtocolBName.length-1, baseText.length -  userProtocolBName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val colorB = getColor(R.color.C_423BB8) // 获取颜色值
        // 设置《协议B》的颜色
        spannableBuilder.setSpan(ForegroundColorSpan(colorB), baseText.length -  userProtocolBName.length, baseText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 启用点击
        tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        // 应用文本到 TextView
        tvProtocol.text = spannableBuilder
    }

    /**
     * The confirm button closes the dialog only while the checkbox is checked; otherwise the tap
     * is ignored. With cancel disabled in onViewCreated, this is the user's route out.
     */
    private fun initListener(){
         ClickHelper.setOnClick(sureButton) {
             if (protocolCheckBox.isChecked) {
                 dismiss()
             }
         }
    }

     /**
      * Tries the host activity's fragment manager first, then the host fragment's activity. If
      * neither is alive, the chain continues at once, since no dismissal would ever call proceed.
      */
     private fun showDialog() {
         val activity = chain.hostActivity()
         if(activity!=null&&!activity.isDestroyed&&!activity.isFinishing){
             showSafely(activity.supportFragmentManager, "ProtocolDialog")
             return
         }
         val fragment: Fragment? = chain.hostFragment()
         if(fragment!=null&&fragment.activity!=null&&!fragment.activity!!.isDestroyed &&!fragment.activity!!.isFinishing){
             showSafely(
                 fragment.activity!!.supportFragmentManager,
                 "ProtocolDialog"
             )
             return
         }
         chain.proceed()
     }

     /**
      * Shows the loader only if it exists and is not already visible, so repeated calls do not
      * show it twice.
      */
     private fun showLoadingDialog() {
         loadingDialog?.let {
             if (!it.isShowing) {
                 it.show()
             }
         }
     }

     private fun dismissLoadingDialog() {
         loadingDialog?.dismiss()
     }

    /**
     * Resolves through requireContext, so callers must run while the fragment is attached, as the
     * binding methods in onViewCreated do.
     */
    private fun getColor(colorRes: Int): Int {
        return ContextCompat.getColor(requireContext(), colorRes)
    }


    /**
     * Tracing start and end calls bracket the lifecycle work. The dialog theme is set here, before
     * the dialog itself is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment("com.brivonex.home.ui.dialog.ProtocolDialog")
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.comm_dialog)
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        NBSFragmentSession.fragmentOnCreateEnd("com.brivonex.home.ui.dialog.ProtocolDialog")
    }

    /**
     * Inflates without attaching to the container, because DialogFragment places the view in its
     * own dialog window.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin("com.brivonex.home.ui.dialog.ProtocolDialog", this.javaClass.name, container)
        var mView = inflater.inflate(R.layout.home_protocol_dialog, container, false)
        NBSFragmentSession.fragmentOnCreateViewEnd("com.brivonex.home.ui.dialog.ProtocolDialog", this.javaClass.name)
        return mView
    }

    /**
     * Continues the chain before the base dismissal, so the next interceptor runs as soon as this
     * dialog closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        chain.proceed()
        super.onDismiss(dialog)
    }

    /**
     * Window attributes are set before super.onStart shows the dialog: centered, with the
     * background dimmed at 0.7.
     */
    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted("com.brivonex.home.ui.dialog.ProtocolDialog", this.javaClass.name)
        val dialog = dialog
        var params = dialog?.window?.attributes
        params?.gravity = Gravity.CENTER
        params?.dimAmount = 0.7f //昏暗度
        dialog?.window?.attributes = params
        super.onStart()
        NBSFragmentSession.fragmentStartEnd("com.brivonex.home.ui.dialog.ProtocolDialog", this.javaClass.name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var tvProtocol: TextView = view.findViewById(R.id.tv_protocol)
        var tvContent: TextView = view.findViewById(R.id.tv_content)
        protocolCheckBox = view.findViewById(R.id.cb_protocol)
        sureButton = view.findViewById(R.id.tv_sure)

        bindContentText(tvContent)
        bindProtocolLinks(tvProtocol)
        initListener()
        // Back presses and outside touches cannot close it, so the checkbox-gated confirm button
        // decides dismissal.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // 初始化Loading对话框
        loadingDialog =
            LoadingDialog(requireContext(), R.style.commlib_loading_dialog).apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setTvTextTip("加载中...")
            }
    }

    /**
     * Entry point from the chain. It stores the chain, reads the cached login data, then sends the
     * agreement query through the shared executor.
     */
    override fun intercept(chain: DialogChain) {
        this.chain = chain
        val mLoginService: LoginService =  ARouter.getInstance().navigation(
            LoginService::class.java
        )
        val loginInfo: LoginData = mLoginService.getLoginData()
        var disposable = api.queryAgreement()
        RequestExecutor.instance.execute(
            disposable,
            object : ApiCallback<AgreementData>() {
                // On failure the decision uses the cached flags. Already confirmed tax proceeds,
                // auditStatus equal to Y shows the notice, and anything else proceeds.
                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                    if(loginInfo.hasConfirmTax){
                        chain.proceed()
                    }else if(loginInfo.auditStatus.equals("Y")){
                        showDialog()
                    }else{
                        chain.proceed()
                    }
                }

                // Fresh flags overwrite the cached login data and are saved before deciding, so
                // later reads see the server values. Example: hasConfirmTax false with auditStatus
                // Y shows the notice. A null body proceeds without saving.
                override fun onSuccess(data: AgreementData?) {
                    if (data != null) {
                        loginInfo.hasAgreeVideoAgreement = data.hasAgreeVideoAgreement
                        loginInfo.hasConfirmTax = data.hasConfirmTax
                        mLoginService.saveLoginData(loginInfo)
                        if(data.hasConfirmTax){
                            chain.proceed()
                        }else if(loginInfo.auditStatus.equals("Y")){
                            showDialog()
                        }else{
                            chain.proceed()
                        }
                    }else{
                        chain.proceed()
                    }
                }

                override fun onComplete() {
                }
            })
    }


    /**
     * This and the following overrides forward each lifecycle event to the tracing session
     * alongside the base call.
     */
    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.javaClass.name, this.isVisible)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin("com.brivonex.home.ui.dialog.ProtocolDialog", this.javaClass.name)
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd("com.brivonex.home.ui.dialog.ProtocolDialog", this.javaClass.name)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.javaClass.name)
        super.setUserVisibleHint(isVisibleToUser)
    }
}
