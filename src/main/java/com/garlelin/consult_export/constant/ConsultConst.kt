/*
 * Holds the constants shared by the consultation feature: string keys, integer view types for chat
 * message rows, business-type and tab codes, request codes, and a parser that turns a channel
 * string into named FromModel entries. getFrom normalizes the raw text with StringUtil.toDBC,
 * splits it with StringUtil.convertStrToArray and passes each piece to convertFrom, which sets a
 * display name for the codes it knows. Several integer constants share a value across groups:
 * TYPE_FREE and TYPE_LOVE are both 1, and CHAT_TYPE_PATIENT_VOICE and SELECT_ARTICLE_REQUEST_CODE
 * are both 110. Such a value only has meaning inside the code that reads it.
 */
package com.garlelin.consult_export.constant

import com.brivonex.commbean.FromModel
import com.brivonex.utils.string.StringUtil

/**
 * 咨询共用部分常量
 */

object ConsultConst {
    const val SEARCH_CONTENT = "SEARCH_CONTENT"
    const val CHAT_MSG_CONTENT = "CHAT_MSG_CONTENT"
    const val CHAT_MSG_BUSSNIS = "CHAT_MSG_BUSSNIS"
    const val CONSULT_MSG_KEY = "ConsultMsg"
    const val BUSINESS_ID = "BUSINESS_ID"
    const val PATIENT_ID = "PATIENT_ID"
    const val LAYOUT_TYPE = "LAYOUT_TYPE"
    const val BACKGROUND = "BACKGROUND"

    /**
     * Chat view types are grouped by range: 1 and 2 for time rows, the 100s for patient-side rows
     * and the 200s for doctor-side rows. Each value must stay unique among the types that one chat
     * list uses.
     */
    const val CHAT_TYPE_CURRENT_TIME = 1//当前时间
    const val CHAT_TYPE_LAST_CONSULT = 2//时间
    const val CHAT_TYPE_PATIENT = 100//患者聊天
    const val CHAT_TYPE_PATIENT_DES_INFO = 101//咨询描述
    const val CHAT_TYPE_PATIENT_BASE_INFO = 102//基本信息
    const val CHAT_TYPE_PATIENT_TIP = 103//温馨提示
    const val CHAT_TYPE_PATIENT_VOICE = 110//语音聊天
    const val CHAT_TYPE_PATIENT_TEXT_MSG = 111//文字聊天
    const val CHAT_TYPE_PATIENT_PICTURE = 112//图片聊天
    const val CHAT_TYPE_PATIENT_ARTICLE = 113//图文聊天
    const val CHAT_TYPE_PATIENT_OUT_PATIENT = 114//门诊预约
    const val CHAT_TYPE_PATIENT_TEXT_IMG = 115//文字加图片消息
    const val CHAT_TYPE_FIRST_VISIT_INFO = 116//门诊资料
    const val CHAT_TYPE_ELECTRONIC_PRESCRIPTION_PAD = 117//电子处方笺
    const val CHAT_TYPE_DOCTOR_VOICE = 200//语音聊天
    const val CHAT_TYPE_DOCTOR_TEXT_MSG = 201//文字聊天
    const val CHAT_TYPE_DOCTOR_PICTURE = 202//图片聊天
    const val CHAT_TYPE_DOCTOR_ARTICLE = 203//图文聊天
    const val CHAT_TYPE_DOCTOR_OUT_PATIENT = 204//门诊
    const val CHAT_TYPE_DOCTOR_TEXT_IMG = 205//图文聊天
    const val CHAT_TYPE_DOCTOR_REVOCATION_MSG = 206//撤回消息

    /**
     * Business-type codes; ConsultPendingAdapter compares businessType against DR_TELEPHONE and
     * DR_ADVICE to choose what a row's status line shows.
     */
    const val DR_ADVICE = "DR_ADVICE"//创建随访信息
    const val DR_PATIENT_ARRIVAL = "DR_PATIENT_ARRIVAL"//写扫描件(普通咨询信息)
    const val DR_DAY_ADVICE = "DR_DAY_ADVICE"//写日常建议(普通咨询信息)
    const val DR_TELEPHONE = "DR_TELEPHONE"//电话咨询
    const val ALIJK = "ALIJK"//在线问诊申请开单

