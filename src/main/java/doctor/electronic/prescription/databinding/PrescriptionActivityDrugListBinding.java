/*
 * Holds typed references to a layout with a LinearLayout, a MagicIndicator and a ViewPager under a
 * LinearLayout root. bind checks the three ids in that order and builds the holder only when all
 * are found. The indicator and the pager are only referenced here; any wiring between them is left
 * to whoever holds the binding.
 */
package doctor.electronic.prescription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import doctor.electronic.prescription.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** Typed references to the views of prescription_activity_drug_list. */
public final class PrescriptionActivityDrugListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final MagicIndicator tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private PrescriptionActivityDrugListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSearch, @NonNull MagicIndicator tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.llSearch = llSearch;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrescriptionActivityDrugListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is inflated without layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrescriptionActivityDrugListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed on to the inflater; the view is added below instead, so the
        // returned view is always this layout's root.
        View root = inflater.inflate(R.layout.prescription_activity_drug_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrescriptionActivityDrugListBinding bind(@NonNull View rootView) {
        int id;
        // Any missing view breaks out here to the throw at the end of the method.
        missingId:
        {
            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            // MagicIndicator comes from the magicindicator library; the lookup and null check work
            // the same as for platform views.
            MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // The cast of rootView fails with a ClassCastException if bind is handed a view tree
            // whose root is not a LinearLayout.
            return new PrescriptionActivityDrugListBinding((LinearLayout) rootView, llSearch, tabLayout, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
