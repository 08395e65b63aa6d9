/*
 * Common view contract: a view receives its presenter and any error item from a failed request.
 */
package com.brivonex.doctor.presenter;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

public interface BaseView<T> {
    void setPresenter(T presenter);

    void getError(ErrorItem error);
}
