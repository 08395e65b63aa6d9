/*
 * Binds the web_qr_code_dialog layout to typed fields: a LinearLayout root holding a close icon, a
 * code image and a download text. inflate creates the tree and gives its root to bind, which finds
 * iv_close, iv_code and tv_download in turn. bind either returns a holder or throws a
 * NullPointerException naming the first missing ID.
 */
package com.brivonex.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.web.R;

public final class WebQrCodeDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCode;

    /**
     * A BLTextView from the com.noober.background library; the view with this ID must be of that
     * class or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final BLTextView tvDownload;

    public WebQrCodeDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivCode, @NonNull BLTextView tvDownload) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivCode = ivCode;
        this.tvDownload = tvDownload;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebQrCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebQrCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the root itself for bind; when attachToParent
        // is true the root is added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.web_qr_code_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebQrCodeDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.iv_code;
            ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
            if (ivCode == null) {
                break missingId;
            }
            id = R.id.tv_download;
            BLTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }
            return new WebQrCodeDialogBinding((LinearLayout) rootView, ivClose, ivCode, tvDownload);
        }
        // Only reached through break missingId, with id naming the child that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
