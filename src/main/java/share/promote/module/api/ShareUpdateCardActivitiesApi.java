/*
 * Replaces the activity types of one existing card via updateShareCardActivities. The caller sets
 * activityTypes, cardId and sharingPromotionId before exec(), and the answer is parsed into a
 * SharePromoteResult, the same type the submit request returns.
 */
package share.promote.module.api;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.utils.json.JsonUtil;

import doctor.operations.promote.api.BaseRequestApi;
import doctor.promotion.share.data.result.SharePromoteResult;

/**
 * 修改分享推文里已有卡片 cardId 的活动（activityTypes 逗号分隔）。The promotion the server returns is in
 * the result's object field.
 */
public class ShareUpdateCardActivitiesApi extends BaseRequestApi<CommonResult> {
    public String activityTypes;
    public String cardId;
    public String sharingPromotionId;

    public ShareUpdateCardActivitiesApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
    }

    @Override
    public CommonResult getResultObj() {
        return new CommonResult();
    }

    @Override
    public void buildParams() {
        requestParam.put("activityTypes", activityTypes);
        // Both ids fall back to empty strings when null. activityTypes needs no fallback because
        // trimTrailingComma in ShareInsertPresenter turns null into an empty string.
        requestParam.put("cardId", cardId == null ? "" : cardId);
        requestParam.put("sharingPromotionId", sharingPromotionId == null ? "" : sharingPromotionId);
    }

    @Override
    public String getTypeURL() {
        return "updateShareCardActivities";
    }

    @Override
    public void parseJsonData(Object result, String json) {
        ((CommonResult) result).object = JsonUtil.parseJsonToObj(json, SharePromoteResult.class);
    }
}
