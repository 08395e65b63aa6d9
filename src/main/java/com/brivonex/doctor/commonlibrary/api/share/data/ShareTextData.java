/*
 * Holds the text returned for a content share: title, share text, a separate Weibo text, content
 * and topic content, on top of CommonResult.
 */
package com.brivonex.doctor.commonlibrary.api.share.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

/**
 * 内容分享返回实体
 */
public class ShareTextData extends CommonResult {
    public String title;
    public String shareText;

    //微博分享
    public String weiboContent;

    public String content;
    public String topicContent;
}
