/*
 * Sends a lesson id to the appVideoCleanLessons endpoint. The result is a plain CommonResult with
 * nothing parsed into it.
 */
package doctor.operations.video.api.videolive.details;

import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import app.core.config.ApiHosts;

public class VideoLiveCancelApi extends BaseRequest<CommonResult> {

    public VideoLiveCancelApi(Object tag, IReturnCallback<CommonResult> callback) {
        super(tag, callback);
        BASE_URL = ApiHosts.ProtocolUrls.getUrl();
    }

    public String lessonId;

    @Override
    public void buildParams() {
        requestParam.put("lessonId", lessonId);
    }

    @Override
    public CommonResult getResultObj() {
        return new CommonResult();
    }

    /**
     * The response data is ignored, so callers can only rely on whatever the base result type
     * carries.
     */
    @Override
    public void parseData(CommonResult result, ResultItem data) {

    }

    @Override
    public String getAid() {
        return null;
    }

    @Override
    public String getTypeURL() {
        return "appVideoCleanLessons";
    }
}
