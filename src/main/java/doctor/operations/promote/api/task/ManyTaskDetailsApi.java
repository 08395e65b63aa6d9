/*
 * Loads the details of a multi-domain promotion activity by activityId using the
 * brandProMotionMutiDetail service type. The reply JSON is mapped onto a PromoteActivityModel and
 * stored in mTaskDetails, the same field PromoteTaskDetailsApi fills from a different service
 * type.
 */
package doctor.operations.promote.api.task;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.utils.json.JsonUtil;

import doctor.operations.promote.api.BaseRequestApi;
import doctor.operations.promote.api.PromoteResult;
import doctor.operations.promote.ui.community.model.PromoteActivityModel;

/**
 * 多域推广任务详情接口类
 */

public class ManyTaskDetailsApi extends BaseRequestApi<PromoteResult> {
    public String activityId;

    public ManyTaskDetailsApi(Object param, IReturnCallback callback) {
        super(param, callback);
    }

    /**
     * The cast relies on getResultObj returning a PromoteResult. Here the whole reply is parsed as
     * a PromoteActivityModel.
     */
    @Override
    public void parseJsonData(Object result, String json) {
        ((PromoteResult) result).mTaskDetails = JsonUtil.parseJsonToObj(json,
                PromoteActivityModel.class);
    }

    /**
     * The declared return type is CommonResult, but a PromoteResult is created so parseJsonData
     * can cast it.
     */
    @Override
    public CommonResult getResultObj() {
        return new PromoteResult();
    }

    @Override
    public String getTypeURL() {
        return "brandProMotionMutiDetail";
    }

    @Override
    public void buildParams() {
        requestParam.put("activityId", activityId);
    }

}
