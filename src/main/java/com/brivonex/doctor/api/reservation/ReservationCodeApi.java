package com.brivonex.doctor.api.reservation;

import com.brivonex.doctor.api.reservation.data.ReservationCodeResult;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

/**
 * Action 258: the arrival check of a reserved patient, in two steps. Step "1" verifies a
 * reservation code (scanned or typed) for an outpatient; step "2" records for the appointment
 * whether the patient came (isVisit "1"/"0") and, if not, whose reason it was ("1" patient,
 * "2" doctor). The reply says whether it succeeded, the patient, and the failure reason code.
 */
public class ReservationCodeApi extends BaseRequest<ReservationCodeResult> {

    public String step;
    public String verificationMode;
    public String reservationCode;
    public String outPatientAppointId;
    public String isVisit;
    public String notVisitReason;
    public String outPatientId;

    public ReservationCodeApi(Object invoker, IReturnCallback<ReservationCodeResult> callback) {
        super(invoker, callback);
    }

    @Override
    public String getTypeURL() {
        return "/confirmReservationCode";
    }

    @Override
    public String getAid() {
        return "258";
    }

    @Override
    public void buildParams() {
        requestParam.put("step", step);
        requestParam.put("verificationMode", verificationMode);
        requestParam.put("reservationCode", reservationCode);
        requestParam.put("outPatientAppointId", outPatientAppointId);
        requestParam.put("isVisit", isVisit);
        requestParam.put("notVisitReason", notVisitReason);
        requestParam.put("outPatientId", outPatientId == null ? "" : outPatientId);
    }

    @Override
    public void parseData(ReservationCodeResult result, ResultItem resultItem) {
        ResultItem data = resultItem.getItem("data");
        result.invokeSuccess = true;
        result.verificationMode = verificationMode;
        if (data != null) {
            result.isConfirmSuccess = data.getBooleanValue("isConfirmSuccess");
            result.patientName = data.getString("patientName");
            result.patientGender = data.getString("patientGender");
            result.patientAge = data.getString("patientAge");
            result.patientPhotoUrl = data.getString("patientPhotoUrl");
            result.confirmFailReasonCode = data.getString("confirmFailReasonCode");
            result.confirmFailReasonStr = data.getString("confirmFailReasonStr");
            result.outPatientAppointId = data.getString("outPatientAppointId");
        }
    }

    @Override
    public ReservationCodeResult getResultObj() {
        return new ReservationCodeResult();
    }
}
