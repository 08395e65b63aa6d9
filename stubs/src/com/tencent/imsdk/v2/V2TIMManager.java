// Stand-in for Tencent IM's com.tencent.imsdk.v2.V2TIMManager (the served imsdk 5.1.62 lacks addIMSDKListener,
// removeIMSDKListener and the 3-argument initSDK, and its native library cannot load under Robolectric).
// No connection to Tencent's servers: initSDK reports a connection, login checks its arguments and keeps the
// user, and messages come in through receiveC2CCustomMessage / receiveC2CTextMessage, which is where the
// network would hand them over (tests call it to deliver a custom message to the app's listeners).
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    /** Error codes of the real SDK for the cases the stand-in can tell apart. */
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMSimpleMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    private boolean initialized;
    private int sdkAppId;
    private String loginUser;

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (context == null) {
            return false;
        }
        sdkAppId = sdkAppID;
        if (!initialized) {
            initialized = true;
            for (V2TIMSDKListener l : sdkListeners) {
                l.onConnecting();
                l.onConnectSuccess();
            }
        }
        return true;
    }

    public void unInitSDK() {
        initialized = false;
        loginUser = null;
    }

    public int getSDKAppID() {
        return sdkAppId;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !msgListeners.contains(listener)) {
            msgListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        msgListeners.remove(listener);
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            if (callback != null) callback.onError(ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            if (callback != null) callback.onError(ERR_INVALID_PARAMETERS, "invalid userID or userSig");
            return;
        }
        loginUser = userID;
        if (callback != null) callback.onSuccess();
    }

    public void logout(V2TIMCallback callback) {
        if (loginUser == null) {
            if (callback != null) callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        loginUser = null;
        if (callback != null) callback.onSuccess();
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** A custom one-to-one message arrives from {@code senderID}: handed to every message listener. */
    public void receiveC2CCustomMessage(String msgID, String senderID, byte[] customData) {
        V2TIMUserInfo sender = new V2TIMUserInfo(senderID);
        for (V2TIMSimpleMsgListener l : msgListeners) {
            l.onRecvC2CCustomMessage(msgID, sender, customData);
        }
    }

    /** A text one-to-one message arrives from {@code senderID}. */
    public void receiveC2CTextMessage(String msgID, String senderID, String text) {
        V2TIMUserInfo sender = new V2TIMUserInfo(senderID);
        for (V2TIMSimpleMsgListener l : msgListeners) {
            l.onRecvC2CTextMessage(msgID, sender, text);
        }
    }

    /** The server ends the session: the user signature expired. */
    public void expireUserSig() {
        loginUser = null;
        for (V2TIMSDKListener l : sdkListeners) {
            l.onUserSigExpired();
        }
    }
}
