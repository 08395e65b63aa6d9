/*
 * Result of checking a reservation code: whether confirmation succeeded, the patient's details,
 * failure reason text and code, the confirmation mode and the reservation id. It is Serializable.
 * Reason codes are strings, so they match the FAIL constants only through equals; "1" equals
 * FAIL_001.
 */
package com.brivonex.doctor.api.reservation.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.io.Serializable;

public class ReservationCodeResult extends CommonResult implements Serializable {
    public boolean isConfirmSuccess;
    public String patientName;
    public String patientGender;
    public String patientAge;
    public String patientPhotoUrl; //url 就诊人头像地址，若为空用默认头像代替
    public String confirmFailReasonStr; //展示失败原因，后台返回中文失败原因,成功时返回为null
    public String verificationMode; // 确认方式 1. 网护医生直接确认 2. 医生手动确认
    public String outPatientAppointId;  //预约单id
    public String confirmFailReasonCode; /**失败原因:0:成功 1:该预约已过期 2:该预约已检票成功 3:该预约不存在 4:该预约已取消 5:提交验证码参数有误*/
    /**
     * Kept apart from isConfirmSuccess, so a call can succeed while the confirmation itself fails.
     */
    public boolean invokeSuccess; //是否调用成功

    /** 请输入正确的验证码*/
    public final static  String FAIL_000="0";
    /** 该预约已过期*/
    public final static  String FAIL_001="1";
    /** 该预约已检票成功*/
    public final static  String FAIL_002="2";
    /** 该预约不存在*/
    public final static  String FAIL_003="3";
    /** 该预约已取消*/
    public final static  String FAIL_004="4";
    /** 提交验证码参数有误*/
    public final static  String FAIL_005="5";
}
