/*
 * Inflates or wraps the prescription_template_edit_activity layout and keeps its LinearLayout root
 * and ten descendant views in final fields, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, and bind resolves every child by id before the constructor runs.
 * As a result, any instance made through inflate or bind has all fields filled. A layout that
 * lacks one of the ids, or whose root is not a LinearLayout, fails inside bind instead of yielding
 * a partly populated object.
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

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import doctor.electronic.prescription.R;

public final class PrescriptionTemplateEditActivityBinding implements ViewBinding {
    /**
     * Root of the inflated layout, and the same reference that getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etEdit;

    @NonNull
    public final LinearLayout llAddDisease;

    @NonNull
    public final BLLinearLayout llDefaultPage;

    @NonNull
    public final LinearLayout llList;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final RecyclerView rvSelDisease;

    @NonNull
    public final BLTextView tvAdd;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final BLTextView tvSave;

    /**
     * Only stores the given views and checks nothing; bind is the path that verifies each child
     * exists before calling this.
     */
    public PrescriptionTemplateEditActivityBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etEdit, @NonNull LinearLayout llAddDisease,
            @NonNull BLLinearLayout llDefaultPage, @NonNull LinearLayout llList,
            @NonNull RecyclerView rvList, @NonNull RecyclerView rvSelDisease,
            @NonNull BLTextView tvAdd, @NonNull TextView tvError, @NonNull TextView tvNumber,
            @NonNull BLTextView tvSave) {
        this.rootView = rootView;
        this.etEdit = etEdit;
        this.llAddDisease = llAddDisease;
        this.llDefaultPage = llDefaultPage;
        this.llList = llList;
        this.rvList = rvList;
        this.rvSelDisease = rvSelDisease;
        this.tvAdd = tvAdd;
        this.tvError = tvError;
        this.tvNumber = tvNumber;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrescriptionTemplateEditActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout attributes have no parent to build layout
        // params from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrescriptionTemplateEditActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, because inflating with attach set returns the
        // parent rather than the new root, and bind needs the root itself. Giving parent here only
        // lets the root's layout params be built for that parent type. If attachToParent is true,
        // parent must be non-null, since addView is then called on it.
        View root = inflater.inflate(R.layout.prescription_template_edit_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrescriptionTemplateEditActivityBinding bind(@NonNull View rootView) {
        // On a missing child, id holds the one that was not found.
        int id;
        // Every step sets id before its lookup, so a break leaves id on the first absent child and
        // skips the lookups after it. The return inside this block runs only when all ten children
        // are found.
        missingId: {
            id = R.id.et_edit;
            EditText etEdit = ViewBindings.findChildViewById(rootView, id);
            if (etEdit == null) {
                break missingId;
            }

            id = R.id.ll_add_disease;
            LinearLayout llAddDisease = ViewBindings.findChildViewById(rootView, id);
            if (llAddDisease == null) {
                break missingId;
            }

            id = R.id.ll_default_page;
            BLLinearLayout llDefaultPage = ViewBindings.findChildViewById(rootView, id);
            if (llDefaultPage == null) {
                break missingId;
            }

            id = R.id.ll_list;
            LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
            if (llList == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.rv_sel_disease;
            RecyclerView rvSelDisease = ViewBindings.findChildViewById(rootView, id);
            if (rvSelDisease == null) {
                break missingId;
            }

            id = R.id.tv_add;
            BLTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_save;
            BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // The cast expects the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here, after every child was already found.
            return new PrescriptionTemplateEditActivityBinding((LinearLayout) rootView, etEdit,
                    llAddDisease, llDefaultPage, llList, rvList, rvSelDisease, tvAdd, tvError,
                    tvNumber, tvSave);
        }
        // If et_edit is found but ll_add_disease is not, id still holds R.id.ll_add_disease, and
        // the message reads like Missing required view with ID: <package>:id/ll_add_disease.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view surfaces as a NullPointerException at inflate or bind time, not later
        // when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
