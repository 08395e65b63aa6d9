/*
 * Holds a chat user's id, name, role and avatar as nullable text; only the id can be reassigned.
 */
package com.brivonex.live.data

data class ChatUser(
    var mUserId: String? = null,
    val mUserName: String? = null,
    val mUserRole: String? = null,
    val mUserAvatar: String? = null
)
