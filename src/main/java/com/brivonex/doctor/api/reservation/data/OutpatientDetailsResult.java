/*
 * Response that wraps a single outpatient service model for a detail view.
 */
package com.brivonex.doctor.api.reservation.data;

import com.brivonex.doctor.api.model.OutpatientServiceModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

/**
 * 门诊详情实体
 */
public class OutpatientDetailsResult extends CommonResult {
    public OutpatientServiceModel model;
}
