package com.brivonex.doctor.commonlibrary.ui;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the legacy list adapters: a context and a list of rows (mData, never null), one view
 * per row from getView of the subclass.
 */
public abstract class BaseDoctorAdapter<T> extends BaseAdapter {

    /** Told by an adapter of a click inside a row, with a code saying which and its data. */
    public interface ActivityAndAdapterListener {
        void checkClickListener(int code, Object data);
    }

    public Context mContext;
    public List<T> mData;
    public ActivityAndAdapterListener listener;

    public BaseDoctorAdapter(Context context) {
        this(context, null);
    }

    public BaseDoctorAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mData = data == null ? new ArrayList<>() : data;
    }

    public void setListener(ActivityAndAdapterListener listener) {
        this.listener = listener;
    }

    public List<T> getData() {
        return mData;
    }

    /** Replaces the rows and redraws. */
    public void setData(List<T> data) {
        this.mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
