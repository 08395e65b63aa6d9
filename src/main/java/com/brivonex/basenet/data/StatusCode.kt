/*
 * Turns a response status or business error code into the message shown to the user.
 * getFilterStatusErrorMsg checks codes in a fixed order: token failures, four named HTTP codes,
 * the rest of 300..599, and then the localized text table. When none of these gives text, it falls
 * back to the caller's message. The table lives in mErrorMsg. It is filled by initCodeMsg on the
 * first lookup through getMsgByErrorCode, and its entries are read as string resources through
 * AppConfig.application. The remaining constants name codes that callers compare against.
 */
package com.brivonex.basenet.data

import com.brivonex.basenet.R
import com.brivonex.service.app.AppConfig

object StatusCode {
    const val SUCCESS = 200

    //token无效
    const val TOKEN_INVALID = 401

    fun isHttpStatusError(status: Int?): Boolean {
        // Covers redirect, client and server statuses alike; e.g. 302 and 599 give true, 200 and
        // 600 give false, and a null status is outside the range so it gives false.
        return status in 300..599
    }

    /**
     * Both HTTP 401 and the business code TOKEN_ERROR (1013) count as a lost login here, while
     * NO_TOKEN (60003) is not checked.
     */
    fun isTokenError(status: Int?): Boolean {
        return (status == TOKEN_INVALID) || (status == TOKEN_ERROR)
    }

    fun getFilterStatusErrorMsg(
        status: Int?,
        message: String?
    ): String? {
        // statusMsg starts as the caller's message so the else branch can hand it back unchanged
        // when no text is found.
        var statusMsg = message
        statusMsg = when {
            // Branch order matters: the token check runs first, and the four exact HTTP codes must
            // come before the range test or they would get the generic text; e.g. 404 stops at its
            // own branch, so the table entry for 404 is reached only by calling getMsgByErrorCode
            // directly.
            isTokenError(status) -> {
                "登录态失效，请重新登录"
            }
            status == 400 -> "请求参数出错"
            status == 403 -> "没有权限"
            status == 404 -> "找不到页面或接口"
            status == 500 -> "服务器出错"
            // Any other code in 300..599, such as 502, gets the generic retry text.
            isHttpStatusError(status) -> "未知错误，请稍后重试"
            else -> {
                //没有对应文案时保留原始message
                val msgByErrorCode = getMsgByErrorCode(status)
                if (msgByErrorCode.isNullOrEmpty()) statusMsg else msgByErrorCode
            }
        }
        return statusMsg
    }

    const val ERROR_CODE_SERVICE = -1000
    const val ERROR_CODE_400 = 400
    const val ERROR_CODE_403 = 403
    const val ERROR_CODE_404 = 404
    const val ERROR_CODE_500 = 500
    const val ERROR_CODE_4040 = 4040

    const val ERROR_CODE_1000 = 1000
    const val ERROR_CODE_1001 = 1001
    const val ERROR_CODE_1006 = 1006
    const val ERROR_CODE_1007 = 1007
    const val ERROR_CODE_1008 = 1008
    const val ERROR_CODE_1010 = 1010
    const val ERROR_CODE_1014 = 1014
    const val ERROR_CODE_1016 = 1016
    const val ERROR_CODE_1017 = 1017
    const val NO_TOKEN = 60003
    const val ERROR_CODE_1019 = 1019
    const val ERROR_CODE_1020 = 1020
    const val ERROR_CODE_1021 = 1021
    const val ERROR_CODE_1022 = 1022
    const val ERROR_CODE_1023 = 1023
    const val ERROR_CODE_1024 = 1024
    const val ERROR_CODE_1025 = 1025
    const val ERROR_CODE_1026 = 1026
    const val ERROR_CODE_1027 = 1027
    const val ERROR_CODE_1028 = 1028
    const val ERROR_CODE_1030 = 1030
    const val ERROR_CODE_1039 = 1039
    const val ERROR_CODE_1045 = 1045

    const val ERROR_CODE_1046 = 1046

    const val ERROR_CODE_1047 = 1047

    const val ERROR_CODE_1048 = 1048

    const val ERROR_CODE_1049 = 1049

    const val ERROR_CODE_1050 = 1050

    const val ERROR_CODE_1051 = 1051

    const val ERROR_CODE_1052 = 1052

    const val ERROR_CODE_1057 = 1057

    const val ERROR_CODE_1060 = 1060

    const val ERROR_CODE_1061 = 1061

    const val ERROR_CODE_1067 = 1067

    const val ERROR_CODE_1068 = 1068

    const val ERROR_CODE_1069 = 1069

    const val ERROR_CODE_1070 = 1070

    const val ERROR_CODE_1071 = 1071

    const val ERROR_CODE_1073 = 1073

    const val ERROR_CODE_1095 = 1095

    const val ERROR_CODE_1098 = 1098

    const val ERROR_CODE_1115 = 1115

    const val ERROR_CODE_1120 = 1120

