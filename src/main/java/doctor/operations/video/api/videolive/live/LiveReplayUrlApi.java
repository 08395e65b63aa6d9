/*
 * Fetches a finished lesson's recording through LiveBaseApi, which sends only lessonId. It reads
 * "urlList" and "numberOfAudience" from the reply's data item, or from an empty item when the
 * reply has none, into LiveUrlReplyResult.
 */
package doctor.operations.video.api.videolive.live;

import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import java.util.List;

import doctor.operations.video.api.videolive.live.data.LiveUrlReplyResult;

/** The recording of a finished lesson: its play-back urls, in play order, and its audience. */
public class LiveReplayUrlApi extends LiveBaseApi<LiveUrlReplyResult> {
    public LiveReplayUrlApi(Object tag, IReturnCallback<LiveUrlReplyResult> callback) {
        super(tag, callback);
    }

    @Override
    public LiveUrlReplyResult getResultObj() {
        return new LiveUrlReplyResult();
    }

    @Override
    protected void parseItem(LiveUrlReplyResult result, ResultItem data) {
        List<String> urls = data.getStrings("urlList");
        if (urls != null) {
            for (String url : urls) {
                // Null and empty entries are dropped and order is kept, so ["a", "", null, "b"]
                // gives ["a", "b"]. A missing list leaves urlList empty.
                if (url != null && !url.isEmpty()) result.urlList.add(url);
            }
        }
        result.numberOfAudience = data.getString("numberOfAudience");
    }

    @Override
    public String getTypeURL() {
        return "appVideoLivePlayback";
    }
}
