/*
 * Binds the pending applications of an outpatient schedule into the row layout it shares with
 * ReservedPatientAdapter. ReservedPatientAdapter.bindPatient fills each row's patient part. This
 * adapter then hides the state text and the arrival buttons and shows refuse and accept. Those
 * report action 10 or 11, with the row's appointment id, to the listener set through
 * setActionListener.
 */
package com.brivonex.doctor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.ReservationPatientModel;
import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;

import java.util.List;

/**
 * The applications of an outpatient schedule still waiting for the doctor: the patient and the
 * time, with 拒绝 (action 10) and 接受 (action 11), each with the appointment id.
 */
public class NoReservationPatientAdapter extends BaseDoctorAdapter<ReservationPatientModel> {

    protected PatientItemCallback.ActionListener actionListener;

    public NoReservationPatientAdapter(Context context, List<ReservationPatientModel> data) {
        super(context, data);
    }

    public void setActionListener(PatientItemCallback.ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_reservation_patient, null);
        }
        ReservationPatientModel model = mData.get(position);
        ReservedPatientAdapter.bindPatient(convertView, model);
        // The layout is shared with ReservedPatientAdapter and rows are recycled, so every
        // button's visibility is set on each bind rather than left to the layout's defaults.
        ViewHolder.get(convertView, R.id.reservation_patient_state).setVisibility(View.GONE);
        ViewHolder.get(convertView, R.id.reservation_patient_arrived).setVisibility(View.GONE);
        ViewHolder.get(convertView, R.id.reservation_patient_absent).setVisibility(View.GONE);
        View refuse = ViewHolder.get(convertView, R.id.reservation_patient_refuse);
        View accept = ViewHolder.get(convertView, R.id.reservation_patient_accept);
        refuse.setVisibility(View.VISIBLE);
        accept.setVisibility(View.VISIBLE);
        // Both listeners are replaced on each bind so a recycled row reports the appointment of
        // its current position; while no listener is set, taps do nothing.
        refuse.setOnClickListener(v -> {
            if (actionListener != null) actionListener.onAction(10, model.getOutPatientAppointId());
        });
        accept.setOnClickListener(v -> {
            if (actionListener != null) actionListener.onAction(11, model.getOutPatientAppointId());
        });
        return convertView;
    }
}
