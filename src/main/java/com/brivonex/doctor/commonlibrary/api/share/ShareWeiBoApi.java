/*
 * Builds the request that sends a share to Weibo. The caller fills shareType, shareText,
 * addUrlType and brandArticleId, and buildParams copies all four into the request parameters
 * exactly as set. The constructor swaps the inherited base URL for the plain configured domain,
 * and the path doctorShareWeibo is given with no aid. The response is not parsed beyond the empty
 * CommonResult.
 */
package com.brivonex.doctor.commonlibrary.api.share;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.doctor.commonlibrary.api.ApiProtocol;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

/**
 * 类描述：分享微博
 */
public class ShareWeiBoApi extends BaseRequest<CommonResult> {

    /*shareType 分享类型1图片2文字3文字+图片*/
    public String shareType;
    /*shareText 文本信息*/
    public String shareText;
    public String addUrlType;

    public String brandArticleId;

    public ShareWeiBoApi(Object tag, IReturnCallback iResult) {
        super(tag, iResult);
        // Overrides the inherited BASE_URL for this request only, so it uses the bare domain
        // rather than a business prefix.
        BASE_URL = BaseBuildConfig.INSTANCE.getDomain();
    }

    @Override
    public CommonResult getResultObj() {
        return new CommonResult();
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.SHARE_WEIBO_API;
    }

    @Override
    public void buildParams() {
        requestParam.put("shareType", shareType);
        requestParam.put("shareText", shareText);
        requestParam.put("addUrlType", addUrlType);
        requestParam.put("brandArticleId", brandArticleId);

    }

    @Override
    public String getAid() {
        return null;
    }

    @Override
    public void parseData(CommonResult result, ResultItem data) {

    }
}
