/*
 * Sends a Weibo post id to CHECK_WEIBO_FEED_API and parses the data object into SuccessResult on
 * PromoteResult.mSuccessResult.
 */
package doctor.operations.promote.api.article;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.utils.json.JsonUtil;

import doctor.operations.promote.api.ApiProtocol;
import doctor.operations.promote.api.BaseRequestApi;
import doctor.operations.promote.api.PromoteResult;
import doctor.operations.promote.api.SuccessResult;

public class CheckWeiBoShareApi extends BaseRequestApi<PromoteResult> {
    /**
     * The only request parameter, sent under the key mid; set it before the request is built.
     */
    public String mid;
    public CheckWeiBoShareApi(Object tag, IReturnCallback<PromoteResult> callback) {
        super(tag, callback);
    }

    /**
     * Like the other parsers, this casts resultObj, which getResultObj creates as a PromoteResult.
     */
    @Override
    public void parseJsonData(Object resultObj, String jsonStr) {
        ((PromoteResult) resultObj).mSuccessResult = JsonUtil.parseJsonToObj(jsonStr, SuccessResult.class);
    }

    @Override
    public CommonResult getResultObj() {
        return new PromoteResult();
    }

    @Override
    public void buildParams() {
        requestParam.put("mid", mid);
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.CHECK_WEIBO_FEED_API;
    }
}
