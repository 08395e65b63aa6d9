/*
 * Holds one page of charity activities. hasNext tells whether another page exists, and dataReqType
 * records which kind of load produced this page.
 */
package com.brivonex.doctor.api.love.data;

import com.brivonex.doctor.api.model.LoveActivityModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import java.util.List;

/**
 * 公益活动列表
 */
public class ActivityListResult extends CommonResult {
    public boolean hasNext;
    public List<LoveActivityModel> mActivityModels;
    public LoadStatus.DataReqType dataReqType;

}
