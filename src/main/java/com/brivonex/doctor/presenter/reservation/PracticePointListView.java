package com.brivonex.doctor.presenter.reservation;

import com.brivonex.doctor.api.reservation.data.PracticePointResult;

/** The doctor's practice points as a list (manage or choose one). */
public interface PracticePointListView extends OutpatientBaseView {
    void onPracticePointsLoaded(PracticePointResult result);
}
