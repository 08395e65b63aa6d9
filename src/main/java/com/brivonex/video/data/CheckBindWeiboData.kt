/*
 * Holds bind and expiry flags per platform; only the two WeChat flags may be null.
 */
package com.brivonex.video.data

data class CheckBindWeiboData(
    var weChatBindStatus :Boolean?=false,   //是否绑定微信
    var weChatExpired :Boolean?=false,   //微信绑定是否过期
    var weiboBindStatus :Boolean=false,   //是否绑定微博
    var weiboExpired :Boolean=false,   //微博绑定是否过期
    var weChatPublicBindStatus :Boolean=false,   //是否绑定公众号
)
