/*
 * Builds the request that reports one trading task's result to the server. The caller sets taskId
 * before buildParams copies it into the request parameters. The request is addressed by aid 273
 * and the path /doCommercialActivityAction. Nothing from the response is read, so the result is
 * the bare SuccessResult from getResultObj.
 */
package com.brivonex.doctor.api.trading;

import com.brivonex.doctor.api.model.SuccessResult;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

/**
 * 类描述：类返回交易任务结果给服务端
 */
public class TradingSignApi extends BaseRequest<SuccessResult> {

    /**
     * 交易结果任务id
     */
    public String taskId;

    public TradingSignApi(Object tag, IReturnCallback<SuccessResult> iResult) {
        super(tag, iResult);
    }

    @Override
    public SuccessResult getResultObj() {
        return new SuccessResult();
    }

    @Override
    public void parseData(SuccessResult result, ResultItem data) {

    }

    @Override
    public void buildParams() {
        requestParam.put("taskId", taskId);
    }

    @Override
    public String getAid() {
        return "273";
    }

    @Override
    public String getTypeURL() {
        return "/doCommercialActivityAction";
    }
}
