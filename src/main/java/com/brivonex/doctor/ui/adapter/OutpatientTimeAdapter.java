/*
 * Lists the time slots of a schedule, one row per TimeLineModel with the slot time and its
 * reservation count, shading the rows alternately by position.
 */
package com.brivonex.doctor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.TimeLineModel;
import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;

import java.util.List;

/**
 * The time slots of an accurate outpatient schedule, rows in alternating shades (the last row
 * matches the card the details screen colours by the slot count).
 */
public class OutpatientTimeAdapter extends BaseDoctorAdapter<TimeLineModel> {

    public OutpatientTimeAdapter(Context context, List<TimeLineModel> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_outpatient_time, null);
        }
        TimeLineModel model = mData.get(position);
        TextView time = ViewHolder.get(convertView, R.id.outpatient_time_slot);
        TextView num = ViewHolder.get(convertView, R.id.outpatient_time_num);
        time.setText(model.getTime());
        // A null count leaves the text empty; a count of 3 reads "已预约3人".
        num.setText(model.getReservationNum() == null ? "" : "已预约" + model.getReservationNum() + "人");
        // Even positions get c_f7f7f7 and odd ones c_f0f0f0; the colour is set on every bind so a
        // recycled row takes the shade of its new position.
        convertView.setBackgroundColor(mContext.getResources().getColor(
                position % 2 == 0 ? R.color.c_f7f7f7 : R.color.c_f0f0f0));
        return convertView;
    }
}
