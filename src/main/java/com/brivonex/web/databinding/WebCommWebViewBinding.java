/*
 * Binds the web_comm_web_view layout to typed fields: a LinearLayout root holding a FrameLayout
 * container, a progress bar and a DWebView. inflate creates the tree and hands its root to bind,
 * which finds fl_container, progress_bar and web_view in that order. The first one not found
 * aborts binding with a NullPointerException naming it.
 */
package com.brivonex.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.web.R;

import wendu.dsbridge.DWebView;

public final class WebCommWebViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final DWebView webView;

    public WebCommWebViewBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flContainer, @NonNull ProgressBar progressBar,
            @NonNull DWebView webView) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root given to the constructor, so callers get the specific type
        // without a cast.
        return rootView;
    }

    @NonNull
    public static WebCommWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root is inflated unattached, so the root's layout
        // attributes have no parent to turn them into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebCommWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.web_comm_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebCommWebViewBinding bind(@NonNull View rootView) {
        // Holds the ID currently being searched for; the throw below reads it to report which view
        // was missing.
        int id;
        missingId:
        {
            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }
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
            return new WebCommWebViewBinding((LinearLayout) rootView, flContainer, progressBar,
                    webView);
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
