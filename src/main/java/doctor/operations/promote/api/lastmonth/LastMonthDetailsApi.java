/*
 * Request for type URL getLastMontData: buildParams puts the time field into requestParam,
 * getResultObj makes an empty PromoteResult, and parseJsonData stores the parsed
 * LastMonthDetailsData on it.
 */
package doctor.operations.promote.api.lastmonth;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.utils.json.JsonUtil;

import doctor.operations.promote.api.BaseRequestApi;
import doctor.operations.promote.api.PromoteResult;
import doctor.operations.promote.api.lastmonth.data.LastMonthDetailsData;

public class LastMonthDetailsApi extends BaseRequestApi<PromoteResult> {
    /**
     * Read only when buildParams runs; if it is never assigned, null is what gets put.
     */
    public String time;

    public LastMonthDetailsApi(Object o, IReturnCallback iReturnCallback) {
        super(o, iReturnCallback);
    }

    public void parseJsonData(Object obj, String data) {
        ((PromoteResult) obj).mMonthDetailsData = JsonUtil.parseJsonToObj(data, LastMonthDetailsData.class);
    }

    public CommonResult getResultObj() {
        return new PromoteResult();
    }

    public void buildParams() {
        this.requestParam.put("time", this.time);
    }

    public String getTypeURL() {
        return "getLastMontData";
    }
}
