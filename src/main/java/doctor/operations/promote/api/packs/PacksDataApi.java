/*
 * Request for type URL giftDetail: buildParams puts the giftId field into requestParam under the
 * key giftId, getResultObj makes an empty PromoteResult, and parseJsonData stores the parsed
 * PacksData in its mPacksData field.
 */
package doctor.operations.promote.api.packs;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.utils.json.JsonUtil;

import doctor.operations.promote.api.BaseRequestApi;
import doctor.operations.promote.api.PromoteResult;
import doctor.operations.promote.api.packs.data.PacksData;

public class PacksDataApi extends BaseRequestApi<PromoteResult> {
    /**
     * Read only when buildParams runs, so it has to be assigned before that call.
     */
    public String giftId;

    public PacksDataApi(Object o, IReturnCallback iReturnCallback) {
        super(o, iReturnCallback);
    }

    public void parseJsonData(Object obj, String data) {
        ((PromoteResult) obj).mPacksData = JsonUtil.parseJsonToObj(data, PacksData.class);
    }

    public CommonResult getResultObj() {
        return new PromoteResult();
    }

    public void buildParams() {
        this.requestParam.put("giftId", this.giftId);
    }

    public String getTypeURL() {
        return "giftDetail";
    }
}
