/*
 * Changes the order-taking setting through aid 275 by sending a single status value. The response
 * is not read, so the result stays a fresh CommonResult.
 */
package com.brivonex.doctor.api.trading;

import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

public class TradingSettingApi extends BaseRequest<CommonResult> {
    @Override
    public String getAid() {
        return "275";
    }

    @Override
    public String getTypeURL() {
        return "/doCommercialActivityAction";
    }
    /**
     * 接单设置状态
     */

    public String status;


    /**
     * 请求接口参数
     */
    @Override
    public void buildParams() {
        // status is sent as a String, under the same key name that TradingIndexDataApi reads into
        // settingStatus.
        requestParam.put("status", status);

    }

    /**
     * 解析数据
     */
    @Override
    public void parseData(CommonResult obj, ResultItem resultItem) {


    }

    /**
     * 初始化接口相关数据
     */
    public TradingSettingApi(Object content, IReturnCallback<CommonResult> callback) {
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
