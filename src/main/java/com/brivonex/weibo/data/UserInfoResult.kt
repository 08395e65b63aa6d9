/*
 * Holds a user's binding status and identifiers for phone, Weibo, WeChat and a WeChat official
 * account. Only hasBindWeiBo has a default (false), so it is the only field a caller may omit.
 */
package com.brivonex.weibo.data

data class UserInfoResult(
    val hasBindPhone: String,
    val hasBindWeChatOfficialAccount: Boolean,
    val hasBindWeiBo: Boolean = false,
    val hasBindWeiXin: Boolean,
    val phone: String,
    val weChatOfficialAccountId: Boolean,
    val weChatOfficialAccountNickName: Boolean,
    val weiXinId: Boolean,
    val weiXinNickName: Boolean,
    val weiboId: String,
    val weiboNickName: String
)
