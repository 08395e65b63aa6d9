package com.brivonex.doctor.api.trading.data;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.List;

/**
 * 类描述：分享报文原始信息
 */
public class TradingBlogResult extends CommonResult {

    /**
     * 任务类型
     */
    public int taskType;

    /**
     * 朋友圈所带图片列表
     */
    public List<PhotoModel> imgs;

    /**
     * 朋友圈发送内容
     */
    public String sendContent;

    /**
     * 转发内容标题
     */
    public String forwardConetntsendContent;

    /**
     * 朋友圈内容前缀
     */
    public String prefixContent;

    /**
     * 朋友圈内容后缀
     */
    public String suffixContent;

    /**
     * 执行时间
     */
    public String sendTime;

    /**
     * 交易类型(contains_link：包含链接;unkown:不包含链接)
     */
    public String sendType;

    /**
     * 朋友圈内容
     */
    public String sendContentApp;

    /**
     * 原创文章显示内容
     */
    public String prefixContentApp;

    /**
     * 原创文章隐藏内容
     */
    public String suffixContentApp;

}
