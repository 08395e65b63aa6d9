/*
 * Bundles token, expiry, user and phone fields into one read-only value whose equality and copy
 * cover every property.
 */
package com.brivonex.login.data

/**
 * Only registeredInFirstTime and needPhone default to false; every other parameter is nullable
 * without a default, so callers must pass each, even as null.
 */
data class WeiBoLoginData(val registeredInFirstTime : Boolean = false, val avatar : String?,
                          val deadLine : String?, val expire : Long?, val needPhone : Boolean = false,val nickName : String?,val phone : String?,
                          val refreshDeadLine : String?,val refreshExpire : Long?,val refreshToken : String?,
                          val registered : Boolean?,val sex : Int?, val token : String?,
                          val userId : String?,val userName : String?,val userType : String?,val weiBoAvatar : String?,val weiboUid : String?) {

}
