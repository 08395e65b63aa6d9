package com.brivonex.doctor.presenter.reservation;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

/** What every view of the outpatient presenter has: the presenter handed to it, and failed requests. */
public interface OutpatientBaseView {
    void setPresenter(OutpatientServicePresenter presenter);

    void onError(ErrorItem errorItem);
}
