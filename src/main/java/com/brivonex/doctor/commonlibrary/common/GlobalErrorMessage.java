/*
 * Turns server error codes into user-facing text. A static SparseIntArray, filled once when the
 * class loads, maps numeric codes to string resource ids. getErrorCode parses a code string and
 * falls back to -1. getErrorMsg(Context, ...) either returns the server's message unchanged or
 * loads the mapped resource, using the default request-error string when that resource cannot be
 * loaded. Codes absent from the map come back as -1000, and the server's message is then kept.
 */
package com.brivonex.doctor.commonlibrary.common;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseIntArray;

import com.brivonex.doctor.commonlibrary.R;
import com.brivonex.doctor.sdk.utils.StringUtils;

public class GlobalErrorMessage {
    /**
     * Not every constant here has a map entry; 1061, 1069, 1070, 1071, 1095 and 1120 are unmapped,
     * so those codes keep the server message.
     */
    public interface ErrorCode {
        int ERROR_CODE_UNKNOW = -1;//未知错误
        /**
         * Also serves as the lookup default in getErrorMsg(int), so receiving it means the code
         * had no mapping.
         */
        int ERROR_CODE_SERVICE = -1000;//服务繁忙
        int ERROR_CODE_1000 = 1000;//服务器异常
        int ERROR_CODE_1001 = 1001;//操作成功
        int ERROR_CODE_1006 = 1006;
        int ERROR_CODE_1007 = 1007;//参数错误
        int ERROR_CODE_1008 = 1008;//数据库操作错误
        int ERROR_CODE_404 = 404;//微信网络错误
        int ERROR_CODE_4040 = 4040;//微信网络错误
        int ERROR_CODE_1010 = 1010;//图片上传错误
        int ERROR_CODE_1013 = 1013;//微信网络错误
        int ERROR_CODE_1014 = 1014;//点赞重复
        int ERROR_CODE_1016 = 1016;//你被该用户拉黑
        int ERROR_CODE_1017 = 1017;//回答/提问敏感词
        int ERROR_CODE_1019 = 1019;//该用户无咨询
        int ERROR_CODE_1020 = 1020;//请重新选择问题
        int ERROR_CODE_1021 = 1021;//该问题无更新
        int ERROR_CODE_1022 = 1022;
        int ERROR_CODE_1023 = 1023;//验证码校验错误

        int ERROR_CODE_1024 = 1024;//采纳答案时，该问题已经采纳答案
        int ERROR_CODE_1025 = 1025;//回答后才可执行该操作
        int ERROR_CODE_1026 = 1026;//不可关注自己
        int ERROR_CODE_1027 = 1027;//不可拉黑自己


        int ERROR_CODE_1030 = 1030;//搜索达到上限
        int ERROR_CODE_1039 = 1039;//你已经拉黑过对方了，无须再次拉黑
        int ERROR_CODE_1028 = 1028;//对方设置了免打扰

        //采纳重复
        int ERROR_CODE_1060 = 1060;
        int ERROR_CODE_1061 = 1061;//此问题原已超时，不能成功采纳

        //定向提问相关
        int ERROR_CODE_1067 = 1067;//原问题不是定向提问
        int ERROR_CODE_1068 = 1068;//原问题不是对当前用户的定向提问
        int ERROR_CODE_1069 = 1069;//回复原问题时 原问题已被定向回复

        int ERROR_CODE_1070 = 1070;//不能对自己的回答点赞
        int ERROR_CODE_1071 = 1071;//该用户已被屏蔽
        int ERROR_CODE_1095 = 1095;//定向专属咨询回复失败

        int ERROR_CODE_1115 = 1115;//定向回复返现时效性

        int ERROR_CODE_1120 = 1120;//已领取
        int ERROR_CODE_1098 = 1098;
        int ERROR_CODE_1145 = 1145;//回答过专属提问，再次定向提问失败！

    }

    /**
     * Shown for code -1 and whenever a mapped resource id fails to load.
     */
    public static final int DEFAULT_ERROR_MSG = R.string.common_error_req_error;

    /**
     * Keys are error codes and values are string resource ids; SparseIntArray keeps int keys
     * without boxing.
     */
    public static SparseIntArray mErrorMsg = new SparseIntArray();

