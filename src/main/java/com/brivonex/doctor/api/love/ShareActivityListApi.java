/*
 * Posts a share of a charity leaderboard. The caller fills the five public fields, and buildParams
 * puts them under matching keys for an aid "236" request to /doCommonwealAction. parseData reads
 * nothing from the reply, so only the CommonResult comes back.
 */
package com.brivonex.doctor.api.love;

import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

public class ShareActivityListApi extends BaseRequest<CommonResult> {

    public ShareActivityListApi(Object tag, IReturnCallback<CommonResult> callback) {
        super(tag, callback);
    }

    @Override
    public void buildParams() {
        requestParam.put("billboardType", billboardType);
        requestParam.put("sharePicId", sharePicId);
        requestParam.put("shareContent", shareContent);
        requestParam.put("activityId", activityId);
        requestParam.put("month", month);
    }

    @Override
    public String getAid() {
        return "236";
    }

    @Override
    public String getTypeURL() {
        return "/doCommonwealAction";
    }

    /**
     * These are declared below buildParams but must be set before it runs. billboardType,
     * activityId and month use the same keys as PublicWelfareListApi, so a share can name the
     * board that the list request loaded.
     */
    public String billboardType;
    public String sharePicId;
    public String shareContent;
    public String activityId;
    public String month;

    @Override
    public CommonResult getResultObj() {
        return new CommonResult();
    }

    @Override
    public void parseData(CommonResult dataObj, ResultItem resultItem) {

    }
}
