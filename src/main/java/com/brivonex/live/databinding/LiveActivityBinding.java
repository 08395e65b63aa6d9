/*
 * Binds the live_activity layout. inflate creates the view tree, and bind resolves nine required
 * children by id into final fields: the app bar, banner, two icons, refresh layout, tab indicator,
 * collapsing toolbar, the plain View viewHolder and the pager. The FrameLayout root is kept as
 * rootView and returned by getRoot. Binding succeeds only when all nine children are found;
 * otherwise it stops with a NullPointerException naming the first missing resource.
 */
package com.brivonex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.live.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LiveActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final MagicIndicator tabLayout;

    @NonNull
    public final CollapsingToolbarLayout toolbar;

    @NonNull
    public final View viewHolder;

    @NonNull
    public final ViewPager viewPager;

    public LiveActivityBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbarLayout,
                                @NonNull Banner banner, @NonNull ImageView ivBack,
                                @NonNull ImageView ivShare, @NonNull SmartRefreshLayout refreshLayout,
                                @NonNull MagicIndicator tabLayout, @NonNull CollapsingToolbarLayout toolbar,
                                @NonNull View viewHolder, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.banner = banner;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewHolder = viewHolder;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, so the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveActivityBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false during inflation and the root is added afterwards only on request. A
        // null parent combined with attachToParent true makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.live_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveActivityBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        // The lookups run in field order, from appbar_layout to view_pager. When several children
        // are missing, the message names the earliest one: with banner and view_pager both absent
        // it names banner.
        missingId:
        {
            id = R.id.appbar_layout;
            AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CollapsingToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // viewHolder is typed as plain View, so any widget with that id passes. The other
            // lookups assign the generic result to a narrower type, so a child of the wrong class
            // throws ClassCastException at assignment instead of counting as missing.
            id = R.id.view_holder;
            View viewHolder = ViewBindings.findChildViewById(rootView, id);
            if (viewHolder == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Casting the root needs a FrameLayout at the top of the layout; any other root type
            // throws ClassCastException.
            return new LiveActivityBinding((FrameLayout) rootView, appbarLayout, banner, ivBack,
                    ivShare, refreshLayout, tabLayout, toolbar, viewHolder, viewPager);
        }
        // Only the break paths get here, and id still holds the child whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
