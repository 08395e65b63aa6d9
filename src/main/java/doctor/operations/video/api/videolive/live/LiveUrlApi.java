/*
 * Fetches the push address of one lesson's stream through LiveBaseApi. That base class sends
 * lessonId and passes parseItem the reply's data item, or an empty one.
 */
package doctor.operations.video.api.videolive.live;

import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import doctor.operations.video.api.videolive.live.data.LiveUrlResult;

/** The push address for the lesson's stream. */
public class LiveUrlApi extends LiveBaseApi<LiveUrlResult> {
    public LiveUrlApi(Object tag, IReturnCallback<LiveUrlResult> callback) {
        super(tag, callback);
    }

    @Override
    public LiveUrlResult getResultObj() {
        return new LiveUrlResult();
    }

    @Override
    protected void parseItem(LiveUrlResult result, ResultItem data) {
        // With no data item, liveUrl is whatever getString gives for a missing key.
        result.liveUrl = data.getString("liveUrl");
    }

    @Override
    public String getTypeURL() {
        return "appVideoLiveUrl";
    }
}
