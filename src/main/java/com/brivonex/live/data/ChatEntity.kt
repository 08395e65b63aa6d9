package com.brivonex.live.data

/**
 * One chat message of a live room, handed on when the viewer opens a private chat with its sender.
 */
data class ChatEntity(
    var userId: String? = null,
    var userName: String? = null,
    var userAvatar: String? = null,
    var msg: String? = null,
    var time: String? = null
)
