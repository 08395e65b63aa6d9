/*
 * Shared base for the okhttp requests of this package. It points each request at the promote base
 * URL and unwraps the response's data object before handing it to the subclass's parseJsonData.
 */
package doctor.operations.promote.api;

import com.google.gson.JsonParser;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

public abstract class BaseRequestApi<T extends CommonResult> extends BaseRequest {

    public BaseRequestApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
        BASE_URL = ApiProtocol.BASE_URL;
    }

    @Override
    public void parseData(CommonResult resultObj, ResultItem resultItem) {
        // If the response has no data object, this line throws before parseJsonData runs.
        String retD = new JsonParser().parse(resultItem.source).getAsJsonObject().getAsJsonObject("data").toString();
        parseJsonData(resultObj, retD);
    }

    @Override
    public String getAid() {
        return "";
    }

    /**
     * 取对应接口的json部分，并解析成对应Bean
     */
    public abstract void parseJsonData(Object resultObj, String jsonStr);
}
