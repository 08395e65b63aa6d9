/*
 * Binds the live_play_complete_view layout, a LinearLayout holding a tv_retry BLTextView and a
 * tv_tip_msg text view. inflate creates the tree, and bind resolves both children in order,
 * throwing with the first missing id's resource name. A returned binding therefore always carries
 * both references.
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

import com.noober.background.view.BLTextView;
import com.brivonex.live.R;

/**
 * Holds only view references; it sets no listeners or text, leaving that to whoever uses it.
 */
public final class LivePlayCompleteViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BLTextView tvRetry;

    @NonNull
    public final TextView tvTipMsg;

    public LivePlayCompleteViewBinding(@NonNull LinearLayout rootView, @NonNull BLTextView tvRetry,
            @NonNull TextView tvTipMsg) {
        this.rootView = rootView;
        this.tvRetry = tvRetry;
        this.tvTipMsg = tvTipMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LivePlayCompleteViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LivePlayCompleteViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the result is this layout's root; attaching is done afterwards, and
        // only on request.
        View root = inflater.inflate(R.layout.live_play_complete_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LivePlayCompleteViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tv_retry;
            // The lookup is typed by the local variable, so tv_retry must be a BLTextView. A view
            // of another class with that id fails with ClassCastException rather than the
            // missing-view error.
            BLTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
            if (tvRetry == null) {
                break missingId;
            }

            id = R.id.tv_tip_msg;
            TextView tvTipMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvTipMsg == null) {
                break missingId;
            }

            return new LivePlayCompleteViewBinding((LinearLayout) rootView, tvRetry, tvTipMsg);
        }
        // Example: a tree with tv_retry but no tv_tip_msg ends here with id equal to
        // R.id.tv_tip_msg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
