/*
 * Fetches the detail of a content-collection activity for one taskId using the
 * contentCollectActDetail service type. The JSON reply is parsed into an ActivityDetailResult and
 * stored in the detailResult field of a PromoteResult, leaving its other fields untouched.
 */
package doctor.operations.promote.api.task;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.utils.json.JsonUtil;

import doctor.operations.promote.api.BaseRequestApi;
import doctor.operations.promote.api.PromoteResult;
import doctor.operations.promote.api.task.data.ActivityDetailResult;

/**
 * Description 推广活动详情
 */

public class PromoteActivityDetailsApi extends BaseRequestApi<PromoteResult> {

    public String taskId;

    public PromoteActivityDetailsApi(Object param, IReturnCallback callback) {
        super(param, callback);
    }

    /**
     * The cast is valid only because getResultObj below hands out a PromoteResult. The entire JSON
     * body is mapped onto ActivityDetailResult.
     */
    @Override
    public void parseJsonData(Object result, String json) {
        ((PromoteResult) result).detailResult = JsonUtil.parseJsonToObj(json,
                ActivityDetailResult.class);
    }

    /**
     * A PromoteResult is returned behind the CommonResult type so that detailResult exists for
     * parseJsonData.
     */
    @Override
    public CommonResult getResultObj() {
        return new PromoteResult();
    }

    @Override
    public String getTypeURL() {
        return "contentCollectActDetail";
    }

    @Override
    public void buildParams() {
        requestParam.put("taskId", taskId);
    }
}
