/*
 * Requests the account's binding and Weibo attestation state from the ACCOUNT_AUTH_INFO endpoint
 * and fills a fresh AccountResult from the response's "data" object. parseData copies the binding
 * flags, nicknames, attestation status, the reason for rejection and the attestation text. It then
 * turns the picture array into PhotoModels through photos(), which is package-private so other
 * classes of this package can share it.
 */
package com.brivonex.doctor.api.account;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.api.ApiProtocol;
import com.brivonex.doctor.commonlibrary.api.account.data.AccountResult;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The account's bindings (Weibo, WeChat public account) and the review state of its Weibo
 * attestation with the text and photos sent for it.
 */
public class AccountAuthInfoApi extends BaseRequest<AccountResult> {

    public AccountAuthInfoApi(Object invoker, IReturnCallback<AccountResult> callback) {
        super(invoker, callback);
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.ACCOUNT_AUTH_INFO;
    }

    /**
     * No request parameters are added.
     */
    @Override
    public void buildParams() {
    }

    @Override
    public String getAid() {
        return null;
    }

    @Override
    public AccountResult getResultObj() {
        return new AccountResult();
    }

    @Override
    public void parseData(AccountResult result, ResultItem data) {
        // A missing "data" object leaves every result field at its default instead of failing.
        ResultItem item = data.getItem("data");
        if (item == null) {
            return;
        }
        result.weiboBinding = item.getBooleanValue("weiboBinding");
        result.weiboNickName = item.getString("weiboNickName");
        result.weixinPub = item.getBooleanValue("weixinPub");
        result.weixinPubNickName = item.getString("weixinPubNickName");
        result.authWeibo = item.getString("authWeibo");
        result.authWeiboNotPassReason = item.getString("authWeiboNotPassReason");
        result.authWeiboInfo = item.getString("authWeiboInfo");
        // Once a data object is parsed, weiBoAuthPics is never null: photos() returns an empty
        // list when the array is absent.
        result.weiBoAuthPics = photos(item.getItems("weiBoAuthPics"));
    }

    /** Photos of the server: each with its picture id and url. */
    static List<PhotoModel> photos(List<ResultItem> items) {
        List<PhotoModel> photos = new ArrayList<>();
        if (items == null) {
            return photos;
        }
        for (ResultItem pic : items) {
            PhotoModel photo = new PhotoModel();
            photo.setPic_Id(pic.getString("picId"));
            photo.setUrl(pic.getString("url"));
            // The server gives one url per picture, so it serves as both the normal and the large
            // url. url_small stays unset.
            photo.setUrl_large(pic.getString("url"));
            photos.add(photo);
        }
        return photos;
    }
}
