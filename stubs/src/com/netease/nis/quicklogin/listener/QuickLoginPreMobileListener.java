// Stand-in for NetEase Yidun QuickLogin (one-tap carrier login SDK, not served by any registry):
// the callbacks of QuickLogin.prefetchMobileNumber.
package com.netease.nis.quicklogin.listener;

public interface QuickLoginPreMobileListener {
    void onGetMobileNumberSuccess(String token, String mobileNumber);

    void onGetMobileNumberError(String token, String msg);
}
