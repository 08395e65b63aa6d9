package com.garlelin.consult.ui.consult.detail.listener

interface SendMsgListener {
    /**
     * Every field defaults to null so a caller passes only the fields its message type uses.
     */
    fun sendMsg(
        type: Int? = null,
        content: String? = null,
        title: String? = null,
        url: String? = null,
        imageList: ArrayList<String>? = null,
        callDuration: Int? = null,
        ileReportsJsonStr:String?=null)
}
