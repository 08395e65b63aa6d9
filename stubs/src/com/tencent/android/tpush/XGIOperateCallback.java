// Stand-in for Tencent TPNS (com.tencent.android.tpush, a push server no registry serves).
package com.tencent.android.tpush;

/** Answer of a push operation such as registerPush: data is the device token on success. */
public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
