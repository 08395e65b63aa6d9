/*
 * Posts the lecturer's chat message for one lesson through LiveBaseApi, which adds lessonId before
 * the fields here. The reply's data is not read, so the callback gets only the CommonResult that
 * getResultObj creates.
 */
package doctor.operations.video.api.videolive.live;

import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

/** The lecturer's message in the lesson's chat: a reply to eventTriggerId, or to everyone when null. */
public class LiveReplyApi extends LiveBaseApi<CommonResult> {
    public String eventTriggerId;
    public String remark;

    public LiveReplyApi(Object tag, IReturnCallback<CommonResult> callback) {
        super(tag, callback);
    }

    @Override
    public void buildParams() {
        super.buildParams();
        // When eventTriggerId is null the key is left out rather than sent empty; remark is put
        // unconditionally.
        if (eventTriggerId != null) requestParam.put("eventTriggerId", eventTriggerId);
        requestParam.put("remark", remark);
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
        return "appVideoLiveReply";
    }
}
