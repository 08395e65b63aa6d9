/*
 * List adapter that shows each item as one line of text, reusing recycled row views and reading
 * items straight from the base class's mData.
 */
package com.brivonex.doctor.commonlibrary.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivonex.doctor.commonlibrary.R;

import java.util.List;

/** Rows of plain text (each item's toString) in the function-list row layout. */
public class CommonTextAdapter extends BaseDoctorAdapter<Object> {

    @SuppressWarnings("unchecked")
    public CommonTextAdapter(Context mContext, List data) {
        super(mContext, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // A new row is inflated only when no recycled view is passed in.
            view = View.inflate(mContext, R.layout.common_item_func_list, null);
        }
        TextView mTv = (TextView) ViewHolder.get(view, R.id.mTv);
        Object item = mData.get(position);
        // A null item shows as empty text rather than the word null.
        mTv.setText(item == null ? "" : String.valueOf(item));
        return view;
    }
}
