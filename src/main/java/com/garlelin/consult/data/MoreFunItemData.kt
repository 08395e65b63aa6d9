package com.garlelin.consult.data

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
     * Values for funType. Each string equals its constant's name; keep new entries distinct, since
     * items are told apart only by this string.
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
