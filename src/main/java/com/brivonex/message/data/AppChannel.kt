/*
 * Holds a channel's name, type, description and a mutable checked flag.
 */
package com.brivonex.message.data

data class AppChannel(
    val channelName: String? = null,
    val channelType: String? = null,
    var checked: Boolean? = null,
    val describe: String? = null
)
