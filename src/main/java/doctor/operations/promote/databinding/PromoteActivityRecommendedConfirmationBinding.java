/*
 * Binds the views of the promote_activity_recommended_confirmation layout to typed final fields,
 * so callers reach its 27 child views without doing their own lookups. Both inflate overloads
 * inflate the layout detached, add it to the parent only when asked, and then pass the root to
 * bind. bind looks up each child id in a fixed order and either builds the binding from all of
 * them or throws, naming the first id it could not find. No state is shared between calls: each
 * call produces a separate binding tied to one view tree.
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
import com.brivonex.doctor.commonlibrary.widgets.PublishSettingEditView;

import doctor.operations.promote.R;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was built from. Binding another tree needs a fresh inflate or bind.
 */
public final class PromoteActivityRecommendedConfirmationBinding implements ViewBinding {
    /**
     * bind casts the view it is given to this LinearLayout type, and getRoot returns it, so this
     * is the view a caller attaches to a window or parent.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout chooseImageLayout;

    @NonNull
    public final TextView confirmationTv;

    @NonNull
    public final ImageView ivChange;

    @NonNull
    public final ImageView ivSmallImage;

    @NonNull
    public final ImageView ivTishi;

    @NonNull
    public final RelativeLayout layoutBig;

    @NonNull
    public final LinearLayout llEditor;

    @NonNull
    public final TextView mBtnWeiBoDo;

    /**
     * The view under this id must be a PublishSettingEditView or a subclass. The generic result of
     * findChildViewById is cast on assignment, so a view of another class fails in bind with
     * ClassCastException rather than with the missing-view exception.
     */
    @NonNull
    public final PublishSettingEditView mEtShare;

    @NonNull
    public final ImageView mTitlePageBig;

    @NonNull
    public final TextView mTvWeibo;

    @NonNull
    public final TextView mTvWeiboName;

    @NonNull
    public final RelativeLayout rlFengmianType;

    @NonNull
    public final RelativeLayout rlShare;

    @NonNull
    public final DoctorTitleBar titleBar;

    @NonNull
    public final TextView tvBigContent;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvFengmianContent;

    @NonNull
    public final TextView tvFengmianHead;

    @NonNull
    public final TextView tvJiujiuTitle;

    @NonNull
    public final TextView tvShareLink1;

    @NonNull
    public final TextView tvShareLink2;

    @NonNull
    public final RelativeLayout typeOne;

    @NonNull
    public final RelativeLayout typeTwo;

    @NonNull
    public final ImageView videoIconOne;

    @NonNull
    public final ImageView videoIconTwo;

    @NonNull
    public final TextView weiboTitle;

