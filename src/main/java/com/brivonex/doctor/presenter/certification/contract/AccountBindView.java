/*
 * Receives the account bind presenter's results: the bind state, the authorized Weibo account,
 * bind and unbind outcomes, and errors; onAuthStart marks the start of a Weibo lookup.
 */
package com.brivonex.doctor.presenter.certification.contract;

import com.brivonex.doctor.api.account.data.AccountInfo;
import com.brivonex.doctor.api.account.data.BindResult;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

public interface AccountBindView {

    void setPresenter(AccountBindPresenter presenter);

    void showError(ErrorItem error);

    void finishPage();

    /** The authorized Weibo account, ready to bind. */
    void bindWeiBo(BindResult user);

    void onAuthStart();

    void refreshBindState(AccountInfo accountInfo);

    void onBindSuccess(BindResult data);

    void onUnbindSuccess(String type);
}
