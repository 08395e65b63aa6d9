package com.brivonex.weibo.data

/**
 * 微博参数类
 */
data class WeiboResult(
    val avatar: String?="",//头像
    val nickName: String?="",//昵称
    val weiboUid: String?=""//uid
)
