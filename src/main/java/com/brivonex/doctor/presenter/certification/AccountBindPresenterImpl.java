/*
 * Sends the account bind screen's four requests: the bind state, the Weibo account lookup, binding
 * and unbinding. Each request is a new api object whose fields are filled before exec. Its
 * callback skips events before the finish and null results. It then routes an OK result to one
 * view method and any other result to showError. The view is fixed at construction and is handed
 * the presenter straight away.
 */
package com.brivonex.doctor.presenter.certification;

import com.brivonex.doctor.api.account.AccountAuthInfoApi;
import com.brivonex.doctor.api.account.BindAccountApi;
import com.brivonex.doctor.api.account.UnbindAccountApi;
import com.brivonex.doctor.api.account.WeiboUserInfoApi;
import com.brivonex.doctor.api.account.data.AccountInfo;
import com.brivonex.doctor.commonlibrary.api.account.data.AccountResult;
import com.brivonex.doctor.presenter.certification.contract.AccountBindPresenter;
import com.brivonex.doctor.presenter.certification.contract.AccountBindView;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

/**
 * The account bind screen's requests. Each answers once it finishes: success to the named view
 * callback, failure to showError.
 */
public class AccountBindPresenterImpl implements AccountBindPresenter {

    private final AccountBindView view;

    public AccountBindPresenterImpl(AccountBindView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadBindInfo() {
        new AccountAuthInfoApi(this, (invoker, event, result) -> {
            // Events before the finish, and a finished event with no result, are dropped without
            // telling the view.
            if (!IReturnCallback.ResponseEvent.isFinish(event) || result == null) {
                return;
            }
            if (result.isOkApi) {
                view.refreshBindState(toAccountInfo(result));
            } else {
                view.showError(result.errorItem);
            }
        }).exec();
    }

    /** The bind screen's view of the account result. */
    static AccountInfo toAccountInfo(AccountResult result) {
        AccountInfo info = new AccountInfo();
        info.weiBoBound = result.weiboBinding;
        info.weiBoName = result.weiboNickName;
        info.weiXinPubBound = result.weixinPub;
        info.weiXinPubName = result.weixinPubNickName;
        info.weiBoAuthStatus = result.authWeibo;
        return info;
    }

    @Override
    public void submitWeiBoToken(String accessToken, String uid, String refreshToken, String expiresTime) {
        // onAuthStart fires before the request is sent; the end of the request reaches the view
        // only as bindWeiBo or showError.
        view.onAuthStart();
        WeiboUserInfoApi api = new WeiboUserInfoApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event) || result == null) {
                return;
            }
            if (result.isOkApi) {
                view.bindWeiBo(result);
            } else {
                view.showError(result.errorItem);
            }
        });
        api.accessToken = accessToken;
        api.uid = uid;
        api.refreshToken = refreshToken;
        // The expiry string passed in is sent unchanged as expiresIn.
        api.expiresIn = expiresTime;
        api.exec();
    }

    @Override
    public void bindAccount(com.brivonex.doctor.api.account.data.BindResult account) {
        BindAccountApi api = new BindAccountApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event) || result == null) {
                return;
            }
            if (result.isOkApi) {
                view.onBindSuccess(result);
            } else {
                view.showError(result.errorItem);
            }
        });
        api.account = account;
        api.exec();
    }

    @Override
    public void unbindAccount(String type, String name) {
        UnbindAccountApi api = new UnbindAccountApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event) || result == null) {
                return;
            }
            if (result.isOkApi) {
                // The callback captures the type passed in and hands it back, so the view knows
                // which account was unbound.
                view.onUnbindSuccess(type);
            } else {
                view.showError(result.errorItem);
            }
        });
        api.type = type;
        api.name = name;
        api.exec();
    }
}