    static {
        // Code -1 maps directly to the default message id, so an empty or unparsable code still
        // shows the default text.
        mErrorMsg.put(ErrorCode.ERROR_CODE_UNKNOW, DEFAULT_ERROR_MSG);//未知错误
        mErrorMsg.put(ErrorCode.ERROR_CODE_1000, R.string.common_error_code_1000);
        mErrorMsg.put(ErrorCode.ERROR_CODE_1001, R.string.common_error_code_1001);
        mErrorMsg.put(ErrorCode.ERROR_CODE_1006, R.string.common_error_code_1006);
        mErrorMsg.put(ErrorCode.ERROR_CODE_1007, R.string.common_error_code_1007);
        mErrorMsg.put(ErrorCode.ERROR_CODE_1008, R.string.common_error_code_1008);
        mErrorMsg.put(ErrorCode.ERROR_CODE_404, R.string.common_error_code_404);
        // 4040 reuses the text for 404.
        mErrorMsg.put(ErrorCode.ERROR_CODE_4040, R.string.common_error_code_404);
        mErrorMsg.put(ErrorCode.ERROR_CODE_1010, R.string.common_error_code_1010);
        mErrorMsg.put(ErrorCode.ERROR_CODE_1013, R.string.common_error_code_1013);
        mErrorMsg.put(ErrorCode.ERROR_CODE_1014, R.string.common_error_code_1014);
        mErrorMsg.put(ErrorCode.ERROR_CODE_1016, R.string.common_error_code_1016);
        mErrorMsg.put(ErrorCode.ERROR_CODE_1017, R.string.common_error_code_1017);
        mErrorMsg.put(ErrorCode.ERROR_CODE_1019, R.string.common_error_code_1019);
        mErrorMsg.put(ErrorCode.ERROR_CODE_1020, R.string.common_error_code_1020);
        mErrorMsg.put(ErrorCode.ERROR_CODE_1021, R.string.common_error_code_1021);
        mErrorMsg.put(ErrorCode.ERROR_CODE_1022, R.string.common_error_code_1022);
        mErrorMsg.put(ErrorCode.ERROR_CODE_1025, R.string.common_error_code_1025);
        mErrorMsg.put(ErrorCode.ERROR_CODE_1024, R.string.common_error_code_1024);
        mErrorMsg.put(ErrorCode.ERROR_CODE_1026, R.string.common_error_code_1026);
        mErrorMsg.put(ErrorCode.ERROR_CODE_1027, R.string.common_error_code_1027);
        mErrorMsg.put(ErrorCode.ERROR_CODE_1067, R.string.error_code_1067);
        mErrorMsg.put(ErrorCode.ERROR_CODE_1068, R.string.error_code_1068);
        mErrorMsg.put(ErrorCode.ERROR_CODE_1030, R.string.common_error_code_1030);
        mErrorMsg.put(ErrorCode.ERROR_CODE_1023, R.string.common_error_code_1023);
        mErrorMsg.put(ErrorCode.ERROR_CODE_1039, R.string.common_error_code_1039);
        mErrorMsg.put(ErrorCode.ERROR_CODE_1028, R.string.common_error_code_1028);
        //该问题已被采纳另外的答案，无法取消采纳
        mErrorMsg.put(ErrorCode.ERROR_CODE_1060, R.string.common_error_code_1060);
        mErrorMsg.put(ErrorCode.ERROR_CODE_1098, R.string.common_error_code_1098);
        //修改咨询问题时限重复
        mErrorMsg.put(ErrorCode.ERROR_CODE_1115, R.string.common_error_code_1115);
        //定向专属提问,同一用户不能重复全额提问。
        mErrorMsg.put(ErrorCode.ERROR_CODE_1145, R.string.common_error_code_1145);
    }

    public static int getErrorMsg(int code) {
        // Returns the mapped resource id, or -1000 when the code is absent; for example, 1120
        // gives -1000.
        return mErrorMsg.get(code, -1000);
    }

    public static int getErrorCode(String code) {
        int intCode = ErrorCode.ERROR_CODE_UNKNOW;
        try {
            // Any parse failure, such as "abc" or a null string, leaves -1; "1007" gives 1007.
            intCode = Integer.parseInt(code);
        } catch (Exception e) {
        }
        return intCode;
    }


    public static String getErrorMsg(Context context, String code, String serviceMsg, boolean isServiceMsg) {
        // An empty code is treated as -1, which the map resolves to the default message.
        if (StringUtils.isEmpty(code)) {
            code = "-1";
        }
        int errorCode = getErrorCode(code);//默认未知错误
        // The server message is the starting result and is returned as is when isServiceMsg is
        // true or the code is unmapped.
        String result = serviceMsg;
        if (!isServiceMsg) {
            // Yields a resource id or -1000; for example, "1007" gives the common_error_code_1007
            // id and "1120" gives -1000.
            int resultCode = getErrorMsg(errorCode);//默认服务繁忙
            if (resultCode == ErrorCode.ERROR_CODE_UNKNOW) {
                //未知错误，显示默认错误提示
                result = context.getResources().getString(DEFAULT_ERROR_MSG);
            } else if (ErrorCode.ERROR_CODE_SERVICE != resultCode) {
                //直接静态资源中定义的错误映射表
                try {
                    // If the mapped id is missing from the resources, NotFoundException is caught
                    // and the default message is used instead.
                    result = context.getResources().getString(resultCode);
                } catch (Resources.NotFoundException e) {
                    result = context.getResources().getString(DEFAULT_ERROR_MSG);
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

}
