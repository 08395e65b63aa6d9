/*
 * Holds a private contact's details with a message and its time as text, and counts as unread by
 * default.
 */
package com.brivonex.live.data

data class PrivateUser(
    var mId: String? = null,
    val mName: String? = null,
    val mAvatar: String? = null,
    val mMsg: String? = null,
    val mTime: String? = null,
    val mRole:String? = null,
    val isRead:Boolean = false
)
