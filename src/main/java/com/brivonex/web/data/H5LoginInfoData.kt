/*
 * Holds mutable login details such as token, expiry and userId, all nullable and defaulting to
 * null.
 */
package com.brivonex.web.data

data class H5LoginInfoData (
   var token: String?=null,
   var expire: Long?=null,
   var appType: String?=null,
   var version: String?=null,
   var versionNum: String?=null,
   var userId:String?=null,
   var source: String?=null
)
