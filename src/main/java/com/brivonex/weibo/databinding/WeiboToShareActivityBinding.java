/*
 * Finds and holds the views of weibo_to_share_activity: a share name, a binding row with its
 * action text, an editable share text with a count text, and a frame container. inflate builds the
 * layout and passes its root to bind. bind looks up the six views in layout order and returns a
 * binding only when every one is found; otherwise it throws with the name of the first missing
 * one.
 */
package com.brivonex.weibo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivonex.weibo.R;

/** Typed references to the views of weibo_to_share_activity. */
public final class WeiboToShareActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvShareName;

    @NonNull
    public final LinearLayout llBinding;

    @NonNull
    public final TextView tvGoBinding;

    @NonNull
    public final EditText etShareContent;

    @NonNull
    public final TextView tvShareNum;

    @NonNull
    public final FrameLayout flContainer;

    private WeiboToShareActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvShareName, @NonNull LinearLayout llBinding, @NonNull TextView tvGoBinding, @NonNull EditText etShareContent, @NonNull TextView tvShareNum, @NonNull FrameLayout flContainer) {
        this.rootView = rootView;
        this.tvShareName = tvShareName;
        this.llBinding = llBinding;
        this.tvGoBinding = tvGoBinding;
        this.etShareContent = etShareContent;
        this.tvShareNum = tvShareNum;
        this.flContainer = flContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeiboToShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeiboToShareActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the view returned is the layout's root, not the parent; the
        // parent still sets its layout params.
        View root = inflater.inflate(R.layout.weibo_to_share_activity, parent, false);
        // Attaching is manual, so a true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeiboToShareActivityBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when a break leaves the labeled block, it holds the id
        // of the view that was not found.
        int id;
        missingId:
        {
            // Lookups stop at the first null: with tv_share_name and ll_binding found but
            // tv_go_binding absent, the remaining three are never searched.
            id = R.id.tv_share_name;
            TextView tvShareName = ViewBindings.findChildViewById(rootView, id);
            if (tvShareName == null) {
                break missingId;
            }
            id = R.id.ll_binding;
            LinearLayout llBinding = ViewBindings.findChildViewById(rootView, id);
            if (llBinding == null) {
                break missingId;
            }
            id = R.id.tv_go_binding;
            TextView tvGoBinding = ViewBindings.findChildViewById(rootView, id);
            if (tvGoBinding == null) {
                break missingId;
            }
            id = R.id.et_share_content;
            EditText etShareContent = ViewBindings.findChildViewById(rootView, id);
            if (etShareContent == null) {
                break missingId;
            }
            id = R.id.tv_share_num;
            TextView tvShareNum = ViewBindings.findChildViewById(rootView, id);
            if (tvShareNum == null) {
                break missingId;
            }
            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }
            // Only reached with all six views found; the root must be a LinearLayout for this
            // cast.
            return new WeiboToShareActivityBinding((LinearLayout) rootView, tvShareName, llBinding, tvGoBinding, etShareContent, tvShareNum, flContainer);
        }
        // getResourceName turns the int id into its resource name for a readable message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
