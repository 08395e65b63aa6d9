/*
 * Supplies the network layer's request hooks. Before each request it puts the login token and app,
 * device and channel fields into the parameter map. After each response is parsed it rewrites or
 * acts on the error code. Headers are left as they are, and logging is switched off.
 */
package com.brivonex.commlib.startup;

import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvishew.xlog.XLog;
import com.brivonex.doctor.commonlibrary.common.DoctorConfig;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.net.okhttp.IRequestHelperListener;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.service.app.AppConfig;
import com.brivonex.utils.os.AndroidUtil;
import com.brivonex.utils.toast.BigToast;

import java.util.Map;

public class DoctorHttpListener implements IRequestHelperListener {

    public static final String TAG = "DoctorHttpListener";


    @Override
    public void prepareHeader(Map<String, String> headers) {
    }

    @Override
    public void prepareRequest(Map<String, String> params) {
        // The token is read from the login service on every call, so a refreshed token is picked
        // up by the next request.
        LoginService mLoginService = ARouter.getInstance().navigation(LoginService.class);
        String versionCode = DoctorConfig.getInstance().getPacakgeVersion() + "";
        String token = mLoginService.getToken();
        if (null != token && !token.isEmpty()) {
            // sid is sent only when the token is non-empty; otherwise the request goes out without
            // it and an error log is the only trace.
            params.put("sid", mLoginService.getToken());
        } else {
            XLog.tag(TAG).e("Token 为空");
        }
        params.put("sourceMark", "assistant");
        params.put("versionNo", versionCode);
        params.put("source", "android");
        params.put("DeviceVersionNo", Build.VERSION.RELEASE);
        params.put("DeviceSDK", Build.VERSION.SDK_INT + "");
        params.put("DeviceModel", Build.MODEL);
        // The channel is read using the application context held by AppConfig.
        params.put("channel", AndroidUtil.Companion.get().getChannel(AppConfig.application));
    }

    @Override
    public boolean isLog() {
        return false;
    }

    @Override
    public void onParseResponseEnd(ErrorItem errorItem) {
        if (errorItem != null) {
            // A SESSION_TIMEOUT code is rewritten to 1006 before the check below, so later
            // handlers see only the numeric code.
            if (errorItem.getErrorCode().equals(AppExceptionType.SESSION_TIMEOUT.name())) {
                errorItem.setErrorCode(String.valueOf(1006));
            }
            //token失效，清空本地保存的 sessionId
            if (errorItem.getErrorCode().equals(String.valueOf(1021))) {
                LoginService mLoginService = ARouter.getInstance().navigation(LoginService.class);
                LoginData loginData = mLoginService.getLoginData();
                // The sessionId is cleared and the login data is saved back through
                // updateLoginData, so the stored login no longer holds a session.
                loginData.setSessionId("");
                mLoginService.updateLoginData(loginData);
            }
        } else {
            // A null errorItem is treated as a network failure and shown as a failure toast.
            BigToast.INSTANCE.showFailed("网络异常，请稍候重试");
        }
    }
}
