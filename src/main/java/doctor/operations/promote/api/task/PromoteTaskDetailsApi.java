/*
 * Fetches a promotion task's details by activityId through the activityDetail service type. The
 * reply is parsed into a PromoteActivityModel and placed in mTaskDetails, which is the same field
 * ManyTaskDetailsApi fills from brandProMotionMutiDetail.
 */
package doctor.operations.promote.api.task;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.utils.json.JsonUtil;

import doctor.operations.promote.api.BaseRequestApi;
import doctor.operations.promote.api.PromoteResult;
import doctor.operations.promote.ui.community.model.PromoteActivityModel;

/**
 * Description 任务详情接口
 */

public class PromoteTaskDetailsApi extends BaseRequestApi<PromoteResult> {
    public String activityId;

    public PromoteTaskDetailsApi(Object param, IReturnCallback callback) {
        super(param, callback);
    }

    /**
     * Relies on getResultObj producing a PromoteResult. Any other object type would make this cast
     * throw.
     */
    @Override
    public void parseJsonData(Object result, String json) {
        ((PromoteResult) result).mTaskDetails = JsonUtil.parseJsonToObj(json,
                PromoteActivityModel.class);
    }


    /**
     * Declared as CommonResult, but a PromoteResult is created so mTaskDetails can be filled in
     * parseJsonData.
     */
    @Override
    public CommonResult getResultObj() {
        return new PromoteResult();
    }

    @Override
    public String getTypeURL() {
        return "activityDetail";
    }

    @Override
    public void buildParams() {
        requestParam.put("activityId", activityId);
    }
}
