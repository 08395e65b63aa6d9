/*
 * Binds the prescription_template_select_item_layout, a BLLinearLayout root with seven required
 * descendants, into final fields. The inflate overloads hand the new root to bind, which looks up
 * the seven ids in a fixed order, stops at the first one not found and names it in a
 * NullPointerException. Otherwise it builds the instance, so every field of an instance made this
 * way is filled.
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

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;

import doctor.electronic.prescription.R;

public final class PrescriptionTemplateSelectItemLayoutBinding implements ViewBinding {
    @NonNull
    public final BLLinearLayout rootView;

    /**
     * The lookup result is assigned to BLImageView, so this id must name a view of that class in
     * the layout.
     */
    @NonNull
    public final BLImageView ivSel;

    @NonNull
    public final ImageView ivTag;

    /**
     * Typed only as View, so any view class under this id is accepted.
     */
    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView rvDrug;

    @NonNull
    public final TextView tvDisease;

    @NonNull
    public final TextView tvExpand;

    @NonNull
    public final TextView tvName;

    public PrescriptionTemplateSelectItemLayoutBinding(@NonNull BLLinearLayout rootView,
            @NonNull BLImageView ivSel, @NonNull ImageView ivTag, @NonNull View line,
            @NonNull RecyclerView rvDrug, @NonNull TextView tvDisease, @NonNull TextView tvExpand,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivSel = ivSel;
        this.ivTag = ivTag;
        this.line = line;
        this.rvDrug = rvDrug;
        this.tvDisease = tvDisease;
        this.tvExpand = tvExpand;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public BLLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrescriptionTemplateSelectItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent leaves the root without layout params from a parent and does not attach
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrescriptionTemplateSelectItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached because the inflater would otherwise return the parent instead
        // of this layout's root. addView attaches afterward when requested, and that step needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.prescription_template_select_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrescriptionTemplateSelectItemLayoutBinding bind(@NonNull View rootView) {
        // On a missing child, id holds the one that was not found.
        int id;
        // Each step sets id before its lookup, so a break leaves id on the first missing child.
        // For example, if iv_sel is absent, id holds R.id.iv_sel and none of the other six ids are
        // searched.
        missingId: {
            id = R.id.iv_sel;
            BLImageView ivSel = ViewBindings.findChildViewById(rootView, id);
            if (ivSel == null) {
                break missingId;
            }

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

            id = R.id.tv_disease;
            TextView tvDisease = ViewBindings.findChildViewById(rootView, id);
            if (tvDisease == null) {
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

            // The cast expects the layout root to be a BLLinearLayout; any other root type throws
            // ClassCastException after all seven children were found.
            return new PrescriptionTemplateSelectItemLayoutBinding((BLLinearLayout) rootView, ivSel,
                    ivTag, line, rvDrug, tvDisease, tvExpand, tvName);
        }
        // Turns the failing id into its resource name, so the exception names the exact missing
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
