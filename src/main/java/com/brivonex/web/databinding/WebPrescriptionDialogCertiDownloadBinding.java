/*
 * Binds the web_prescription_dialog_certi_download layout, a LinearLayout root with three
 * TextViews for cancel, ensure and phone, to typed fields. Both inflate overloads build the tree
 * and pass its root to bind. bind finds tv_cancel, tv_ensure and tv_phone in that order and
 * returns a holder only when all three exist; otherwise it throws a NullPointerException naming
 * the first absent ID.
 */
package com.brivonex.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.web.R;

public final class WebPrescriptionDialogCertiDownloadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvEnsure;

    @NonNull
    public final TextView tvPhone;

    public WebPrescriptionDialogCertiDownloadBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCancel, @NonNull TextView tvEnsure, @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvEnsure = tvEnsure;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebPrescriptionDialogCertiDownloadBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebPrescriptionDialogCertiDownloadBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate's return value as the new root, which bind needs; the parent
        // is joined by hand only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.web_prescription_dialog_certi_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebPrescriptionDialogCertiDownloadBinding bind(@NonNull View rootView) {
        int id;
        // Each find stores its ID in id first, so a break leaves id on the missing view and skips
        // the lookups after it.
        missingId:
        {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_ensure;
            TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
            if (tvEnsure == null) {
                break missingId;
            }
            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only after all three finds succeed.
            return new WebPrescriptionDialogCertiDownloadBinding((LinearLayout) rootView, tvCancel,
                    tvEnsure, tvPhone);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
