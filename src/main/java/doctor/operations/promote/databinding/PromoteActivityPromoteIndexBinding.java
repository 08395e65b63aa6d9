/*
 * Holds typed references to the views of the promote index screen so callers can reach them
 * without repeated lookups. The inflate methods inflate R.layout.promote_activity_promote_index
 * and pass its root to bind, or a caller passes an already inflated view straight to bind. bind
 * looks up thirty child views by resource ID in a fixed order and throws, naming the first ID it
 * cannot find, so it builds an instance only when every view is present. All fields are public and
 * final and are set once by the constructor. getRoot returns the top-level LinearLayout.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;

import doctor.operations.promote.R;

/**
 * 运营推广，首页
 */
public final class PromoteActivityPromoteIndexBinding implements ViewBinding {

    /**
     * Top-level view of the layout; bind casts it to LinearLayout, so a layout whose root has
     * another type fails with ClassCastException rather than a missing-view error.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final RelativeLayout communityLayout;

    @NonNull
    public final RecyclerView communityRecycler;

    @NonNull
    public final RelativeLayout exposureLayout;

    @NonNull
    public final RecyclerView exposureRecycler;

    @NonNull
    public final LinearLayout historyLayout;

    @NonNull
    public final TextView lastMonth;

    @NonNull
    public final TextView lastMonthHint;

    @NonNull
    public final RelativeLayout lastMonthLayout;

    /**
     * Typed as plain View, so bind accepts any kind of view carrying this ID.
     */
    @NonNull
    public final View line;

    /**
     * Bound from the snake_case ID ll_rookie_task, unlike the camelCase IDs of most fields.
     */
    @NonNull
    public final LinearLayout llRookieTask;

    @NonNull
    public final LoadStatusView loadStatusView;

    @NonNull
    public final TextView lookAllCommunity;

    @NonNull
    public final TextView lookAllExposure;

    @NonNull
    public final TextView lookAllPromotion;

    @NonNull
    public final TextView lookAllSpecialTopic;

    @NonNull
    public final TextView myResource;

    @NonNull
    public final CardView myResourceLayout;

    @NonNull
    public final RelativeLayout promoteLayout;

    @NonNull
    public final RecyclerView promotionRecycler;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rl;

    /**
     * Bound from the ID ry_rookie_task.
     */
    @NonNull
    public final RecyclerView ryRookieTask;

    @NonNull
    public final RelativeLayout specialTopicLayout;

    @NonNull
    public final RecyclerView specialTopicRecycler;

    @NonNull
    public final TextView thisMonth;

    @NonNull
    public final TextView thisMonthNum;

    @NonNull
    public final TextView thisMonthNumSuffix;

    @NonNull
    public final DoctorTitleBar titleBar;

    /**
     * Bound from the ID tv_rookie_task.
     */
    @NonNull
    public final TextView tvRookieTask;

    public PromoteActivityPromoteIndexBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cardView, @NonNull RelativeLayout communityLayout,
            @NonNull RecyclerView communityRecycler, @NonNull RelativeLayout exposureLayout,
            @NonNull RecyclerView exposureRecycler, @NonNull LinearLayout historyLayout,
            @NonNull TextView lastMonth, @NonNull TextView lastMonthHint,
            @NonNull RelativeLayout lastMonthLayout, @NonNull View line,
            @NonNull LinearLayout llRookieTask, @NonNull LoadStatusView loadStatusView,
            @NonNull TextView lookAllCommunity, @NonNull TextView lookAllExposure,
            @NonNull TextView lookAllPromotion, @NonNull TextView lookAllSpecialTopic,
            @NonNull TextView myResource, @NonNull CardView myResourceLayout,
            @NonNull RelativeLayout promoteLayout, @NonNull RecyclerView promotionRecycler,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rl,
            @NonNull RecyclerView ryRookieTask, @NonNull RelativeLayout specialTopicLayout,
            @NonNull RecyclerView specialTopicRecycler, @NonNull TextView thisMonth,
            @NonNull TextView thisMonthNum, @NonNull TextView thisMonthNumSuffix,
            @NonNull DoctorTitleBar titleBar, @NonNull TextView tvRookieTask) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.communityLayout = communityLayout;
        this.communityRecycler = communityRecycler;
        this.exposureLayout = exposureLayout;
        this.exposureRecycler = exposureRecycler;
        this.historyLayout = historyLayout;
        this.lastMonth = lastMonth;
        this.lastMonthHint = lastMonthHint;
        this.lastMonthLayout = lastMonthLayout;
        this.line = line;
        this.llRookieTask = llRookieTask;
        this.loadStatusView = loadStatusView;
        this.lookAllCommunity = lookAllCommunity;
        this.lookAllExposure = lookAllExposure;
        this.lookAllPromotion = lookAllPromotion;
        this.lookAllSpecialTopic = lookAllSpecialTopic;
        this.myResource = myResource;
        this.myResourceLayout = myResourceLayout;
        this.promoteLayout = promoteLayout;
        this.promotionRecycler = promotionRecycler;
        this.refreshLayout = refreshLayout;
        this.rl = rl;
        this.ryRookieTask = ryRookieTask;
        this.specialTopicLayout = specialTopicLayout;
        this.specialTopicRecycler = specialTopicRecycler;
        this.thisMonth = thisMonth;
        this.thisMonthNum = thisMonthNum;
        this.thisMonthNumSuffix = thisMonthNumSuffix;
        this.titleBar = titleBar;
        this.tvRookieTask = tvRookieTask;
    }

    /**
     * Required by ViewBinding; returns the same LinearLayout the constructor received, not one of
     * the child views.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoteActivityPromoteIndexBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout_* attributes are not resolved against a container
        // and the caller must add the returned root to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoteActivityPromoteIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here so inflate returns the layout's own root; with true and a
        // non-null parent, inflate would return the parent, and bind would then search and cast
        // the wrong view.
        View root = inflater.inflate(R.layout.promote_activity_promote_index, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException. A parent given with false only supplies layout params and is left
        // unchanged.
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws if the inflated layout lacks any of the required IDs, so a returned binding has
        // every field set.
        return bind(root);
    }

    /**
     * Works on a view inflated elsewhere, such as a root that is already attached; rootView must
     * be this layout's LinearLayout root and contain every required ID.
     */
    @NonNull
    public static PromoteActivityPromoteIndexBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        missingId: {
            id = R.id.cardView;
            // findChildViewById searches rootView's children and their descendants, so an ID on
            // rootView itself never matches. The generic return type is cast to the variable's
            // type, so a view of a different class under this ID throws ClassCastException here.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.communityLayout;
            RelativeLayout communityLayout = ViewBindings.findChildViewById(rootView, id);
            if (communityLayout == null) {
                break missingId;
            }

            id = R.id.communityRecycler;
            RecyclerView communityRecycler = ViewBindings.findChildViewById(rootView, id);
            if (communityRecycler == null) {
                break missingId;
            }

            id = R.id.exposureLayout;
            RelativeLayout exposureLayout = ViewBindings.findChildViewById(rootView, id);
            if (exposureLayout == null) {
                break missingId;
            }

            id = R.id.exposureRecycler;
            RecyclerView exposureRecycler = ViewBindings.findChildViewById(rootView, id);
            if (exposureRecycler == null) {
                break missingId;
            }

            id = R.id.historyLayout;
            LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyLayout == null) {
                break missingId;
            }

            id = R.id.lastMonth;
            TextView lastMonth = ViewBindings.findChildViewById(rootView, id);
            if (lastMonth == null) {
                break missingId;
            }

            // Worked case: if the layout had no lastMonthHint, the seven lookups above succeed, id
            // is left holding R.id.lastMonthHint, the break skips every later lookup, and the
            // error message names that ID.
            id = R.id.lastMonthHint;
            TextView lastMonthHint = ViewBindings.findChildViewById(rootView, id);
            if (lastMonthHint == null) {
                break missingId;
            }

            id = R.id.lastMonthLayout;
            RelativeLayout lastMonthLayout = ViewBindings.findChildViewById(rootView, id);
            if (lastMonthLayout == null) {
                break missingId;
            }

            // Any view type passes this lookup because the variable is a plain View.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // Uses the snake_case resource ID; a rename in the layout XML must be matched here and
            // in R.
            id = R.id.ll_rookie_task;
            LinearLayout llRookieTask = ViewBindings.findChildViewById(rootView, id);
            if (llRookieTask == null) {
                break missingId;
            }

            id = R.id.loadStatusView;
            LoadStatusView loadStatusView = ViewBindings.findChildViewById(rootView, id);
            if (loadStatusView == null) {
                break missingId;
            }

            id = R.id.lookAllCommunity;
            TextView lookAllCommunity = ViewBindings.findChildViewById(rootView, id);
            if (lookAllCommunity == null) {
                break missingId;
            }

            id = R.id.lookAllExposure;
            TextView lookAllExposure = ViewBindings.findChildViewById(rootView, id);
            if (lookAllExposure == null) {
                break missingId;
            }

            id = R.id.lookAllPromotion;
            TextView lookAllPromotion = ViewBindings.findChildViewById(rootView, id);
            if (lookAllPromotion == null) {
                break missingId;
            }

            id = R.id.lookAllSpecialTopic;
            TextView lookAllSpecialTopic = ViewBindings.findChildViewById(rootView, id);
            if (lookAllSpecialTopic == null) {
                break missingId;
            }

            id = R.id.myResource;
            TextView myResource = ViewBindings.findChildViewById(rootView, id);
            if (myResource == null) {
                break missingId;
            }

            id = R.id.myResourceLayout;
            CardView myResourceLayout = ViewBindings.findChildViewById(rootView, id);
            if (myResourceLayout == null) {
                break missingId;
            }

            id = R.id.promoteLayout;
            RelativeLayout promoteLayout = ViewBindings.findChildViewById(rootView, id);
            if (promoteLayout == null) {
                break missingId;
            }

            id = R.id.promotionRecycler;
            RecyclerView promotionRecycler = ViewBindings.findChildViewById(rootView, id);
            if (promotionRecycler == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rl;
            RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            // Like ll_rookie_task above, this ID is snake_case while the field is camelCase.
            id = R.id.ry_rookie_task;
            RecyclerView ryRookieTask = ViewBindings.findChildViewById(rootView, id);
            if (ryRookieTask == null) {
                break missingId;
            }

            id = R.id.specialTopicLayout;
            RelativeLayout specialTopicLayout = ViewBindings.findChildViewById(rootView, id);
            if (specialTopicLayout == null) {
                break missingId;
            }

            id = R.id.specialTopicRecycler;
            RecyclerView specialTopicRecycler = ViewBindings.findChildViewById(rootView, id);
            if (specialTopicRecycler == null) {
                break missingId;
            }

            id = R.id.thisMonth;
            TextView thisMonth = ViewBindings.findChildViewById(rootView, id);
            if (thisMonth == null) {
                break missingId;
            }

            id = R.id.thisMonthNum;
            TextView thisMonthNum = ViewBindings.findChildViewById(rootView, id);
            if (thisMonthNum == null) {
                break missingId;
            }

            id = R.id.thisMonthNumSuffix;
            TextView thisMonthNumSuffix = ViewBindings.findChildViewById(rootView, id);
            if (thisMonthNumSuffix == null) {
                break missingId;
            }

            id = R.id.titleBar;
            DoctorTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Last required lookup; getting past it means all thirty children were found.
            id = R.id.tv_rookie_task;
            TextView tvRookieTask = ViewBindings.findChildViewById(rootView, id);
            if (tvRookieTask == null) {
                break missingId;
            }

            // The cast assumes the caller passed this layout's root; arguments follow the
            // constructor's parameter order, which must stay in step with it if a view is added or
            // removed.
            return new PromoteActivityPromoteIndexBinding((LinearLayout) rootView, cardView,
                    communityLayout, communityRecycler, exposureLayout, exposureRecycler,
                    historyLayout, lastMonth, lastMonthHint, lastMonthLayout, line, llRookieTask,
                    loadStatusView, lookAllCommunity, lookAllExposure, lookAllPromotion,
                    lookAllSpecialTopic, myResource, myResourceLayout, promoteLayout,
                    promotionRecycler, refreshLayout, rl, ryRookieTask, specialTopicLayout,
                    specialTopicRecycler, thisMonth, thisMonthNum, thisMonthNumSuffix, titleBar,
                    tvRookieTask);
        }
        // Reached only through a break, with id holding the first missing view's ID.
        // getResourceName turns it into the package:type/entry form, so a missing lastMonth yields
        // a name ending in id/lastMonth; an ID unknown to these resources would make it throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is not caught here, so it reaches callers of both inflate methods as well
        // as direct callers of bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
