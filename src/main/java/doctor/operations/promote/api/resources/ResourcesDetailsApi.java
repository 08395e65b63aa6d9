/*
 * Request for type URL resourceDetail: buildParams puts resourceId into requestParam, getResultObj
 * makes an empty PromoteResult, and parseJsonData parses the response straight into a single
 * PromoteResourcesModel, not a wrapper class, stored as mResourcesDetails.
 */
package doctor.operations.promote.api.resources;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.utils.json.JsonUtil;

import doctor.operations.promote.api.BaseRequestApi;
import doctor.operations.promote.api.PromoteResult;
import doctor.operations.promote.model.PromoteResourcesModel;

public class ResourcesDetailsApi extends BaseRequestApi<PromoteResult> {
    public String resourceId;

    public ResourcesDetailsApi(Object o, IReturnCallback iReturnCallback) {
        super(o, iReturnCallback);
    }

    public void parseJsonData(Object obj, String data) {
        ((PromoteResult) obj).mResourcesDetails = JsonUtil.parseJsonToObj(data, PromoteResourcesModel.class);
    }

    public CommonResult getResultObj() {
        return new PromoteResult();
    }

    public void buildParams() {
        this.requestParam.put("resourceId", this.resourceId);
    }

    public String getTypeURL() {
        return "resourceDetail";
    }
}
