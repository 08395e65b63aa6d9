/*
 * Binds the live_introduce_fragment layout under a FrameLayout root. It exposes its rows, expand
 * and pick-up text views, a RecyclerView, a subscribe button and a DWebView. inflate builds the
 * tree and defers to bind, which resolves thirteen required children one at a time in a fixed
 * order. The first absent id ends the lookups and becomes the subject of the thrown exception, so
 * at most one missing view is reported per call even if several are absent.
 */
package com.brivonex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.brivonex.live.R;

import wendu.dsbridge.DWebView;

/**
 * All fields are final and set once in the constructor, so a binding keeps pointing at the views
 * of the one tree it was bound to.
 */
public final class LiveIntroduceFragmentBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, narrowed to FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final BLImageView ivApprove;

    @NonNull
    public final BLImageView ivCollection;

    @NonNull
    public final LinearLayout llApprove;

    @NonNull
    public final LinearLayout llBottomContainer;

    @NonNull
    public final LinearLayout llCollection;

    @NonNull
    public final LinearLayout llExpandIntroduce;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvExpandIntroduce;

    @NonNull
    public final TextView tvLiveTitle;

    @NonNull
    public final TextView tvPickUpIntroduce;

    @NonNull
    public final BLTextView tvSubscribe;

    @NonNull
    public final DWebView webView;

    /**
     * Argument order must match the call at the end of bind. Swapping two same-typed arguments,
     * such as the LinearLayout rows, would still compile but would mislabel views.
     */
    public LiveIntroduceFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull BLImageView ivApprove, @NonNull BLImageView ivCollection,
            @NonNull LinearLayout llApprove, @NonNull LinearLayout llBottomContainer,
            @NonNull LinearLayout llCollection, @NonNull LinearLayout llExpandIntroduce,
            @NonNull LinearLayout llShare, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvExpandIntroduce, @NonNull TextView tvLiveTitle,
            @NonNull TextView tvPickUpIntroduce, @NonNull BLTextView tvSubscribe,
            @NonNull DWebView webView) {
        this.rootView = rootView;
        this.ivApprove = ivApprove;
        this.ivCollection = ivCollection;
        this.llApprove = llApprove;
        this.llBottomContainer = llBottomContainer;
        this.llCollection = llCollection;
        this.llExpandIntroduce = llExpandIntroduce;
        this.llShare = llShare;
        this.recyclerView = recyclerView;
        this.tvExpandIntroduce = tvExpandIntroduce;
        this.tvLiveTitle = tvLiveTitle;
        this.tvPickUpIntroduce = tvPickUpIntroduce;
        this.tvSubscribe = tvSubscribe;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveIntroduceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveIntroduceFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater returns the layout's own root rather than
        // parent, which bind then casts to FrameLayout.
        View root = inflater.inflate(R.layout.live_introduce_fragment, parent, false);
        // Attaching here requires parent to be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search below rootView, so the ids must sit on its descendants.
     */
    @NonNull
    public static LiveIntroduceFragmentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Each step first records the id being searched, so a break leaves id pointing at the
            // missing view.
            id = R.id.iv_approve;
            BLImageView ivApprove = ViewBindings.findChildViewById(rootView, id);
            if (ivApprove == null) {
                break missingId;
            }

            id = R.id.iv_collection;
            BLImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
            if (ivCollection == null) {
                break missingId;
            }

            id = R.id.ll_approve;
            LinearLayout llApprove = ViewBindings.findChildViewById(rootView, id);
            if (llApprove == null) {
                break missingId;
            }

            id = R.id.ll_bottom_container;
            LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (llBottomContainer == null) {
                break missingId;
            }

            id = R.id.ll_collection;
            LinearLayout llCollection = ViewBindings.findChildViewById(rootView, id);
            if (llCollection == null) {
                break missingId;
            }

            id = R.id.ll_expand_introduce;
            LinearLayout llExpandIntroduce = ViewBindings.findChildViewById(rootView, id);
            if (llExpandIntroduce == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_expand_introduce;
            TextView tvExpandIntroduce = ViewBindings.findChildViewById(rootView, id);
            if (tvExpandIntroduce == null) {
                break missingId;
            }

            id = R.id.tv_live_title;
            TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTitle == null) {
                break missingId;
            }

            id = R.id.tv_pick_up_introduce;
            TextView tvPickUpIntroduce = ViewBindings.findChildViewById(rootView, id);
            if (tvPickUpIntroduce == null) {
                break missingId;
            }

            id = R.id.tv_subscribe;
            BLTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribe == null) {
                break missingId;
            }

            // Last lookup; a missing web_view still aborts the whole binding, like every earlier
            // one.
            id = R.id.web_view;
            DWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Only reached when all thirteen lookups succeeded.
            return new LiveIntroduceFragmentBinding((FrameLayout) rootView, ivApprove, ivCollection,
                    llApprove, llBottomContainer, llCollection, llExpandIntroduce, llShare,
                    recyclerView, tvExpandIntroduce, tvLiveTitle, tvPickUpIntroduce, tvSubscribe,
                    webView);
        }
        // Example: if ll_share is absent, the lookups for iv_approve through ll_expand_introduce
        // succeed and id equals R.id.ll_share. The exception names that resource, and later ids
        // such as recycler_view are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
