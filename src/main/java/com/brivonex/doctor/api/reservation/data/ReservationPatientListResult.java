/*
 * Response listing patients split into reserved and unreserved entries, with the outpatient model
 * and two flags that gate the download and doctor-confirm buttons.
 */
package com.brivonex.doctor.api.reservation.data;

import com.brivonex.doctor.api.model.OutpatientServiceModel;
import com.brivonex.doctor.api.model.ReservationPatientModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.List;

/**
 * 预约的就诊人列表实体
 */
public class ReservationPatientListResult extends CommonResult {
    public List<ReservationPatientModel> reservationData;        //预约数据
    public List<ReservationPatientModel> noReservationData;      // 非预约数据
    public boolean showDown;  // 是否展示下载按钮
    public OutpatientServiceModel outpatientServiceModel;
    public boolean showDoctorConfirmButton;     /** 用来判断是否显示已就诊按钮：true 显示，false 不显示*/
}
