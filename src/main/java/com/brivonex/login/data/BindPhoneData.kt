/*
 * Immutable data class grouping one phone-binding result: access and refresh tokens with their
 * deadLine and expire values, user profile fields such as names, avatars, sex and phone, and
 * registration flags. Every field is nullable except registered, which defaults to false when no
 * value is passed.
 */
package com.brivonex.login.data

data class BindPhoneData( val avatar:String?,
                          val deadLine:String?,
                          val expire:Long?,
                          val needPhone: Boolean?,
                          val nickName:String?,
                          val phone: String?,
                          val refreshDeadLine:String?,
                          val refreshExpire:Long?,
                          val refreshToken:String?,
                          val registered:Boolean = false,
                          val registeredInFirstTime:Boolean?,
                          val sex: Int?,
                          val token:String?,
                          val userId:String?,
                          val userName:String?,
                          val userType:String?,
                          val weiBoAvatar:String?,
                          val weiboUid:String?)
