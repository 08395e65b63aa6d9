/*
 * Holds one row's views for BaseQuickAdapter. getView finds a child by id once and caches it, and
 * each setter fetches its view through getView and returns this, so calls chain in convert.
 * addOnClickListener and addOnLongClickListener route child clicks to the listeners of the adapter
 * that created the holder, reading the row position at click time.
 * BaseQuickAdapter.onCreateViewHolder sets the adapter link, except on empty-view holders, where
 * it stays null and child clicks do nothing.
 */
package com.old.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row's holder: finds the row's views by id (cached), sets their text, images and
 * visibility, and marks child views whose clicks go to the adapter's child listeners.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Views already found, keyed by id; a miss searches itemView.
     */
    private final SparseArray<View> views = new SparseArray<>();
    /**
     * Package-private so BaseQuickAdapter can fill it in onCreateViewHolder.
     */
    BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(@NonNull View view) {
        super(view);
    }

    /**
     * The cast is unchecked: asking for a type the view isn't throws ClassCastException where the
     * result is assigned, as in the setters' TextView and ImageView locals.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setText(@IdRes int viewId, @StringRes int strId) {
        TextView view = getView(viewId);
        view.setText(strId);
        return this;
    }

    public BaseViewHolder setTextColor(@IdRes int viewId, @ColorInt int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /** visible: shown, else GONE (takes no space). */
    public BaseViewHolder setGone(@IdRes int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** visible: shown, else INVISIBLE (keeps its space). */
    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setChecked(@IdRes int viewId, boolean checked) {
        // Views that aren't Checkable are left unchanged.
        View view = getView(viewId);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        return this;
    }

    /** Clicks on these child views go to the adapter's OnItemChildClickListener. */
    public BaseViewHolder addOnClickListener(@IdRes final int... viewIds) {
        for (int viewId : viewIds) {
            View view = getView(viewId);
            // Ids not found in the row are skipped rather than failing.
            if (view == null) continue;
            if (!view.isClickable()) view.setClickable(true);
            view.setOnClickListener(v -> {
                // Both the position and the adapter's listener are looked up at click time;
                // nothing happens without an adapter, a position or a listener.
                int position = rowPosition();
                if (adapter != null && position != RecyclerView.NO_POSITION
                        && adapter.getOnItemChildClickListener() != null) {
                    adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position);
                }
            });
        }
        return this;
    }

    /** Long clicks on these child views go to the adapter's OnItemChildLongClickListener. */
    public BaseViewHolder addOnLongClickListener(@IdRes final int... viewIds) {
        for (int viewId : viewIds) {
            View view = getView(viewId);
            if (view == null) continue;
            if (!view.isLongClickable()) view.setLongClickable(true);
            view.setOnLongClickListener(v -> {
                int position = rowPosition();
                // False when anything is missing, which leaves the long click unconsumed.
                return adapter != null && position != RecyclerView.NO_POSITION
                        && adapter.getOnItemChildLongClickListener() != null
                        && adapter.getOnItemChildLongClickListener().onItemChildLongClick(adapter, v, position);
            });
        }
        return this;
    }

    /** The row's index in the adapter's data. */
    int rowPosition() {
        // The position in the adapter that bound this holder; NO_POSITION while the row is removed
        // or its update is pending.
        return getBindingAdapterPosition();
    }
}
