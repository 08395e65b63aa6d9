/*
 * Publishes Weibo content for a task through aid 276, sending taskId and sendContent. It stores
 * the integer found under data in the result's arg1.
 */
package com.brivonex.doctor.api.trading;

import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

public class TradingReleaseApi extends BaseRequest<CommonResult> {
    @Override
    public String getAid() {
        return "276";
    }

    @Override
    public String getTypeURL() {
        return "/doCommercialActivityAction";
    }
    /**
     * 微博内容
     */

    public String sendContent;

    /**
     * 需要添加数据的参数-任务id
     */

    public String taskId;


    /**
     * 请求接口参数
     */
    @Override
    public void buildParams() {
        requestParam.put("taskId", taskId);
        requestParam.put("sendContent", sendContent);
    }

    /**
     * 解析数据
     */
    @Override
    public void parseData(CommonResult obj, ResultItem resultItem) {
        // data is read as an int here rather than as an object, unlike the other trading parsers.
        // Interpreting arg1 is left to whoever receives the result.
        obj.arg1 = resultItem.getIntValue("data");
    }


    /**
     * 初始化接口相关数据
     */
    public TradingReleaseApi(Object content, IReturnCallback<CommonResult> callback) {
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
