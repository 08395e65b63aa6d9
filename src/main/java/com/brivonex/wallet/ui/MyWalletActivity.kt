/*
 * Shows the user's wallet screen. It loads coin statistics and signing/certification data through
 * WalletViewModel, and sends taps to the withdrawal, bank card, record and signing-management
 * pages through ARouter. Loading happens in initData, which runs from the network-retry action,
 * from onNewIntent, on every resume after the first, and after auto-settlement is turned on.
 * mSignData, filled by the sign-data requests, gates the withdrawal, bank and management taps:
 * certified users go on, and the rest get a prompt dialog or the failure web page. Turning on
 * auto-settlement runs in order: dialog, agreement tick, a fresh sign-data request,
 * autoClear(true), then a reload.
 */
package com.brivonex.wallet.ui

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.H5UrlConfig
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.LazyFragment
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.dialog.comm.IDialog
import com.brivonex.login_export.interceptor.CheckUserPermission
import com.brivonex.login_export.service.LoginService
import com.brivonex.titlebar.OnTitleBarListener
import com.brivonex.wallet.R
import com.brivonex.wallet.data.CoinStatisticsData
import com.brivonex.wallet.data.SignData
import com.brivonex.wallet.databinding.WalletMyWalletActivityBinding
import com.brivonex.wallet.net.WalletViewModel

@Route(path = "/wallet/MyWalletActivity", extras = 100)
class MyWalletActivity : BaseBindingTitleActivity<WalletMyWalletActivityBinding>() {

    /**
     * Created in initViewModel. Every request method below observes LiveData from it, so it must
     * be set before initData runs.
     */
    lateinit var mViewModel: WalletViewModel

    /**
     * Read by gotoBankList to decide between the card list and the bind-card page. While it is
     * null, gotoBankList always opens the bind page.
     */
    @JvmField
    var mCoinStatisticsData: CoinStatisticsData? = null

    lateinit var mLoginSer: LoginService

    @JvmField
    var mSignData: SignData? = null


    override fun initViewModel() {
        mViewModel = ViewModelProvider(this)[WalletViewModel::class.java]
    }

    override fun initView() {
        mLoginSer = ARouter.getInstance().navigation(LoginService::class.java)
        baseRootDelegate.apply {
            val titleBar = titleBar
            titleBar?.apply {
                setTitleRightIcon(getDrawables(R.mipmap.commres_title_right_icon))
                title = getStrings(R.string.wallet_title)
                setRightIcon(getDrawables(R.mipmap.commres_black_setting))
                rightView.gone()
                // A title tap opens the coin explanation web page, the left button finishes the
                // screen, and the right button opens the auto-clear settings.
                setOnTitleBarListener(object : OnTitleBarListener {
                    override fun onTitleClick(v: View) {
                        val bundle = Bundle()
                        bundle.putString("h5_title", "金币说明")
                        bundle.putString("h5_url", H5UrlConfig.whatGold)
                        ARouter.getInstance().build("/web/CommWebViewActivity").withBundle(
                            "router_bundle",
                            bundle
                        ).navigation()
                    }

                    override fun onLeftClick(v: View) {
                        finish()
                    }

                    override fun onRightClick(v: View) {
                        // 设置
                        ARouter.getInstance().build("/wallet/AutoClearActivity")
                            .navigation()
                    }
                })
            }
            // On a network-failure retry, this shows the loading state and reruns both requests in
            // initData.
            setNetRetryClick {
                showLoading()
                initData()
            }
        }
        initNotifyUi()
    }

