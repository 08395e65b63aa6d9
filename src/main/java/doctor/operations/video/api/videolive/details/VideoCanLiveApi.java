/*
 * Asks the server whether a given device may enter a lesson's live session. It sends lessonId and
 * deviceId and stores the boolean data.result in isGo.
 */
package doctor.operations.video.api.videolive.details;

import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import app.core.config.ApiHosts;

public class VideoCanLiveApi extends BaseRequest<VideoCanLiveResult> {
    public VideoCanLiveApi(Object tag, IReturnCallback<VideoCanLiveResult> callback) {
        super(tag, callback);
        BASE_URL = ApiHosts.ProtocolUrls.getUrl();
    }

    public String lessonId;
    public String deviceId;

    @Override
    public void buildParams() {
        requestParam.put("lessonId", lessonId);
        requestParam.put("deviceId", deviceId);
    }

    @Override
    public VideoCanLiveResult getResultObj() {
        return new VideoCanLiveResult();
    }

    @Override
    public void parseData(VideoCanLiveResult result, ResultItem data) {
        // The answer is read with getBooleanValue, giving a primitive boolean that lands directly
        // in isGo.
        result.isGo = data.getItem("data").getBooleanValue("result");
    }

    @Override
    public String getAid() {
        return null;
    }

    @Override
    public String getTypeURL() {
        return "appVideoCheckEnterLive";
    }
}
