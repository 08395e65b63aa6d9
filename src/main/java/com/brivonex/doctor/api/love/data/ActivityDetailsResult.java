/*
 * Wraps a single LoveActivityModel for the history-activity screen, and model stays null until a
 * parser sets it.
 */
package com.brivonex.doctor.api.love.data;

import com.brivonex.doctor.api.model.LoveActivityModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

/**
 * 公益活动--我的历史活动界面接口返回数据
 */
public class ActivityDetailsResult extends CommonResult {
    public LoveActivityModel model;
}
