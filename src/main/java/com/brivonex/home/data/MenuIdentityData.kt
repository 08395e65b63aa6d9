package com.brivonex.home.data

/**
 * Description : 提示弹框model
 */
data class MenuIdentityData(
        val jumpUrl: String? = "", //跳转页面
        val windowPromptContent: String? = "", //弹框提示内容
        val doctorId: String? = "", //医生id
        val identityCode: String? = "", //弹窗 身份代码
        val identityVal: String? = "", //弹窗 认证身份
        val isPurview: Boolean? = false //是否有权限
)
