/*
 * Request for type URL resList with two string parameters, status and pageNumber, put into
 * requestParam by buildParams; getResultObj makes an empty PromoteResult and parseJsonData stores
 * the parsed ResourcesListData as mResourcesListData.
 */
package doctor.operations.promote.api.resources;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.utils.json.JsonUtil;

import doctor.operations.promote.api.BaseRequestApi;
import doctor.operations.promote.api.PromoteResult;
import doctor.operations.promote.api.resources.data.ResourcesListData;

public class ResourcesListApi extends BaseRequestApi<PromoteResult> {
    /**
     * Both fields are Strings, so a page number is set as text such as "2", not as an int.
     */
    public String pageNumber;
    public String status;

    public ResourcesListApi(Object o, IReturnCallback iReturnCallback) {
        super(o, iReturnCallback);
    }

    public void parseJsonData(Object obj, String data) {
        ((PromoteResult) obj).mResourcesListData = JsonUtil.parseJsonToObj(data, ResourcesListData.class);
    }

    public CommonResult getResultObj() {
        return new PromoteResult();
    }

    public void buildParams() {
        this.requestParam.put("status", this.status);
        this.requestParam.put("pageNumber", this.pageNumber);
    }

    public String getTypeURL() {
        return "resList";
    }
}
