package com.brivonex.doctor.api.reservation.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

/**
 * 是否可以发布门诊实体
 */
public class CheckPublishOutpatientResult extends CommonResult {
    /**
     * true -可以发布门诊邀请
     * false - 不可以发布
     */
    public boolean canPublishOutPatients;
}
