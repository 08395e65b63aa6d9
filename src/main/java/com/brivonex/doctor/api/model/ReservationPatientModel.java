/*
 * Holds one patient's entry in a reservation view by adding to PatientModel its flags,
 * identifiers, state strings, two DescriptionModel references and a comment model, each reached
 * through a plain getter and setter with no checks. The nested Status interface lists string codes
 * for reservation states, and nothing in this class ties outpatientState or userState to them.
 */
package com.brivonex.doctor.api.model;

import com.brivonex.commbean.DescriptionModel;
import com.brivonex.commbean.PatientModel;
import com.brivonex.doctor.commonlibrary.entity.CommentsModel;

public class ReservationPatientModel extends PatientModel {

    /**
     * Its boolean accessors are isEvaluation and setEvaluation, so under JavaBeans naming the
     * property is evaluation, not isEvaluation.
     */
    private boolean isEvaluation;            //是否评论
    private boolean hasAppointed;            //是否预约过
    private boolean hasCreatedDrRelationShip; //是否已和病人建立有效关系
    /**
     * Kept as raw text; no format is parsed or checked here.
     */
    private String time;
    private String outPatientAppointId;
    /**
     * Shares the DescriptionModel type with description, but the two are separate references, and
     * setting one leaves the other untouched.
     */
    private DescriptionModel medicalRecords;
    private String outpatientState;
    private String userState;
    private DescriptionModel description;
    /**
     * A new instance starts as "2" until setBond is called, so an entry that is never set reads as
     * invalid. The value is a string, so a check needs equals, and " 1" does not match "1".
     */
    private String bond="2";//  1： 有效  2：无效(显示加为好友按钮)
    private CommentsModel commentsModel; //评论结构体

    public String getBond() {
        return bond;
    }

    public void setBond(String bond) {
        this.bond = bond;
    }

    public CommentsModel getCommentsModel() {
        return commentsModel;
    }

    public void setCommentsModel(CommentsModel commentsModel) {
        this.commentsModel = commentsModel;
    }

    public DescriptionModel getDescription() {
        return description;
    }

    public void setDescription(DescriptionModel description) {
        this.description = description;
    }

    /**
     * The bean property is hasCreatedDrRelationShip, because the boolean getter puts is in front
     * of the field name.
     */
    public boolean isHasCreatedDrRelationShip() {
        return hasCreatedDrRelationShip;
    }

    public void setHasCreatedDrRelationShip(boolean hasCreatedDrRelationShip) {
        this.hasCreatedDrRelationShip = hasCreatedDrRelationShip;
    }

    public boolean isEvaluation() {
        return isEvaluation;
    }

    public void setEvaluation(boolean evaluation) {
        isEvaluation = evaluation;
    }

    public boolean isHasAppointed() {
        return hasAppointed;
    }

    public void setHasAppointed(boolean hasAppointed) {
        this.hasAppointed = hasAppointed;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOutPatientAppointId() {
        return outPatientAppointId;
    }

    public void setOutPatientAppointId(String outPatientAppointId) {
        this.outPatientAppointId = outPatientAppointId;
    }

    public DescriptionModel getMedicalRecords() {
        return medicalRecords;
    }

    public void setMedicalRecords(DescriptionModel medicalRecords) {
        this.medicalRecords = medicalRecords;
    }

    public String getOutpatientState() {
        return outpatientState;
    }

    public void setOutpatientState(String outpatientState) {
        this.outpatientState = outpatientState;
    }

    public String getUserState() {
        return userState;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    /**
     * Codes are strings and are neither in numeric order nor contiguous: "-1", "0" to "5", "8" to
     * "10", "61", "62" and "70" to "76". Because they are strings, a check needs equals, and "8"
     * does not match "08". TIME_OUT_NOT_HAS_TREATMENT ("71") and
     * TIME_OUT_NOT_TREATMENT_PATIENT_SUCCEED ("73") carry the same description but have distinct
     * values.
     */
    public interface Status {
        /** 申请预约{@link #APPLY_APPOINTMENT}*/
        String APPLY_APPOINTMENT="0";
        /** 失败（医生拒绝，用户已取消，超时没有支付） {@link #APPOINTMENT_FAILURE}*/
        String APPOINTMENT_FAILURE="2";
        /** 已取消{@link #HAS_CANCEL}*/
        String HAS_CANCEL="3";
        /** 已过期{@link #HAS_EXPIRED}*/
        String HAS_EXPIRED="4";
        /** 超时未使用{@link #TIME_OUT_NOT_TREATMENT}*/
        String TIME_OUT_NOT_TREATMENT="5";

        /** 待就诊 {@link #WAIT_TREATMENT}*/
        String WAIT_TREATMENT="1";
        /** 待付款{@link #WAIT_PAY}*/
        String WAIT_PAY="-1";

        /** 超时未就诊(医生侧){@link #TIME_OUT_NOT_TREATMENT_DOCTOR}*/
        String TIME_OUT_NOT_TREATMENT_DOCTOR="61";
        /** 超时未就诊(病人侧){@link #TIME_OUT_NOT_TREATMENT_PATIENT}*/
        String TIME_OUT_NOT_TREATMENT_PATIENT="70";
        /** 已预约，待就诊（病人侧）{@link #TIME_OUT_NOT_HAS_TREATMENT}*/
        String TIME_OUT_NOT_HAS_TREATMENT="71";
        /** 失败（超时未使用，医生主动拒绝申请）{@link #TIME_OUT_NOT_TREATMENT_PATIENT_FAILURE}*/
        String TIME_OUT_NOT_TREATMENT_PATIENT_FAILURE="72";
        /** 已预约，待就诊（病人侧）{@link #TIME_OUT_NOT_TREATMENT_PATIENT_SUCCEED}*/
        String TIME_OUT_NOT_TREATMENT_PATIENT_SUCCEED="73";
        /** 出诊医生异常{@link #TIME_OUT_NOT_DIFFERENCES}*/
        String TIME_OUT_NOT_DIFFERENCES="74";
        /** 检票确定就诊{@link #TIME_OUT_NOT_TREATMENT_PATIENT_CONFIRM}*/
        String TIME_OUT_NOT_TREATMENT_PATIENT_CONFIRM="75";
        /** 已确认就诊{@link #TIME_OUT_NOT_TREATMENT_PATIENT_TREATMENT}*/
        String TIME_OUT_NOT_TREATMENT_PATIENT_TREATMENT="76";
        /** 待评价{@link #TIME_OUT_NOT_TREATMENT_PATIENT_RESULT}*/
        String TIME_OUT_NOT_TREATMENT_PATIENT_RESULT="62";

        /** 已就诊(医生侧){@link #ALREADY_TREATMENT} */
        String ALREADY_TREATMENT = "8";
        /** 门诊取消{@link #OUTPATIENT_CANCEL}*/
        String OUTPATIENT_CANCEL = "9";
        /** 已评价{@link #HAS_EVALUATION}*/
        String HAS_EVALUATION = "10";
    }
}
