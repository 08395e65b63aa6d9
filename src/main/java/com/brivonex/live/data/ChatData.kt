/*
 * Holds one chat message with its sender, an optional private recipient and flags; it is
 * serializable, and every field defaults to empty or false.
 */
package com.brivonex.live.data

import java.io.Serializable

data class ChatData(
    var chatId: String = "",
    var userId: String = "",
    var userName: String = "",
    var userAvatar: String = "",
    var userRole: String = "",
    var isPrivate: Boolean = false,
    var isPublisher: Boolean = false,
    var receiveUserId: String = "",
    var receivedUserName: String = "",
    var receiveUserAvatar: String = "",
    var msg: String? = "",
    var time: String = "",
    var status: String = "",
    var isBroadcast: Boolean = false

) : Serializable {


    /**
     * True only when userRole exactly equals "publisher"; the match is case-sensitive.
     */
    fun isSpeaker(): Boolean {
        return userRole == "publisher"
    }
}
