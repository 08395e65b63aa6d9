/*
 * Fetches the doctor's live statistics, named by the type "appVideoLiveIndex" and sent with no
 * params. parseData reads the five values from the reply's "data" item into LiveIndexResult as
 * strings. When "data" is absent an empty ResultItem stands in, so each field gets whatever
 * getString returns for a missing key instead of the parse failing.
 */
package doctor.operations.video.api.videolive.index;

import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import app.core.config.ApiHosts;

/**
 * The doctor's live statistics for the live index: lessons held, sign-ups, listeners, gold earned,
 * and the lecturer introduction.
 */
public class LiveIndexApi extends BaseRequest<LiveIndexResult> {
    public LiveIndexApi(Object tag, IReturnCallback<LiveIndexResult> callback) {
        super(tag, callback);
        // BASE_URL is set after the base constructor runs, so the request goes to the ProtocolUrls
        // host.
        BASE_URL = ApiHosts.ProtocolUrls.getUrl();
    }

    @Override
    public void buildParams() {
    }

    @Override
    public LiveIndexResult getResultObj() {
        return new LiveIndexResult();
    }

    @Override
    public void parseData(LiveIndexResult result, ResultItem data) {
        ResultItem item = data.getItem("data") == null ? new ResultItem() : data.getItem("data");
        result.startClassNum = item.getString("startClassNum");
        result.signUpNum = item.getString("signUpNum");
        result.listenClassNum = item.getString("listenClassNum");
        result.getGoldNum = item.getString("getGoldNum");
        result.lecturerIntroduction = item.getString("lecturerIntroduction");
    }

    @Override
    public String getAid() {
        return null;
    }

    @Override
    public String getTypeURL() {
        return "appVideoLiveIndex";
    }
}
