// Stand-in for Tencent TPNS (com.tencent.android.tpush, a push server no registry serves):
// registering answers at once with this device's token (made once, then kept); there is no server.
package com.tencent.android.tpush;

import android.content.Context;

import java.util.UUID;

public class XGPushManager {

    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (context == null) {
            if (callback != null) {
                callback.onFail(null, -1, "context is null");
            }
            return;
        }
        String token = XGPushConfig.getToken(context);
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            XGPushConfig.setToken(context, token);
        }
        if (callback != null) {
            callback.onSuccess(token, 0);
        }
    }

    public static void registerPush(Context context) {
        registerPush(context, null);
    }

    public static void unregisterPush(Context context) {
        if (context != null) {
            XGPushConfig.setToken(context, null);
        }
    }
}
