/*
 * Holds a server reply whose code and text may come in differently named fields; getErrorCode and
 * msg pick among them by a fixed order of precedence.
 */
package com.brivonex.basenet.data

data class Response<T>(
    var ret: String? = null,
    var errorCode: Int? = null,
    var errorMessage: String? = null,
    var errorMsg: String? = null,
    var errorKey: String? = null,
    var status: Int? = null,
    var message: String? = null,
    val data: T? = null
) {

    /**
     * 获取错误码值
     */
    fun getErrorCode(): Int = status ?: errorCode ?: -1

    /**
     * 获取错误信息
     * @return  有数据且不为空，返回目标数据，否则返回空
     */
    val msg: String
        get() {
            // Empty strings are skipped just like nulls: message "" with errorMsg "x" yields "x".
            return if (!message.isNullOrEmpty()) {
                message!!
            } else if (!errorMessage.isNullOrEmpty()) {
                errorMessage!!
            } else if (!errorMsg.isNullOrEmpty()) {
                errorMsg!!
            } else {
                ""
            }
        }
}
