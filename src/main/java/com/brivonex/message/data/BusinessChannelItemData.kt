/*
 * Describes one business push channel; checked and closeTip are var, so they can be changed in
 * place.
 */
package com.brivonex.message.data

data class BusinessChannelItemData(
    val channelName: String? = null, //渠道名称
    val channelType: String? = null,//渠道推送业务类型code
    var closeTip: String? = null,//关闭后提示信息
    var checked: Boolean? = null,//是否开启
    val describe: String? = null
)
