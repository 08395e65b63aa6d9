/*
 * Binds the live_broadcast_item layout, which has one required child: inflate builds the tree, and
 * bind finds the text view by id and keeps it, with the LinearLayout root, in final fields.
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

public final class LiveBroadcastItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    public LiveBroadcastItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveBroadcastItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveBroadcastItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Added to the parent only after inflation and only on request; attachToParent true with a
        // null parent throws NullPointerException in addView.
        View root = inflater.inflate(R.layout.live_broadcast_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveBroadcastItemBinding bind(@NonNull View rootView) {
        // With only one child to find, a plain null check replaces the labeled block used by the
        // larger bindings.
        int id = R.id.tv_content;
        TextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout or the cast throws ClassCastException.
        return new LiveBroadcastItemBinding((LinearLayout) rootView, tvContent);
    }
}
