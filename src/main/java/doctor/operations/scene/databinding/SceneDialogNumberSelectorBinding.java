/*
 * Gives typed access to the cancel text, the ok text and the wheel view of the
 * scene_dialog_number_selector layout. The inflate overloads load the layout and pass its root to
 * bind, which looks the three children up by id in order and throws on the first one missing; only
 * then is the constructor called.
 */
package doctor.operations.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.sdk.widgets.wheel.BrivoNexWheelView;

import doctor.operations.scene.R;

/**
 * Holds the two text views and the BrivoNexWheelView from scene_dialog_number_selector. The layout's
 * root must be a LinearLayout.
 */
public final class SceneDialogNumberSelectorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView selectorMTvCancle;

    @NonNull
    public final TextView selectorMTvOk;

    @NonNull
    public final BrivoNexWheelView selectorNum;

    /**
     * Stores the views as passed, with no checks, so a caller that bypasses bind must supply
     * non-null views itself.
     */
    public SceneDialogNumberSelectorBinding(@NonNull LinearLayout rootView,
                                             @NonNull TextView selectorMTvCancle, @NonNull TextView selectorMTvOk,
                                             @NonNull BrivoNexWheelView selectorNum) {
        this.rootView = rootView;
        this.selectorMTvCancle = selectorMTvCancle;
        this.selectorMTvOk = selectorMTvOk;
        this.selectorNum = selectorNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SceneDialogNumberSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SceneDialogNumberSelectorBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not the parent, comes back for bind;
        // when attachToParent is true the parent must not be null, since addView is then called on
        // it.
        View root = inflater.inflate(R.layout.scene_dialog_number_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SceneDialogNumberSelectorBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out with its id for the error below.
        int id;
        missingId: {
            // If both selector_mTvCancle and selector_num are missing, id still holds
            // selector_mTvCancle at the break, so only that one is named in the exception.
            id = R.id.selector_mTvCancle;
            TextView selectorMTvCancle = ViewBindings.findChildViewById(rootView, id);
            if (selectorMTvCancle == null) {
                break missingId;
            }

            id = R.id.selector_mTvOk;
            TextView selectorMTvOk = ViewBindings.findChildViewById(rootView, id);
            if (selectorMTvOk == null) {
                break missingId;
            }

            id = R.id.selector_num;
            BrivoNexWheelView selectorNum = ViewBindings.findChildViewById(rootView, id);
            if (selectorNum == null) {
                break missingId;
            }

            // The unchecked cast throws ClassCastException when the layout root is not a
            // LinearLayout, even though all three children were found.
            return new SceneDialogNumberSelectorBinding((LinearLayout) rootView, selectorMTvCancle,
                    selectorMTvOk, selectorNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