    /**
     * When an existing instance receives a new intent, both requests run again so the figures are
     * current.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initData()
    }

    override fun initData() {
        // 获取用户金币及银行卡信息
        getGoldStatistics()
        // 检查自动提现的配置
        checkAutoClear()
    }

    override fun onResume() {
        // Skips the reload while mIsFirstIn is true and reloads on every later return to the
        // screen. The reload starts before super.onResume.
        if (!mIsFirstIn) {
            initData()
        }
        super.onResume()
    }

    fun getGoldStatistics() {
        // Each call adds a new observer tied to this activity's lifecycle. The three objects
        // passed to handleResponse handle the content, bound-data and error outcomes.
        mViewModel.goldStatistics().observe(this) { response ->
            response.handleResponse(
                GetGoldStatisticsShowContent(this),
                GetGoldStatisticsBind(response, this),
                GetGoldStatisticsShowError(this)
            )
        }
    }

    fun checkAutoClear() {
        // Only the second handler acts. The first and third are empty, so those outcomes change
        // nothing on screen.
        mViewModel.getSignedResponse().observe(this) { response ->
            response.handleResponse(
                {},
                CheckAutoClearUpdate(this, response),
                {}
            )
        }
    }


    /**
     * 展示自动清算弹窗
     * @param explains 弹窗提示内容
     */
    fun showAutoClearDialog(explains: String?) {
        // The dialog takes 90% of the screen width and closes on an outside touch. The confirm
        // button signs only when the protocol icon is selected.
        CommDialog.Builder(this)
            .setDialogView(R.layout.wallet_auto_clear_dialog)
            .setScreenWidthP(0.9f)
            .setCancelableOutSide(true)
            .setBuildChildListener { dialog, v, dialogId ->
                val tvTitle = v.findViewById<TextView>(R.id.tv_dialog_title)
                val tvContent = v.findViewById<TextView>(R.id.tv_dialog_content)
                val ivProtocol = v.findViewById<ImageView>(R.id.iv_protocol)
                val tvProtocol = v.findViewById<TextView>(R.id.tv_protocol)
                val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                val tvSure = v.findViewById<TextView>(R.id.tv_sure)

                updateAutoClearProtocol(tvProtocol!!)

                tvTitle.text = "温馨提示"
                tvContent.text = explains
                ivProtocol.setOnClickListener {
                    // The image's selected state works as the agree checkbox. Each tap flips it,
                    // and the confirm button reads it.
                    ivProtocol.isSelected = !ivProtocol.isSelected
                }
                tvCancel.setOnClickListener {
                    dialog.dismiss()
                }
                tvSure.setOnClickListener {
                    if (ivProtocol.isSelected) {
                        // 签约接口
                        acceptAgreement(dialog!!)
                    } else {
                        showToast("请先勾选协议")
                    }

                }
            }
            .show()
    }

