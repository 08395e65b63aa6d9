/*
 * Reports a Weibo task as completed by sending taskId, sendContent and imgs under the sendToWeibo
 * service type. It mirrors TaskOtherCompleteApi except for the service type, and likewise leaves
 * the reply body unparsed.
 */
package doctor.operations.promote.api.task;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import doctor.operations.promote.api.BaseRequestApi;

/**
 * Description 微博-点击完成
 */

public class WeiBoCompleteCApi extends BaseRequestApi<CommonResult> {
    public String taskId;
    public String sendContent;
    public String imgs;

    public WeiBoCompleteCApi(Object param, IReturnCallback callback) {
        super(param, callback);
    }

    @Override
    public CommonResult getResultObj() {
        return new CommonResult();
    }

    @Override
    public void buildParams() {
        // Parameters are taken from the public fields when built, so those fields need values
        // first.
        requestParam.put("taskId", taskId);
        requestParam.put("sendContent", sendContent);
        requestParam.put("imgs", imgs);
    }

    @Override
    public String getTypeURL() {
        return "sendToWeibo";
    }

    /**
     * Nothing is read from the reply, so the CommonResult carries no parsed payload.
     */
    @Override
    public void parseJsonData(Object result, String json) {
    }
}
