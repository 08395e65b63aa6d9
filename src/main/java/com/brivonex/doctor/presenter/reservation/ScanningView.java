package com.brivonex.doctor.presenter.reservation;

import com.brivonex.doctor.api.reservation.data.ReservationCodeResult;

/** The reservation-code entry (scan or typed number). */
public interface ScanningView extends OutpatientBaseView {
    void onCodeResult(ReservationCodeResult result);
}
