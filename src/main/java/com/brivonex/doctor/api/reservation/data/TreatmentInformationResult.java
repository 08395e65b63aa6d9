/*
 * Response that wraps one ReservationPatientModel holding a patient's treatment information.
 */
package com.brivonex.doctor.api.reservation.data;

import com.brivonex.doctor.api.model.ReservationPatientModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

public class TreatmentInformationResult extends CommonResult {

    public ReservationPatientModel patientModel;

}
