/*
 * Collects helpers for permission checks: a cached LoginService from ARouter, a route into the web
 * page, a three-part coloured message, two non-cancelable prompts that open a certification page,
 * and a lookup of one permission code for the logged-in user. The dialogs build on
 * getAuditContentStr and gotoWebView. getSuperAuth reads login data through getLoginSer.
 */
package com.brivonex.login_export.interceptor

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.login_export.service.LoginService
import com.brivonex.service.app.AppManager

object CheckUserPermission {
    private var mLoginSer: LoginService? = null

    /**
     * Looks the service up through ARouter on first use and reuses it afterwards; the !! throws if
     * the router returns null.
     */
    fun getLoginSer(): LoginService {
        if (mLoginSer == null) {
            mLoginSer = ARouter.getInstance().navigation(LoginService::class.java)
        }
        return mLoginSer!!
    }

    fun gotoWebView(url: String?) {
        val bundle = Bundle()
        bundle.putString("h5_url", url)
        // The URL travels inside a nested Bundle under h5_url, and that Bundle is passed under
        // router_bundle, so both keys are needed to read it back.
        ARouter.getInstance()
            .build("/web/CommWebViewActivity")
            .withBundle("router_bundle", bundle)
            .navigation()
    }

    fun getAuditContentStr(firstStr: String, secondStr: String, thirdStr: String): SpannableStringBuilder {
        val str = firstStr + secondStr + thirdStr
        val spanText = SpannableStringBuilder()
        spanText.append(str)
        val noSpan = ForegroundColorSpan(Color.parseColor("#666666"))
        val yesSpan = ForegroundColorSpan(Color.parseColor("#FF0000"))
        // Offsets index the joined text: with parts of length 6, 6 and 4, positions 0–6 are grey,
        // 6–12 red and 12–16 grey. The exclusive flags keep text later inserted at a boundary
        // uncoloured.
        spanText.setSpan(noSpan, 0, firstStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanText.setSpan(yesSpan, firstStr.length, firstStr.length + secondStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanText.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), firstStr.length + secondStr.length, firstStr.length + secondStr.length + thirdStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanText
    }

    /**
     * 认证医师提示
     */
    fun showCertifiedPhysicianDialog(content: String, url: String) {
        try {
            val activity = AppManager.getInstance().topActivity
            // Shown over the current top activity and built non-cancelable, so one of the two
            // buttons closes it; any exception, such as having no usable activity, is caught and
            // printed.
            CommDialog.Builder(activity).setCancelable(false).setTitle("温馨提示")
                .setContent(content)
                .setNegativeButton("暂不认证") { dialog -> dialog.dismiss() }.setPositiveButton("去认证"
                ) { dialog ->
                    gotoWebView(url)
                    dialog.dismiss()
                }.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * 认证处方医生
     */
    fun showCertifiedPrescriberDialog(url: String) {
        try {
            val content = getAuditContentStr("使用此功能，您的身份需升级为", "认证处方医生", "，请升级")
            val activity = AppManager.getInstance().topActivity
            CommDialog.Builder(activity).setCancelable(false).setTitle("温馨提示")
                .setContent(content)
                .setNegativeButton("暂不认证") { dialog -> dialog.dismiss() }.setPositiveButton("去认证"
                ) { dialog ->
                    gotoWebView(url)
                    dialog.dismiss()
                }.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 获取用户是否有权限 type
     */
    fun getSuperAuth(type: String): Boolean {
        val loginData = getLoginSer().getLoginData()
        val list = loginData.purviewVOList
        var state = false
        // The first entry whose purviewCode equals type decides and ends the loop. A matching
        // entry whose isPurview is not true yields false whatever identityCode holds, and no match
        // also yields false. A null list throws at the !!.
        for (datum in list!!) {
            if (datum?.purviewCode == type) {
                if (datum?.isPurview == true) {
                    state = true
                } else {
                    if (loginData.identityCode == "50" || loginData.identityCode == "60") {
                        state = false
                    }
                }
                break
            }
        }
        return state
    }
}
