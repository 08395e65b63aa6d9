/*
 * Shows each InsuranceCompanyModel as its name plus a check image chosen by its select flag, which
 * is only read here.
 */
package com.brivonex.doctor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.InsuranceCompanyModel;
import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;

import java.util.List;

/** The insurance companies, each with its check box showing whether it is selected. */
public class InsurerListAdapter extends BaseDoctorAdapter<InsuranceCompanyModel> {

    public InsurerListAdapter(Context context, List<InsuranceCompanyModel> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates without a parent, and only when there is no row to reuse.
            convertView = View.inflate(mContext, R.layout.item_insurer, null);
        }
        InsuranceCompanyModel model = mData.get(position);
        TextView name = ViewHolder.get(convertView, R.id.insurer_name);
        ImageView check = ViewHolder.get(convertView, R.id.insurer_check);
        name.setText(model.getCompanyName());
        // Selected companies get the selected check drawable, and the rest get the unselected one.
        check.setImageResource(model.isSelect() ? R.drawable.common_btn_chb_selected : R.drawable.common_btn_chb_no_selected);
        return convertView;
    }
}
