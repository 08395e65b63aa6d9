/*
 * Binds the views of the promote_activity_resources_details layout to 21 typed final fields plus
 * the LinearLayout root. inflate inflates that layout without attaching it, optionally adds it to
 * a given parent, and hands the root to bind. bind fetches every required child by id in a fixed
 * sequence and constructs the binding only if all are present. Otherwise it throws with the
 * resource name of the first id that was not found, and the lookups after it are never made. The
 * resulting binding holds references to the views of one tree and keeps no other state.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;

import doctor.operations.promote.R;

/**
 * Holds only final view references assigned in the constructor, so one instance always points at
 * the same view tree. A different tree needs its own inflate or bind call.
 */
public final class PromoteActivityResourcesDetailsBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts its argument to that class. getRoot hands back this
     * same object.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * This field and the 20 that follow each hold the view found under the matching
     * promote_resource_ or topLayout id in bind. They are never null on a binding that bind
     * returned, since bind throws before constructing when any of them is missing.
     */
    @NonNull
    public final ImageView promoteResourceArticleImage;

    @NonNull
    public final LinearLayout promoteResourceDetailsDataLayout;

    @NonNull
    public final TextView promoteResourceDetailsFailureCause;

    @NonNull
    public final TextView promoteResourceDetailsGoUseButton;

    /**
     * The view with this id must be an instance of LoadStatusView or a subclass. The generic
     * lookup result is cast when assigned, so a different class raises ClassCastException in bind,
     * not the missing-view exception.
     */
    @NonNull
    public final LoadStatusView promoteResourceDetailsLoad;

    @NonNull
    public final TextView promoteResourceDetailsName;

    @NonNull
    public final TextView promoteResourceDetailsReviewButton;

    @NonNull
    public final TextView promoteResourceDetailsReviewHintText;

    @NonNull
    public final ImageView promoteResourceDetailsStatus;

    /**
     * Must be a DoctorTitleBar or a subclass, for the same reason as the other custom-typed
     * fields: the cast happens when bind assigns the lookup result.
     */
    @NonNull
    public final DoctorTitleBar promoteResourceDetailsTitle;

    @NonNull
    public final TextView promoteResourceExpiredHint;

    @NonNull
    public final RelativeLayout promoteResourcePutArticleLayout;

    @NonNull
    public final ImageView promoteResourcePutArticleStatus;

    @NonNull
    public final TextView promoteResourcePutArticleTitle;

    @NonNull
    public final TextView promoteResourcePutTime;

    @NonNull
    public final LinearLayout promoteResourcePutTimeLayout;

    @NonNull
    public final TextView promoteResourceSource;

    @NonNull
    public final LinearLayout promoteResourceSourceLayout;

    @NonNull
    public final TextView promoteResourceValidPeriod;

    @NonNull
    public final LinearLayout promoteResourceValidPeriodLayout;

    /**
     * The only field whose id does not start with promote_resource_. It is also the last lookup in
     * bind, so it is reported only when every other view was found.
     */
    @NonNull
    public final RelativeLayout topLayout;

    public PromoteActivityResourcesDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView promoteResourceArticleImage,
            @NonNull LinearLayout promoteResourceDetailsDataLayout,
            @NonNull TextView promoteResourceDetailsFailureCause,
            @NonNull TextView promoteResourceDetailsGoUseButton,
            @NonNull LoadStatusView promoteResourceDetailsLoad,
            @NonNull TextView promoteResourceDetailsName,
            @NonNull TextView promoteResourceDetailsReviewButton,
            @NonNull TextView promoteResourceDetailsReviewHintText,
            @NonNull ImageView promoteResourceDetailsStatus,
            @NonNull DoctorTitleBar promoteResourceDetailsTitle,
            @NonNull TextView promoteResourceExpiredHint,
            @NonNull RelativeLayout promoteResourcePutArticleLayout,
            @NonNull ImageView promoteResourcePutArticleStatus,
            @NonNull TextView promoteResourcePutArticleTitle, @NonNull TextView promoteResourcePutTime,
            @NonNull LinearLayout promoteResourcePutTimeLayout,
            @NonNull TextView promoteResourceSource,
            @NonNull LinearLayout promoteResourceSourceLayout,
            @NonNull TextView promoteResourceValidPeriod,
            @NonNull LinearLayout promoteResourceValidPeriodLayout,
            @NonNull RelativeLayout topLayout) {
        this.rootView = rootView;
        this.promoteResourceArticleImage = promoteResourceArticleImage;
        this.promoteResourceDetailsDataLayout = promoteResourceDetailsDataLayout;
        this.promoteResourceDetailsFailureCause = promoteResourceDetailsFailureCause;
        this.promoteResourceDetailsGoUseButton = promoteResourceDetailsGoUseButton;
        this.promoteResourceDetailsLoad = promoteResourceDetailsLoad;
        this.promoteResourceDetailsName = promoteResourceDetailsName;
        this.promoteResourceDetailsReviewButton = promoteResourceDetailsReviewButton;
        this.promoteResourceDetailsReviewHintText = promoteResourceDetailsReviewHintText;
        this.promoteResourceDetailsStatus = promoteResourceDetailsStatus;
        this.promoteResourceDetailsTitle = promoteResourceDetailsTitle;
        this.promoteResourceExpiredHint = promoteResourceExpiredHint;
        this.promoteResourcePutArticleLayout = promoteResourcePutArticleLayout;
        this.promoteResourcePutArticleStatus = promoteResourcePutArticleStatus;
        this.promoteResourcePutArticleTitle = promoteResourcePutArticleTitle;
        this.promoteResourcePutTime = promoteResourcePutTime;
        this.promoteResourcePutTimeLayout = promoteResourcePutTimeLayout;
        this.promoteResourceSource = promoteResourceSource;
        this.promoteResourceSourceLayout = promoteResourceSourceLayout;
        this.promoteResourceValidPeriod = promoteResourceValidPeriod;
        this.promoteResourceValidPeriodLayout = promoteResourceValidPeriodLayout;
        this.topLayout = topLayout;
    }

    /**
     * A covariant override of ViewBinding.getRoot, returning the LinearLayout that bind cast and
     * stored.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and false, so the result is detached and its root has no layout
     * parameters derived from a parent.
     */
    @NonNull
    public static PromoteActivityResourcesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The three-argument form used by both entry points. attachToParent true with a null parent
     * fails when addView is called, so parent is required in that case.
     */
    @NonNull
    public static PromoteActivityResourcesDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent while passing false for attachToRoot lets the root's layout parameters be
        // generated from parent, and makes inflate return the inflated root itself, which bind
        // then expects.
        View root = inflater.inflate(R.layout.promote_activity_resources_details, parent, false);
        if (attachToParent) {
            // Adding happens before bind, so if bind then throws for a missing view, the partly
            // unusable root stays attached to parent.
            parent.addView(root);
        }
        // Both inflate paths end here, so the missing-view checks apply equally to inflated and
        // externally supplied trees.
        return bind(root);
    }

    /**
     * Can be given a tree inflated elsewhere, as long as it comes from this layout. A root that is
     * not a LinearLayout fails at the cast in the final constructor call.
     */
    @NonNull
    public static PromoteActivityResourcesDetailsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // The labeled block lets each failed lookup jump straight to the error code with id still
        // naming the view that failed. A successful pass returns from inside the block and never
        // reaches that code.
        missingId: {
            id = R.id.promote_resource_article_image;
            // findChildViewById looks through the descendants of rootView and returns null when
            // none has the id. The root view itself is never returned as a match.
            ImageView promoteResourceArticleImage = ViewBindings.findChildViewById(rootView, id);
            if (promoteResourceArticleImage == null) {
                break missingId;
            }

            id = R.id.promote_resource_details_data_layout;
            LinearLayout promoteResourceDetailsDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (promoteResourceDetailsDataLayout == null) {
                break missingId;
            }

            id = R.id.promote_resource_details_failure_cause;
            TextView promoteResourceDetailsFailureCause = ViewBindings.findChildViewById(rootView, id);
            if (promoteResourceDetailsFailureCause == null) {
                break missingId;
            }

            id = R.id.promote_resource_details_go_use_button;
            TextView promoteResourceDetailsGoUseButton = ViewBindings.findChildViewById(rootView, id);
            if (promoteResourceDetailsGoUseButton == null) {
                break missingId;
            }

            id = R.id.promote_resource_details_load;
            LoadStatusView promoteResourceDetailsLoad = ViewBindings.findChildViewById(rootView, id);
            if (promoteResourceDetailsLoad == null) {
                break missingId;
            }

            id = R.id.promote_resource_details_name;
            TextView promoteResourceDetailsName = ViewBindings.findChildViewById(rootView, id);
            if (promoteResourceDetailsName == null) {
                break missingId;
            }

            id = R.id.promote_resource_details_review_button;
            TextView promoteResourceDetailsReviewButton = ViewBindings.findChildViewById(rootView, id);
            if (promoteResourceDetailsReviewButton == null) {
                break missingId;
            }

            id = R.id.promote_resource_details_review_hint_text;
            TextView promoteResourceDetailsReviewHintText = ViewBindings.findChildViewById(rootView, id);
            if (promoteResourceDetailsReviewHintText == null) {
                break missingId;
            }

            id = R.id.promote_resource_details_status;
            ImageView promoteResourceDetailsStatus = ViewBindings.findChildViewById(rootView, id);
            if (promoteResourceDetailsStatus == null) {
                break missingId;
            }

            id = R.id.promote_resource_details_title;
            DoctorTitleBar promoteResourceDetailsTitle = ViewBindings.findChildViewById(rootView, id);
            if (promoteResourceDetailsTitle == null) {
                break missingId;
            }

            id = R.id.promote_resource_expired_hint;
            TextView promoteResourceExpiredHint = ViewBindings.findChildViewById(rootView, id);
            if (promoteResourceExpiredHint == null) {
                break missingId;
            }

            id = R.id.promote_resource_put_article_layout;
            RelativeLayout promoteResourcePutArticleLayout = ViewBindings.findChildViewById(rootView, id);
            if (promoteResourcePutArticleLayout == null) {
                break missingId;
            }

            id = R.id.promote_resource_put_article_status;
            ImageView promoteResourcePutArticleStatus = ViewBindings.findChildViewById(rootView, id);
            if (promoteResourcePutArticleStatus == null) {
                break missingId;
            }

            id = R.id.promote_resource_put_article_title;
            TextView promoteResourcePutArticleTitle = ViewBindings.findChildViewById(rootView, id);
            if (promoteResourcePutArticleTitle == null) {
                break missingId;
            }

            id = R.id.promote_resource_put_time;
            TextView promoteResourcePutTime = ViewBindings.findChildViewById(rootView, id);
            if (promoteResourcePutTime == null) {
                break missingId;
            }

            id = R.id.promote_resource_put_time_layout;
            // Example: if promote_resource_put_time_layout is missing, the 15 earlier lookups
            // succeed, id stays R.id.promote_resource_put_time_layout, the last five lookups are
            // skipped, and the exception names that id.
            LinearLayout promoteResourcePutTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (promoteResourcePutTimeLayout == null) {
                break missingId;
            }

            id = R.id.promote_resource_source;
            TextView promoteResourceSource = ViewBindings.findChildViewById(rootView, id);
            if (promoteResourceSource == null) {
                break missingId;
            }

            id = R.id.promote_resource_source_layout;
            LinearLayout promoteResourceSourceLayout = ViewBindings.findChildViewById(rootView, id);
            if (promoteResourceSourceLayout == null) {
                break missingId;
            }

            id = R.id.promote_resource_valid_period;
            TextView promoteResourceValidPeriod = ViewBindings.findChildViewById(rootView, id);
            if (promoteResourceValidPeriod == null) {
                break missingId;
            }

            id = R.id.promote_resource_valid_period_layout;
            LinearLayout promoteResourceValidPeriodLayout = ViewBindings.findChildViewById(rootView, id);
            if (promoteResourceValidPeriodLayout == null) {
                break missingId;
            }

            id = R.id.topLayout;
            RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // Runs only after all 21 lookups returned views. The argument list mirrors the
            // constructor's parameter order, and because many neighbours share the TextView or
            // LinearLayout type, a reordering would compile but bind the wrong views.
            return new PromoteActivityResourcesDetailsBinding((LinearLayout) rootView,
                    promoteResourceArticleImage, promoteResourceDetailsDataLayout,
                    promoteResourceDetailsFailureCause, promoteResourceDetailsGoUseButton,
                    promoteResourceDetailsLoad, promoteResourceDetailsName,
                    promoteResourceDetailsReviewButton, promoteResourceDetailsReviewHintText,
                    promoteResourceDetailsStatus, promoteResourceDetailsTitle,
                    promoteResourceExpiredHint, promoteResourcePutArticleLayout,
                    promoteResourcePutArticleStatus, promoteResourcePutArticleTitle,
                    promoteResourcePutTime, promoteResourcePutTimeLayout, promoteResourceSource,
                    promoteResourceSourceLayout, promoteResourceValidPeriod,
                    promoteResourceValidPeriodLayout, topLayout);
        }
        // getResourceName maps the id reached at the break to its package:type/entry name, making
        // the message readable without looking up the number.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout that lacks a view this binding requires, instead of returning a binding
        // with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
