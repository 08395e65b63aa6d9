/*
 * Binds the live_play_detail_activity layout, whose root LinearLayout is itself the container
 * exposed as llContainer. bind performs no child lookups; it only rejects a null root and casts
 * it.
 */
package com.brivonex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivonex.live.R;

public final class LivePlayDetailActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContainer;

    /**
     * bind passes the same view for both parameters, so rootView and llContainer refer to one
     * object.
     */
    public LivePlayDetailActivityBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llContainer) {
        this.rootView = rootView;
        this.llContainer = llContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LivePlayDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LivePlayDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.live_play_detail_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LivePlayDetailActivityBinding bind(@NonNull View rootView) {
        // Explicit check despite the annotation, so a null root fails with a named exception
        // before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The container is the root view itself and no id search is done, so the layout's root
        // must be a LinearLayout.
        LinearLayout llContainer = (LinearLayout) rootView;

        return new LivePlayDetailActivityBinding((LinearLayout) rootView, llContainer);
    }
}