    /**
     * Stores the views exactly as given, without checks. The androidx annotations are not enforced
     * at run time, so any caller other than bind must supply non-null views itself.
     */
    public PromoteActivityRecommendedConfirmationBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout chooseImageLayout, @NonNull TextView confirmationTv,
            @NonNull ImageView ivChange, @NonNull ImageView ivSmallImage,
            @NonNull ImageView ivTishi, @NonNull RelativeLayout layoutBig,
            @NonNull LinearLayout llEditor, @NonNull TextView mBtnWeiBoDo,
            @NonNull PublishSettingEditView mEtShare, @NonNull ImageView mTitlePageBig,
            @NonNull TextView mTvWeibo, @NonNull TextView mTvWeiboName,
            @NonNull RelativeLayout rlFengmianType, @NonNull RelativeLayout rlShare,
            @NonNull DoctorTitleBar titleBar, @NonNull TextView tvBigContent,
            @NonNull TextView tvContent, @NonNull TextView tvFengmianContent,
            @NonNull TextView tvFengmianHead, @NonNull TextView tvJiujiuTitle,
            @NonNull TextView tvShareLink1, @NonNull TextView tvShareLink2,
            @NonNull RelativeLayout typeOne, @NonNull RelativeLayout typeTwo,
            @NonNull ImageView videoIconOne, @NonNull ImageView videoIconTwo,
            @NonNull TextView weiboTitle) {
        this.rootView = rootView;
        this.chooseImageLayout = chooseImageLayout;
        this.confirmationTv = confirmationTv;
        this.ivChange = ivChange;
        this.ivSmallImage = ivSmallImage;
        this.ivTishi = ivTishi;
        this.layoutBig = layoutBig;
        this.llEditor = llEditor;
        this.mBtnWeiBoDo = mBtnWeiBoDo;
        this.mEtShare = mEtShare;
        this.mTitlePageBig = mTitlePageBig;
        this.mTvWeibo = mTvWeibo;
        this.mTvWeiboName = mTvWeiboName;
        this.rlFengmianType = rlFengmianType;
        this.rlShare = rlShare;
        this.titleBar = titleBar;
        this.tvBigContent = tvBigContent;
        this.tvContent = tvContent;
        this.tvFengmianContent = tvFengmianContent;
        this.tvFengmianHead = tvFengmianHead;
        this.tvJiujiuTitle = tvJiujiuTitle;
        this.tvShareLink1 = tvShareLink1;
        this.tvShareLink2 = tvShareLink2;
        this.typeOne = typeOne;
        this.typeTwo = typeTwo;
        this.videoIconOne = videoIconOne;
        this.videoIconTwo = videoIconTwo;
        this.weiboTitle = weiboTitle;
    }

    /**
     * Implements ViewBinding with the narrower LinearLayout return type, which Java permits as a
     * covariant override.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root gets no layout parameters
     * resolved against one and is left detached for the caller to place.
     */
    @NonNull
    public static PromoteActivityRecommendedConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that bind always receives the layout's own root, then adds
     * that root to parent only when attachToParent is true. parent must be non-null whenever
     * attachToParent is true, because it is dereferenced there.
     */
    @NonNull
    public static PromoteActivityRecommendedConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater resolve the root's layout
        // parameters against parent, while still returning the inflated root rather than parent.
        View root = inflater.inflate(R.layout.promote_activity_recommended_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a required view is missing, the exception is thrown
        // after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Accepts any already inflated tree of this layout, not only one made by inflate. rootView
     * must be a LinearLayout, because the final step casts it.
     */
    @NonNull
    public static PromoteActivityRecommendedConfirmationBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each lookup sets id first and leaves this block with break on a null result, skipping
        // the constructor. The code after the block is reached only through such a break, because
        // the block otherwise ends in return.
        missingId: {
            id = R.id.chooseImageLayout;
            // findChildViewById searches beneath rootView rather than matching rootView itself,
            // and returns null when no view carries the id.
            RelativeLayout chooseImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (chooseImageLayout == null) {
                break missingId;
            }

            id = R.id.confirmationTv;
            TextView confirmationTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmationTv == null) {
                break missingId;
            }

            id = R.id.iv_change;
            ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
            if (ivChange == null) {
                break missingId;
            }

            id = R.id.iv_small_image;
            ImageView ivSmallImage = ViewBindings.findChildViewById(rootView, id);
            if (ivSmallImage == null) {
                break missingId;
            }

            id = R.id.iv_tishi;
            ImageView ivTishi = ViewBindings.findChildViewById(rootView, id);
            if (ivTishi == null) {
                break missingId;
            }

            id = R.id.layout_big;
            RelativeLayout layoutBig = ViewBindings.findChildViewById(rootView, id);
            if (layoutBig == null) {
                break missingId;
            }

            id = R.id.ll_editor;
            // Example: if ll_editor is absent, the six lookups above succeed, id is left as
            // R.id.ll_editor, the break skips the remaining 20 lookups, and the thrown message
            // names ll_editor.
            LinearLayout llEditor = ViewBindings.findChildViewById(rootView, id);
            if (llEditor == null) {
                break missingId;
            }

            id = R.id.mBtnWeiBoDo;
            TextView mBtnWeiBoDo = ViewBindings.findChildViewById(rootView, id);
            if (mBtnWeiBoDo == null) {
                break missingId;
            }

            id = R.id.mEtShare;
            PublishSettingEditView mEtShare = ViewBindings.findChildViewById(rootView, id);
            if (mEtShare == null) {
                break missingId;
            }

            id = R.id.mTitlePageBig;
            ImageView mTitlePageBig = ViewBindings.findChildViewById(rootView, id);
            if (mTitlePageBig == null) {
                break missingId;
            }

            id = R.id.mTvWeibo;
            TextView mTvWeibo = ViewBindings.findChildViewById(rootView, id);
            if (mTvWeibo == null) {
                break missingId;
            }

            id = R.id.mTvWeiboName;
            TextView mTvWeiboName = ViewBindings.findChildViewById(rootView, id);
            if (mTvWeiboName == null) {
                break missingId;
            }

            id = R.id.rl_fengmian_type;
            RelativeLayout rlFengmianType = ViewBindings.findChildViewById(rootView, id);
            if (rlFengmianType == null) {
                break missingId;
            }

            id = R.id.rl_share;
            RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
            if (rlShare == null) {
                break missingId;
            }

            id = R.id.title_bar;
            DoctorTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_big_content;
            TextView tvBigContent = ViewBindings.findChildViewById(rootView, id);
            if (tvBigContent == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_fengmian_content;
            TextView tvFengmianContent = ViewBindings.findChildViewById(rootView, id);
            if (tvFengmianContent == null) {
                break missingId;
            }

            id = R.id.tv_fengmian_head;
            TextView tvFengmianHead = ViewBindings.findChildViewById(rootView, id);
            if (tvFengmianHead == null) {
                break missingId;
            }

            id = R.id.tv_jiujiu_title;
            TextView tvJiujiuTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvJiujiuTitle == null) {
                break missingId;
            }

            id = R.id.tv_share_link1;
            TextView tvShareLink1 = ViewBindings.findChildViewById(rootView, id);
            if (tvShareLink1 == null) {
                break missingId;
            }

            id = R.id.tv_share_link2;
            TextView tvShareLink2 = ViewBindings.findChildViewById(rootView, id);
            if (tvShareLink2 == null) {
                break missingId;
            }

            id = R.id.type_one;
            RelativeLayout typeOne = ViewBindings.findChildViewById(rootView, id);
            if (typeOne == null) {
                break missingId;
            }

            id = R.id.type_two;
            RelativeLayout typeTwo = ViewBindings.findChildViewById(rootView, id);
            if (typeTwo == null) {
                break missingId;
            }

            id = R.id.videoIconOne;
            ImageView videoIconOne = ViewBindings.findChildViewById(rootView, id);
            if (videoIconOne == null) {
                break missingId;
            }

            id = R.id.videoIconTwo;
            ImageView videoIconTwo = ViewBindings.findChildViewById(rootView, id);
            if (videoIconTwo == null) {
                break missingId;
            }

            id = R.id.weibo_title;
            TextView weiboTitle = ViewBindings.findChildViewById(rootView, id);
            if (weiboTitle == null) {
                break missingId;
            }

            // Reached only when all 27 lookups found a view. The arguments must stay in the
            // constructor's parameter order, since many share a type and a swapped pair would
            // still compile.
            return new PromoteActivityRecommendedConfirmationBinding((LinearLayout) rootView,
                    chooseImageLayout, confirmationTv, ivChange, ivSmallImage, ivTishi, layoutBig,
                    llEditor, mBtnWeiBoDo, mEtShare, mTitlePageBig, mTvWeibo, mTvWeiboName,
                    rlFengmianType, rlShare, titleBar, tvBigContent, tvContent, tvFengmianContent,
                    tvFengmianHead, tvJiujiuTitle, tvShareLink1, tvShareLink2, typeOne, typeTwo,
                    videoIconOne, videoIconTwo, weiboTitle);
        }
        // Converts the numeric id into its full resource name in package:type/entry form, so the
        // message identifies the absent view instead of printing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking any view this binding requires yields this exception, never a binding
        // with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
