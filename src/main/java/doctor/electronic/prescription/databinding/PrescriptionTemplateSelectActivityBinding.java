/*
 * Wraps the prescription_template_select_activity layout in the same way: the SmartRefreshLayout
 * root is kept both as rootView and as refreshLayout, and one RecyclerView child is required.
 * Inflation goes through bind, which casts the root first and then checks the child.
 */
package doctor.electronic.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import doctor.electronic.prescription.R;

public final class PrescriptionTemplateSelectActivityBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout rootView;

    /**
     * Holds the same reference as rootView; no separate refresh view is searched for below the
     * root.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    public PrescriptionTemplateSelectActivityBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrescriptionTemplateSelectActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent means no layout params are built for the root and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrescriptionTemplateSelectActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the layout root that bind expects; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.prescription_template_select_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrescriptionTemplateSelectActivityBinding bind(@NonNull View rootView) {
        // A root that is not a SmartRefreshLayout throws ClassCastException here, before rv_list
        // is looked up.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

        int id = R.id.rv_list;
        RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
        if (rvList == null) {
            // getResourceName gives the full entry name, for example <package>:id/rv_list, used in
            // the exception message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new PrescriptionTemplateSelectActivityBinding((SmartRefreshLayout) rootView,
                refreshLayout, rvList);
    }
}
