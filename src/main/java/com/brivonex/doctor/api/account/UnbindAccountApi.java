/*
 * Posts the type and name to UNBIND_THIRD_ACCOUNT and returns a CommonResult whose strArg1 holds
 * the type that was sent, so the callback can tell which binding was dropped.
 */
package com.brivonex.doctor.api.account;

import com.brivonex.doctor.api.ApiProtocol;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

/** Drops the binding of a third-party account ("weiBo" or "weixinPub", with its name). */
public class UnbindAccountApi extends BaseRequest<CommonResult> {

    /**
     * Both fields must be set before sending; buildParams reads them as they are.
     */
    public String type;
    public String name;

    public UnbindAccountApi(Object invoker, IReturnCallback<CommonResult> callback) {
        super(invoker, callback);
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.UNBIND_THIRD_ACCOUNT;
    }

    @Override
    public void buildParams() {
        requestParam.put("type", type);
        requestParam.put("name", name);
    }

    @Override
    public String getAid() {
        return null;
    }

    @Override
    public CommonResult getResultObj() {
        return new CommonResult();
    }

    @Override
    public void parseData(CommonResult result, ResultItem data) {
        // The response body is not read; only the request's own type is echoed back.
        result.strArg1 = type;
    }
}
