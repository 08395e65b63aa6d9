/*
 * Sets or lifts a listener's shield in one lesson's chat through LiveBaseApi, which adds lessonId
 * first. The reply's data is ignored, so the callback sees only the plain CommonResult from
 * getResultObj.
 */
package doctor.operations.video.api.videolive.live;

import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

/** Shields a listener from the lesson's chat (beSheilded 1) or lifts the shield (any other value). */
public class LiveShieldApi extends LiveBaseApi<CommonResult> {
    public String eventTriggerId;
    public int beSheilded;

    public LiveShieldApi(Object tag, IReturnCallback<CommonResult> callback) {
        super(tag, callback);
    }

    @Override
    public void buildParams() {
        super.buildParams();
        requestParam.put("eventTriggerId", eventTriggerId);
        // eventTriggerId is put without a null check, unlike in LiveReplyApi. beSheilded goes as
        // text, so 1 becomes "1", and the default 0 is sent as "0".
        requestParam.put("beSheilded", String.valueOf(beSheilded));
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
        return "appVideoLiveShield";
    }
}
