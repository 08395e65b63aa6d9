/*
 * Gates app start-up on a stored privacy-consent flag, then sends the user into the app. On first
 * launch, onCreate shows an agreement dialog whose text comes from getProtocolTipContent.
 * Declining opens a second confirmation built by getSecondaryConfirmationContent, whose buttons
 * either close every activity or agree. Agreeing runs agreeToUseApp, which saves the flag under
 * the key onCreate reads and then falls through to whenHasPrivacyRight, the path every consented
 * launch takes. That method does start-up reporting, opens MainActivity unless the launch link
 * already targets it, and then has gotoCustomPage replay the launch Intent's data as a jump target
 * before the splash finishes.
 */
package com.brivonex.doctor.app

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.brivonex.commlib.base.BaseActivity
import com.brivonex.commlib.constant.CommlibConst
import com.brivonex.commlib.service.CommlibService
import com.brivonex.commres.clickDelay
import com.brivonex.database.keyvalue.DataUtil
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.doctor.R
import com.brivonex.jump.JumpUtil
import com.brivonex.login.permissionx.PermissionX
import com.brivonex.login_export.service.LoginService
import com.brivonex.push_export.service.PushService
import com.brivonex.push_export.utils.BadgeUtil
import com.brivonex.service.app.AppConfig
import com.brivonex.service.app.AppManager
import com.brivonex.statistics.StatisticsUtil
import com.brivonex.wechat_export.service.WeChatService
import com.brivonex.weibo_export.service.WeiBoService

/**
 * Registered with ARouter under this path. The activity keeps no fields; each method reads what it
 * needs from the launch Intent, DataUtil or ARouter services.
 */
