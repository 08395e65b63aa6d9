/*
 * Holds one service channel row: nullable name, type and description, plus a mutable checked state
 * and close tip.
 */
package com.brivonex.message.data

data class ServiceChannelItemData(val channelName: String? = null,
                                  val channelType: String? = null,
                                  var closeTip: String? = null,
                                  var checked: Boolean? = null,
                                  val describe: String? = null)
