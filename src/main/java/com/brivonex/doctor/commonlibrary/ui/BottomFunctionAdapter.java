/*
 * List adapter for a menu of text rows, each row described by a ResultItem read through the TEXT
 * and TEXT_COLOR keys.
 */
package com.brivonex.doctor.commonlibrary.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivonex.doctor.commonlibrary.R;
import com.brivonex.doctor.sdk.base.model.ResultItem;

import java.util.List;

public class BottomFunctionAdapter extends BaseDoctorAdapter<ResultItem> {
    //集合中对应的key值
    public static final String TEXT = "text";
    public static final String TYPE = "type";
    public static final String TEXT_COLOR = "text_color";


    public BottomFunctionAdapter(Context mContext, List<ResultItem> data) {
        super(mContext, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = View.inflate(mContext, R.layout.common_item_func_list, null);
        }
        // A recycled convertView is reused, and only a new row inflates common_item_func_list.
        TextView mTv = (TextView) ViewHolder.get(view, R.id.mTv);
        ResultItem resultItem = mData.get(position);
        mTv.setText(resultItem.getString(TEXT));
        // The TEXT_COLOR entry must hold a color resource id, since it is resolved through
        // getColor. TYPE is not read by this adapter.
        mTv.setTextColor(mContext.getResources().getColor(resultItem.getIntValue(TEXT_COLOR)));
        return view;
    }


}
