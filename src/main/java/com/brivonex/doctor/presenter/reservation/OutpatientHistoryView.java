/*
 * Receives a page of ended outpatient schedules from loadHistory; failures arrive through onError.
 */
package com.brivonex.doctor.presenter.reservation;

import com.brivonex.doctor.api.reservation.data.OutPatientResult;

/** The ended outpatients' list. */
public interface OutpatientHistoryView extends OutpatientBaseView {
    void showResult(OutPatientResult result);
}
