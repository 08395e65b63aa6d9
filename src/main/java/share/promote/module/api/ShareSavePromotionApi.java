/*
 * Sends saveSharingPromotion with the four public fields, which the caller sets after construction
 * and before exec(), as SharePromoteStylePresenter.save does. The reply becomes a
 * ShareSavePromotionResult in the result's object field.
 */
package share.promote.module.api;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.utils.json.JsonUtil;

import doctor.operations.promote.api.BaseRequestApi;
import doctor.promotion.share.data.result.ShareSavePromotionResult;

/**
 * 保存分享推文的样式：标题、摘要和封面图片 id（无封面时为空）。
 */
public class ShareSavePromotionApi extends BaseRequestApi<CommonResult> {
    public String sharingPromotionId;
    public String title;
    public String summary;
    public String coverId;

    public ShareSavePromotionApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
    }

    @Override
    public CommonResult getResultObj() {
        return new CommonResult();
    }

    @Override
    public void buildParams() {
        // Values go in as set, with no null replaced here, unlike the submit and update requests.
        // A null coverId is avoided only because save() turns it into an empty string.
        requestParam.put("sharingPromotionId", sharingPromotionId);
        requestParam.put("title", title);
        requestParam.put("summary", summary);
        requestParam.put("coverId", coverId);
    }

    @Override
    public String getTypeURL() {
        return "saveSharingPromotion";
    }

    @Override
    public void parseJsonData(Object result, String json) {
        ((CommonResult) result).object = JsonUtil.parseJsonToObj(json, ShareSavePromotionResult.class);
    }
}
