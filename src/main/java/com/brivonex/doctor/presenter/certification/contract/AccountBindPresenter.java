package com.brivonex.doctor.presenter.certification.contract;

import com.brivonex.doctor.api.account.data.BindResult;

/** Loads, binds and unbinds the third-party accounts of the account bind screen. */
public interface AccountBindPresenter {

    void loadBindInfo();

    /** A Weibo authorization: the server resolves the account, which then goes to bindWeiBo. */
    void submitWeiBoToken(String accessToken, String uid, String refreshToken, String expiresTime);

    void bindAccount(BindResult account);

    /** type is "weiBo" or "weixinPub"; onUnbindSuccess gets the same type back. */
    void unbindAccount(String type, String name);
}
