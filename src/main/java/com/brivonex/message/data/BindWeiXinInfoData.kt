package com.brivonex.message.data

/**
 * Both flags are nullable, so null differs from false; test with == true.
 */
data class BindWeiXinInfoData(
    val hasAttentionWeiXin: Boolean? = null,//是否关注：true 已关注，false 未关注
    val hasAuthWeiXin: Boolean? = null //是否授权：true 已授权，false 未授权
)
