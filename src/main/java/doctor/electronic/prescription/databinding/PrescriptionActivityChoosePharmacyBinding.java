/*
 * Wraps one layout whose LinearLayout root holds a single RecyclerView. inflate creates the view
 * tree and hands it to bind, which finds the list by id and returns the holder, or throws naming
 * the id when the list is absent.
 */
package doctor.electronic.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import doctor.electronic.prescription.R;

/** Typed references to the views of prescription_activity_choose_pharmacy. */
public final class PrescriptionActivityChoosePharmacyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvPharmacy;

    private PrescriptionActivityChoosePharmacyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPharmacy) {
        this.rootView = rootView;
        this.rvPharmacy = rvPharmacy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrescriptionActivityChoosePharmacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrescriptionActivityChoosePharmacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is done by hand so that bind
        // receives the inflated root and not the parent.
        View root = inflater.inflate(R.layout.prescription_activity_choose_pharmacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrescriptionActivityChoosePharmacyBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block skips the return and reaches the throw with id still
        // set.
        missingId:
        {
            id = R.id.rv_pharmacy;
            RecyclerView rvPharmacy = ViewBindings.findChildViewById(rootView, id);
            if (rvPharmacy == null) {
                break missingId;
            }
            // The cast assumes the layout's top element is a LinearLayout.
            return new PrescriptionActivityChoosePharmacyBinding((LinearLayout) rootView, rvPharmacy);
        }
        // getResourceName turns the int id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
