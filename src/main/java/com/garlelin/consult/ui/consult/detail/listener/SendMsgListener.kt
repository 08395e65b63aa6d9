/*
 * Callback for sending a message; every parameter defaults to null, so callers pass only the
 * fields they need.
 */
package com.garlelin.consult.ui.consult.detail.listener

interface SendMsgListener {
    fun sendMsg(
        layoutType: Int? = null,
        consultId: String? = null,
        content: String? = null,
        sendContent: String? = null,
        pictureUrls: ArrayList<String>? = null,
        voiceLength: Int? = null,
        voiceUrl: String? = null)
}
