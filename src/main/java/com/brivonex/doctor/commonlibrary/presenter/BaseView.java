/*
 * Base view contract: receives its presenter and is told of network or server errors.
 */
package com.brivonex.doctor.commonlibrary.presenter;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

public interface BaseView<T> {

    void setPresenter(T presenter);

    //网络或服务器处理错误
    void getError(ErrorItem errorItem);
}
