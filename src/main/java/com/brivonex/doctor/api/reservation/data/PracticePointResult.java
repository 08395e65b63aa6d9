/*
 * Response carrying a list of practice point models and, as a separate field, a single practice
 * point model.
 */
package com.brivonex.doctor.api.reservation.data;

import com.brivonex.doctor.api.model.PracticePointModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.List;

/**
 * description: 执业点网络请求实体
 */
public class PracticePointResult extends CommonResult {

    public List<PracticePointModel> data;
    public PracticePointModel mPracticePointModel;

}
