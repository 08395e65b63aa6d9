/*
 * Callbacks the attestation presenter calls with finished results: one per request on success,
 * onError for any failure, and setPresenter once from the presenter's constructor.
 */
package com.brivonex.doctor.presenter.account.contract;

import com.brivonex.doctor.api.account.data.AttestInfo;
import com.brivonex.doctor.api.account.data.BindResult;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

public interface AccountBindView {

    void setPresenter(AccountBindPresenter presenter);

    void showAccountInfo(AttestInfo accountInfo);

    /** The authorized Weibo account, ready to bind. */
    void onAuthorized(BindResult resultBean);

    void onBindSuccess(BindResult resultBean);

    void onSubmitSuccess();

    void onError(ErrorItem errorItem);
}
