package doctor.operations.video.api.videolive.live;

import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import app.core.config.ApiHosts;

/**
 * The live-room actions of one lesson (the lesson actions' host, as the other videolive requests):
 * each sends lessonId with its own params and reads the reply's data.
 */
public abstract class LiveBaseApi<T extends CommonResult> extends BaseRequest<T> {
    public String lessonId;

    public LiveBaseApi(Object tag, IReturnCallback<T> callback) {
        super(tag, callback);
        BASE_URL = ApiHosts.ProtocolUrls.getUrl();
    }

    @Override
    public void buildParams() {
        requestParam.put("lessonId", lessonId);
    }

    @Override
    public void parseData(T result, ResultItem data) {
        ResultItem item = data.getItem("data");
        parseItem(result, item == null ? new ResultItem() : item);
    }

    /** Reads the reply's data object (empty when the reply has none). */
    protected abstract void parseItem(T result, ResultItem data);

    @Override
    public String getAid() {
        return null;
    }
}
