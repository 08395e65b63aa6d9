/*
 * Result holder for the ConsultListModel entries listed on the left of the history-activity
 * screen.
 */
package com.brivonex.doctor.api.love.data;

import com.brivonex.doctor.commonlibrary.entity.ConsultListModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.List;

/**
 * 公益活动---我的历史活动--左部活动列表
 */
public class ActivityDetailsListResult extends CommonResult {
    public List<ConsultListModel> dataList;
}
