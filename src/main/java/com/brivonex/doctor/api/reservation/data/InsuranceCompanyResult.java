/*
 * Response extending CommonResult whose data field holds the insurance company models.
 */
package com.brivonex.doctor.api.reservation.data;

import com.brivonex.doctor.api.model.InsuranceCompanyModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.List;

/**
 * description: 保险公司网络请求实体
 */
public class InsuranceCompanyResult extends CommonResult {

    public List<InsuranceCompanyModel> data;

}
