package com.brivonex.doctor.ui.adapter;

import android.content.Context;

import com.brivonex.doctor.api.model.OutpatientServiceModel;

import java.util.List;

/** The ended outpatients (history): the rows of the index without the publish action. */
public class ReservationAdapter extends OutpatientServiceAdapter {

    public ReservationAdapter(Context context, List<OutpatientServiceModel> data) {
        super(context, data);
    }
}
