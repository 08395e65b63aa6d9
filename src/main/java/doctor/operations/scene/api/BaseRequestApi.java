/*
 * Base for requests under ApiProtocol.BASE_URL that hand the raw ResultItem, cast to the
 * subclass's result type, to parseSceneData; getAid always returns an empty string.
 */
package doctor.operations.scene.api;

import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

public abstract class BaseRequestApi<T extends CommonResult> extends BaseRequest {

    public BaseRequestApi(Object aTag, IReturnCallback<T> callback) {
        super(aTag, callback);
        // Set after super so it replaces whatever base the parent assigned.
        BASE_URL = ApiProtocol.BASE_URL;
    }

    @Override
    public void parseData(CommonResult result, ResultItem resultItem) {
        parseSceneData((T) result, resultItem);
    }

    public abstract void parseSceneData(T result, ResultItem resultItem);

    @Override
    public String getAid() {
        return "";
    }

}
