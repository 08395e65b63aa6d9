// Stand-in for NetEase Yidun QuickLogin (one-tap carrier login SDK, not served by any registry).
// The real SDK asks the carrier for the SIM's number and shows its own login page. This stand-in
// shows no page: a phone with a ready SIM card gets a token at once (a new one per request), one
// without a SIM card gets the error callback, as the real SDK does, so the app falls back to its
// own login screens. Callbacks arrive on the main thread, like the SDK's.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import java.util.UUID;

public class QuickLogin {
    private static volatile QuickLogin instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private String businessId;
    private UnifyUiConfig uiConfig;

    public static QuickLogin getInstance() {
        if (instance == null) {
            synchronized (QuickLogin.class) {
                if (instance == null) instance = new QuickLogin();
            }
        }
        return instance;
    }

    public void init(Context context, String businessId) {
        this.context = context.getApplicationContext();
        this.businessId = businessId;
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
        this.uiConfig = config;
    }

    public UnifyUiConfig getUnifyUiConfig() {
        return uiConfig;
    }

    /** Checks that one-tap login is possible and gives the masked number of the SIM card. */
    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        final String token = newToken();
        final String error = unavailableReason();
        mainHandler.post(() -> {
            if (error == null) listener.onGetMobileNumberSuccess(token, maskedNumber());
            else listener.onGetMobileNumberError(token, error);
        });
    }

    /** One-tap login: gives the token and the carrier's access code the server checks. */
    public void onePass(QuickLoginTokenListener listener) {
        final String token = newToken();
        final String error = unavailableReason();
        mainHandler.post(() -> {
            if (error == null) listener.onGetTokenSuccess(token, UUID.randomUUID().toString().replace("-", ""));
            else listener.onGetTokenError(token, error);
        });
    }

    /** Closes the SDK's login page; the stand-in never opens one. */
    public void quitActivity() {
    }

    private String newToken() {
        return UUID.randomUUID().toString();
    }

    private String unavailableReason() {
        if (context == null || businessId == null || businessId.isEmpty()) return "QuickLogin not initialised";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) return "no SIM card ready";
        return null;
    }

    private String maskedNumber() {
        String number = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            number = tm.getLine1Number();
        } catch (SecurityException ignored) {
        }
        if (number == null || number.length() < 11) return "";
        number = number.substring(number.length() - 11);
        return number.substring(0, 3) + "****" + number.substring(7);
    }
}
