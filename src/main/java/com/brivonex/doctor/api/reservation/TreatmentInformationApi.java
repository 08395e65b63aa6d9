/*
 * Requests the visit details of one appointment by outPatientAppointId. It parses the whole data
 * object as a single patient through ReservationPatientListApi.parsePatient, so the description,
 * medical records and comment come out the same way as on the patient list.
 */
package com.brivonex.doctor.api.reservation;

import com.brivonex.doctor.api.reservation.data.TreatmentInformationResult;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

/**
 * Action 266: the visit information of one appointment (outPatientAppointId): the patient, the
 * condition they described, the doctor's medical records and the patient's comment.
 */
public class TreatmentInformationApi extends BaseRequest<TreatmentInformationResult> {

    public String outPatientAppointId;

    public TreatmentInformationApi(Object invoker, IReturnCallback<TreatmentInformationResult> callback) {
        super(invoker, callback);
    }

    @Override
    public String getTypeURL() {
        return "/getTreatmentInformation";
    }

    @Override
    public String getAid() {
        return "266";
    }

    @Override
    public void buildParams() {
        requestParam.put("outPatientAppointId", outPatientAppointId);
    }

    @Override
    public void parseData(TreatmentInformationResult result, ResultItem resultItem) {
        ResultItem data = resultItem.getItem("data");
        // The reply's data is itself the patient item, not a wrapper around one. When data is
        // missing, patientModel is set to null explicitly.
        result.patientModel = data == null ? null : ReservationPatientListApi.parsePatient(data);
    }

    @Override
    public TreatmentInformationResult getResultObj() {
        return new TreatmentInformationResult();
    }
}
