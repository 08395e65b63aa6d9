/*
 * Fetches the insertable activities from getShareActivityList with no request parameters, since
 * buildParams adds none. getResultObj supplies a fresh CommonResult, and parseJsonData fills it
 * with a ShareActivityListResult, which ShareInsertPresenter casts back before showing the list.
 */
package share.promote.module.api;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.utils.json.JsonUtil;

import doctor.operations.promote.api.BaseRequestApi;
import doctor.promotion.share.data.result.ShareActivityListResult;

/**
 * 分享推文可插入的活动列表。The parsed list is in the result's object field.
 */
public class ShareActivityListApi extends BaseRequestApi<CommonResult> {

    public ShareActivityListApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
    }

    @Override
    public CommonResult getResultObj() {
        return new CommonResult();
    }

    @Override
    public void buildParams() {
    }

    @Override
    public String getTypeURL() {
        return "getShareActivityList";
    }

    @Override
    public void parseJsonData(Object result, String json) {
        ((CommonResult) result).object = JsonUtil.parseJsonToObj(json, ShareActivityListResult.class);
    }
}
