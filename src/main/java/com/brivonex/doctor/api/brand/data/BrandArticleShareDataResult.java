/*
 * Carries the five strings that BrandArticleShareDataApi copies from the reply's data object.
 */
package com.brivonex.doctor.api.brand.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

public class BrandArticleShareDataResult extends CommonResult {

    public String articleDetail;

    public String articlePic;

    public String articleTitle;

    public String articleUrl;

    public String shareContent;

}
