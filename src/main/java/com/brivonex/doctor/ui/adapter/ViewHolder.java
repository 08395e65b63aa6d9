/*
 * Looks up a child view by id once per row view and caches it in a SparseArray kept as that row's
 * tag, so later calls for the same id skip findViewById; the row's tag must be unset or this
 * cache.
 */
package com.brivonex.doctor.ui.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    public static <T extends View> T get(View view, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
