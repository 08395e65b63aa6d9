/*
 * Submits checked activities for a promotion to submitShareActivities and parses the answer as a
 * SharePromoteResult. ShareInsertPresenter fills both fields before exec(), with activityTypes
 * already stripped of its trailing comma, so the server receives lists such as "A,C".
 */
package share.promote.module.api;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.utils.json.JsonUtil;

import doctor.operations.promote.api.BaseRequestApi;
import doctor.promotion.share.data.result.SharePromoteResult;

/**
 * 提交选中的活动（activityTypes 逗号分隔），插入分享推文 sharingPromotionId。The promotion the server
 * returns (its modules) is in the result's object field.
 */
public class ShareSubmitActivitiesApi extends BaseRequestApi<CommonResult> {
    public String activityTypes;
    public String sharingPromotionId;

    public ShareSubmitActivitiesApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
    }

    @Override
    public CommonResult getResultObj() {
        return new CommonResult();
    }

    @Override
    public void buildParams() {
        requestParam.put("activityTypes", activityTypes);
        // A null promotion id goes out as an empty string, while activityTypes is sent exactly as
        // set; ShareInsertPresenter never sets it to null.
        requestParam.put("sharingPromotionId", sharingPromotionId == null ? "" : sharingPromotionId);
    }

    @Override
    public String getTypeURL() {
        return "submitShareActivities";
    }

    @Override
    public void parseJsonData(Object result, String json) {
        ((CommonResult) result).object = JsonUtil.parseJsonToObj(json, SharePromoteResult.class);
    }
}