    const val ERROR_CODE_1145 = 1145

    const val ERROR_CODE_20107 = 20107

    const val ERROR_CODE_20145 = 20145


    const val ERROR_CODE_520120011 = 520120011

    const val ERROR_CODE_58098002 = 58098002

    const val ERROR_CODE_5900018 = 5900018

    const val ERROR_CODE_5908021 = 5908021

    const val ERROR_CODE_5908050 = 5908050

    const val ERROR_CODE_5908051 = 5908051

    const val ERROR_CODE_5908063 = 5908063

    const val ERROR_CODE_5908064 = 5908064

    const val ERROR_CODE_5908070 = 5908070

    const val ERROR_CODE_5908071 = 5908071

    const val ERROR_GRANT_APPLY_REPEAT = 5908405

    /**
     * Declared among the larger codes but checked by isTokenError together with 401.
     */
    const val TOKEN_ERROR = 1013

    const val ERROR_CODE_59121002 = 59121002

    const val ERROR_CODE_5912151 = 5912151

    const val ERROR_DIAGNOSE_FAILED = 59000018

    const val ERROR_CODE_900401 = 900401


    //错误码 -> 文案资源id，首次查询时填充
    private val mErrorMsg = hashMapOf<Int, Int>()

    //文章被删除
    const val ARTICLE_DELETED = 127

    /**
     * Registers only 404 and a subset of codes from 1000 to 1068; other declared constants such as
     * 1069, 20107 or 5908050 stay unmapped, so lookups for them return null.
     */
    private fun initCodeMsg() {
        mErrorMsg[ERROR_CODE_1000] = R.string.error_code_1000
        mErrorMsg[ERROR_CODE_1001] = R.string.error_code_1001
        mErrorMsg[ERROR_CODE_1006] = R.string.error_code_1006
        mErrorMsg[ERROR_CODE_1007] = R.string.error_code_1007
        mErrorMsg[ERROR_CODE_1008] = R.string.error_code_1008
        mErrorMsg[ERROR_CODE_404] = R.string.error_code_404
        mErrorMsg[ERROR_CODE_1010] = R.string.error_code_1010
        mErrorMsg[ERROR_CODE_1014] = R.string.error_code_1014
        mErrorMsg[ERROR_CODE_1016] = R.string.error_code_1016
        mErrorMsg[ERROR_CODE_1017] = R.string.error_code_1017
        mErrorMsg[ERROR_CODE_1019] = R.string.error_code_1019
        mErrorMsg[ERROR_CODE_1020] = R.string.error_code_1020
        mErrorMsg[ERROR_CODE_1021] = R.string.error_code_1021
        mErrorMsg[ERROR_CODE_1022] = R.string.error_code_1022
        mErrorMsg[ERROR_CODE_1025] = R.string.error_code_1025
        mErrorMsg[ERROR_CODE_1024] = R.string.error_code_1024
        mErrorMsg[ERROR_CODE_1026] = R.string.error_code_1026
        mErrorMsg[ERROR_CODE_1027] = R.string.error_code_1027
        mErrorMsg[ERROR_CODE_1030] = R.string.error_code_1030
        mErrorMsg[ERROR_CODE_1023] = R.string.error_code_1023
        mErrorMsg[ERROR_CODE_1039] = R.string.error_code_1039
        mErrorMsg[ERROR_CODE_1028] = R.string.error_code_1028
        mErrorMsg[ERROR_CODE_1045] = R.string.error_code_1045
        mErrorMsg[ERROR_CODE_1046] = R.string.error_code_1046
        mErrorMsg[ERROR_CODE_1047] = R.string.error_code_1047
        mErrorMsg[ERROR_CODE_1048] = R.string.error_code_1048
        mErrorMsg[ERROR_CODE_1049] = R.string.error_code_1049
        mErrorMsg[ERROR_CODE_1050] = R.string.error_code_1050
        mErrorMsg[ERROR_CODE_1051] = R.string.error_code_1051
        mErrorMsg[ERROR_CODE_1052] = R.string.error_code_1052
        mErrorMsg[ERROR_CODE_1057] = R.string.error_code_1057
        mErrorMsg[ERROR_CODE_1060] = R.string.error_code_1060
        mErrorMsg[ERROR_CODE_1067] = R.string.error_code_1067
        mErrorMsg[ERROR_CODE_1068] = R.string.error_code_1068

    }

    fun getMsgByErrorCode(errorCode: Int?): String? {
        // A null code returns before the table is ever filled.
        errorCode ?: return null
        // An empty map means first use, so it is filled once; after that the size check skips
        // initialization.
        if (mErrorMsg.size == 0) {
            initCodeMsg()
        }
        // Scans every entry comparing keys; the first match resolves its resource id to a string
        // through the application context.
        for ((key, value) in mErrorMsg) {
            if (key == errorCode) {
                return AppConfig.application.getString(value)
            }
        }
        return null
    }
}
