/*
 * Sends a task id and an authorization value to doBusiness/authorization and returns a bare
 * CommonResult. Unlike the other trading requests, it uses an empty aid and replaces BASE_URL with
 * the configured domain.
 */
package com.brivonex.doctor.api.trading;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;


public class TradingAuthorizationApi extends BaseRequest<CommonResult> {
    public String taskId;

    public String authorization;

    /**
     * 请求接口参数
     */
    @Override
    public void buildParams() {
        requestParam.put("taskId", taskId);
        requestParam.put("authorization", authorization);
    }

    /**
     * 解析数据
     */
    @Override
    public void parseData(CommonResult obj, ResultItem resultItem) {

    }

    @Override
    public String getAid() {
        return "";
    }

    @Override
    public String getTypeURL() {
        // This path has no leading slash, unlike the "/doCommercialActivityAction" path used by
        // the other trading requests.
        return "doBusiness/authorization";
    }

    /**
     * 初始化接口相关数据
     */
    public TradingAuthorizationApi(Object content, IReturnCallback callback) {
        super(content, callback);
        // This runs after super, so the domain replaces whatever BASE_URL the base constructor
        // left.
        BASE_URL = BaseBuildConfig.INSTANCE.getDomain();
    }

    /**
     * 创建返回数据Object
     */
    @Override
    public CommonResult getResultObj() {
        return new CommonResult();
    }
}
