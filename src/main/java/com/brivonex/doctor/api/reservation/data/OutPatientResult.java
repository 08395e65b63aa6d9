/*
 * List response of outpatient service models with the paging flags hasNext and isAll, the request
 * type, and the flags drHasPracticePoint, hasHistory and hasJoinOutPatientBlack.
 */
package com.brivonex.doctor.api.reservation.data;

import com.brivonex.doctor.api.model.OutpatientServiceModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import java.util.List;

/**
 * 获取列表实体
 */
public class OutPatientResult extends CommonResult {
   public List<OutpatientServiceModel> data;
   public boolean hasNext;
   public boolean isAll;
   public LoadStatus.DataReqType dataReqType;
   public boolean drHasPracticePoint;        // 用来控制是否显示网络出诊选项
   public boolean hasHistory;
   public boolean hasJoinOutPatientBlack;

}
