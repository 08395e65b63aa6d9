/*
 * Sends any one consult-chat call chosen by a path constant, with a result class chosen by the
 * caller. The parameters come only from param or params, because buildParams adds nothing. On
 * reply, parseData parses the raw source with Gson into a fresh instance of the result class. It
 * then copies each non-null, non-static, non-transient field that the class itself declares onto
 * the result the framework handed in. A plain CommonResult result skips parsing altogether.
 */
package com.brivonex.doctor.api.consult;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * The old consult chat's requests (咨询交流): one named path per call on the domain, as the
 * refund request, with the caller's parameters. A reply's data object is read into the result
 * type's own fields by name (patient, questions, comments ...).
 */
public class ConsultExchangeApi<T extends CommonResult> extends BaseRequest<T> {

    /** 咨询详情（一次回复的活动咨询） */
    public static final String CONSULT_DETAIL = "getConsultDetail";
    /** 咨询对话（追问咨询） */
    public static final String CONSULT_INFO = "getConsultInfo";
    /** 回复（一次回复的活动咨询） */
    public static final String REPLY = "replyConsult";
    /** 回复（追问咨询） */
    public static final String ADVICE_REPLY = "replyConsultAdvice";
    /** 转诊 */
    public static final String REFER = "referConsult";
    /** 跳过追问 */
    public static final String SKIP = "skipConsult";
    /** 差评申诉 */
    public static final String APPEAL = "appealConsultComment";
    /** 回复同步到微博 */
    public static final String SHARE = "shareConsult";

    /**
     * One Gson instance serves every request of this class.
     */
    private static final Gson GSON = new Gson();

    /**
     * The path is returned as the type URL. resultType both builds the empty result and tells Gson
     * which class to fill.
     */
    private final String path;
    private final Class<T> resultType;

    public ConsultExchangeApi(Object requestContext, String path, Class<T> resultType, IReturnCallback<T> callback) {
        super(requestContext, callback);
        this.path = path;
        this.resultType = resultType;
        BASE_URL = BaseBuildConfig.INSTANCE.getDomain();
    }

    /** Adds a parameter; null values are left out. */
    public ConsultExchangeApi<T> param(String key, Object value) {
        // Values are turned into text with String.valueOf; for example, an Integer 3 becomes "3".
        // Returning this allows chains such as param("consultId", id).param("content", text).
        if (value != null) {
            requestParam.put(key, String.valueOf(value));
        }
        return this;
    }

    /**
     * The live parameter map is returned, so what the caller puts into it is sent as is.
     */
    public Map<String, String> params() {
        return requestParam;
    }

    @Override
    public T getResultObj() {
        try {
            // The result class needs an accessible no-argument constructor; any failure is
            // rethrown unchecked as IllegalStateException.
            return resultType.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getAid() {
        return null;
    }

    @Override
    public String getTypeURL() {
        return path;
    }

    @Override
    public void buildParams() {
    }

    @Override
    public void parseData(T result, ResultItem item) {
        // A bare CommonResult has no own fields to fill, and without the raw source there is
        // nothing to parse.
        if (result.getClass() == CommonResult.class || item.source == null) {
            return;
        }
        JsonElement reply = JsonParser.parseString(item.source);
        // data must be a JSON object; a missing, null, array or primitive data ends parsing with
        // the result unchanged.
        JsonElement data = reply.isJsonObject() ? reply.getAsJsonObject().get("data") : null;
        if (data == null || !data.isJsonObject()) {
            return;
        }
        T parsed = GSON.fromJson((JsonObject) data, resultType);
        // getDeclaredFields covers only the result class's own fields, so inherited ones, such as
        // those of CommonResult, are never overwritten here.
        for (Field field : resultType.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(parsed);
                // Null values are skipped, so keys missing from data keep the result's defaults.
                // Primitive fields box to non-null and are always copied, holding whatever Gson
                // left in parsed.
                if (value != null) {
                    field.set(result, value);
                }
            } catch (IllegalAccessException ignored) {
            }
        }
    }
}
