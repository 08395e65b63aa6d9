/*
 * Gives typed access to the views of the scene_activity_event_details layout, whose root is a
 * RelativeLayout. It holds a title bar, a web view for the description, title, time and reward
 * texts with their hints, state and loading images, an article-type row and a bottom bar with a
 * button. inflate creates the view tree and passes the root to bind. bind looks up twenty-three
 * required children by id, then either returns a binding with all of them filled or throws an
 * exception naming the first id it could not find. All fields are final, so a binding always
 * refers to the views of one inflated tree.
 */
package doctor.operations.scene.databinding;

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

import doctor.operations.scene.R;
import doctor.operations.scene.widgets.SceneWebView;

/**
 * 活动详情
 */
public final class SceneActivityEventDetailsBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Container for the operation description, the only child whose id does not start with scene_,
     * so it is the first lookup in bind's alphabetical order.
     */
    @NonNull
    public final LinearLayout operationDescriptionLayout;

    /**
     * Bound as a RelativeLayout here, while the event details all layout binds the same id
     * scene_all_bottom as a LinearLayout; each layout sets its own type, and a mismatch throws a
     * ClassCastException in bind.
     */
    @NonNull
    public final RelativeLayout sceneAllBottom;

    @NonNull
    public final TextView sceneArticleType;

    @NonNull
    public final TextView sceneArticleTypeText;

    @NonNull
    public final LinearLayout sceneBottom;

    @NonNull
    public final RelativeLayout sceneBottomLayout;

    @NonNull
    public final TextView sceneBottomText;

    @NonNull
    public final TextView sceneButton;

    @NonNull
    public final TextView sceneContent;

    /**
     * Custom web view from this module's widgets package; it is required like every other field,
     * so a layout without scene_description_web fails in bind.
     */
    @NonNull
    public final SceneWebView sceneDescriptionWeb;

    @NonNull
    public final ImageView sceneImage;

    @NonNull
    public final ImageView sceneIvShadow;

    @NonNull
    public final RelativeLayout sceneLayoutSubject;

    /**
     * Bound from the id scene_load_image; the event details all layout uses a different id,
     * scene_loading_image, so the two ids are not interchangeable between layouts.
     */
    @NonNull
    public final ImageView sceneLoadImage;

    /**
     * Bound from the id scene_my_resources_title, the same id the commonweal layout uses for its
     * title bar.
     */
    @NonNull
    public final DoctorTitleBar sceneMyResourcesTitle;

    @NonNull
    public final ImageView sceneStateImage;

    @NonNull
    public final TextView sceneTradingDescription;

    /**
     * Reward and time each come as a pair: a value TextView and a matching hint TextView, each
     * looked up under its own id.
     */
    @NonNull
    public final TextView sceneTradingReward;

    @NonNull
    public final TextView sceneTradingRewardHint;

    @NonNull
    public final TextView sceneTradingTime;

    @NonNull
    public final TextView sceneTradingTimeHint;

    @NonNull
    public final TextView sceneTradingTitle;

    @NonNull
    public final TextView sceneTvLook;

    /**
     * Only stores the twenty-four views in parameter order and checks nothing. Because the
     * arguments are all of a few repeated types, swapping two of the same type would compile, so
     * bind's argument order must match this list.
     */
    public SceneActivityEventDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout operationDescriptionLayout, @NonNull RelativeLayout sceneAllBottom,
            @NonNull TextView sceneArticleType, @NonNull TextView sceneArticleTypeText,
            @NonNull LinearLayout sceneBottom, @NonNull RelativeLayout sceneBottomLayout,
            @NonNull TextView sceneBottomText, @NonNull TextView sceneButton,
            @NonNull TextView sceneContent, @NonNull SceneWebView sceneDescriptionWeb,
            @NonNull ImageView sceneImage, @NonNull ImageView sceneIvShadow,
            @NonNull RelativeLayout sceneLayoutSubject, @NonNull ImageView sceneLoadImage,
            @NonNull DoctorTitleBar sceneMyResourcesTitle, @NonNull ImageView sceneStateImage,
            @NonNull TextView sceneTradingDescription, @NonNull TextView sceneTradingReward,
            @NonNull TextView sceneTradingRewardHint, @NonNull TextView sceneTradingTime,
            @NonNull TextView sceneTradingTimeHint, @NonNull TextView sceneTradingTitle,
            @NonNull TextView sceneTvLook) {
        this.rootView = rootView;
        this.operationDescriptionLayout = operationDescriptionLayout;
        this.sceneAllBottom = sceneAllBottom;
        this.sceneArticleType = sceneArticleType;
        this.sceneArticleTypeText = sceneArticleTypeText;
        this.sceneBottom = sceneBottom;
        this.sceneBottomLayout = sceneBottomLayout;
        this.sceneBottomText = sceneBottomText;
        this.sceneButton = sceneButton;
        this.sceneContent = sceneContent;
        this.sceneDescriptionWeb = sceneDescriptionWeb;
        this.sceneImage = sceneImage;
        this.sceneIvShadow = sceneIvShadow;
        this.sceneLayoutSubject = sceneLayoutSubject;
        this.sceneLoadImage = sceneLoadImage;
        this.sceneMyResourcesTitle = sceneMyResourcesTitle;
        this.sceneStateImage = sceneStateImage;
        this.sceneTradingDescription = sceneTradingDescription;
        this.sceneTradingReward = sceneTradingReward;
        this.sceneTradingRewardHint = sceneTradingRewardHint;
        this.sceneTradingTime = sceneTradingTime;
        this.sceneTradingTimeHint = sceneTradingTimeHint;
        this.sceneTradingTitle = sceneTradingTitle;
        this.sceneTvLook = sceneTvLook;
    }

    /**
     * Returns the root given at construction, typed as RelativeLayout, ready for setContentView or
     * adding to a container.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflate: parent is null, so parent layout params are not applied and nothing is
     * attached.
     */
    @NonNull
    public static SceneActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SceneActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false, so the returned View is the layout root itself and not the
        // parent. The parent, when given, only supplies layout params, and attaching is done by
        // hand next.
        View root = inflater.inflate(R.layout.scene_activity_event_details, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SceneActivityEventDetailsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Labeled block: any lookup returning null breaks to the error code after the block, with
        // id holding the id that failed. The return inside the block is reached only when all
        // twenty-three views were found.
        missingId:
        {
            // id is set before each lookup so that it names the view being searched when a break
            // happens. Lookups run in alphabetical order of id name, from
            // operation_description_layout to scene_tv_look, so with several views missing, the
            // first in that order is the one reported.
            id = R.id.operation_description_layout;
            LinearLayout operationDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (operationDescriptionLayout == null) {
                break missingId;
            }

            id = R.id.scene_all_bottom;
            RelativeLayout sceneAllBottom = ViewBindings.findChildViewById(rootView, id);
            if (sceneAllBottom == null) {
                break missingId;
            }

            id = R.id.scene_article_type;
            TextView sceneArticleType = ViewBindings.findChildViewById(rootView, id);
            if (sceneArticleType == null) {
                break missingId;
            }

            id = R.id.scene_article_type_text;
            TextView sceneArticleTypeText = ViewBindings.findChildViewById(rootView, id);
            if (sceneArticleTypeText == null) {
                break missingId;
            }

            id = R.id.scene_bottom;
            LinearLayout sceneBottom = ViewBindings.findChildViewById(rootView, id);
            if (sceneBottom == null) {
                break missingId;
            }

            id = R.id.scene_bottom_layout;
            RelativeLayout sceneBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (sceneBottomLayout == null) {
                break missingId;
            }

            id = R.id.scene_bottom_text;
            TextView sceneBottomText = ViewBindings.findChildViewById(rootView, id);
            if (sceneBottomText == null) {
                break missingId;
            }

            id = R.id.scene_button;
            TextView sceneButton = ViewBindings.findChildViewById(rootView, id);
            if (sceneButton == null) {
                break missingId;
            }

            id = R.id.scene_content;
            TextView sceneContent = ViewBindings.findChildViewById(rootView, id);
            if (sceneContent == null) {
                break missingId;
            }

            id = R.id.scene_description_web;
            // Assigned straight to SceneWebView without an explicit cast; if the view under this
            // id is of another type, the assignment throws a ClassCastException rather than
            // returning null.
            SceneWebView sceneDescriptionWeb = ViewBindings.findChildViewById(rootView, id);
            if (sceneDescriptionWeb == null) {
                break missingId;
            }

            id = R.id.scene_image;
            ImageView sceneImage = ViewBindings.findChildViewById(rootView, id);
            if (sceneImage == null) {
                break missingId;
            }

            id = R.id.scene_iv_shadow;
            ImageView sceneIvShadow = ViewBindings.findChildViewById(rootView, id);
            if (sceneIvShadow == null) {
                break missingId;
            }

            id = R.id.scene_layout_subject;
            RelativeLayout sceneLayoutSubject = ViewBindings.findChildViewById(rootView, id);
            if (sceneLayoutSubject == null) {
                break missingId;
            }

            id = R.id.scene_load_image;
            ImageView sceneLoadImage = ViewBindings.findChildViewById(rootView, id);
            if (sceneLoadImage == null) {
                break missingId;
            }

            id = R.id.scene_my_resources_title;
            DoctorTitleBar sceneMyResourcesTitle = ViewBindings.findChildViewById(rootView, id);
            if (sceneMyResourcesTitle == null) {
                break missingId;
            }

            id = R.id.scene_state_image;
            ImageView sceneStateImage = ViewBindings.findChildViewById(rootView, id);
            if (sceneStateImage == null) {
                break missingId;
            }

            id = R.id.scene_trading_description;
            TextView sceneTradingDescription = ViewBindings.findChildViewById(rootView, id);
            if (sceneTradingDescription == null) {
                break missingId;
            }

            id = R.id.scene_trading_reward;
            TextView sceneTradingReward = ViewBindings.findChildViewById(rootView, id);
            if (sceneTradingReward == null) {
                break missingId;
            }

            id = R.id.scene_trading_reward_hint;
            TextView sceneTradingRewardHint = ViewBindings.findChildViewById(rootView, id);
            if (sceneTradingRewardHint == null) {
                break missingId;
            }

            id = R.id.scene_trading_time;
            TextView sceneTradingTime = ViewBindings.findChildViewById(rootView, id);
            if (sceneTradingTime == null) {
                break missingId;
            }

            id = R.id.scene_trading_time_hint;
            TextView sceneTradingTimeHint = ViewBindings.findChildViewById(rootView, id);
            if (sceneTradingTimeHint == null) {
                break missingId;
            }

            id = R.id.scene_trading_title;
            TextView sceneTradingTitle = ViewBindings.findChildViewById(rootView, id);
            if (sceneTradingTitle == null) {
                break missingId;
            }

            id = R.id.scene_tv_look;
            TextView sceneTvLook = ViewBindings.findChildViewById(rootView, id);
            if (sceneTvLook == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. The cast requires the
            // layout root to be a RelativeLayout, and any other root type throws a
            // ClassCastException.
            return new SceneActivityEventDetailsBinding((RelativeLayout) rootView,
                    operationDescriptionLayout, sceneAllBottom, sceneArticleType, sceneArticleTypeText,
                    sceneBottom, sceneBottomLayout, sceneBottomText, sceneButton, sceneContent,
                    sceneDescriptionWeb, sceneImage, sceneIvShadow, sceneLayoutSubject, sceneLoadImage,
                    sceneMyResourcesTitle, sceneStateImage, sceneTradingDescription, sceneTradingReward,
                    sceneTradingRewardHint, sceneTradingTime, sceneTradingTimeHint, sceneTradingTitle,
                    sceneTvLook);
        }
        // Converts the failing numeric id into its resource name in package:type/entry form, so
        // the message names the missing view, e.g. the entry scene_trading_reward_hint.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