    /**
     * 更新协议文案
     * @param tvProtocol
     */
    fun updateAutoClearProtocol(tvProtocol: TextView) {
        val span = SpannableStringBuilder()
        // Worked example: "我同意" is 3 characters, so the grey prefix spans 0 to 3. The bracketed
        // title is 14 characters, so it ends at 3 + 14 = 17, the full length of the text. Changing
        // either string means updating these bounds.
        val start = 3
        val end = 17
        val protocol = "《示例平台自动结算服务协议》"
        span.append("我同意$protocol")
        val protocolClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("h5_title", protocol)
                bundle.putString("h5_url", H5UrlConfig.autoClearCoin)
                ARouter.getInstance().build("/web/CommWebViewActivity")
                    .withBundle("router_bundle", bundle).navigation()
            }
        }
        // The clickable span covers only the title and opens the agreement web page. With
        // exclusive-exclusive spans, text inserted at either edge stays unstyled.
        span.setSpan(protocolClick, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(getColors(R.color.C_999999)), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(getColors(R.color.C_423BB8)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the ClickableSpan would get no taps.
        tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        tvProtocol.text = span
    }

    /**
     * 接受自动提现协议
     * @param dialog
     */
    fun acceptAgreement(dialog: IDialog) {
        // Fetches sign data again first. On success it stores the data in mSignData and continues
        // to openAutoCash with the same dialog. On failure it shows the message and leaves the
        // dialog open.
        showLoadingDialog()
        mViewModel.getSignedResponse().observe(this) { response ->
            response.handleResponse(
                { dismissLoadingDialog() },
                {
                    dismissLoadingDialog()
                    mSignData = response.data
                    openAutoCash(dialog)
                },
                {
                    dismissLoadingDialog()
                    showToast(response.msg)
                }
            )
        }
    }

    /**
     * 开启自动提现
     * @param dialog
     */
    fun openAutoCash(dialog: IDialog) {
        showLoadingDialog()
        // Asks for auto-clear to be enabled. On success it shows the server message, closes the
        // agreement dialog, and calls initData so both statistics and the auto-clear check run
        // again.
        mViewModel.autoClear(true).observe(this) { response ->
            response.handleResponse(
                { dismissLoadingDialog() },
                {
                    showToast(response.msg)
                    dialog.dismiss()
                    dismissLoadingDialog()
                    initData()
                },
                {
                    dismissLoadingDialog()
                    showToast(response.msg)
                }
            )
        }
    }

    /**
     * Puts the notify fragment into fl_notify_container with FROM_TYPE set to cash_close. The same
     * bundle is sent again when the container is tapped, to open the offline notify page.
     */
    fun initNotifyUi() {
        //创建fragment对象
        val fragment: LazyFragment =
            ARouter.getInstance().build("/wallet/NotifyFragment").navigation() as LazyFragment
        val bundle = Bundle()
        bundle.putString("FROM_TYPE", "cash_close")
        //设置参数传递
        fragment.arguments = bundle
        //获取FragmentTransaction
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        //替换fragment
        fragmentTransaction.replace(R.id.fl_notify_container, fragment)
        fragmentTransaction.commit()
        mBinding.flNotifyContainer.setOnClickListener {
            ARouter.getInstance().build("/wallet/OffLineNotifyActivity").withBundle(
                "router_bundle",
                bundle
            ).navigation()
        }
    }

    override fun initListener() {
        // For withdrawal, a certified user triggers a fresh sign-data request. Otherwise a dialog
        // appears when both the prompt text and the failure URL are non-empty. Failing that, a
        // non-empty failure URL alone opens in a web view; otherwise nothing happens.
        mBinding.tvWithdrawal.clickDelay {
            if (mSignData != null && mSignData?.checkCertification == true) {  //走提现
                signJudgmentRequest()
            } else {
                if (mSignData?.certificationWindowPromptContent != null && mSignData?.certificationWindowPromptContent?.isNotEmpty() == true && mSignData?.certificationFailUrl != null && mSignData?.certificationFailUrl?.isNotEmpty() == true) {  //弹出弹窗
                    CheckUserPermission.showCertifiedPhysicianDialog(
                        mSignData?.certificationWindowPromptContent!!,
                        mSignData?.certificationFailUrl!!
                    )
                } else {
                    // Reached when the prompt or the URL is missing or empty. Here only a
                    // non-empty failure URL is needed.
                    if (mSignData != null && mSignData?.certificationFailUrl?.length != null && mSignData?.certificationFailUrl?.length!! > 0) {
                        gotoWebView(mSignData?.certificationFailUrl!!)
                    }
                }
            }
        }

        mBinding.llBank.clickDelay {

            // Uses the same three-way gate, but certified users go straight to gotoBankList
            // without refetching sign data.
            if (mSignData != null && mSignData?.checkCertification == true) {
                gotoBankList()
            } else {
                if (mSignData?.certificationWindowPromptContent != null && mSignData?.certificationWindowPromptContent?.isNotEmpty() == true && mSignData?.certificationFailUrl != null && mSignData?.certificationFailUrl?.isNotEmpty() == true) {  //弹出弹窗
                    CheckUserPermission.showCertifiedPhysicianDialog(
                        mSignData?.certificationWindowPromptContent!!,
                        mSignData?.certificationFailUrl!!
                    )
                } else {
                    if (mSignData != null && mSignData?.certificationFailUrl?.length != null && mSignData?.certificationFailUrl?.length!! > 0) {
                        gotoWebView(mSignData?.certificationFailUrl!!)
                    }
                }
            }


        }

        // The record page is the only entry here that certification does not gate.
        mBinding.llRecord.clickDelay {
            ARouter.getInstance().build("/wallet/WalletRecordActivity").navigation()
        }
        mBinding.llManager.clickDelay {
            // Uses the same gate as withdrawal, but certified users open the signing management
            // page directly.
            if (mSignData != null && mSignData?.checkCertification == true) {
                ARouter.getInstance().build("/wallet/ElectricSigningManager").navigation()
            } else {
                if (mSignData?.certificationWindowPromptContent != null && mSignData?.certificationWindowPromptContent?.isNotEmpty() == true && mSignData?.certificationFailUrl != null && mSignData?.certificationFailUrl?.isNotEmpty() == true) {  //弹出弹窗
                    CheckUserPermission.showCertifiedPhysicianDialog(
                        mSignData?.certificationWindowPromptContent!!,
                        mSignData?.certificationFailUrl!!
                    )
                } else {
                    if (mSignData != null && mSignData?.certificationFailUrl?.length != null && mSignData?.certificationFailUrl?.length!! > 0) {
                        gotoWebView(mSignData?.certificationFailUrl!!)
                    }
                }
            }
        }
    }

    /**
     * Refreshes mSignData before opening the exchange page. On failure it shows the server message
     * and stays on this screen.
     */
    fun signJudgmentRequest() {
        showLoadingDialog()
        mViewModel.getSignedResponse().observe(this) { response ->
            response.handleResponse(
                { dismissLoadingDialog() },
                {
                    dismissLoadingDialog()
                    mSignData = response.data
                    gotoExchangeGoldActivity()
                },
                {
                    dismissLoadingDialog()
                    showToast(response.msg)
                }
            )
        }
    }

    /**
     * 跳转兑换金币
     */
    fun gotoExchangeGoldActivity() {
        ARouter.getInstance().build("/wallet/ExchangeGoldActivity").navigation()
    }

    /**
     * 跳转CheckingTable页面
     * @param needBack
     */
    fun gotoCheckingTableActivity(needBack: Boolean? = false) {
        // NEED_BACK is written only for true. False or null send an empty bundle.
        val bundle = Bundle()
        if (needBack == true) {
            bundle.putBoolean("NEED_BACK", true)
        }
        ARouter.getInstance().build("/wallet/CheckingTableActivity")
            .withBundle("router_bundle", bundle)
            .navigation()
    }

    fun gotoBankList() {
        // A card exists only when bankCard > 0. Null data, a null count or 0 go to the bind page;
        // for example, bankCard = 0 opens BankDetailActivity with BANK_DETAIL_TYPE_BIND and
        // NOT_BIND_ANY_BANK_CARD set to true.
        if (mCoinStatisticsData != null && mCoinStatisticsData?.bankCard != null &&mCoinStatisticsData?.bankCard!! > 0) {   //已存在银行卡
            ARouter.getInstance().build("/wallet/BankListActivity").navigation()
        } else {
            // 未绑定过银行卡，跳转添加银行卡页面
            val bundle = Bundle()
            bundle.putString("BANK_DETAIL_TYPE", "BANK_DETAIL_TYPE_BIND")
            bundle.putBoolean("NOT_BIND_ANY_BANK_CARD", true)
            ARouter.getInstance().build("/wallet/BankDetailActivity")
                .withBundle("router_bundle", bundle)
                .navigation()
        }
    }

    /**
     * Opens the shared web page with only h5_url in the bundle; unlike the title click, no
     * h5_title is set.
     */
    fun gotoWebView(link: String) {
        val bundle = Bundle()
        bundle.putString("h5_url", link)
        ARouter.getInstance().build("/web/CommWebViewActivity")
            .withBundle("router_bundle", bundle).navigation()
    }

    /**
     * Turns on the base activity's network layout for this screen; its retry action is set in
     * initView.
     */
    override fun supportNetLayout(): Boolean = true
}
