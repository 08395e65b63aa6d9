package doctor.operations.video.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

/**
 * Base of the video article requests (/articles/*, /files/*) on the video API host: the "data"
 * member of the reply is handed to parseJsonData as JSON text, read with mGson.
 */
public abstract class VideoBaseApi<T extends CommonResult> extends BaseRequest {
    protected Gson mGson = new Gson();

    public VideoBaseApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
        BASE_URL = VideoApiConfig.BASE_URL;
    }

    /** The video requests send no parameters beyond their own. */
    @Override
    public void buildParams() {
    }

    @Override
    public String getAid() {
        return "";
    }

    @Override
    public void parseData(CommonResult result, ResultItem resultItem) {
        JsonElement data = JsonParser.parseString(resultItem.source).getAsJsonObject().get("data");
        parseJsonData(result, data == null || data.isJsonNull() ? "{}" : data.toString());
    }

    /** Reads the reply's "data" (JSON text) into the result. */
    protected abstract void parseJsonData(Object headerO, String result);
}
