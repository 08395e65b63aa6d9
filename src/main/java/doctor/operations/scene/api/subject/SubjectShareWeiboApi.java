/*
 * Sends taskId and shareContent to the Weibo share path; nothing from the reply's data object is
 * read.
 */
package doctor.operations.scene.api.subject;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import doctor.operations.scene.api.ApiProtocol;
import doctor.operations.scene.api.BaseGsonRequestApi;

/**
 * 分享到微博api
 */

public class SubjectShareWeiboApi extends BaseGsonRequestApi<CommonResult>{

    public String taskId;
    public String shareContent;

    /**
     * @param aTag 请求标记
     */
    public SubjectShareWeiboApi(Object aTag, IReturnCallback<CommonResult> callback) {
        super(aTag, callback);
    }

    @Override
    public CommonResult getResultObj() {
        return new CommonResult();
    }

    @Override
    public void buildParams() {
        // Both fields must be set before the request builds its parameters.
        requestParam.put("taskId",taskId);
        requestParam.put("shareContent",shareContent);
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.SUBJECT_SHARETOWEIBO;
    }

    /**
     * The result stays the CommonResult from getResultObj with nothing added here.
     */
    @Override
    public void parseJsonData(Object result, String jsondata) {

    }
}
