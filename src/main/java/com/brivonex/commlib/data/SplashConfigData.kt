/*
 * Holds splash-ad and login-verification settings in one mutable data class whose fields all have
 * defaults, so it can be built empty and filled field by field.
 */
package com.brivonex.commlib.data

import java.io.Serializable

/**
 * Serializable lets instances be serialized whole; every field is nullable except isBindMobile,
 * which defaults to false.
 */
data class SplashConfigData (
    var adForwardUrl:String? = null,// 跳转地址
    var adImage:String? = null,// 广告图片
    var businessType:String? = null,//业务类型
    var checkInputTimes:Int? = null,// 允许用户验证码输入的次数
    var configIdentify:String? = null,//标识（唯一标识）
    var id:Long? = null,
    var isBindMobile:Boolean = false,
    var isLoginEffective:Boolean? = null,
    var lockDuration:Int? = null,// 锁定输入时限时间,配合checkInputTimes 用户锁定时间
    var lockUserInputTimes:Int? = null,// 锁定输入次数
    var loginConfigIdentify:String? = null,
    var loginConfigName:String? = null,
    var loginEffectiveTime:Int? = null,
    var protocolInfoVos:ArrayList<ProtocolItemData>? = null,//协议列表信息
    var protocolStatus:Boolean? = null,
    var smsType:String? = null,
    var title:String? = null// 广告标题
):Serializable
