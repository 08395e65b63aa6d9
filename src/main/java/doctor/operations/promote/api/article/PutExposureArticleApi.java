/*
 * Submits a contribution to PUT_EXPOSURE_ARTICLE_API. Like PutArticleApi, it keeps no response
 * data, since parseJsonData is empty and the result is a plain CommonResult.
 */
package doctor.operations.promote.api.article;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import doctor.operations.promote.api.ApiProtocol;
import doctor.operations.promote.api.BaseRequestApi;

public class PutExposureArticleApi extends BaseRequestApi<CommonResult> {

    /**
     * 活动ID taskId
     */
    public String taskId;

    /**
     * 投稿详情ID，作为 paperId 提交
     */
    public String pspId;

    /**
     * 投稿类型，作为 contributeType 提交
     */
    public String type;

    public PutExposureArticleApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
    }

    @Override
    public CommonResult getResultObj() {
        return new CommonResult();
    }

    /**
     * Field names differ from the keys sent: pspId goes out as paperId and type as contributeType,
     * so the server sees those key names.
     */
    @Override
    public void buildParams() {
        requestParam.put("taskId", taskId);
        requestParam.put("paperId", pspId);
        requestParam.put("contributeType", type);
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.PUT_EXPOSURE_ARTICLE_API;
    }

    @Override
    public void parseJsonData(Object resultObj, String jsonStr) {

    }
}
