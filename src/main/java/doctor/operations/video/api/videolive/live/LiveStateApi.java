/*
 * Polls one lesson's live state through LiveBaseApi, which adds lessonId and passes parseItem the
 * reply's data item, or an empty one when there is none. parseItem copies "liveState" as an int
 * and "numberOfAudience" as text into LiveStateResult.
 */
package doctor.operations.video.api.videolive.live;

import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import doctor.operations.video.api.videolive.live.data.LiveStateResult;

/** The lesson's live state and audience, asked by the broadcasting device (deviceId, may be null). */
public class LiveStateApi extends LiveBaseApi<LiveStateResult> {
    public String deviceId;

    public LiveStateApi(Object tag, IReturnCallback<LiveStateResult> callback) {
        super(tag, callback);
    }

    @Override
    public void buildParams() {
        super.buildParams();
        // deviceId is added only when it is set; a null leaves the key off the request.
        if (deviceId != null) requestParam.put("deviceId", deviceId);
    }

    @Override
    public LiveStateResult getResultObj() {
        return new LiveStateResult();
    }

    @Override
    protected void parseItem(LiveStateResult result, ResultItem data) {
        result.liveState = data.getIntValue("liveState");
        result.numberOfAudience = data.getString("numberOfAudience");
    }

    @Override
    public String getTypeURL() {
        return "appVideoLiveState";
    }
}
