/*
 * Reports the lecturer's stream state for one lesson under the type "appVideoUpLiveState".
 * LiveBaseApi adds lessonId, and the reply's data is not read.
 */
package doctor.operations.video.api.videolive.live;

import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

/** Tells the server the lecturer's stream started (liveState 1) or was ended (2). */
public class LiveStateReportApi extends LiveBaseApi<CommonResult> {
    public int liveState;

    public LiveStateReportApi(Object tag, IReturnCallback<CommonResult> callback) {
        super(tag, callback);
    }

    @Override
    public void buildParams() {
        super.buildParams();
        // liveState is always sent as text, so a field left at its default 0 goes out as "0"
        // rather than being left off.
        requestParam.put("liveState", String.valueOf(liveState));
    }

    @Override
    public CommonResult getResultObj() {
        return new CommonResult();
    }

    @Override
    protected void parseItem(CommonResult result, ResultItem data) {
    }

    @Override
    public String getTypeURL() {
        return "appVideoUpLiveState";
    }
}
