/*
 * Routes deep links for the image-and-text consultation feature to the consult and case screens
 * through ARouter, choosing by the Uri path with its slashes removed. Most cases copy query
 * parameters into a Bundle sent as router_bundle. consultSetting instead hands a configured URL to
 * JumpUtil rather than using a route. A path that matches no case, or a null path, navigates
 * nowhere.
 */
package com.brivonex.jump

import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.utils.singleton.BaseSingleton

class JumpImgTextConsult private constructor() {
    companion object : BaseSingleton<JumpImgTextConsult>() {
        override fun creator() = JumpImgTextConsult()
    }

    fun goToSomePage(uri: Uri) {
        when (uri.path?.replace("/", "")) {
            "consultingList" -> {//图文咨询进行中列表
                ARouter.getInstance().build("/consult/ConsultActivity").navigation()
            }
            "pendingInquiryList" -> {//图文咨询待咨询列表
                val consultType = uri.getQueryParameter("pendingConsultType")
                val bundle = Bundle()
                bundle.putString("PENDING_CONSULT_TYPE", consultType)
                ARouter.getInstance().build("/consult/ConsultPendingActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation()
            }
            "historyConsultList" -> {
            }
            "consultChat" -> {//图文咨询进入聊天聊天
                // consultChat and consultOld build the same Bundle and open the same detail route,
                // so both link forms land on the same chat screen.
                val bundle = Bundle()
                val consultId = uri.getQueryParameter("consultId")
                val consultType = uri.getQueryParameter("consultType")
                bundle.putString("CONSULT_ID", consultId)
                bundle.putString("CONSULT_TYPE", consultType)
                ARouter.getInstance().build("/consult/ConsultDetailActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation()
            }
            "consultOld" -> {//图文咨询老消息urm跳转
                val bundle = Bundle()
                val consultId = uri.getQueryParameter("consultId")
                val consultType = uri.getQueryParameter("consultType")
                bundle.putString("CONSULT_ID", consultId)
                bundle.putString("CONSULT_TYPE", consultType)
                ARouter.getInstance().build("/consult/ConsultDetailActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation()
            }
            "consultSetting" -> {//图文咨询设置
                // Uses JumpUtil's own handling of BaseBuildConfig.consultSetUrl instead of a fixed
                // route, so the target depends on that configured value.
                JumpUtil.get().jumpTo(BaseBuildConfig.consultSetUrl)
            }
            "caseAnalysis" -> {
                val consultId = uri.getQueryParameter("consultId")
                val articleId = uri.getQueryParameter("articleId")
                val questionType = uri.getQueryParameter("questionType")
                val bundle = Bundle()
                // consultId is stored as article_case_id, and questionType is stored as
                // caseDetailsType.
                bundle.putString("article_case_id", consultId)
                bundle.putString("caseDetailsType", questionType)
                // Only the literal text "null" is filtered out, as in articleId=null. A missing
                // parameter is a Kotlin null, which is not equal to that text, so article_id is
                // then put with a null value.
                if (articleId != "null") {
                    bundle.putString("article_id", articleId)
                }
                ARouter.getInstance().build("/case/CaseDetailsActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation()
            }
        }
    }

}
