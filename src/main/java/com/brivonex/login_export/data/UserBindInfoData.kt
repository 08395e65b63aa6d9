/*
 * Holds a user's link status for a phone number, a WeChat official account, Weibo and WeChat, plus
 * each linked id or nickname. Every property is mutable and has a default, so an instance can be
 * built empty and filled later.
 */
package com.brivonex.login_export.data

/**
 * Only weChatOfficialAccountNickName is non-nullable; the other text fields default to an empty
 * string but may hold null, so readers must handle both.
 */
data class UserBindInfoData(
        /**
         * 是否绑定手机号
         */
        var hasBindPhone: Boolean = false,

        /**
         * 用户是否绑定微信公众号
         */
        var hasBindWeChatOfficialAccount: Boolean = false,
        /**
         * 是否绑定微博
         */
        var hasBindWeiBo: Boolean = false,
        /**
         * 是否绑定微信
         */
        var hasBindWeiXin: Boolean = false,
        /**
         * 手机号
         */
        var phone: String? = "",

        /**
         * 微信公众号用户昵称
         */
        var weChatOfficialAccountNickName: String = "",
        /**
         * 微信Id
         */
        var weiXinId: String? = "",
        /**
         * 微信昵称
         */
        var weiXinNickName: String? = "",
        /**
         * 微博id
         */
        var weiboId: String? = "",
        /**
         * 微博昵称
         */
        var weiboNickName: String? = ""
)
