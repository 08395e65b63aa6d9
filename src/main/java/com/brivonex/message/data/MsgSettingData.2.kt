package com.brivonex.message.data

/**
 * Channel identifiers are plain string keys, so any code that matches on them depends on these
 * exact values.
 */
const val BRAND_PROMOTION_CHANNEL = "brand_promotion" //品牌推广

const val COMMERCE_ACTIVITY_CHANNEL = "commerce_activity" //商业化活动

const val COMMONWEAL_CONSULT_CHANNEL = "commonweal_consult"//公益咨询

const val SMS_CHANNEL = "sms_channel"//短信通道

const val WEI_XIN_SERVICE_CHANNEL = "wei_xin_service_channel" //微信服务号

const val ONLINE_CLASSROOM_CHANNEL = "online_classroom" //线上课堂

const val SPECIAL_ACTIVITY_CHANNEL = "special_activity" //特殊活动

const val WEI_BO_CHANNEL = "wei_bo_channel" //微博通知
