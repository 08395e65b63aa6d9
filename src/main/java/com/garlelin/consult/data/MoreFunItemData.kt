/*
 * Models one entry of a function panel as an icon resource id, a display label and a type key, and
 * builds the entry lists for image-text consultation. The companion constants name every type key;
 * the builders pass string literals with the same values, so funType can be compared against those
 * constants. Each builder returns a new ArrayList in a fixed order: photo, article, outpatient,
 * expressions, help, cancel order, full-screen edit. Only getImageConsultFunData may append an
 * eighth prescription entry, decided by hasPrescriptionRight, which asks the login service through
 * ARouter.
 */
package com.garlelin.consult.data

import com.alibaba.android.arouter.launcher.ARouter
import com.garlelin.consult.R
import com.brivonex.login_export.service.LoginService
import java.util.ArrayList

/**
 * @profile 功能 item Data
 * @param imgResId icon 资源id
 * @param funName 功能中文名称
 * @param funType 功能类型
 */
data class MoreFunItemData(var imgResId: Int = 0,
                             var funName: String = "",
                             var funType: String = "") {

    /**
     * Type keys matched against funType; each constant's value equals its own name.
     */
    companion object {
        /** 发送图片*/
        const val SEND_PHOTO = "SEND_PHOTO"
        /** 发送文章*/
        const val SEND_ARTICLE = "SEND_ARTICLE"
        /** 全屏编辑*/
        const val FULL_SCREEN_EDIT = "FULL_SCREEN_EDIT"
        /** 使用帮助*/
        const val VIEW_HELP = "VIEW_HELP"
        /** 常用语*/
        const val USEFUL_EXPRESSIONS = "USEFUL_EXPRESSIONS"
        /** 取消订单*/
        const val CANCEL_ORDER = "CANCEL_ORDER"
        /** 电子处方*/
        const val ELECTRONIC_PRESCRIPTION = "ELECTRONIC_PRESCRIPTION"
        /** 发送门诊服务*/
        const val SEND_OUT_PATIENT_SERVICE = "SEND_OUT_PATIENT_SERVICE"
    }
}

fun getImageConsultFunData(): ArrayList<MoreFunItemData> {
    val moreFunList = ArrayList<MoreFunItemData>()
    //图片区域
    moreFunList.add(
        MoreFunItemData(
            R.mipmap.commres_chat_photo,
            "照片",
            "SEND_PHOTO"
        )
    )

    moreFunList.add(MoreFunItemData(R.mipmap.commres_chat_send_article, "发送文章", "SEND_ARTICLE"))
    moreFunList.add(MoreFunItemData(R.mipmap.commres_chat_outpatient_clinic, "发送门诊", "SEND_OUT_PATIENT_SERVICE"))
    moreFunList.add(MoreFunItemData(R.mipmap.commres_chat_common_expression, "常用语", "USEFUL_EXPRESSIONS"))
    moreFunList.add(MoreFunItemData(R.mipmap.commres_chat_help, "查看帮助", "VIEW_HELP"))


    moreFunList.add(MoreFunItemData(R.mipmap.commres_chat_cancal_order, "退款结束", "CANCEL_ORDER"))

    moreFunList.add(MoreFunItemData(R.mipmap.commres_chat_edit, "全屏编辑", "FULL_SCREEN_EDIT"))


    // Checked on every call rather than cached, so the list follows the service's current answer:
    // seven entries without the right, eight with it, with prescription last.
    if (hasPrescriptionRight()) {
        //开药
        moreFunList.add(
            MoreFunItemData(
                R.mipmap.commres_chat_prescribe_medicine,
                "开药",
                "ELECTRONIC_PRESCRIPTION"
            )
        )
    }
    return moreFunList
}

/**
 * Looks up LoginService through ARouter on each call and forwards its answer.
 */
fun hasPrescriptionRight() = ARouter.getInstance()
    .navigation(LoginService::class.java)
    .hasPrescriptionRight()

/**
 * 图文的功能列表
 */
fun getImageConsultFunDataList(): ArrayList<MoreFunItemData> {
    // Same first seven entries as getImageConsultFunData, with no prescription check.
    val moreFunList = ArrayList<MoreFunItemData>()
    //图片区域
    moreFunList.add(
        MoreFunItemData(
            R.mipmap.commres_chat_photo,
            "照片",
            "SEND_PHOTO"
        )
    )
    moreFunList.add(MoreFunItemData(R.mipmap.commres_chat_send_article, "发送文章", "SEND_ARTICLE"))
    moreFunList.add(MoreFunItemData(R.mipmap.commres_chat_outpatient_clinic, "发送门诊", "SEND_OUT_PATIENT_SERVICE"))
    moreFunList.add(MoreFunItemData(R.mipmap.commres_chat_common_expression, "常用语", "USEFUL_EXPRESSIONS"))
    moreFunList.add(MoreFunItemData(R.mipmap.commres_chat_help, "查看帮助", "VIEW_HELP"))


    moreFunList.add(MoreFunItemData(R.mipmap.commres_chat_cancal_order, "退款结束", "CANCEL_ORDER"))

    moreFunList.add(MoreFunItemData(R.mipmap.commres_chat_edit, "全屏编辑", "FULL_SCREEN_EDIT"))
    return moreFunList
}
