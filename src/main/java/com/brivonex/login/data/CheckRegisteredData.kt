/*
 * Three registration flags defaulting to false; only isRegist is mutable.
 */
package com.brivonex.login.data

data class CheckRegisteredData (
    var isRegist:Boolean = false,
    val isBindedWeibo:Boolean = false,
    val isBindedWeChat:Boolean = false){
}
