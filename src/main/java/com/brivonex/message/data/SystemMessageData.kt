/*
 * Carries one system message record; every field but the avatar is nullable, and the read flag
 * defaults to false.
 */
package com.brivonex.message.data

data class SystemMessageData(
    var id: String?,
    var text: String?,
    var mesType: Int?,
    var showType: Int?,
    var msgTitle:String?,
    var businessId: String?,
    var belongType:String?,
    var userId:String?,
    var postDate: String?,
    var readStatus: Boolean = false,
    var redirectUrl:String?,
    var officialAvatar:String
)
