package com.brivonex.doctor.presenter.reservation;

import com.brivonex.doctor.api.model.PracticePointModel;
import com.brivonex.doctor.api.reservation.data.PracticeInfoByHospitalResult;
import com.brivonex.doctor.commonlibrary.entity.HospitalModel;

import java.util.List;

/** The practice-point editor (add or edit one point). */
public interface PracticePointView extends OutpatientBaseView {

    /** The full point being edited. */
    void bindPracticePoint(PracticePointModel point);

    /** The doctor's other points, sent with the point being edited. */
    void onPracticePointsLoaded(List<PracticePointModel> points);

    /** The hospitals of the chosen area (empty: the name is typed by hand). */
    void onHospitalsLoaded(List<HospitalModel> hospitals);

    /** What is known of a chosen hospital's practice (address, phone, photos). */
    void onPracticeInfoLoaded(PracticeInfoByHospitalResult result);

    /** Saved: isSuccess is true for a new point, false for an edited one. */
    void onSubmitResult(boolean isSuccess);

    void onDeleteSuccess();
}
