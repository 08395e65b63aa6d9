package com.brivonex.home.data

/**
 * 首页跟着我体验的对象
 * */
data class HomeFollowMeInfoData(
    //悬浮窗描述
    var floatingWindowDesc: String? = "",
    //悬浮窗加长描述
    var floatingWindowElongatedDesc: String? = "",
    //图标
    val icon: String? = "",
    //路径
    var path: String? = "",
    //小程序APPId
    var programAppId: String? = "",
    //小程序跳转scheme
    var programScheme: String? = "",
    //小程序原始ID
    var programOriginalId: String? = ""
)
