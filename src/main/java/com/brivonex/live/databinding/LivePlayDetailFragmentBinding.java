/*
 * Binds the live_play_detail_fragment layout under a LinearLayout root. It exposes a FrameLayout
 * container, a cover image, the live_play_status ConstraintLayout, a LiveRoomLayout, a
 * LiveVideoView, a MagicIndicator, two text views and a ViewPager. The inflate overloads build the
 * tree and call bind, which resolves ten required children in a fixed order. Any absent id stops
 * the lookups and is reported by resource name in the thrown exception, so a returned binding
 * never holds a null view.
 */
package com.brivonex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivonex.live.R;
import com.brivonex.live.third.live.view.LiveRoomLayout;
import com.brivonex.live.third.live.view.LiveVideoView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LivePlayDetailFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView ivLiveCover;

    /**
     * Found by id like any other child; the text views below are looked up from the root, not from
     * inside this view.
     */
    @NonNull
    public final ConstraintLayout livePlayStatus;

    @NonNull
    public final LiveRoomLayout liveRoomLayout;

    /**
     * Typed as LiveVideoView, so the view with this id in the layout must be that class or a
     * subclass.
     */
    @NonNull
    public final LiveVideoView liveVideoView;

    @NonNull
    public final LinearLayout llComponent;

    @NonNull
    public final MagicIndicator tabLayout;

    @NonNull
    public final TextView tvCountDownTime;

    @NonNull
    public final TextView tvPlayStatus;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameter order mirrors the constructor call in bind; several parameters share a type, so a
     * reorder would still compile.
     */
    public LivePlayDetailFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flContainer, @NonNull ImageView ivLiveCover,
            @NonNull ConstraintLayout livePlayStatus, @NonNull LiveRoomLayout liveRoomLayout,
            @NonNull LiveVideoView liveVideoView, @NonNull LinearLayout llComponent,
            @NonNull MagicIndicator tabLayout, @NonNull TextView tvCountDownTime,
            @NonNull TextView tvPlayStatus, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.ivLiveCover = ivLiveCover;
        this.livePlayStatus = livePlayStatus;
        this.liveRoomLayout = liveRoomLayout;
        this.liveVideoView = liveVideoView;
        this.llComponent = llComponent;
        this.tabLayout = tabLayout;
        this.tvCountDownTime = tvCountDownTime;
        this.tvPlayStatus = tvPlayStatus;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LivePlayDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LivePlayDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, which makes the returned view the layout root
        // that bind expects.
        View root = inflater.inflate(R.layout.live_play_detail_fragment, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the descendants of rootView, so the views may be nested at any depth;
     * the root cast at the end requires a LinearLayout.
     */
    @NonNull
    public static LivePlayDetailFragmentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Setting id before every lookup is what lets the break report the right view.
            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.iv_live_cover;
            ImageView ivLiveCover = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveCover == null) {
                break missingId;
            }

            id = R.id.live_play_status;
            ConstraintLayout livePlayStatus = ViewBindings.findChildViewById(rootView, id);
            if (livePlayStatus == null) {
                break missingId;
            }

            id = R.id.live_room_layout;
            LiveRoomLayout liveRoomLayout = ViewBindings.findChildViewById(rootView, id);
            if (liveRoomLayout == null) {
                break missingId;
            }

            id = R.id.live_video_view;
            LiveVideoView liveVideoView = ViewBindings.findChildViewById(rootView, id);
            if (liveVideoView == null) {
                break missingId;
            }

            id = R.id.ll_component;
            LinearLayout llComponent = ViewBindings.findChildViewById(rootView, id);
            if (llComponent == null) {
                break missingId;
            }

            // The tab_layout id must be on a MagicIndicator; a different view class here fails
            // with ClassCastException.
            id = R.id.tab_layout;
            MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_count_down_time;
            TextView tvCountDownTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDownTime == null) {
                break missingId;
            }

            id = R.id.tv_play_status;
            TextView tvPlayStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayStatus == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Only reached once all ten lookups returned non-null.
            return new LivePlayDetailFragmentBinding((LinearLayout) rootView, flContainer,
                    ivLiveCover, livePlayStatus, liveRoomLayout, liveVideoView, llComponent,
                    tabLayout, tvCountDownTime, tvPlayStatus, viewPager);
        }
        // Example: if live_video_view is absent, fl_container through live_room_layout succeed and
        // id equals R.id.live_video_view. ll_component onward is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
