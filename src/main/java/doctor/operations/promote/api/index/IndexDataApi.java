/*
 * Fetches the promote home-page data from INDEX_DATA_API and parses the data object into IndexData
 * on PromoteResult.mIndexData.
 */
package doctor.operations.promote.api.index;

import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.utils.json.JsonUtil;

import doctor.operations.promote.api.ApiProtocol;
import doctor.operations.promote.api.BaseRequestApi;
import doctor.operations.promote.api.PromoteResult;
import doctor.operations.promote.api.index.data.IndexData;

/**
 * 首页数据接口
 */
public class IndexDataApi extends BaseRequestApi<PromoteResult> {
    public IndexDataApi(Object tag, IReturnCallback<PromoteResult> callback) {
        super(tag, callback);
    }

    /**
     * Declares PromoteResult as the return type, narrower than the CommonResult that the other
     * requests declare.
     */
    @Override
    public PromoteResult getResultObj() {
        return new PromoteResult();
    }

    @Override
    public void parseJsonData(Object resultObj, String jsonStr) {
        ((PromoteResult) resultObj).mIndexData = JsonUtil.parseJsonToObj(jsonStr, IndexData.class);
    }

    /**
     * Switches the request to GET and adds no parameters.
     */
    @Override
    public void buildParams() {
        requestMethod = Method.GET;
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.INDEX_DATA_API;
    }
}
