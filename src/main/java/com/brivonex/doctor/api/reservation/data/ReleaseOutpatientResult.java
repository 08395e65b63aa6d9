/*
 * Response for publishing an outpatient: a success flag and the created id.
 */
package com.brivonex.doctor.api.reservation.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

/**
 * 发布门诊实体
 */
public class ReleaseOutpatientResult extends CommonResult {
    public boolean success;
    public String id;
}
