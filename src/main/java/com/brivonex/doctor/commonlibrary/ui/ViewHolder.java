/*
 * Caches a row's child views in a SparseArray kept as the row's tag. The first lookup of an id
 * uses findViewById, and later lookups return the cached view.
 */
package com.brivonex.doctor.commonlibrary.ui;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    /**
     * 只需要将其中的findViewById(R.id.image)替换为convertView.findViewById(R.id.image)其他不需要改变
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        // The tag must be null or this SparseArray, or the cast throws ClassCastException.
        SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            convertView.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = convertView.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
