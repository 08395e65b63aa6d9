// Stand-in for NetEase Yidun QuickLogin (one-tap carrier login SDK, not served by any registry):
// the callbacks of QuickLogin.onePass.
package com.netease.nis.quicklogin.listener;

import org.json.JSONObject;

public interface QuickLoginTokenListener {
    /** The carrier authorised the number: token is the SDK's token, accessCode the carrier's code. */
    void onGetTokenSuccess(String token, String accessCode);

    void onGetTokenError(String token, String msg);

    /** Extra messages from the login page; returning false lets the SDK handle them itself. */
    default boolean onExtendMsg(JSONObject obj) {
        return false;
    }

    /** The user left the SDK's login page without logging in. */
    default void onCancelGetToken() {
    }
}
