/*
 * Holds typed references to the eight views of one layout under a LinearLayout root: an EditText
 * and seven others, three of them RecyclerViews and one a SmartRefreshLayout. inflate creates the
 * tree, and bind resolves each id in declaration order. The first absent id stops the lookup and
 * raises an exception naming it, so a half-filled holder is never returned.
 */
package doctor.electronic.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import doctor.electronic.prescription.R;

/** Typed references to the views of prescription_activity_diagnostic_result. */
public final class PrescriptionActivityDiagnosticResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final RecyclerView rvResult;

    @NonNull
    public final RecyclerView rvSearch;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvSureResult;

    private PrescriptionActivityDiagnosticResultBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull TextView tvSearch, @NonNull TextView tvResult, @NonNull RecyclerView rvResult, @NonNull RecyclerView rvSearch, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList, @NonNull TextView tvSureResult) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.tvSearch = tvSearch;
        this.tvResult = tvResult;
        this.rvResult = rvResult;
        this.rvSearch = rvSearch;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.tvSureResult = tvSureResult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrescriptionActivityDiagnosticResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrescriptionActivityDiagnosticResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.prescription_activity_diagnostic_result, parent, false);
        // Adding the view after inflation keeps inflate's return value the layout root, which bind
        // expects.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrescriptionActivityDiagnosticResultBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, on failure, it names the view that broke
        // the chain.
        int id;
        // Each failed lookup breaks out of this block; only a full set of eight views reaches the
        // return.
        missingId:
        {
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }
            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }
            id = R.id.tv_result;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }
            id = R.id.rv_result;
            RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
            if (rvResult == null) {
                break missingId;
            }
            id = R.id.rv_search;
            RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvSearch == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            // The refresh layout is looked up like any other view and cast through the generic
            // return type, so a view of another class under this id fails with a
            // ClassCastException.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.rv_list;
            // rvList is checked after refreshLayout; the lookup order only decides which id the
            // error names when several are missing.
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }
            id = R.id.tv_sure_result;
            TextView tvSureResult = ViewBindings.findChildViewById(rootView, id);
            if (tvSureResult == null) {
                break missingId;
            }
            // The arguments follow the constructor's parameter order; the root cast assumes the
            // layout's top element is a LinearLayout.
            return new PrescriptionActivityDiagnosticResultBinding((LinearLayout) rootView, etSearch, tvSearch, tvResult, rvResult, rvSearch, refreshLayout, rvList, tvSureResult);
        }
        // For example, a layout lacking tv_sure_result passes seven lookups, fails on the eighth,
        // and the message reports the full resource name ending in id/tv_sure_result.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
