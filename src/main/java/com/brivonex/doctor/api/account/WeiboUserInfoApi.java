package com.brivonex.doctor.api.account;

import com.brivonex.doctor.api.ApiProtocol;
import com.brivonex.doctor.api.account.data.BindResult;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

/**
 * Hands a Weibo authorization (token, uid, refresh token, expiry) to the server, which answers with
 * the Weibo account it belongs to. The token comes back in the result so the account can be bound
 * with it.
 */
public class WeiboUserInfoApi extends BaseRequest<BindResult> {

    public String accessToken;
    public String uid;
    public String refreshToken;
    public String expiresIn;

    public WeiboUserInfoApi(Object invoker, IReturnCallback<BindResult> callback) {
        super(invoker, callback);
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.WEIBO_USER_INFO;
    }

    @Override
    public void buildParams() {
        requestParam.put("token", accessToken);
        requestParam.put("weiboUid", uid);
        requestParam.put("refreshToken", refreshToken);
        requestParam.put("expiresIn", expiresIn);
    }

    @Override
    public String getAid() {
        return null;
    }

    @Override
    public BindResult getResultObj() {
        return new BindResult();
    }

    @Override
    public void parseData(BindResult result, ResultItem data) {
        result.uid = uid;
        result.accessToken = accessToken;
        result.refreshToken = refreshToken;
        result.expiresIn = expiresIn;
        ResultItem item = data.getItem("data");
        if (item != null) {
            result.name = item.getString("name");
            result.nickName = item.getString("nickName");
            if (item.getString("weiboUid") != null) {
                result.uid = item.getString("weiboUid");
            }
        }
    }
}
