/*
 * Wraps the prescription_template_list_activity layout, whose root is itself a SmartRefreshLayout,
 * and holds that root in two fields next to one RecyclerView. Both inflate overloads funnel into
 * bind, which casts the root, checks the single required child and builds the instance.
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

public final class PrescriptionTemplateListActivityBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout rootView;

    /**
     * Holds the same object as rootView, since bind takes it from the root by a cast rather than
     * from a child lookup.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    public PrescriptionTemplateListActivityBinding(@NonNull SmartRefreshLayout rootView,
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
    public static PrescriptionTemplateListActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrescriptionTemplateListActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the inflater returns the root itself for bind; if attachToParent is
        // true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.prescription_template_list_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrescriptionTemplateListActivityBinding bind(@NonNull View rootView) {
        // The cast runs before the child lookup, so a root of another type throws
        // ClassCastException even when rv_list exists.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

        int id = R.id.rv_list;
        RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
        if (rvList == null) {
            // getResourceName turns the id into its full entry name, such as <package>:id/rv_list,
            // for the exception message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new PrescriptionTemplateListActivityBinding((SmartRefreshLayout) rootView,
                refreshLayout, rvList);
    }
}
