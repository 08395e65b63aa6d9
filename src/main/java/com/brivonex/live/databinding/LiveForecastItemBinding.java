/*
 * Holds typed references to the views of the live_forecast_item layout so callers avoid repeated
 * id lookups. Either inflate overload builds the view tree and passes it to bind. bind looks up
 * each required child by id in a fixed order and stops at the first one it cannot find. Only when
 * all eight children are found does bind construct the binding; otherwise it throws, naming the
 * resource of the missing id.
 */
package com.brivonex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.live.R;

public final class LiveForecastItemBinding implements ViewBinding {
    /**
     * The layout's top view. bind casts the passed root to ConstraintLayout, so a root of any
     * other type fails with ClassCastException, and only after every child lookup has succeeded.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final BLTextView tvLiveStatus;

    @NonNull
    public final BLTextView tvLiveTime;

    @NonNull
    public final TextView tvSpeaker;

    @NonNull
    public final BLTextView tvSubscribe;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine;

    /**
     * Stores each reference as given without checks; the not-found checks happen only in bind.
     */
    public LiveForecastItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
            @NonNull TextView tvDescribe, @NonNull BLTextView tvLiveStatus,
            @NonNull BLTextView tvLiveTime, @NonNull TextView tvSpeaker,
            @NonNull BLTextView tvSubscribe, @NonNull TextView tvTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvDescribe = tvDescribe;
        this.tvLiveStatus = tvLiveStatus;
        this.tvLiveTime = tvLiveTime;
        this.tvSpeaker = tvSpeaker;
        this.tvSubscribe = tvSubscribe;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere.
     */
    @NonNull
    public static LiveForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveForecastItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, passing parent only so the inflater can build layout params
        // suited to it; attaching is then done explicitly below.
        View root = inflater.inflate(R.layout.live_forecast_item, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout whose descendants carry all eight ids.
     */
    @NonNull
    public static LiveForecastItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is reassigned before each lookup so that, on a break, it still names the view
            // that was not found.
            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_describe;
            TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribe == null) {
                break missingId;
            }

            id = R.id.tv_live_status;
            BLTextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveStatus == null) {
                break missingId;
            }

            id = R.id.tv_live_time;
            BLTextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTime == null) {
                break missingId;
            }

            id = R.id.tv_speaker;
            TextView tvSpeaker = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeaker == null) {
                break missingId;
            }

            id = R.id.tv_subscribe;
            BLTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribe == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null.
            return new LiveForecastItemBinding((ConstraintLayout) rootView, ivCover, tvDescribe,
                    tvLiveStatus, tvLiveTime, tvSpeaker, tvSubscribe, tvTitle, viewLine);
        }
        // Example: if iv_cover is found but tv_describe is not, id still equals R.id.tv_describe
        // here, so the message carries tv_describe's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
