/*
 * Wraps a nullable list of history URL strings, null until assigned.
 */
package com.brivonex.commlib.data

data class UrlHistoryData (
    var historyList:ArrayList<String>? = null,//历史地址列表
)
