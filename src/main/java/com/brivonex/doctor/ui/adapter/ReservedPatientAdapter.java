/*
 * Shows the reserved patients of a schedule in the row layout it shares with
 * NoReservationPatientAdapter. getView fills the patient part through bindPatient. It then uses
 * awaitsArrival to choose between the stateText label and the arrived/absent buttons, and it hides
 * the accept and refuse buttons. Button taps report action 0 or 1 with the appointment id, and a
 * tap elsewhere on the row reports action 2 with the whole model, to the listener from
 * setActionListener.
 */
package com.brivonex.doctor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.ReservationPatientModel;
import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.sdk.image.IAskImageLoader;

import java.util.List;

/**
 * The reserved patients of an outpatient schedule: the patient, the time and the state. A patient
 * still expected offers 已到诊 (action 0) and 未到诊 (action 1), with the appointment id; tapping
 * a row is action 2 with the patient.
 */
public class ReservedPatientAdapter extends BaseDoctorAdapter<ReservationPatientModel> {

    /**
     * Receives the row actions; while it is null, every tap is ignored.
     */
    protected PatientItemCallback.ActionListener actionListener;

    public ReservedPatientAdapter(Context context, List<ReservationPatientModel> data) {
        super(context, data);
    }

    public void setActionListener(PatientItemCallback.ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /** Whether the patient's arrival is still open (waiting, or overdue and not yet confirmed). */
    public static boolean awaitsArrival(String userState) {
        // Each constant is the receiver of equals, so a null state yields false and the row shows
        // the state text instead of the arrival buttons.
        return ReservationPatientModel.Status.WAIT_TREATMENT.equals(userState)
                || ReservationPatientModel.Status.TIME_OUT_NOT_TREATMENT.equals(userState)
                || ReservationPatientModel.Status.TIME_OUT_NOT_HAS_TREATMENT.equals(userState)
                || ReservationPatientModel.Status.TIME_OUT_NOT_TREATMENT_PATIENT_SUCCEED.equals(userState);
    }

    /** The text of a patient's state. */
    public static String stateText(String userState) {
        // Null is handled before the switch, which would throw on a null String; states not listed
        // also return "".
        if (userState == null) return "";
        switch (userState) {
            case ReservationPatientModel.Status.WAIT_PAY:
                return "待付款";
            case ReservationPatientModel.Status.APPLY_APPOINTMENT:
                return "申请预约";
            // Several raw states fall through to one label, so code that needs the exact state
            // must read getUserState rather than this text.
            case ReservationPatientModel.Status.WAIT_TREATMENT:
            case ReservationPatientModel.Status.TIME_OUT_NOT_HAS_TREATMENT:
            case ReservationPatientModel.Status.TIME_OUT_NOT_TREATMENT_PATIENT_SUCCEED:
                return "待就诊";
            case ReservationPatientModel.Status.APPOINTMENT_FAILURE:
            case ReservationPatientModel.Status.TIME_OUT_NOT_TREATMENT_PATIENT_FAILURE:
                return "预约失败";
            case ReservationPatientModel.Status.HAS_CANCEL:
                return "已取消";
            case ReservationPatientModel.Status.HAS_EXPIRED:
                return "已过期";
            case ReservationPatientModel.Status.TIME_OUT_NOT_TREATMENT:
                return "超时未就诊";
            case ReservationPatientModel.Status.TIME_OUT_NOT_TREATMENT_DOCTOR:
                return "医生原因未到诊";
            case ReservationPatientModel.Status.TIME_OUT_NOT_TREATMENT_PATIENT:
                return "患者原因未到诊";
            case ReservationPatientModel.Status.TIME_OUT_NOT_TREATMENT_PATIENT_RESULT:
                return "待评价";
            case ReservationPatientModel.Status.TIME_OUT_NOT_DIFFERENCES:
                return "出诊医生异常";
            case ReservationPatientModel.Status.TIME_OUT_NOT_TREATMENT_PATIENT_CONFIRM:
            case ReservationPatientModel.Status.TIME_OUT_NOT_TREATMENT_PATIENT_TREATMENT:
            case ReservationPatientModel.Status.ALREADY_TREATMENT:
                return "已到诊";
            case ReservationPatientModel.Status.OUTPATIENT_CANCEL:
                return "门诊取消";
            case ReservationPatientModel.Status.HAS_EVALUATION:
                return "已评价";
            default:
                return "";
        }
    }

    /** Fills the patient part of a row (photo, name, sex and age, time). */
    static void bindPatient(View row, ReservationPatientModel model) {
        ImageView head = ViewHolder.get(row, R.id.reservation_patient_head);
        TextView name = ViewHolder.get(row, R.id.reservation_patient_name);
        TextView info = ViewHolder.get(row, R.id.reservation_patient_info);
        TextView time = ViewHolder.get(row, R.id.reservation_patient_time);
        IAskImageLoader.displayImage(model.getHeadimage(), head, R.drawable.icon_default_patient);
        name.setText(model.getRealName());
        StringBuilder sexAge = new StringBuilder();
        if (model.getSex() != null) sexAge.append(model.getSex());
        // Sex and age are joined by two spaces only when both exist: "男" and "30" give "男  30",
        // age alone gives "30", and both null leave the text empty.
        if (model.getAge() != null) sexAge.append(sexAge.length() > 0 ? "  " : "").append(model.getAge());
        info.setText(sexAge);
        time.setText(model.getTime());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_reservation_patient, null);
        }
        ReservationPatientModel model = mData.get(position);
        bindPatient(convertView, model);
        TextView state = ViewHolder.get(convertView, R.id.reservation_patient_state);
        View arrived = ViewHolder.get(convertView, R.id.reservation_patient_arrived);
        View absent = ViewHolder.get(convertView, R.id.reservation_patient_absent);
        // Accept and refuse belong to NoReservationPatientAdapter's use of the same layout, so
        // they are hidden on every bind here.
        ViewHolder.get(convertView, R.id.reservation_patient_accept).setVisibility(View.GONE);
        ViewHolder.get(convertView, R.id.reservation_patient_refuse).setVisibility(View.GONE);
        // An open row shows the two arrival buttons and hides the state text, while a closed row
        // does the opposite, so exactly one of the two is visible.
        boolean open = awaitsArrival(model.getUserState());
        state.setText(stateText(model.getUserState()));
        state.setVisibility(open ? View.GONE : View.VISIBLE);
        arrived.setVisibility(open ? View.VISIBLE : View.GONE);
        absent.setVisibility(open ? View.VISIBLE : View.GONE);
        // The buttons pass the appointment id but the row click passes the model, so a listener
        // must check the flag before casting obj; all three are reattached on each bind to capture
        // the current model.
        arrived.setOnClickListener(v -> {
            if (actionListener != null) actionListener.onAction(0, model.getOutPatientAppointId());
        });
        absent.setOnClickListener(v -> {
            if (actionListener != null) actionListener.onAction(1, model.getOutPatientAppointId());
        });
        convertView.setOnClickListener(v -> {
            if (actionListener != null) actionListener.onAction(2, model);
        });
        return convertView;
    }
}
