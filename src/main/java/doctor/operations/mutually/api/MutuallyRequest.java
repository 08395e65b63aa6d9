/*
 * Wraps one doctor-friend call for the shared BaseRequest pipeline: the constructor fixes the base
 * URL from the configured domain plus MutuallyApi.ACTION, getTypeURL supplies the endpoint name,
 * buildParams copies the caller's map into requestParam, and parseData reads the raw answer text.
 * Each call gets a fresh MutuallyResult from getResultObj, so nothing is shared between requests.
 */
package doctor.operations.mutually.api;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * One request of the doctor-friend part: a POST of its parameters to ACTION + name on the legacy
 * server; the answer's "data" is parsed into dataClass (a missing data leaves it null).
 */
public class MutuallyRequest<D> extends BaseRequest<MutuallyResult<D>> {
    private final String name;
    private final Map<String, String> params;
    private final Class<D> dataClass;

    public MutuallyRequest(Object invoker, String name, Map<String, String> params, Class<D> dataClass,
                           IReturnCallback<MutuallyResult<D>> callback) {
        super(invoker, callback);
        this.name = name;
        this.params = params;
        this.dataClass = dataClass;
        BASE_URL = BaseBuildConfig.INSTANCE.getDomain() + MutuallyApi.ACTION;
    }

    @Override
    public String getTypeURL() {
        return name;
    }

    @Override
    public void buildParams() {
        // A null map is accepted and adds no parameters.
        if (params != null) {
            requestParam.putAll(params);
        }
    }

    @Override
    public String getAid() {
        return "";
    }

    @Override
    public MutuallyResult<D> getResultObj() {
        return new MutuallyResult<>();
    }

    @Override
    public void parseData(MutuallyResult<D> result, ResultItem resultItem) {
        JsonElement root = new JsonParser().parse(resultItem.source);
        // An answer whose root is not a JSON object leaves result.data at null.
        if (root == null || !root.isJsonObject()) {
            return;
        }
        JsonObject obj = root.getAsJsonObject();
        JsonElement data = obj.get("data");
        // For example {"data":null} or a null dataClass leaves data null, while {"data":{...}}
        // becomes a new dataClass instance.
        if (data != null && !data.isJsonNull() && dataClass != null) {
            result.data = new Gson().fromJson(data, dataClass);
        }
    }
}
