/*
 * Binds the live_juset_speaker_item layout: a LinearLayout root holding two required text views,
 * tv_speaker_content and tv_speaker_name. bind checks them in that order and throws, naming the
 * first one absent; the inflate overloads only create the tree and delegate to bind.
 */
package com.brivonex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.live.R;

public final class LiveJusetSpeakerItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvSpeakerContent;

    @NonNull
    public final TextView tvSpeakerName;

    public LiveJusetSpeakerItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvSpeakerContent, @NonNull TextView tvSpeakerName) {
        this.rootView = rootView;
        this.tvSpeakerContent = tvSpeakerContent;
        this.tvSpeakerName = tvSpeakerName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveJusetSpeakerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveJusetSpeakerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false makes the returned view the item root
        // and lets the parent supply layout params.
        View root = inflater.inflate(R.layout.live_juset_speaker_item, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveJusetSpeakerItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tv_speaker_content;
            // Content is looked up before name, so if both are missing the exception reports
            // tv_speaker_content.
            TextView tvSpeakerContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeakerContent == null) {
                break missingId;
            }

            id = R.id.tv_speaker_name;
            TextView tvSpeakerName = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeakerName == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new LiveJusetSpeakerItemBinding((LinearLayout) rootView, tvSpeakerContent,
                    tvSpeakerName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
