/*
 * Holds the image URL returned for an image share, alongside the CommonResult fields.
 */
package com.brivonex.doctor.commonlibrary.api.share.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

/**
 * 图片分享返回实体
 */
public class ImageUrlResult extends CommonResult {
    public String imageUrl;
}
