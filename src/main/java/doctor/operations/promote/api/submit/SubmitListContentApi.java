/*
 * Submits one existing paper as a contribution to a task. taskId, paperId and contributeType are
 * sent under the service type brandMutiContribute, and the whole JSON reply is parsed into a
 * SuccessResult kept on the returned PromoteResult.
 */
package doctor.operations.promote.api.submit;

import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.utils.json.JsonUtil;

import doctor.operations.promote.api.BaseRequestApi;
import doctor.operations.promote.api.PromoteResult;
import doctor.operations.promote.api.SuccessResult;

/**
 * Description  文章类任务投稿
 */

public class SubmitListContentApi extends BaseRequestApi<PromoteResult> {

    /** 任务ID */
    public String taskId;

    /** 文章ID */
    public String paperId;

    /** 投稿类型 */
    public String contributeType;

    public SubmitListContentApi(Object param, IReturnCallback callback) {
        super(param, callback);
    }

    /**
     * The cast holds because getResultObj creates a PromoteResult. The full reply body, not a
     * nested data field, is mapped onto SuccessResult.
     */
    @Override
    public void parseJsonData(Object result, String json) {
        ((PromoteResult) result).mSuccessResult = JsonUtil.parseJsonToObj(json, SuccessResult.class);
    }

    @Override
    public PromoteResult getResultObj() {
        return new PromoteResult();
    }

    @Override
    public String getTypeURL() {
        return "brandMutiContribute";
    }

    @Override
    public void buildParams() {

        requestParam.put("taskId", taskId);
        requestParam.put("paperId", paperId);
        requestParam.put("contributeType", contributeType);
    }
}
