package com.old.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's list adapter base: a RecyclerView adapter over a list of rows (mData) that
 * callers read back with getData(). BaseQuickAdapter builds the rows' views on it.
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> mData;

    public BaseAdapter(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    /** The adapter's rows (the same list it shows, not a copy). */
    @NonNull
    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }
}
