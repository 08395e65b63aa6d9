/*
 * Sends the activity, share type, share content and consulting session id in one request. The
 * response body is not parsed, so the callback gets a bare CommonResult.
 */
package com.brivonex.doctor.api.love;

import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

public class ChatShareApi extends BaseRequest<CommonResult> {

    public String activityId;
    public String shareType;//分享的方式
    public String shareContent;//分享内容
    public String consultingId;//会话id

    @Override
    public String getAid() {
        return "234";
    }

    @Override
    public String getTypeURL() {
        return "/doCommonwealAction";
    }

    public ChatShareApi(Object tag, IReturnCallback<CommonResult> callback) {
        super(tag, callback);
    }

    @Override
    public CommonResult getResultObj() {
        return new CommonResult();
    }

    @Override
    public void buildParams() {
        // All four fields are put even when unset, so a null field is handed to requestParam as it
        // is.
        requestParam.put("activityId", activityId);
        requestParam.put("shareType", shareType);
        requestParam.put("shareContent", shareContent);
        requestParam.put("consultingId", consultingId);
    }

    /**
     * Nothing is read from item, so any data in the response is dropped.
     */
    @Override
    public void parseData(CommonResult result, ResultItem item) {

    }
}
