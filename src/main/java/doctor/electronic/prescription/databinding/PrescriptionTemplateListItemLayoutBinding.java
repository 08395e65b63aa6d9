/*
 * Binds the prescription_template_list_item_layout, a BLLinearLayout root with six required
 * descendants, into final fields. Inflation always passes through bind, which looks up the six ids
 * in a fixed order and builds the instance only when all of them are present. The first missing id
 * is reported by its resource name in a NullPointerException, and the later ids are not searched.
 */
package doctor.electronic.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import doctor.electronic.prescription.R;

public final class PrescriptionTemplateListItemLayoutBinding implements ViewBinding {
    @NonNull
    public final BLLinearLayout rootView;

    @NonNull
    public final ImageView ivTag;

    /**
     * Typed only as View, so whatever view class carries this id in the layout is accepted without
     * a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView rvDrug;

    @NonNull
    public final BLTextView tvEdit;

    @NonNull
    public final TextView tvExpand;

    @NonNull
    public final TextView tvName;

    public PrescriptionTemplateListItemLayoutBinding(@NonNull BLLinearLayout rootView,
            @NonNull ImageView ivTag, @NonNull View line, @NonNull RecyclerView rvDrug,
            @NonNull BLTextView tvEdit, @NonNull TextView tvExpand, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivTag = ivTag;
        this.line = line;
        this.rvDrug = rvDrug;
        this.tvEdit = tvEdit;
        this.tvExpand = tvExpand;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public BLLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrescriptionTemplateListItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes are not turned into layout params and
        // the view is not attached. The three-argument form with a parent keeps params built for
        // that parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrescriptionTemplateListItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached so the inflater hands back this layout's root, which bind
        // needs. Attaching, when asked, is done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.prescription_template_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrescriptionTemplateListItemLayoutBinding bind(@NonNull View rootView) {
        // On a missing child, id holds the one that was not found.
        int id;
        // Each step assigns id before searching, so breaking out leaves id on the first absent
        // child. For example, if iv_tag and line exist but rv_drug does not, id holds
        // R.id.rv_drug, and tv_edit, tv_expand and tv_name are never looked up.
        missingId: {
            id = R.id.iv_tag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.rv_drug;
            RecyclerView rvDrug = ViewBindings.findChildViewById(rootView, id);
            if (rvDrug == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            BLTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_expand;
            TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
            if (tvExpand == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast expects a BLLinearLayout root; any other root type throws
            // ClassCastException here, after all six children were found.
            return new PrescriptionTemplateListItemLayoutBinding((BLLinearLayout) rootView, ivTag,
                    line, rvDrug, tvEdit, tvExpand, tvName);
        }
        // Turns the failing id into its resource name, so the message names the exact entry
        // missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
