// Stand-in for Tencent TPNS (com.tencent.android.tpush, a push server no registry serves):
// the device token is kept in the app's preferences once registerPush has handed it out.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

public class XGPushConfig {
    private static final String PREFS = "tpns_stand_in";
    private static final String KEY_TOKEN = "token";

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The token of this device, or "" before the first registration. */
    public static String getToken(Context context) {
        if (context == null) {
            return "";
        }
        return prefs(context).getString(KEY_TOKEN, "");
    }

    static void setToken(Context context, String token) {
        if (token == null) {
            prefs(context).edit().remove(KEY_TOKEN).apply();
        } else {
            prefs(context).edit().putString(KEY_TOKEN, token).apply();
        }
    }
}
