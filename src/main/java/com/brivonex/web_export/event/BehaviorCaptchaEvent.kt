package com.brivonex.web_export.event

/**
 * 行为验证码ticket和randstr的数据类
 */
class BehaviorCaptchaEvent(var randstr: String?,var ticket:String?,var closeClick:Boolean=false)
