package com.brivonex.doctor.presenter.account.contract;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.api.account.data.BindResult;

import java.util.List;

/** The Weibo attestation screen's requests: its account state, binding Weibo, sending the attestation. */
public interface AccountBindPresenter {

    void loadAccountInfo();

    /** A Weibo authorization: the server resolves the account, which then goes to onAuthorized. */
    void authorizeWeibo(String accessToken, String uid, String refreshToken, String expiresIn);

    void bindAccount(BindResult account);

    /** photos are uploaded ones (with their picture ids), or none. */
    void submitAttest(String content, String weiboName, List<PhotoModel> photos);
}
