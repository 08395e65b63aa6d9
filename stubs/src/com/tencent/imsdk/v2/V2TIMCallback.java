// Stand-in for Tencent IM's com.tencent.imsdk.v2.V2TIMCallback (the served imsdk 5.1.62 lacks members the app
// calls and cannot load its native library under Robolectric): the result of login/logout.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
