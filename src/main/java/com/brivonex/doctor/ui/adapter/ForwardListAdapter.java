/*
 * Binds each BlocForwardModel to a row and shows a "转发 N" heading on the first row only, where N
 * is the count set from outside. Changing the count redraws the list at once.
 */
package com.brivonex.doctor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.BlocForwardModel;
import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.sdk.image.ImageLoader;

import java.util.List;

/**
 * The forward records under a group-doctor article: who forwarded it, their words and when; the
 * first row carries the heading with the total forward count.
 */
public class ForwardListAdapter extends BaseDoctorAdapter<BlocForwardModel> {

    /**
     * Shown as "转发 0" until setForwardCount is called.
     */
    private String forwardCount = "0";

    public ForwardListAdapter(Context context, List<BlocForwardModel> data) {
        super(context, data);
    }

    /** The total shown in the heading ("转发 N"). */
    public void setForwardCount(String forwardCount) {
        this.forwardCount = forwardCount;
        // Redraws the visible rows so the heading picks up the new count.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.bloc_item_forward, parent, false);
        BlocForwardModel model = getItem(position);
        TextView heading = row.findViewById(R.id.bloc_forward_heading);
        // Only row 0 shows the heading, but the text is set on every row, so a reused row that
        // moves to the top already holds the current count.
        heading.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        heading.setText("转发 " + forwardCount);
        // The default doctor picture is passed to the loader along with the logo.
        ImageLoader.loadImage(model.personLogo, (ImageView) row.findViewById(R.id.bloc_forward_logo), R.drawable.icon_default_doctor);
        ((TextView) row.findViewById(R.id.bloc_forward_name)).setText(model.personName);
        ((TextView) row.findViewById(R.id.bloc_forward_content)).setText(model.sendContent);
        ((TextView) row.findViewById(R.id.bloc_forward_time)).setText(model.sendTime);
        return row;
    }
}
