/*
 * Hooks OkhttpHelper invokes on start, failure and raw response.
 */
package com.brivonex.doctor.sdk.net.okhttp;

import okhttp3.Call;

public interface ResultCallback {

    void onStart (Call call);

    void onFailure(CommonResult parseResult);

    void onSuccessed(CommonResult parseResult);

}
