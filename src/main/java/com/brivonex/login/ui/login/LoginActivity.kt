/*
 * Hosts the login screen: a ViewPager with the account and SMS fragments, which an EventBus
 * LoginTypeEvent can switch between, plus WeChat and Weibo buttons. Both buttons work only once
 * the global LoginConst.loginProtocolSelected flag is set. The WeChat authorization code comes
 * back through onNewIntent and is handed to the account fragment. The Weibo result comes back
 * through onActivityResult and is handed to weiBoSer. Both fragments are lateinit and assigned in
 * initView, so onNewIntent, the Weibo click and initViewPager depend on initView having run first.
 */
package com.brivonex.login.ui.login

import android.content.Intent
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.commlib.base.LazyFragment
import com.brivonex.commlib.base.pageradapter.FragmentLazyPagerAdapter
import com.brivonex.commlib.ui.changeEnv.ChangeEnvUtil
import com.brivonex.commres.clickDelay
import com.brivonex.commres.dialog.chain.DialogChain
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.login.databinding.LoginActivityBinding
import com.brivonex.login.ui.base.BaseLoginActivity
import com.brivonex.login_export.constant.LoginConst
import com.brivonex.login_export.event.LoginTypeEvent
import com.brivonex.service.app.AppManager
import com.brivonex.service.event.BindEventBus
import com.brivonex.upgrade.ui.AppUpgradeDialog
import com.brivonex.wechat_export.service.WeChatService
import com.brivonex.weibo_export.service.WeiBoService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
@Route(path = "/login/LoginActivity")
class LoginActivity : BaseLoginActivity<LoginActivityBinding>() {

    /**
     * Reading either fragment before initView assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSmsLoginFragment: SmsLoginFragment
    lateinit var mAccountLoginFragment: AccountLoginFragment
    /**
     * Index of the visible page, updated only by the page-change listener; it starts at 0, the
     * account page.
     */
    @JvmField
    var mCurrentTab = 0

    /**
     * Set by the generated injector and null until inject runs. It is used with a safe call in
     * onActivityResult and passed as possibly null to loginByWeiBo.
     */
    @Autowired
    @JvmField
    var weiBoSer: WeiBoService? = null

    override fun initData() {

    }

    override fun supportNetLayout(): Boolean = false

    override fun initView() {
        DialogChain.create(1)
            .attach(this)
            .addInterceptor(
                AppUpgradeDialog.get()
                    .setNeedShowToast(false)
            )
            .build()
            .process()
        getBaseRootDelegate().titleBar?.gone()
        mSmsLoginFragment = SmsLoginFragment.newInstance()
        mAccountLoginFragment = AccountLoginFragment.newInstance()
        initViewPager()
        // The third-party login row is shown only when BaseBuildConfig reports the doctor app.
        if (BaseBuildConfig.isDoctorApp(this)) {
            mBinding.llThirdLogin.visible()
        } else {
            mBinding.llThirdLogin.gone()
        }
    }

    override fun initViewModel() {
        ChangeEnvUtil.showChangeEnvDialog(this)
    }

    // Receives the WeChat authorization code and continues the login with it
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing or empty "WE_CHAT_CODE" extra is ignored, so other intents delivered here
        // change nothing.
        val weCodeToken = intent.getStringExtra("WE_CHAT_CODE")
        if (!weCodeToken.isNullOrEmpty()) {
            showToast("授权成功")
            mAccountLoginFragment.weChatLogin(weCodeToken)
        }
    }

    override fun initListener() {
        mBinding.ivWeChatLogin.clickDelay {
            // Both third-party buttons check the same protocol flag and otherwise only show a
            // toast asking the user to read and tick the agreement.
            if (LoginConst.loginProtocolSelected) {
                ARouter.getInstance()
                    .navigation(WeChatService::class.java)
                    .loginByWeChat()
            } else {
                showToast("请阅读并勾选协议")
            }
        }
        mBinding.ivWeiBoLogin.clickDelay {
            if (LoginConst.loginProtocolSelected) {
                mAccountLoginFragment.loginByWeiBo(weiBoSer)
            } else {
                showToast("请阅读并勾选协议")
            }
        }
    }

    fun initViewPager() {
        // mapOf keeps insertion order, so page 0 is the account fragment and page 1 the SMS
        // fragment, matching the indices set in onLoginTypeEvent; the two tab labels match the two
        // fragments.
        val fragmentList = getFragments().values.toMutableList()
        val tabStr = arrayListOf("1", "2")
        val pagerAdapter =
            FragmentLazyPagerAdapter(supportFragmentManager, fragmentList, tabStr)
        mBinding.viewPager.adapter = pagerAdapter
        mBinding.viewPager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                mCurrentTab = position
            }
        })
    }

    private fun getFragments(): Map<String, LazyFragment> {
        return mapOf(
            "TAB_ACCOUNT_LOGIN" to mAccountLoginFragment,
            "TAB_SMS_LOGIN" to mSmsLoginFragment
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginTypeEvent(event: LoginTypeEvent) {
        XLog.d(event.loginType)
        // Any loginType other than the two tab keys is logged and otherwise ignored.
        when (event.loginType) {
            "TAB_ACCOUNT_LOGIN" -> {
                mBinding.viewPager.currentItem = 0
            }
            "TAB_SMS_LOGIN" -> {
                mBinding.viewPager.currentItem = 1
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        AppManager.getInstance().finishActivityStack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag lives in LoginConst and outlives this activity, so it is cleared here and the
        // next login screen starts unchecked.
        LoginConst.loginProtocolSelected = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the Weibo service; nothing happens when weiBoSer is null.
        weiBoSer?.onWeiBoActivityResult(this, requestCode, resultCode, data)
    }

}
