package com.brivonex.doctor.presenter.reservation;

import com.brivonex.doctor.api.model.OutpatientServiceModel;
import com.brivonex.doctor.api.reservation.data.OutPatientResult;
import com.brivonex.doctor.api.reservation.data.OutpatientMarkResult;
import com.brivonex.doctor.api.reservation.data.ReservationCodeResult;
import com.brivonex.doctor.api.reservation.data.ReservationShareData;

/**
 * The reservation screens' view of the outpatient presenter (index, guide, arrival confirmation):
 * each screen takes the results of the calls it makes.
 */
public interface OutpatientServiceView extends OutpatientBaseView {

    /** A page of the outpatient list (all or one day). */
    default void onOutpatientListLoaded(OutPatientResult data) {
    }

    /** The calendar dots of a month. */
    default void onOutpatientMarksLoaded(OutpatientMarkResult data) {
    }

    /** The share data of the index (links, addresses, top hint). */
    default void onShareDataLoaded(ReservationShareData data) {
    }

    /** The share image of a scene, by its url. */
    default void onShareImageReady(String filePath, int scene) {
    }

    default void onPublishSuccess(OutpatientServiceModel model) {
    }

    /** The schedule cannot be published as it is: the server's message and the schedule to change. */
    default void onPublishNeedModify(String message, OutpatientServiceModel model) {
    }

    /** The guide has been marked as read. */
    default void onLoadFinished() {
    }

    /** The arrival (or no-show) of an appointment has been recorded. */
    default void onConfirmFinished(ReservationCodeResult result) {
    }

    /** The details of a schedule. */
    default void showDetail(OutpatientServiceModel model) {
    }

    default void onDeleteSuccess(String id) {
    }

    /** The schedule was cancelled; id is the schedule as the server keeps it now. */
    default void onCancelSuccess(String id) {
    }
}
