/*
 * Lists practice points with their name and a joined address, and marks the one whose id matches
 * the stored selection. setSelectedPosition stores that id and refreshes the list, and getView
 * compares each row's id against it.
 */
package com.brivonex.doctor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.PracticePointModel;
import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;

import java.util.List;

/**
 * The doctor's practice points: name, area and address; the point whose id was chosen before
 * (setSelectedPosition) shows a check mark.
 */
public class PracticePointAdapter extends BaseDoctorAdapter<PracticePointModel> {

    /**
     * Holds the id of the marked point, not a position; null marks none.
     */
    private String selectedId;

    public PracticePointAdapter(Context context, List<PracticePointModel> data) {
        super(context, data);
    }

    /** Marks the point with this id as chosen (null: none). */
    public void setSelectedPosition(String practicePointId) {
        this.selectedId = practicePointId;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_practice_point, null);
        }
        PracticePointModel model = mData.get(position);
        TextView name = ViewHolder.get(convertView, R.id.practice_point_name);
        TextView address = ViewHolder.get(convertView, R.id.practice_point_address);
        ImageView check = ViewHolder.get(convertView, R.id.practice_point_check);
        name.setText(model.getPracticePointName());
        // Province, city, area and address are joined without separators, skipping null or empty
        // parts: parts "A", null, "C", "D" give "ACD".
        StringBuilder area = new StringBuilder();
        for (String part : new String[]{model.getProvinceName(), model.getCityName(), model.getAreaName(), model.getAddress()}) {
            if (part != null && !part.isEmpty()) area.append(part);
        }
        address.setText(area.toString());
        // selectedId is checked for null first and is the receiver of equals, so a null model id
        // never matches and no row is marked while nothing is selected.
        check.setVisibility(selectedId != null && selectedId.equals(model.getId()) ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
