/*
 * Loads the current settings of one consult activity into an ActivitySettingDataResult. The caller
 * sets activityId, and the request goes out with code 240 under BASE_URL_B. parseData then reads
 * the reply's data object: the status, the daily limit, the share texts, the is and has flags for
 * four share moments, and a nested shareCard holding the card title and picture.
 */
package com.brivonex.doctor.api.consult;

import com.brivonex.doctor.api.ApiProtocol;
import com.brivonex.doctor.api.consult.data.ActivitySettingDataResult;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.StringUtils;

public class GetActivitySettingDataApi extends BaseRequest<ActivitySettingDataResult> {
    public String activityId;

    public GetActivitySettingDataApi(Object requestContext, IReturnCallback<ActivitySettingDataResult> callback) {
        super(requestContext, callback);
    }

    @Override
    public ActivitySettingDataResult getResultObj() {
        return new ActivitySettingDataResult();
    }

    @Override
    public String getAid() {
        return ApiProtocol.CONSULT_ACTIVITY_GET_SETTING;
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.BASE_URL_B;
    }

    @Override
    public void buildParams() {
        requestParam.put("activityId", activityId);
    }

    @Override
    public void parseData(ActivitySettingDataResult result, ResultItem data) {
        ResultItem dataItem = data.getItem("data");
        // activityStatus arrives as text and is parsed only when it is non-empty, so an absent or
        // empty value leaves the result's default. For example, "2" becomes 2, while non-numeric
        // text would make Integer.parseInt throw NumberFormatException.
        if (StringUtils.isNotEmpty(dataItem.getString("activityStatus"))) {
            result.activityStatus = Integer.parseInt(dataItem.getString("activityStatus"));
        }
        result.dayConsultLimt = dataItem.getString("dayConsultLimt");
        result.joinWeiboShareContent = dataItem.getString("joinWeiboShareContent");
        result.playingWeiboContent = dataItem.getString("playingWeiboContent");
        result.endWeiboShareContent = dataItem.getString("endWeiboShareContent");
        // For each of the before, middle, after and night moments, an is flag and a has flag are
        // read separately as booleans.
        result.isAfterShare = dataItem.getBooleanValue("isAfterShare");
        result.isMiddleShare = dataItem.getBooleanValue("isMiddleShare");
        result.isBeforeShare = dataItem.getBooleanValue("isBeforeShare");
        result.hasAfterShare = dataItem.getBooleanValue("hasAfterShare");
        result.hasMiddleShare = dataItem.getBooleanValue("hasMiddleShare");
        result.hasBeforeShare = dataItem.getBooleanValue("hasBeforeShare");
        result.isNightShare = dataItem.getBooleanValue("isNightShare");
        result.hasNightShare = dataItem.getBooleanValue("hasNightShare");
        result.nightWeiboShareContent = dataItem.getString("nightWeiboShareContent");

        // The card fields sit one level deeper, under shareCard inside data.
        ResultItem shareCardItem = dataItem.getItem("shareCard");

        result.cardTitle = shareCardItem.getString("cardTitle");
        result.cardPic = shareCardItem.getString("cardPic");


    }

}
