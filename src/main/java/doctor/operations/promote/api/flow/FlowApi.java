/*
 * Callers build one request with an endpoint name, chain param calls and then exec it; buildParams
 * copies the collected map into requestParam, and parseJsonData turns the answer's data text into
 * FlowResult fields. The paging fields are read for every endpoint, then a single switch on
 * typeUrl fills only that endpoint's fields, leaving the rest at their defaults. The helpers bool,
 * integer and list turn missing or wrongly typed keys into false, 0 and a parse of an empty array,
 * so a sparse answer does not throw in them.
 */
package doctor.operations.promote.api.flow;

import com.brivonex.doctor.commonlibrary.entity.WeixinPayModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.utils.json.JsonUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import doctor.operations.promote.api.ApiProtocol;
import doctor.operations.promote.api.BaseRequestApi;
import doctor.operations.promote.api.flow.data.FlowDetailResult;
import doctor.operations.promote.api.flow.data.FlowResult;
import doctor.operations.promote.api.flow.data.FlowTaskInfoResult;
import doctor.operations.promote.model.FlowIndexModel;
import doctor.operations.promote.model.FlowTaskModel;
import doctor.operations.promote.model.ForwardInformationModel;
import doctor.operations.promote.model.PutOnArticleModel;

/**
 * One request of the flow market (流量扶持), under doBrandAction/. The endpoint (one of the FLOW_*
 * names of ApiProtocol) decides which part of FlowResult the answer's data fills: list answers carry
 * "list", "hasNext", "total" and "page"; the index tasks carry "publishList" and "joinList"; a saved task carries its "taskId"; a pay
 * order carries "orderInfo" (Alipay) or the WeChat pay fields.
 */
public class FlowApi extends BaseRequestApi<FlowResult> {

    private final String typeUrl;
    /**
     * Insertion-ordered; putting a key twice keeps its first position with the last value.
     */
    public final Map<String, String> params = new LinkedHashMap<>();

    public FlowApi(String typeUrl, Object tag, IReturnCallback<FlowResult> callback) {
        super(tag, callback);
        this.typeUrl = typeUrl;
    }

    /** Adds a form parameter; a null value is sent as "". */
    public FlowApi param(String key, Object value) {
        // Numbers and longs go through String.valueOf, so param("page", 2) sends "2".
        params.put(key, value == null ? "" : String.valueOf(value));
        return this;
    }

    @Override
    public CommonResult getResultObj() {
        return new FlowResult();
    }

    @Override
    public void buildParams() {
        requestParam.putAll(params);
    }

    @Override
    public String getTypeURL() {
        return typeUrl;
    }

    @Override
    public void parseJsonData(Object resultObj, String jsonStr) {
        FlowResult result = (FlowResult) resultObj;
        JsonObject data = new JsonParser().parse(jsonStr).getAsJsonObject();
        // Read for every endpoint; an answer without these keys gives false and 0.
        result.hasNext = bool(data, "hasNext");
        result.total = integer(data, "total");
        result.page = integer(data, "page");
        result.pageSize = integer(data, "pageSize");
        switch (typeUrl) {
            case ApiProtocol.FLOW_INDEX_API:
                result.mFlowIndexModel = JsonUtil.parseJsonToObj(jsonStr, FlowIndexModel.class);
                break;
            case ApiProtocol.FLOW_MY_TASK_API:
                result.mFlowTaskPublish = list(data, "publishList", FlowTaskModel.class);
                result.mFlowTaskJoin = list(data, "joinList", FlowTaskModel.class);
                break;
            case ApiProtocol.FLOW_NEW_TASK_API:
                // An absent taskReceive counts as true; only a present value that is not boolean
                // true, such as false or JSON null, turns it off. For example {} gives true and
                // {"taskReceive":false} gives false.
                result.taskReceive = !data.has("taskReceive") || bool(data, "taskReceive");
                result.mFlowTaskNew = list(data, "list", FlowTaskModel.class);
                break;
            case ApiProtocol.FLOW_TASK_LIST_API:
                result.mFlowTaskNew = list(data, "list", FlowTaskModel.class);
                break;
            case ApiProtocol.FLOW_ARTICLE_LIST_API:
                result.putOnArticleModels = list(data, "list", PutOnArticleModel.class);
                break;
            case ApiProtocol.FLOW_PUBLISH_DETAIL_API:
            case ApiProtocol.FLOW_JOIN_DETAIL_API:
            case ApiProtocol.FLOW_FORWARD_LIST_API:
                // Three endpoints share one detail shape; the hasNext and list read from the same
                // data are copied into it, and a null parse skips both.
                result.mFlowDetailResult = JsonUtil.parseJsonToObj(jsonStr, FlowDetailResult.class);
                if (result.mFlowDetailResult != null) {
                    result.mFlowDetailResult.setHasNext(result.hasNext);
                    result.mFlowDetailResult.setForwardInformationModels(list(data, "list", ForwardInformationModel.class));
                }
                break;
            case ApiProtocol.FLOW_SAVE_TASK_API:
                result.mFlowTaskModel = JsonUtil.parseJsonToObj(jsonStr, FlowTaskModel.class);
                break;
            case ApiProtocol.FLOW_TASK_INFO_API:
                result.mFlowTaskInfoResult = JsonUtil.parseJsonToObj(jsonStr, FlowTaskInfoResult.class);
                break;
            case ApiProtocol.FLOW_GOLD_BALANCE_API:
                result.goldNum = integer(data, "goldNum");
                result.hasPassword = bool(data, "hasPassword");
                break;
            case ApiProtocol.FLOW_PAY_API:
                // orderInfo stays null when the key is absent or JSON null; the presenter treats
                // that as a failed Alipay order.
                result.orderInfo = data.has("orderInfo") && !data.get("orderInfo").isJsonNull() ? data.get("orderInfo").getAsString() : null;
                // The WeChat pay fields are parsed from the whole data only when prepayid is
                // present, otherwise weixinPayModel stays null.
                if (data.has("prepayid")) {
                    result.weixinPayModel = JsonUtil.parseJsonToObj(jsonStr, WeixinPayModel.class);
                }
                break;
            default:
                break;
        }
    }

    private static boolean bool(JsonObject data, String key) {
        JsonElement e = data.get(key);
        // A string or number primitive goes through Boolean.parseBoolean, so "true" gives true
        // while 1 gives false.
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    private static int integer(JsonObject data, String key) {
        JsonElement e = data.get(key);
        try {
            // A non-numeric string such as "abc" makes getAsInt throw NumberFormatException,
            // caught and turned into 0; "12" gives 12.
            return e != null && e.isJsonPrimitive() ? e.getAsInt() : 0;
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private static <T> List<T> list(JsonObject data, String key, Class<T> type) {
        JsonElement e = data.get(key);
        // A missing or non-array value is parsed as "[]" instead of its own text.
        return JsonUtil.parseJsonToList(e != null && e.isJsonArray() ? e.toString() : "[]", type);
    }
}
