/*
 * Wraps the live_change_line_fail_view layout, whose LinearLayout root is the only bound view:
 * inflate builds it and bind stores it for getRoot.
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

public final class LiveChangeLineFailViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LiveChangeLineFailViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveChangeLineFailViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveChangeLineFailViewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added manually only when attachToParent is true, which then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.live_change_line_fail_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveChangeLineFailViewBinding bind(@NonNull View rootView) {
        // No children are looked up, so the only check is that a root was passed. A null root
        // throws here, before the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A non-LinearLayout root throws ClassCastException at this cast.
        return new LiveChangeLineFailViewBinding((LinearLayout) rootView);
    }
}
