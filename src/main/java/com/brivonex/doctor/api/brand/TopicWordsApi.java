/*
 * Asks for a brand-share topic name selected by topicType and contentType, and stores the returned
 * topicName in a TopicWordsResult. Both fields must be set before buildParams runs. Like the
 * article share request, it uses the BaseBuildConfig domain and a named endpoint with no action
 * code.
 */
package com.brivonex.doctor.api.brand;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.doctor.api.ApiProtocol;
import com.brivonex.doctor.api.brand.data.TopicWordsResult;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

public class TopicWordsApi extends BaseRequest<TopicWordsResult> {

    public String topicType;

    public String contentType;

    public TopicWordsApi(Object requestContext, IReturnCallback<TopicWordsResult> callback) {
        super(requestContext, callback);
        BASE_URL = BaseBuildConfig.INSTANCE.getDomain();
    }

    @Override
    public TopicWordsResult getResultObj() {
        return new TopicWordsResult();
    }

    @Override
    public String getAid() {
        return null;
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.BRAND_SHARE_TOPIC;
    }

    @Override
    public void buildParams() {
        requestParam.put("topicType", topicType);
        requestParam.put("contentType", contentType);
    }

    @Override
    public void parseData(TopicWordsResult result, ResultItem data) {
        ResultItem item = data.getItem("data");
        // Only topicName is taken from the nested data object. Any other keys in the reply are
        // ignored.
        result.topicName = item.getString("topicName");
    }
}
