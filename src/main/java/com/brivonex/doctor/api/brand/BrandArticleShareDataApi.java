/*
 * Requests the share data for one brand article and copies five text fields from the reply into a
 * BrandArticleShareDataResult. A caller sets articleId before the request is sent, because
 * buildParams reads it then. The endpoint is named by getTypeURL, with no action code.
 */
package com.brivonex.doctor.api.brand;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.doctor.api.ApiProtocol;
import com.brivonex.doctor.api.brand.data.BrandArticleShareDataResult;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

public class BrandArticleShareDataApi extends BaseRequest<BrandArticleShareDataResult> {

    // ID
    public String articleId;

    public BrandArticleShareDataApi(Object requestContext, IReturnCallback<BrandArticleShareDataResult> callback) {
        super(requestContext, callback);
        // Overrides BASE_URL with the domain from BaseBuildConfig, which is read each time a
        // request object is constructed.
        BASE_URL = BaseBuildConfig.INSTANCE.getDomain();
    }

    @Override
    public BrandArticleShareDataResult getResultObj() {
        return new BrandArticleShareDataResult();
    }

    @Override
    public String getAid() {
        // A null aid marks this as a named-endpoint request, unlike the consult requests that
        // return a numeric code.
        return null;
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.BRAND_SHARE_DATA;
    }

    @Override
    public void buildParams() {
        requestParam.put("articleId", articleId);
    }

    @Override
    public void parseData(BrandArticleShareDataResult result, ResultItem data) {
        // Every field is read from the nested "data" object of the reply, not from its top level.
        ResultItem item = data.getItem("data");
        result.articleDetail = item.getString("articleDetail");
        result.articlePic = item.getString("articlePic");
        result.articleTitle = item.getString("articleTitle");
        result.articleUrl = item.getString("articleUrl");
        result.shareContent = item.getString("shareContent");
    }
}
