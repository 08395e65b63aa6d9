/*
 * A RecyclerView that can show extra header and footer views around the caller's adapter by
 * wrapping it in a HeaderFooterAdapter built from two view lists. Wrapping happens in setAdapter
 * when headers or footers already exist, or on the first add after an unwrapped adapter was set.
 * Once the adapter is wrapped, later adds only append to the lists passed to the wrapper. They
 * neither re-wrap nor notify it.
 */
package com.brivonex.doctor.commonlibrary.widgets.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import app.common.base.widget.recycler.adapter.HeaderFooterAdapter;

import java.util.ArrayList;

public class ExtendedRecyclerView extends RecyclerView {

    /**
     * What was last handed to the superclass: either the caller's adapter or its
     * HeaderFooterAdapter wrapper; null until setAdapter is called.
     */
    private RecyclerView.Adapter wrappedAdapter;
    private ArrayList<View> headerViews = new ArrayList<>();
    private ArrayList<View> footerViews = new ArrayList<>();

    public ExtendedRecyclerView(Context context) {
        super(context);
    }

    public ExtendedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFooterView(View view) {
        footerViews.add(view);

        // With no adapter set yet, the view is only stored; setAdapter will wrap it later.
        if (wrappedAdapter != null && !(wrappedAdapter instanceof HeaderFooterAdapter)) {
            wrappedAdapter = new HeaderFooterAdapter(headerViews, footerViews, wrappedAdapter);
            super.setAdapter(wrappedAdapter);
        }
    }

    public void addHeaderView(View view) {
        headerViews.add(view);

        if (wrappedAdapter != null && !(wrappedAdapter instanceof HeaderFooterAdapter)) {
            wrappedAdapter = new HeaderFooterAdapter(headerViews, footerViews, wrappedAdapter);
            super.setAdapter(wrappedAdapter);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // A new wrapper is built on each call while any header or footer exists, so replacing the
        // adapter keeps the same header and footer lists.
        if (headerViews.size() > 0 || footerViews.size() > 0) {
            wrappedAdapter = new HeaderFooterAdapter(headerViews, footerViews, adapter);
        } else {
            wrappedAdapter = adapter;
        }
        super.setAdapter(wrappedAdapter);
    }
}
