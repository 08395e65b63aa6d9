/*
 * Posts one message to ASSISTANT_SEND: the numeric type as a string, the text, and a picture id
 * when there is one. The response is not parsed.
 */
package com.brivonex.doctor.api.assistant;

import com.brivonex.doctor.api.ApiProtocol;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.StringUtils;

/**
 * Sends the assistant a message: a text (type 1) or an uploaded picture (type 0, by its id).
 */
public class AssistantSendApi extends BaseRequest<CommonResult> {

    /**
     * Sent as its decimal string; for example, 1 becomes "1".
     */
    public int type;
    public String content;
    public String picId;

    public AssistantSendApi(Object invoker, IReturnCallback<CommonResult> callback) {
        super(invoker, callback);
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.ASSISTANT_SEND;
    }

    @Override
    public void buildParams() {
        requestParam.put("type", String.valueOf(type));
        // A null content is sent as an empty string, so the content key is always present.
        requestParam.put("content", content == null ? "" : content);
        // The picIds key is left out when picId is null or empty, as for a text message.
        if (StringUtils.isNotEmpty(picId)) {
            requestParam.put("picIds", picId);
        }
    }

    @Override
    public String getAid() {
        return null;
    }

    @Override
    public CommonResult getResultObj() {
        return new CommonResult();
    }

    @Override
    public void parseData(CommonResult result, ResultItem data) {
    }
}
