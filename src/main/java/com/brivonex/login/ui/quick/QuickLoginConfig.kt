/*
 * Sets up the QuickLogin one-tap phone login. getQuickLogin initialises the shared QuickLogin
 * instance with a business id chosen by BaseBuildConfig.isDoctorApp, then attaches the UI built by
 * getUiConfig. getUiConfig fills up to two privacy protocols from CommlibConst.loginConfigData. It
 * also inflates an "other login" row that opens /login/LoginActivity and closes the one-tap page.
 * It fixes the positions and styles of the logo, masked number, slogan, button and privacy area.
 * The companion object provides a shared instance through BaseSingleton.creator.
 */
package com.brivonex.login.ui.quick

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.commlib.constant.CommlibConst
import com.brivonex.login.R
import com.brivonex.service.app.AppConfig
import com.brivonex.utils.os.DensityUtil
import com.brivonex.utils.singleton.BaseSingleton

class QuickLoginConfig {
    /**
     * This runs init and setUnifyUiConfig on every call, including the call from the other-login
     * click handler, so the UI config is rebuilt each time.
     */
    fun getQuickLogin(): QuickLogin {
        val quickLogin = QuickLogin.getInstance()
        if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
            quickLogin.init(AppConfig.application, QuickLoginConfig.businessId)
        } else {
            quickLogin.init(AppConfig.application, QuickLoginConfig.feldsherBusinessId)
        }
        quickLogin.setUnifyUiConfig(getUiConfig(AppConfig.application))
        return quickLogin
    }

    fun getUiConfig(context: Context): UnifyUiConfig {
        // When loginConfigData is null, protocolInfoVos is null too, and all four custom values
        // keep their initial values.
        val protocolInfoVos = CommlibConst.loginConfigData?.protocolInfoVos
        var custom1Link = ""
        var custom1Name = ""
        var custom2Link = ""
        var custom2Name = ""
        // The first entry fills slot 1, with its name wrapped in 《》. For example, a one-entry list
        // named X gives custom1Name "《X》" and leaves slot 2 untouched. Entries after the second
        // are ignored.
        if (!protocolInfoVos.isNullOrEmpty()) {
            custom1Link = protocolInfoVos[0].protocolAddress
            custom1Name = "《${protocolInfoVos[0].protocolName}》"
        }

        // Slot 2 is filled only when the list holds at least two entries.
        if (!protocolInfoVos.isNullOrEmpty() && protocolInfoVos.size >= 2) {
            custom2Link = protocolInfoVos[1].protocolAddress
            custom2Name = "《${protocolInfoVos[1].protocolName}》"
        }


        // The layout is inflated without a parent, so its params are built here by hand: full
        // width, wrap height.
        val layout = LayoutInflater.from(context).inflate(R.layout.login_other_login, null) as RelativeLayout
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layout.layoutParams = layoutParams
        // The margin is set on the params object that is already assigned to the layout, so the
        // 330dp top margin, converted to pixels, still takes effect.
        layoutParams.setMargins(0, DensityUtil.dip2px(context, 330f), 0, 0)
        val otherLoginTv = layout.findViewById(R.id.tv_other_login) as TextView
        with(otherLoginTv) {
            textSize = 16f
            text = "其他登录方式"
            // This opens the regular login screen first, then calls getQuickLogin again to close
            // the one-tap page.
            setOnClickListener {
                ARouter.getInstance().build("/login/LoginActivity").navigation()
                getQuickLogin().quitActivity()
            }
        }
        // The logo uses the same app-type check as the business id, so the logo and the id always
        // match one app type.
        val loginLogoName = if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
            "login_logo"
        } else {
            "feldsher_login_logo"
        }

        // Top offsets stack in this order: logo at 50, number at 150, slogan at 190, button at
        // 266, and the custom row's 330dp margin below them.
        return UnifyUiConfig.Builder()
            .setStatusBarColor(Color.WHITE)
            .setStatusBarDarkColor(true)//状态栏模式,亮模式，设置false则为暗色模式
            .setHideNavigation(true) //一键登录页面是否隐藏导航栏
            .setLogoIconName(loginLogoName) //logo图标名称
            .setLogoWidth(70) //logo宽度
            .setLogoHeight(70)//logo高度
            .setLogoXOffset(0)//距离屏幕左边的边距
            .setLogoTopYOffset(50)//距离状态栏顶部的距离
            .setHideLogo(false)//是否隐藏 Logo
            .setMaskNumberColor(Color.parseColor("#333333"))//设置手机号码字体颜色
            .setMaskNumberSize(23)//设置手机号码字体大小
            .setMaskNumberXOffset(0)//手机号码 相对于 状态栏水平居中：0 靠左：x 靠右:-x
            .setMaskNumberTopYOffset(150)//距离顶部的距离
            .setMaskNumberBottomYOffset(0)//相对于底部的偏移
            .setSloganSize(13)//广告词size
            .setSloganColor(Color.parseColor("#999999"))//设置广告词颜色
            .setSloganXOffset(0)//广告词相对于屏幕左边的距离 水平居中：0 靠左：x 靠右:-x
            .setSloganTopYOffset(190)//广告词距离顶部的距离，
            .setSloganBottomYOffset(0)//广告词相对于底部的偏移
            .setLoginBtnText("本机号码一键登录")//登录按钮文字
            .setLoginBtnTextColor(Color.WHITE)//登录按文字颜色
            .setLoginBtnBackgroundRes("login_quick_login_button")//登录按钮背景
            .setLoginBtnWidth(330)// 登录按钮宽度
            .setLoginBtnHeight(46)//登录按钮高度
            .setLoginBtnTextSize(15)//登录按钮文字大小
            .setLoginBtnXOffset(0)//登录按钮距离屏幕左边的偏移
            .setLoginBtnTopYOffset(266)//登录按钮距离顶部的偏移
            .setLoginBtnBottomYOffset(0)//登录按钮相对于底部的偏移
            .setPrivacyTextStart("我已阅读并同意") //协议前的文字
            .setPrivacyTextEnd("，未注册的手机号登录后将自动生成账号") //协议后的文字
            .setProtocolText(custom1Name) //自定义协议1的字
            .setProtocolLink(custom1Link) //自定义1的协议地址
            .setProtocol2Text(custom2Name)//自定义2的字
            .setProtocol2Link(custom2Link)//自定义2的协议
            .setPrivacyTextColor(Color.parseColor("#999999")) //协议部分的字颜色
            .setPrivacyProtocolColor(Color.parseColor("#423BB8")) //设置协议的字体颜色
            .setHidePrivacyCheckBox(false)//是否隐藏 CheckBox , true 表示隐藏，隐藏后默认是选中状态
            .setPrivacyState(false) //默认协议是否被选中，默认是 false ，false 就是按钮灰色，true 就是默认蓝色
            .setPrivacySize(12) //协议文字的字体大小
            .setPrivacyTopYOffset(20) //协议距离屏幕顶部的距离
            .setPrivacyBottomYOffset(20) //协议相对于屏幕底部的偏移
            .setPrivacyTextGravityCenter(false)//协议文字是否居中，默认 false 的话居左
            .setCheckedImageName("login_select_blue_selected")//checkBox 选中的时候的图片
            .setUnCheckedImageName("login_select_blue_normal") //checkBox 未选中的时候的图片
            .setPrivacyMarginLeft(16)//CheckBox距离屏幕左边的距离
            .setPrivacyMarginRight(16)//CheckBox距离屏幕右边的距离
            .setPrivacyCheckBoxWidth(21)//CheckBox宽度
            .setPrivacyCheckBoxHeight(21)//CheckBox高度
            .setCheckBoxGravity(Gravity.TOP)//CheckBox的位置
            .setProtocolPageNavTitleSize(19)//协议页[导航栏]标题字体大小
            .setProtocolPageNavColor(Color.WHITE)//协议页[导航栏]背景色
            .setProtocolPageNavTitleColor(Color.parseColor("#333333"))//协议页[导航栏]标题颜色
            .setProtocolPageNavBackIcon("login_arrows_back_black")//协议页[导航栏]返回图标
            .setProtocolPageNavBackIconMargin(20)//协议页[导航栏]返回图标边距
            .addCustomView(layout, "relative", 0, null)//其他登录方式的自定义视图
            .build(context)
    }

    /**
     * creator() lets BaseSingleton build the shared instance. The business ids sit here so that
     * getQuickLogin can reach them through the class name.
     */
    companion object : BaseSingleton<QuickLoginConfig>() {

        /**
         * This id is used when isDoctorApp is true; feldsherBusinessId is used otherwise.
         */
        const val businessId = "YOUR_DOCTOR_BUSINESS_ID"
        const val feldsherBusinessId = "YOUR_FELDSHER_BUSINESS_ID"
        override fun creator() = QuickLoginConfig()
    }
}
