/*
 * Submits completion feedback for a task through aid 277 on /doCommercialActivityAction. taskType,
 * feedBackContent, taskId and picIds are copied from the public fields into requestParam, so they
 * must be set before buildParams runs. The response is not read into the result, which stays a
 * fresh CommonResult.
 */
package com.brivonex.doctor.api.trading;

import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

public class TradingCompleteApi extends BaseRequest<CommonResult> {
    @Override
    public String getAid() {
        return "277";
    }

    @Override
    public String getTypeURL() {
        return "/doCommercialActivityAction";
    }

    /**
     * 任务类型
     */
    public String taskType;

    /**
     * 反馈的链接和内容
     */
    public String feedBackContent;

    /**
     * 需要添加数据的参数-任务id
     */
    public String taskId;

    /**
     * 需要添加的参数-图片id
     */
    public String picIds;

    /**
     * 请求接口参数
     */
    @Override
    public void buildParams() {
        // All four values are put even when null. How requestParam handles a null value is up to
        // BaseRequest.
        requestParam.put("taskType", taskType);
        requestParam.put("feedBackContent", feedBackContent);
        requestParam.put("taskId", taskId);
        requestParam.put("picIds", picIds);
    }

    /**
     * 解析数据
     */
    @Override
    public void parseData(CommonResult object, ResultItem resultItem) {


    }

    /**
     * 初始化接口相关数据
     */
    public TradingCompleteApi(Object content, IReturnCallback<CommonResult> callback) {
        super(content, callback);

    }

    /**
     * 创建返回数据Object
     */
    @Override
    public CommonResult getResultObj() {
        return new CommonResult();
    }
}
