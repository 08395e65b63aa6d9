/*
 * Binds the web_wallet_web_view layout, a LinearLayoutCompat root with a progress bar and a
 * DWebView, to typed fields. inflate builds the tree and passes its root to bind, which finds
 * progress_bar and then web_view and wraps them in a new holder. When either is not found, bind
 * throws a NullPointerException that names the first missing ID.
 */
package com.brivonex.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.web.R;

import wendu.dsbridge.DWebView;

public final class WebWalletWebViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final DWebView webView;

    public WebWalletWebViewBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ProgressBar progressBar, @NonNull DWebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static WebWalletWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebWalletWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the new root, not the parent; a true
        // attachToParent relies on a non-null parent for addView.
        View root = inflater.inflate(R.layout.web_wallet_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebWalletWebViewBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so the throw after the block reports the exact view
        // that was missing.
        missingId:
        {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.web_view;
            DWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // The cast to LinearLayoutCompat happens only after both children are found.
            return new WebWalletWebViewBinding((LinearLayoutCompat) rootView, progressBar, webView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