    //tab切换
    const val CONSULT_TYPE = "CONSULT_TYPE"
    const val NOR = "NOR"//默认
    const val CLINICDAY = "CLINICDAY"//门诊日程
    const val DOCTORDAY = "DOCTORDAY"//医嘱
    const val CLINIC = "CLINIC"//门诊
    const val HEALTHDAY = "HEALTHDAY"//健康日
    const val CONSULT_ID = "CONSULT_ID"
    const val PENDING_CONSULT_TYPE = "PENDING_CONSULT_TYPE"
    const val PATIENT_PRESCRIPTION = "PATIENT_PRESCRIPTION"
    const val PATIENT_PRESCRIPTION_AFTER_INITIAL = "PATIENT_PRESCRIPTION_AFTER_INITIAL"
    const val PATIENT_AFTER_DATA = "PATIENT_AFTER_DATA"
    const val TOP_TIP_PRESCRIPTION_LIST = "TOP_TIP_PRESCRIPTION_LIST"
    /**
     * These share their numbers with TYPE_LOVE (1) and TYPE_GOLD (0), so a bare int does not show
     * which set it belongs to.
     */
    const val TYPE_CHARGE = 2//电话问诊
    const val TYPE_FREE = 1//门诊预约
    const val PATIENT_FINISH_PRESCRIPTION = "PATIENT_FINISH_PRESCRIPTION"
    const val APPRAISE_DATA = "APPRAISE_DATA"
    const val TYPE_LOVE = 1 //爱心悬壶
    const val SEND_CONTENT = "SEND_CONTENT"
    const val CONSULT_REWARD_TYPE = "CONSULT_REWARD_TYPE"
    const val SELECT_ARTICLE_REQUEST_CODE = 110 //文章
    const val FULL_SCREEN_EDIT_MSG = 120//全屏编辑


    //添加诊断
    const val DISCOUNT = "DISCOUNT"
    const val DIAGNOSE_SHOW_TYPE = "DIAGNOSE_SHOW_TYPE"
    const val DIAGNOSE_SIMPLE_TYPE = "SIMPLE_TYPE"
    const val DIAGNOSE_INTACT_TYPE = "INTACT_TYPE"
    const val USEFUL_EXPRESSIONS_DATA = "USEFUL_EXPRESSIONS_DATA"
    const val PRESCRIBE_CONSULT = "PRESCRIBE_CONSULT"//男士定制处方消息 1
    const val TYPE_GOLD = 0//黄金身材 0

    //其它参数
    const val HAS_SELECTED_SHARE_TO_WEI_BO = "HAS_SELECTED_SHARE_TO_WEI_BO"//已选择分享到微博

    /**
     * 切割出来单个渠道，放到list里面
     */
    fun getFrom(fromStr: String?): ArrayList<FromModel>? {
        val from = ArrayList<FromModel>()
        // Null or empty input returns an empty list, and the other return is also a non-null list,
        // so callers never receive null despite the nullable return type.
        if (fromStr.isNullOrEmpty()) return from
        val str = StringUtil.toDBC(fromStr)
        val fromArr = StringUtil.convertStrToArray(str)
        // Entries are added in the order that convertStrToArray returns the pieces, one FromModel
        // per piece, including duplicates.
        for (item in fromArr) {
            val entity = FromModel()
            entity.type = item
            convertFrom(entity)
            from.add(entity)
        }
        return from
    }

    fun convertFrom(fromModel: FromModel) {
        // Codes not listed leave name untouched; for example, a piece "666" gets "电话咨询", while "4"
        // and "6" both get "关注", so the name alone cannot tell those two apart.
        when (fromModel.type) {
            "1" -> fromModel.name = "图文咨询"
            "2" -> fromModel.name = "公益咨询"
            "3" -> fromModel.name = "访谈节目"
            "4" -> fromModel.name = "关注"
            "5" -> fromModel.name = "线下扫描"
            "6" -> fromModel.name = "关注"
            "7" -> fromModel.name = "门诊预约"
            "666" -> fromModel.name = "电话咨询"
            "777" -> fromModel.name = "加号"
            "877" -> fromModel.name = "预约"
        }
    }
}
