/*
 * Holds a message-settings payload with nullable fields and derives, from the follow and
 * authorization flags for WeChat and Weibo, whether each channel can be operated and which tip to
 * show. Each tip getter reads the same two flags as its operate check. Tip text comes from string
 * resources through AppConfig.application, which must be ready before the getters run.
 */
package com.brivonex.message.data

import com.brivonex.message.R
import com.brivonex.service.app.AppConfig

data class MsgSettingData(val appChannel: AppChannel? = null,
                          var business: ArrayList<BusinessItemData>? = null,
                          var businessChannel: ArrayList<BusinessChannelItemData>? = null,
                          val doctorId: String? = null,
                          val hasAttentionWeiBo: Boolean? = null,
                          val hasAttentionWeiXin: Boolean? = null,
                          val hasAuthWeiXin: Boolean? = null,
                          val hasAuthWeibo: Boolean? = null,
                          var restEndTimeInterval: String? = null,
                          var restStartTimeInterval: String? = null,
                          var restSwitch: Boolean? = null,
                          var serviceChannel: ArrayList<ServiceChannelItemData>? = null) {

    /**
     * Null counts as not operable; the val flags are smart-cast to Boolean after the null checks,
     * so followed and not authorized gives true, while an auth flag of null gives false.
     */
    fun canOperateWeiXin(): Boolean = hasAttentionWeiXin != null && hasAuthWeiXin != null && hasAttentionWeiXin && !hasAuthWeiXin

    fun canOperateWeiBo(): Boolean = hasAttentionWeiBo != null && hasAuthWeibo != null && hasAttentionWeiBo && !hasAuthWeibo

    /**
     * Returns empty when either flag is null or the channel is operable; followed and authorized
     * gives the in-PC tip, not followed gives the subscribe tip.
     */
    fun getOperateWeChatTip(): String {
        var tip = ""
        if (hasAttentionWeiXin != null && hasAuthWeiXin != null) {
            if (hasAttentionWeiXin) {
                if (hasAuthWeiXin) {
                    tip = AppConfig.application.getString(R.string.msg_setting_in_pc)
                }
            } else {
                tip = AppConfig.application.getString(R.string.msg_subscribe_we_chat_tip)
            }
        }
        return tip
    }

    /**
     * Branches as the WeChat tip does, but both non-operable cases load the same resource string.
     */
    fun getOperateWeiBoTip(): String {
        var tip = ""
        if (hasAttentionWeiBo != null && hasAuthWeibo != null) {
            if (hasAttentionWeiBo) {
                if (hasAuthWeibo) {
                    tip = AppConfig.application.getString(R.string.msg_close_wei_bo_tip)
                }
            } else {
                tip = AppConfig.application.getString(R.string.msg_close_wei_bo_tip)
            }
        }
        return tip
    }
}

const val BRAND_PROMOTION_CHANNEL = "brand_promotion" //品牌推广

const val COMMERCE_ACTIVITY_CHANNEL = "commerce_activity" //商业化活动

const val COMMONWEAL_CONSULT_CHANNEL = "commonweal_consult"//公益咨询

const val SMS_CHANNEL = "sms_channel"//短信通道

const val WEI_XIN_SERVICE_CHANNEL = "wei_xin_service_channel" //微信服务号

const val ONLINE_CLASSROOM_CHANNEL = "online_classroom" //线上课堂

const val SPECIAL_ACTIVITY_CHANNEL = "special_activity" //特殊活动

const val WEI_BO_CHANNEL = "wei_bo_channel" //微博通知
