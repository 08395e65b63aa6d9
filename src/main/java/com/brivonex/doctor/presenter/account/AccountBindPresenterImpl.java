/*
 * Turns the attestation screen's actions into requests. Each request method builds one API call,
 * fills its fields and runs it with this presenter as invoker; its callback ignores every event
 * but the finishing one. A finished result goes to the matching view callback when isOkApi is set,
 * and otherwise its errorItem goes to onError. A null result reaches the view in no way.
 * toAttestInfo reshapes the account result for showAccountInfo.
 */
package com.brivonex.doctor.presenter.account;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.api.account.AccountAuthInfoApi;
import com.brivonex.doctor.api.account.BindAccountApi;
import com.brivonex.doctor.api.account.WeiboAttestSubmitApi;
import com.brivonex.doctor.api.account.WeiboUserInfoApi;
import com.brivonex.doctor.api.account.data.AttestInfo;
import com.brivonex.doctor.api.account.data.BindResult;
import com.brivonex.doctor.commonlibrary.api.account.data.AccountResult;
import com.brivonex.doctor.presenter.account.contract.AccountBindPresenter;
import com.brivonex.doctor.presenter.account.contract.AccountBindView;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The Weibo attestation screen's requests. Each answers once it finishes: success to the named
 * view callback, failure to onError.
 */
public class AccountBindPresenterImpl implements AccountBindPresenter {

    private final AccountBindView view;

    public AccountBindPresenterImpl(AccountBindView view) {
        this.view = view;
        // The view gets its presenter as soon as the presenter is made, so it can call back
        // without further wiring.
        view.setPresenter(this);
    }

    @Override
    public void loadAccountInfo() {
        new AccountAuthInfoApi(this, (invoker, event, result) -> {
            // Events before the finish, and null results, are dropped silently.
            if (!IReturnCallback.ResponseEvent.isFinish(event) || result == null) {
                return;
            }
            if (result.isOkApi) {
                view.showAccountInfo(toAttestInfo(result));
            } else {
                view.onError(result.errorItem);
            }
        }).exec();
    }

    /**
     * The attestation as the screen shows it. Photos of an attestation in review ("W") or approved
     * ("Y") can only be looked at; otherwise (none yet, or not passed) they are sent again and can
     * be edited.
     */
    static AttestInfo toAttestInfo(AccountResult result) {
        AttestInfo info = new AttestInfo();
        info.bound = result.weiboBinding;
        info.weiboName = result.weiboNickName;
        info.content = result.authWeiboInfo;
        // A missing photo list becomes an empty one, so both branches below handle it.
        List<PhotoModel> photos = result.weiBoAuthPics == null ? new ArrayList<>() : result.weiBoAuthPics;
        // E.g. authWeibo "W" puts the photos in readPhotos and leaves writePhotos unset. Any other
        // value, null included, sends them through the loop below into writePhotos.
        if ("Y".equals(result.authWeibo) || "W".equals(result.authWeibo)) {
            info.readPhotos = photos;
        } else {
            // The result's own photo objects are changed in place: they get the MODE_TWO layout
            // with delete shown.
            for (PhotoModel photo : photos) {
                photo.setMODE_Layout(PhotoModel.MODE_TWO);
                photo.setDel_show(true);
            }
            info.writePhotos = photos;
        }
        return info;
    }

    @Override
    public void authorizeWeibo(String accessToken, String uid, String refreshToken, String expiresIn) {
        WeiboUserInfoApi api = new WeiboUserInfoApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event) || result == null) {
                return;
            }
            if (result.isOkApi) {
                view.onAuthorized(result);
            } else {
                view.onError(result.errorItem);
            }
        });
        // The fields are set after the callback is built but before exec runs the request.
        api.accessToken = accessToken;
        api.uid = uid;
        api.refreshToken = refreshToken;
        api.expiresIn = expiresIn;
        api.exec();
    }

    @Override
    public void bindAccount(BindResult account) {
        BindAccountApi api = new BindAccountApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event) || result == null) {
                return;
            }
            if (result.isOkApi) {
                view.onBindSuccess(result);
            } else {
                view.onError(result.errorItem);
            }
        });
        // The account is passed as given; on success the returned result goes to onBindSuccess.
        api.account = account;
        api.exec();
    }

    @Override
    public void submitAttest(String content, String weiboName, List<PhotoModel> photos) {
        WeiboAttestSubmitApi api = new WeiboAttestSubmitApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event) || result == null) {
                return;
            }
            if (result.isOkApi) {
                view.onSubmitSuccess();
            } else {
                view.onError(result.errorItem);
            }
        });
        // The photos list is passed as given; per the contract it holds uploaded photos or none.
        api.content = content;
        api.weiboName = weiboName;
        api.photos = photos;
        api.exec();
    }
}