@Route(path = "/app/SplashActivity")
class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This key must match the one agreeToUseApp writes. With the default of false, a fresh
        // install always goes to the dialog.
        if (DataUtil.getBoolean("HAS_PRIVACY_RIGHT", false)) {
            whenHasPrivacyRight()
        } else {
            showTipDialog()
        }
    }

    /**
     * Returns at once if READ_PHONE_NUMBERS is already granted, so the system prompt appears only
     * when it is missing. The result is only logged, and nothing waits on it.
     */
    fun initPermissionX() {
        if (PermissionX.hasPermissions(
                AppConfig.application,
                "android.permission.READ_PHONE_NUMBERS"
            )
        ) {
            return
        }
        PermissionX.request(
            this,
            arrayOf("android.permission.READ_PHONE_NUMBERS")
        ) { granted, _ ->
            XLog.d("获取权限结果=====:${granted}")
        }
    }

    /**
     * 启动前台CommlibService
     */
    private fun initCommlibService() {
        // Started as a foreground service with BUSINESS_TYPE set to START_APP. Both agreeToUseApp
        // and whenHasPrivacyRight call this, so on the agreeing path the service receives this
        // start intent twice.
        startForegroundService(Intent(this, CommlibService::class.java).apply {
            putExtra("BUSINESS_TYPE", "START_APP")
        })
    }

    fun showTipDialog() {
        // Full-width, vertically centred dialog from activity_agreement_tip. Cancel dismisses it
        // before opening the second confirmation, while Sure calls agreeToUseApp without
        // dismissing it here.
        CommDialog.Builder(this)
            .setDialogView(R.layout.activity_agreement_tip)
            .setGravity(Gravity.CENTER_VERTICAL)
            .setScreenWidthP(1.0f)
            .setAnimStyle(R.style.bottom_anim_dialog)
            .setBuildChildListener { dialog, view, _ ->
                val tvAgrContent = view.findViewById<TextView>(R.id.tv_agr_content)
                val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
                val tvSure = view.findViewById<TextView>(R.id.tv_sure)
                tvAgrContent.text = getProtocolTipContent()
                // Without LinkMovementMethod, the ClickableSpans in the content would not receive
                // taps.
                tvAgrContent.movementMethod = LinkMovementMethod.getInstance()
                tvCancel.clickDelay {
                    dialog.dismiss()
                    showSecondaryConfirmationDialog()
                }
                tvSure.clickDelay {
                    agreeToUseApp()
                }

            }.show()

    }

    /**
     * Shown only after the first dialog is cancelled. Exit finishes the whole activity stack
     * through AppManager, not just this activity; Agree takes the same path as the first dialog's
     * Sure button.
     */
    fun showSecondaryConfirmationDialog() {
        CommDialog.Builder(this@SplashActivity)
            .setTitle("温馨提示")
            .setContent(getSecondaryConfirmationContent())
            .setContentGravity(Gravity.START)
            .setNegativeButton("退出应用") { dialog ->
                dialog.dismiss()
                AppManager.getInstance().finishActivityStack()
            }
            .setPositiveButton("同意") {
                agreeToUseApp()
            }
            .show()
    }

    /**
     * The WeChat and Weibo SDKs are initialised only here, on the launch where consent is given.
     * Later launches go straight from onCreate to whenHasPrivacyRight and skip these two calls.
     * The flag is written before whenHasPrivacyRight runs, so the next start skips both dialogs.
     */
    fun agreeToUseApp() {
        initCommlibService()
        DataUtil.setValue("HAS_PRIVACY_RIGHT", true)
        ARouter.getInstance().navigation(WeChatService::class.java)
            .initSDK(AppConfig.application)
        ARouter.getInstance().navigation(WeiBoService::class.java)
            .initSDK(AppConfig.application)
        whenHasPrivacyRight()
    }

    /**
     * Every consented start ends here. It resets the stored message count and the launcher badge
     * to 0, reports a login event only when a non-empty userId is stored, and saves the push token
     * only when LoginService reports a logged-in user.
     */
    fun whenHasPrivacyRight() {
        initCommlibService()
        StatisticsUtil.setPublicData()
        StatisticsUtil.trackInstallation(AppConfig.application)
        DataUtil.setValue("message_count", 0)
        BadgeUtil.instance.setNotificationBadge(0, this)
        val loginRouter = ARouter.getInstance().navigation(LoginService::class.java)
        val userId = loginRouter.getLoginData().userId
        if (!userId.isNullOrEmpty()) {
            StatisticsUtil.loginEvent(userId)
        }
        if (loginRouter.isLogin()) {
            ARouter.getInstance().navigation(PushService::class.java).savePushToken()
        }
        // If JumpUtil says the launch link already targets the main screen, MainActivity is not
        // opened first: the link is handled directly and the splash closes. Otherwise the code
        // routes to MainActivity and opens the link on top of it only once onArrival fires.
        if (JumpUtil.get().isMainActivity(intent?.data)) {
            gotoCustomPage()
            finish()
        } else {
            ARouter.getInstance().build("/app/MainActivity")
                .navigation(this, object : NavigationCallback {
                    override fun onLost(postcard: Postcard?) {}
                    override fun onFound(postcard: Postcard?) {}
                    // Only onArrival does anything; if the route is lost or interrupted, this
                    // splash neither jumps nor finishes.
                    override fun onArrival(postcard: Postcard?) {
                        gotoCustomPage()
                        finish()
                    }

                    override fun onInterrupt(postcard: Postcard?) {}
                })
        }
    }

    /**
     * Does nothing when the activity was started without data. The host decides how the link
     * becomes a JumpUtil target.
     */
    fun gotoCustomPage() {
        val uri = intent?.data
        if (uri != null) {
            when (uri.getHost()) {
                "apps-manager-rebuild-test.host.example",
                "apps-manager-test.host.example",
                "apps-manager.host.example" -> {
                    // 这些域名不做跳转
                }
                // 去掉路径开头的"/"，连同参数作为跳转地址
                "launchapp" -> {
                    if (!uri.path.isNullOrEmpty()) {
                        var path = uri.path!!.substring(1, uri.path!!.length)
                        if (!uri.query.isNullOrEmpty()) {
                            path = "$path?${uri.query}"
                        }
                        JumpUtil.get().jumpTo(path)
                        XLog.d("uri:${path}")
                    }
                }
                else -> {
                    var href = "${uri.scheme}://${uri.host}"
                    if (!uri.path.isNullOrEmpty()) {
                        href = "$href${uri.path}"
                    }
                    if (!uri.query.isNullOrEmpty()) {
                        href = "$href?${uri.query}"
                    }
                    JumpUtil.get().jumpTo(href)
                }
            }
        }
    }

    /**
     * Builds the second dialog's text. The first two entries of protocolInfoVos are taken as the
     * user agreement and the privacy policy. A missing entry leaves its title and address empty,
     * which shrinks its link span to zero length.
     */
    fun getSecondaryConfirmationContent(): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder()
        var tipStr = ""
        var title = ""
        var userProtocol = ""
        var privacyProtocol = ""
        val protocolBeans = CommlibConst.loginConfigData?.protocolInfoVos
        if (!protocolBeans.isNullOrEmpty()) {
            userProtocol = protocolBeans[0].protocolAddress
            title = "《${protocolBeans[0].protocolName}》"
        }
        var privacyTitle = ""
        if (!protocolBeans.isNullOrEmpty() && protocolBeans.size >= 2) {
            privacyProtocol = protocolBeans[1].protocolAddress
            privacyTitle = "《${protocolBeans[1].protocolName}》"
        }
        // Without a second protocol, the "和" joiner and the privacy title are left out, so the
        // fixed text follows straight after the first title.
        if (privacyTitle.isEmpty()) {
            tipStr = "如果您不同意${title}，我们将无法为您提供爱问医生app的产品和服务！"
                .plus("\n\n请点击同意，开始使用我们的产品和服务！")
        } else {
            tipStr = "如果您不同意${title}和$privacyTitle，我们将无法为您提供爱问医生app的产品和服务！"
                .plus(
                    "\n\n请点击同意，开始使用我们的产品和服务！"
                )
        }
        spannableString.append(tipStr)
        // "如果您不同意"的长度
        val userSpanStart = 6
        val userSpanEnd = title.length + userSpanStart
        // 45为隐私协议之后固定文字的长度
        val privacySpanStart = tipStr.length - 45 - privacyTitle.length
        // With title 《A》 and privacyTitle 《B》, the text is 6+3+1+3+45 = 58 chars. The user link
        // covers 6..9, and the privacy link covers 58-45-3 = 10 up to 13.
        val privacySpanEnd = privacySpanStart + privacyTitle.length
        // Each link opens CommWebViewActivity with the bracketed title and the protocol address,
        // passed in a Bundle under router_bundle. Underline is turned off after the default link
        // styling is applied.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("h5_title", title)
                bundle.putString("h5_url", userProtocol)
                ARouter.getInstance().build("/web/CommWebViewActivity")
                    .withBundle("router_bundle", bundle).navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, userSpanStart, userSpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("h5_title", privacyTitle)
                bundle.putString("h5_url", privacyProtocol)
                ARouter.getInstance().build("/web/CommWebViewActivity")
                    .withBundle("router_bundle", bundle).navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, privacySpanStart, privacySpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Grey marks plain text and C_423BB8 marks the two titles. Any change to the fixed wording
        // must keep the offsets 6 and 45 in step with the strings above.
        spannableString.setSpan(
            ForegroundColorSpan(getColors(R.color.C_999999)),
            0,
            userSpanStart,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(getColors(R.color.C_423BB8)),
            userSpanStart,
            userSpanEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // This one-char grey span just before privacySpanStart covers the "和" between the two
        // titles.
        spannableString.setSpan(
            ForegroundColorSpan(getColors(R.color.C_999999)),
            privacySpanStart - 1,
            privacySpanStart,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(getColors(R.color.C_423BB8)),
            privacySpanStart,
            privacySpanEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(getColors(R.color.C_999999)),
            privacySpanEnd,
            tipStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Builds the first dialog's text with the same span layout as getSecondaryConfirmationContent.
     * Here the privacy offset is measured back from the end using endTitleStr.length, so only the
     * 37-char opening has to be kept in sync by hand.
     */
    fun getProtocolTipContent(): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder()
        val endTitleStr =
            "，以了解我们如何收集、使用、存储、保护、对外提供您的个人信息以及您享有的相关权利。\n"
                .plus(
                    "\n特别提示：为了您能更好地使用和体验爱问医生产品服务和功能，如您使用科普文章发布功能及钱包编辑功能添加银行卡时，" +
                            "爱问医生将启用前台服务，分别进行视频数据同步和城市数据同步。"
                )
                .plus(
                    "\n\n如您同意以上内容，请点击同意，开始使用我们的产品和服务！"
                )
        var tipStr = ""
        var title = ""
        var userProtocol = ""
        var privacyProtocol = ""
        val protocolBeans = CommlibConst.loginConfigData?.protocolInfoVos
        if (!protocolBeans.isNullOrEmpty()) {
            userProtocol = protocolBeans[0].protocolAddress
            title = "《${protocolBeans[0].protocolName}》"
        }
        var privacyTitle = ""
        if (!protocolBeans.isNullOrEmpty() && protocolBeans.size >= 2) {
            privacyProtocol = protocolBeans[1].protocolAddress
            privacyTitle = "《${protocolBeans[1].protocolName}》"
        }

        // Same two variants as the second dialog. endTitleStr always closes the text, and the
        // privacy offset below depends on that.
        if (privacyTitle.isEmpty()) {
            tipStr = "欢迎使用爱问医生！为了更好的保障您的个人权益，在使用本产品前，请您审慎阅读"
                .plus("${title}${endTitleStr}")
        } else {
            tipStr = "欢迎使用爱问医生！为了更好的保障您的个人权益，在使用本产品前，请您审慎阅读"
                .plus(
                    "${title}和${privacyTitle}${endTitleStr}"
                )
        }
        spannableString.append(tipStr)
        // 开头欢迎语的长度
        val userSpanStart = 37
        val userSpanEnd = userSpanStart + title.length
        // For example, with 《A》 and 《B》 the user link covers 37..40, "和" sits at 40, and the
        // privacy link covers 41..44, because tipStr ends with endTitleStr.
        val privacySpanStart = tipStr.length - endTitleStr.length - privacyTitle.length
        val privacySpanEnd = privacySpanStart + privacyTitle.length
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("h5_title", title)
                bundle.putString("h5_url", userProtocol)
                ARouter.getInstance().build("/web/CommWebViewActivity")
                    .withBundle("router_bundle", bundle).navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, userSpanStart, userSpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Opens the privacy policy in the same web page. When there is no second protocol, this
        // span is empty and never receives a tap.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("h5_title", privacyTitle)
                bundle.putString("h5_url", privacyProtocol)
                ARouter.getInstance().build("/web/CommWebViewActivity")
                    .withBundle("router_bundle", bundle).navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, privacySpanStart, privacySpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(getColors(R.color.C_999999)),
            0,
            userSpanStart,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(getColors(R.color.C_423BB8)),
            userSpanStart,
            userSpanEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Greys the "和" joiner at privacySpanStart - 1, matching the second dialog.
        spannableString.setSpan(
            ForegroundColorSpan(getColors(R.color.C_999999)),
            privacySpanStart - 1,
            privacySpanStart,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(getColors(R.color.C_423BB8)),
            privacySpanStart,
            privacySpanEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(getColors(R.color.C_999999)),
            privacySpanEnd,
            tipStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

}
