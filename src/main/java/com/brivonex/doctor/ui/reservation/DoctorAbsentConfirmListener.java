/*
 * Confirms a doctor-caused absence: it reads the appointment id and activity from the
 * AbsentReasonListener that built it, shows loading and sends the visit-state update with "2" as
 * the third argument; cancel does nothing.
 */
package com.brivonex.doctor.ui.reservation;

import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;

public class DoctorAbsentConfirmListener implements BaseDialog.DialogListener {

    private final AbsentReasonListener absentReasonListener;

    public DoctorAbsentConfirmListener(AbsentReasonListener absentReasonListener) {
        this.absentReasonListener = absentReasonListener;
    }

    @Override
    public void onConfirm(int pos, Object d) {
        String appointId = (String) absentReasonListener.appointId;
        absentReasonListener.activity.showDialogLoading();
        absentReasonListener.activity.getPresenter().updateVisitState("2", "0", "2", appointId);
    }

    @Override
    public void onCancel(int pos) {

    }
}
