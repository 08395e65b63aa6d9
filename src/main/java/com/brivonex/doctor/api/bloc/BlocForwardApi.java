package com.brivonex.doctor.api.bloc;

import com.brivonex.doctor.api.ApiProtocol;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

/**
 * Forwards a group-doctor article to the doctor's Weibo with the doctor's words (action code 294
 * under BASE_URL_B). shareType says which card is posted. Error 1073 means the Weibo post being
 * forwarded is gone.
 */
public class BlocForwardApi extends BaseRequest<CommonResult> {

    public int shareType;
    public String content;
    public String articleId;

    public BlocForwardApi(Object requestContext, IReturnCallback<CommonResult> callback) {
        super(requestContext, callback);
    }

    @Override
    public CommonResult getResultObj() {
        return new CommonResult();
    }

    @Override
    public String getAid() {
        return ApiProtocol.BLOC_FORWARD;
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.BASE_URL_B;
    }

    @Override
    public void buildParams() {
        requestParam.put("shareType", String.valueOf(shareType));
        requestParam.put("content", content);
        requestParam.put("blocArticleId", articleId);
    }

    @Override
    public void parseData(CommonResult result, ResultItem item) {
    }
}
