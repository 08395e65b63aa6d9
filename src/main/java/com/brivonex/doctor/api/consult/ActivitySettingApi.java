/*
 * Saves a doctor's settings for one consult activity: the daily consult count, whether to join,
 * and the share texts and on/off flags for the before, middle, after and night shares. buildParams
 * sends every field as a string. parseData reports the outcome only through the isSuccess flag of
 * the reply's data object. This is the write side of GetActivitySettingDataApi, using code 239
 * where that request uses 240.
 */
package com.brivonex.doctor.api.consult;

import com.brivonex.doctor.api.ApiProtocol;
import com.brivonex.doctor.api.model.SuccessResult;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

public class ActivitySettingApi extends BaseRequest<SuccessResult> {
    public static final String SIGN_UP = "1";
    public static final String CANCEL_SIGN = "0";
    public static final String SETTING = "2";
    public String activityId;
    public String shareWeiboContent;
    public String dayConsultNum;
    public String isJoinActivity;
    public String joinWeiboShareContent;
    public String endWeiboShareContent;
    /**
     * The share flags are strings here, while the reading request parses the same names as
     * booleans.
     */
    public String isBeforeShare;
    public String isMiddleShare;
    public String isAfterShare;
    public String isNightShare;
    public String nightWeiboShareContent;


    public ActivitySettingApi(Object requestContext, IReturnCallback<SuccessResult> callback) {
        super(requestContext, callback);
    }

    @Override
    public SuccessResult getResultObj() {
        return new SuccessResult();
    }

    @Override
    public String getAid() {
        // Numeric action code 239 goes with the path root BASE_URL_B, which this class returns
        // from getTypeURL.
        return ApiProtocol.CONSULT_SETTING;
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.BASE_URL_B;
    }

    @Override
    public void buildParams() {
        // All eleven fields are put on every call under keys equal to their field names, whether
        // or not a caller assigned them. Values the caller wants to keep must therefore be
        // assigned too.
        requestParam.put("activityId",activityId);
        requestParam.put("dayConsultNum",dayConsultNum);
        requestParam.put("shareWeiboContent",shareWeiboContent);
        requestParam.put("isJoinActivity",isJoinActivity);
        requestParam.put("joinWeiboShareContent",joinWeiboShareContent);
        requestParam.put("endWeiboShareContent",endWeiboShareContent);
        requestParam.put("isBeforeShare",isBeforeShare);
        requestParam.put("isMiddleShare",isMiddleShare);
        requestParam.put("isAfterShare",isAfterShare);
        requestParam.put("isNightShare",isNightShare);
        requestParam.put("nightWeiboShareContent",nightWeiboShareContent);

    }

    @Override
    public void parseData(SuccessResult result, ResultItem data) {
        // The only thing read from the reply is the isSuccess boolean inside data.
        ResultItem dataItem = data.getItem("data");
        result.isSuccess = dataItem.getBooleanValue("isSuccess");

    }

}
