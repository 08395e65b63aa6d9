/*
 * Settings screen that shows the cache size and version, opens account, introduction and protocol
 * pages through ARouter routes, clears the cache, runs an update check and logs the user out.
 * Logout runs from showLoginOutDialog to loginOutReq, which calls MineViewModel.toLoginOut and
 * clears the local session and cache. mClickTimes is shared by the version-info listener and
 * onDestroy, and it reveals the hidden build-time and push-token rows. initViewModel must assign
 * mViewModel before loginOutReq sends a request.
 */
package com.brivonex.mine.ui.setting

import android.annotation.SuppressLint
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.dialog.chain.DialogChain
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.doctor.sdk.utils.PackageUtils
import com.brivonex.login_export.service.LoginService
import com.brivonex.mine.R
import com.brivonex.mine.databinding.MineSettingActivityBinding
import com.brivonex.mine.net.MineViewModel
import com.brivonex.push_export.service.PushService
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.upgrade.ui.AppUpgradeDialog
import com.brivonex.utils.cache.CacheUtil
import com.brivonex.utils.clipboard.ClipboardUtil
import com.brivonex.utils.os.AndroidUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

/**
 * @description:  设置界面
 */
@Route(path = "/mine/SettingActivity", extras = 100)
class SettingActivity : BaseBindingTitleActivity<MineSettingActivityBinding>() {

    /**
     * Assigned in initViewModel. Reading it earlier, as loginOutReq does when a token exists,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: MineViewModel
    /**
     * Counts taps on the version label. It is compared with 3 before it is incremented.
     */
    @JvmField
    var mClickTimes: Int = 0

    override fun supportNetLayout(): Boolean {
        return false
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        baseRootDelegate.titleBar?.setTitle(getStrings(R.string.mine_setting_center))
        mBinding.tvCache.text = CacheUtil.getTotalCacheSize(this)
        mBinding.tvVersionInfo.text = "爱问医生：${PackageUtils.getVersionName(this)}"
        // Both rows stay hidden until the version label has been tapped enough times.
        mBinding.llBuildTime.gone()
        mBinding.llPushToken.gone()
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(MineViewModel::class.java)
    }

    override fun initData() {
    }

    override fun initListener() {
        mBinding.tvAccountBind.clickDelay {
            ARouter.getInstance().build("/mine/UserAccountInfoActivity").navigation()
        }
        mBinding.tvIntroduce.clickDelay {
            val changBundle = Bundle()
            // The introduction loads a page bundled in the app's assets and sets its own title.
            // The protocol pages below pass only h5_url, taken from BaseBuildConfig.
            changBundle.putString("h5_url", "file:///android_asset/app_introduce.html")
            changBundle.putString("h5_title", "爱问医生简介")
            ARouter.getInstance().build("/web/CommWebViewActivity").withBundle("router_bundle", changBundle).navigation()
        }
        mBinding.tvFeldsherProtocol.clickDelay {
            val bundle = Bundle()
            bundle.putString("h5_url", BaseBuildConfig.authFeldsherProtocol)
            ARouter.getInstance().build("/web/CommWebViewActivity").withBundle("router_bundle", bundle).navigation()
        }
        mBinding.tvPrivacy.clickDelay {
            val bundle = Bundle()
            bundle.putString("h5_url", BaseBuildConfig.privacyProtocol)
            ARouter.getInstance().build("/web/CommWebViewActivity").withBundle("router_bundle", bundle).navigation()
        }
        mBinding.tvUserProtocol.clickDelay {
            val bundle = Bundle()
            bundle.putString("h5_url", BaseBuildConfig.registerProtocol)
            ARouter.getInstance().build("/web/CommWebViewActivity").withBundle("router_bundle", bundle).navigation()
        }
        mBinding.llCleanCache.clickDelay {
            CacheUtil.clearAllCache(this)
            // The label is set to a fixed value instead of being measured again after
            // clearAllCache.
            mBinding.tvCache.text = "0KB"
        }
        //检查更新
        mBinding.tvCheckVersion.clickDelay {
            // Builds a dialog chain whose only interceptor is the upgrade dialog, then processes
            // the chain at once.
            DialogChain.create(1).attach(this)
                .addInterceptor(AppUpgradeDialog.get().setNeedShowToast(true))
                .build().process()
        }
        mBinding.tvPushToken.clickDelay {
            // Copies the label text with the "推送token:" prefix removed wherever it occurs.
            ClipboardUtil.get().setClipContent(this, mBinding.tvPushToken.text.toString().replace("推送token:", ""))
            ToastUtils.show("已复制推送Token")
        }
        // 连续点击版本信息后显示构建时间和推送 token
        mBinding.tvVersionInfo.setOnClickListener {
            // Taps one to three see counts 0, 1 and 2 and do nothing. The fourth tap sees 3 and
            // shows the rows. Later taps see 4, 5 and so on, which never match, so the rows are
            // not refreshed again.
            if (mClickTimes == 3) {
                mBinding.llBuildTime.visible()
                mBinding.tvBuildTime.text = AndroidUtil.get().getAppMetaDataString(this, "BUILD_TIME")
                // The push service is resolved through ARouter, and its token is shown as the row
                // text.
                val pushService = ARouter.getInstance().navigation(PushService::class.java)
                mBinding.llPushToken.visible()
                mBinding.tvPushToken.text = pushService.getPushToken()
            }
            mClickTimes++
        }
        mBinding.tvLoginOut.clickDelay {
            showLoginOutDialog()
        }
    }

    /**
     * 退出登录的提示
     */
    fun showLoginOutDialog() {
        CommDialog.Builder(this)
            .setTitle(getString(R.string.mine_setting_nav_logout))
            .setContent(getStrings(R.string.mine_setting_logout_tip))
            .setNegativeButton(getStrings(R.string.common_cancel)) { dialog -> dialog.dismiss() }
            .setPositiveButton(getStrings(R.string.mine_setting_nav_logout_confirm)) { dialog ->
                dialog.dismiss()
                loginOutReq()
            }
            .show()
    }

    /**
     * With a null or empty token it logs out locally and clears the cache without a network call.
     * Otherwise it shows the loading dialog and waits for the server result.
     */
    fun loginOutReq() {
        val loginService = ARouter.getInstance().navigation(LoginService::class.java)
        if (loginService.getToken().isNullOrEmpty()) {
            loginService.loginOut(null, null)
            CacheUtil.clearAllCache(this)
        } else {
            showLoadingDialog()
            // getToken is called a second time and asserted non-null, because the null-or-empty
            // case was handled by the branch above.
            mViewModel.toLoginOut(loginService.getToken()!!).observe(this,
                Observer {
                    // The loading dialog is dismissed only from the star callback. suc performs
                    // the same local logout and cache clear as the no-token branch. error logs the
                    // failure fields and toasts errorMessage.
                    it.handleResponse(star = {
                        dismissLoadingDialog()
                    }, suc = {
                        loginService.loginOut(null, null)
                        CacheUtil.clearAllCache(this)
                    }, error = {
                        XLog.d("退出登录报错==========${it?.errorMessage},pp======${it?.message},tt======${it?.errorMsg},tt======${it?.errorCode}")
                        showToast(it?.errorMessage)
                    })
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the tap counter and hides the revealed rows.
        mClickTimes = 0
        mBinding.llBuildTime.gone()
        mBinding.llPushToken.gone()
    }


}
