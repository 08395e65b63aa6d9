/*
 * Sends the fields of the caller-set account to BIND_THIRD_ACCOUNT and answers with a new
 * BindResult copying its type, uid, name and nickname. parseData then takes the server's nickname
 * when present, else keeps the account's own, else falls back to the name.
 */
package com.brivonex.doctor.api.account;

import com.brivonex.doctor.api.ApiProtocol;
import com.brivonex.doctor.api.account.data.BindResult;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

/**
 * Binds a third-party account to the doctor. The answer is the account as bound: the same object
 * with the nickname the server keeps for it.
 */
public class BindAccountApi extends BaseRequest<BindResult> {

    /**
     * Must be assigned before the request runs, because buildParams and getResultObj both read it.
     */
    public BindResult account;

    public BindAccountApi(Object invoker, IReturnCallback<BindResult> callback) {
        super(invoker, callback);
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.BIND_THIRD_ACCOUNT;
    }

    @Override
    public void buildParams() {
        requestParam.put("type", account.type);
        requestParam.put("uid", account.uid);
        requestParam.put("name", account.name);
        // The access token is sent under the key "token".
        requestParam.put("token", account.accessToken);
        requestParam.put("refreshToken", account.refreshToken);
        requestParam.put("expiresIn", account.expiresIn);
    }

    @Override
    public String getAid() {
        return null;
    }

    @Override
    public BindResult getResultObj() {
        // A fresh copy limited to identity fields, so the tokens are not carried into the result.
        BindResult result = new BindResult();
        result.type = account.type;
        result.uid = account.uid;
        result.name = account.name;
        result.nickName = account.nickName;
        return result;
    }

    @Override
    public void parseData(BindResult result, ResultItem data) {
        ResultItem item = data.getItem("data");
        // For example, data without nickName and an account whose nickName is null gives nickName
        // equal to name.
        if (item != null && item.getString("nickName") != null) {
            result.nickName = item.getString("nickName");
        }
        if (result.nickName == null) {
            result.nickName = result.name;
        }
    }
}
