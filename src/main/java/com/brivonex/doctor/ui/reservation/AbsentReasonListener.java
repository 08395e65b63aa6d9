/*
 * Handles the reason picked for one absent appointment: choice 1 sends the visit-state update
 * straight away. Choice 2 first opens a ConfirmDialog, and its listener reuses this object's
 * fields. Any other choice does nothing.
 */
package com.brivonex.doctor.ui.reservation;

import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.ui.widgets.dialog.ConfirmDialog;

public class AbsentReasonListener implements BaseDialog.DialogListener {

    /**
     * Package-private along with activity so DoctorAbsentConfirmListener can read both; kept as
     * Object and cast to String where used.
     */
    final Object appointId;
    final ReservationPatientListActivity activity;

    public AbsentReasonListener(ReservationPatientListActivity activity, Object data) {
        this.activity = activity;
        this.appointId = data;
    }

    @Override
    public void onConfirm(int pos, Object d) {
        switch (pos) {
            //患者原因未到诊
            case 1:
                String appointId = (String) AbsentReasonListener.this.appointId;
                activity.showDialogLoading();
                activity.getPresenter().updateVisitState("2", "0", "1", appointId);
                break;
            //医生原因未到诊
            case 2:
                ConfirmDialog absentDoctorDialog = new ConfirmDialog(activity, "确定医生原因未到诊？", "若确定医生原因未到诊，患者缴纳的保证金将会如数退还给患者。","取消", "确定");
                absentDoctorDialog.setDialogListener(new DoctorAbsentConfirmListener(this));
                absentDoctorDialog.show();
                break;
        }
    }

    @Override
    public void onCancel(int pos) {

    }
}
