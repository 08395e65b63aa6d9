/*
 * Calls ASSISTANT_CLEAR without parameters and returns an empty CommonResult. The response body is
 * not parsed, so the callback gets nothing from it.
 */
package com.brivonex.doctor.api.assistant;

import com.brivonex.doctor.api.ApiProtocol;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

/** Clears the doctor's messages with the assistant. */
public class AssistantClearApi extends BaseRequest<CommonResult> {

    public AssistantClearApi(Object invoker, IReturnCallback<CommonResult> callback) {
        super(invoker, callback);
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.ASSISTANT_CLEAR;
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
    public CommonResult getResultObj() {
        return new CommonResult();
    }

    @Override
    public void parseData(CommonResult result, ResultItem data) {
    }
}
