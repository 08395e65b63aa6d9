/*
 * Shows a single result screen in one of three variants, chosen by a type string in the router
 * bundle: Weibo authorization review, service logout notice or feedback confirmation. initView
 * reads that string into mShowType and sets the title bar and texts. initListener and
 * onBackPressed branch on the same field for the button and the back key. Both therefore rely on
 * initView having filled mShowType. For a null or unknown type the button does nothing and back
 * only finishes.
 */
package com.brivonex.login.ui.result

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.jump.JumpUtil
import com.brivonex.login.R
import com.brivonex.login.databinding.LoginShowResultBinding
import com.brivonex.login_export.constant.LoginConst
import com.brivonex.login_export.service.LoginService
import com.brivonex.service.app.AppManager
import com.brivonex.titlebar.OnTitleBarListener

/**
 * 通过结果类型显示不同的页面
 */
@Route(path = "/login/ShowResultActivity", extras = 100)
class ShowResultActivity : BaseBindingTitleActivity<LoginShowResultBinding>() {
    /**
     * Filled by ARouter injection from the intent's "router_bundle" extra; stays null when the
     * launcher passed no bundle.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    //结果类型：反馈提交 feed_back，注销通知 user_logout，微博授权完善提示 wei_bo_auth
    var mShowType: String? = null


    override fun initView() {
        // A null bundle gives null and a missing key gives an empty string; neither matches a
        // branch below, so the layout keeps its inflated texts.
        mShowType = extras?.getString(LoginConst.SHOW_RESULT_TYPE, "")
        when (mShowType) {
            LoginConst.WEI_BO_AUTH -> {
                getBaseRootDelegate().getTitleBar()?.setTitle("资料审核中")
                mBinding.tvModifyHint.gone()
                mBinding.tvResult.gone()
                mBinding.tvResultHint.visible()
                mBinding.tvResultHint.text = getStrings(R.string.weibo_auth_success_tip)
                mBinding.tvNext.text = "完成"
            }
            LoginConst.USER_LOGOUT -> {
                getBaseRootDelegate().getTitleBar()?.apply {
                    setTitle("注销通知")
                    rightView.text = "退出"
                    rightView.setTextColor(getColors(R.color.C_423BB8))
                    // Replaces the title bar listener: left closes the screen, right logs out and
                    // then closes it.
                    setOnTitleBarListener(object : OnTitleBarListener {
                        override fun onLeftClick(v: View) {
                            finish()
                        }

                        override fun onRightClick(v: View) {
                            ARouter.getInstance().navigation(LoginService::class.java).loginOut(null, null)
                            finish()
                        }
                    })
                }
                mBinding.tvModifyHint.visible()
                mBinding.tvModifyHint.text = "诊室服务已被注销"
                // Clears any drawables the layout sets around this hint so only the text shows;
                // the feedback branch leaves them in place.
                mBinding.tvModifyHint.setCompoundDrawables(null, null, null, null)
                mBinding.tvResult.gone()
                mBinding.tvResultHint.visible()
                mBinding.tvResultHint.text = "很抱歉的通知您，您的诊室服务已被注销。若您有疑问或需重启服务请联系医助。"
                mBinding.tvNext.text = "联系医助"

            }
            LoginConst.FEED_BACK -> {
                //恭喜您已提交成功
                getBaseRootDelegate().getTitleBar()?.setTitle("提交成功")
                mBinding.tvModifyHint.visible()
                mBinding.tvModifyHint.text = "恭喜您已提交成功"
                mBinding.tvResult.gone()
                mBinding.tvResultHint.visible()
                mBinding.tvResultHint.text = "您反馈的优化意见如被我们采用，我们将给奖励，获奖后我们将电话联系你。"
                mBinding.tvNext.text = "完成"
            }
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        with(mBinding.tvNext) {
            // Handles the same three types as initView: feedback closes, logout opens the
            // assistant page and keeps this screen open, and Weibo opens the user info web page
            // and closes.
            this.clickDelay {
                when (mShowType) {
                    LoginConst.FEED_BACK -> {
                        finish()
                    }
                    LoginConst.USER_LOGOUT -> {
                        ARouter.getInstance().build("/mine/DoctorAssistant")
                            .navigation()
                    }
                    LoginConst.WEI_BO_AUTH -> {
                        JumpUtil.get().gotoCommH5Page(BaseBuildConfig.userInfoUrl);
                        finish()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // The branches run after the superclass handling, so the Weibo case still opens the user
        // info web page when back is pressed.
        super.onBackPressed()
        when (mShowType) {
            LoginConst.FEED_BACK -> {
                finish()
            }
            LoginConst.USER_LOGOUT -> {
                // For logout, everything AppManager tracks is finished rather than just this
                // screen.
                AppManager.getInstance().finishActivityStack()
            }
            LoginConst.WEI_BO_AUTH -> {
                JumpUtil.get().gotoCommH5Page(BaseBuildConfig.userInfoUrl);
                finish()
            }
            else -> {
                finish()
            }
        }
    }

    override fun initViewModel() {
    }

    override fun supportNetLayout(): Boolean {
        return false
    }
}
