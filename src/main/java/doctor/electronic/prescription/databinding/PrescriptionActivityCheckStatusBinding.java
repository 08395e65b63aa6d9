/*
 * Holds typed references to the five views of one status layout under a LinearLayout root. inflate
 * builds the layout and passes it to bind, which looks up each view by id in a fixed order. bind
 * either returns the filled holder or throws, naming the first id not found; callers then reach
 * the views through the public fields.
 */
package doctor.electronic.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import doctor.electronic.prescription.R;

/** Typed references to the views of prescription_activity_check_status. */
public final class PrescriptionActivityCheckStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvKnow;

    @NonNull
    public final TextView tvSkip;

    private PrescriptionActivityCheckStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus, @NonNull TextView tvStatus, @NonNull TextView tvDes, @NonNull TextView tvKnow, @NonNull TextView tvSkip) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.tvStatus = tvStatus;
        this.tvDes = tvDes;
        this.tvKnow = tvKnow;
        this.tvSkip = tvSkip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrescriptionActivityCheckStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes are not resolved against any
        // container; use the three-argument form when a parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrescriptionActivityCheckStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so the call returns the layout root; inflating with attach
        // set would return the parent instead.
        View root = inflater.inflate(R.layout.prescription_activity_check_status, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrescriptionActivityCheckStatusBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the throw below can name the one that was missing.
        int id;
        missingId:
        {
            id = R.id.iv_status;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when no view has that id.
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }
            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }
            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }
            id = R.id.tv_know;
            TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvKnow == null) {
                break missingId;
            }
            id = R.id.tv_skip;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }
            // The root is cast, so a layout whose root is not a LinearLayout fails here with a
            // ClassCastException.
            return new PrescriptionActivityCheckStatusBinding((LinearLayout) rootView, ivStatus, tvStatus, tvDes, tvKnow, tvSkip);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
