/*
 * Holds typed references to the views of the scene_scroll_subject_details layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the inflate overloads or pass
 * an already inflated tree to bind, and both routes end in bind. bind looks up each required child
 * by id and hands them all to the constructor. If any child is missing it throws instead of
 * returning a partial binding, so every public field is non-null once an instance exists. The
 * fields are final and set once.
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

import com.brivonex.doctor.sdk.widgets.ListViewInScrollView;

import doctor.operations.scene.R;

public final class SceneScrollSubjectDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts whatever view it receives to RelativeLayout, so a root
   * of any other type fails with a ClassCastException before a binding exists.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutExposure;

  @NonNull
  public final ImageView sceneArticleImage;

  @NonNull
  public final TextView sceneArticleText;

  @NonNull
  public final TextView sceneCloseReason;

  @NonNull
  public final TextView sceneContentTitle;

  @NonNull
  public final TextView sceneExposureNumber;

  @NonNull
  public final ImageView sceneImageActiveState;

  @NonNull
  public final ImageView sceneImageStatus;

  @NonNull
  public final LinearLayout sceneLLReward;

  @NonNull
  public final RelativeLayout sceneLayoutEnd;

  @NonNull
  public final RelativeLayout sceneLayoutNewArticle;

  @NonNull
  public final LinearLayout sceneLayoutOff;

  @NonNull
  public final LinearLayout sceneLayoutRule;

  @NonNull
  public final RelativeLayout sceneLayoutShrinkHint;

  @NonNull
  public final LinearLayout sceneLayoutTop;

  /**
   * The three list fields use the SDK ListViewInScrollView type, and the local assignments in bind
   * check that type, so the layout must declare these ids with a compatible view class.
   */
  @NonNull
  public final ListViewInScrollView sceneListArticle;

  @NonNull
  public final ListViewInScrollView sceneListSponsor;

  @NonNull
  public final ListViewInScrollView sceneRuleList;

  @NonNull
  public final TextView sceneSubjectContent;

  @NonNull
  public final TextView sceneSubjectTitle;

  @NonNull
  public final TextView sceneTime;

  @NonNull
  public final TextView sceneTvSponsor;

  /**
   * Stores views that bind has already found; it performs no lookups or null checks itself, so a
   * direct caller must supply views taken from the same layout tree.
   */
  public SceneScrollSubjectDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutExposure, @NonNull ImageView sceneArticleImage,
      @NonNull TextView sceneArticleText, @NonNull TextView sceneCloseReason,
      @NonNull TextView sceneContentTitle, @NonNull TextView sceneExposureNumber,
      @NonNull ImageView sceneImageActiveState, @NonNull ImageView sceneImageStatus,
      @NonNull LinearLayout sceneLLReward, @NonNull RelativeLayout sceneLayoutEnd,
      @NonNull RelativeLayout sceneLayoutNewArticle, @NonNull LinearLayout sceneLayoutOff,
      @NonNull LinearLayout sceneLayoutRule, @NonNull RelativeLayout sceneLayoutShrinkHint,
      @NonNull LinearLayout sceneLayoutTop, @NonNull ListViewInScrollView sceneListArticle,
      @NonNull ListViewInScrollView sceneListSponsor, @NonNull ListViewInScrollView sceneRuleList,
      @NonNull TextView sceneSubjectContent, @NonNull TextView sceneSubjectTitle,
      @NonNull TextView sceneTime, @NonNull TextView sceneTvSponsor) {
    this.rootView = rootView;
    this.layoutExposure = layoutExposure;
    this.sceneArticleImage = sceneArticleImage;
    this.sceneArticleText = sceneArticleText;
    this.sceneCloseReason = sceneCloseReason;
    this.sceneContentTitle = sceneContentTitle;
    this.sceneExposureNumber = sceneExposureNumber;
    this.sceneImageActiveState = sceneImageActiveState;
    this.sceneImageStatus = sceneImageStatus;
    this.sceneLLReward = sceneLLReward;
    this.sceneLayoutEnd = sceneLayoutEnd;
    this.sceneLayoutNewArticle = sceneLayoutNewArticle;
    this.sceneLayoutOff = sceneLayoutOff;
    this.sceneLayoutRule = sceneLayoutRule;
    this.sceneLayoutShrinkHint = sceneLayoutShrinkHint;
    this.sceneLayoutTop = sceneLayoutTop;
    this.sceneListArticle = sceneListArticle;
    this.sceneListSponsor = sceneListSponsor;
    this.sceneRuleList = sceneRuleList;
    this.sceneSubjectContent = sceneSubjectContent;
    this.sceneSubjectTitle = sceneSubjectTitle;
    this.sceneTime = sceneTime;
    this.sceneTvSponsor = sceneTvSponsor;
  }

  /**
   * Returns the same RelativeLayout given to the constructor, narrowing the ViewBinding return
   * type so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached and the root's XML layout params are not
   * resolved against any container; the caller must add it to a hierarchy.
   */
  @NonNull
  public static SceneScrollSubjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because the root is added with
   * parent.addView rather than by the inflater.
   */
  @NonNull
  public static SceneScrollSubjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, but passing parent still lets it build layout
    // params for the root from the parent's type.
    View root = inflater.inflate(R.layout.scene_scroll_subject_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so the missing-view check in bind also covers freshly inflated
    // layouts.
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order and stops at the first one findChildViewById cannot
   * find under rootView; only when all 22 child lookups succeed is the binding built.
   */
  @NonNull
  public static SceneScrollSubjectDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block stands in for 22 nested ifs: any break leaves id holding the failed
    // lookup's id, while the success path returns from inside the block, so the code after it runs
    // only on failure.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing, because
      // only the first absent one in this sequence reaches the exception.
      id = R.id.layout_exposure;
      LinearLayout layoutExposure = ViewBindings.findChildViewById(rootView, id);
      if (layoutExposure == null) {
        break missingId;
      }

      id = R.id.scene_article_image;
      ImageView sceneArticleImage = ViewBindings.findChildViewById(rootView, id);
      if (sceneArticleImage == null) {
        break missingId;
      }

      id = R.id.scene_article_text;
      TextView sceneArticleText = ViewBindings.findChildViewById(rootView, id);
      if (sceneArticleText == null) {
        break missingId;
      }

      id = R.id.scene_close_reason;
      TextView sceneCloseReason = ViewBindings.findChildViewById(rootView, id);
      if (sceneCloseReason == null) {
        break missingId;
      }

      id = R.id.scene_content_title;
      TextView sceneContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (sceneContentTitle == null) {
        break missingId;
      }

      id = R.id.scene_exposure_number;
      TextView sceneExposureNumber = ViewBindings.findChildViewById(rootView, id);
      if (sceneExposureNumber == null) {
        break missingId;
      }

      id = R.id.scene_image_active_state;
      ImageView sceneImageActiveState = ViewBindings.findChildViewById(rootView, id);
      if (sceneImageActiveState == null) {
        break missingId;
      }

      id = R.id.scene_image_status;
      ImageView sceneImageStatus = ViewBindings.findChildViewById(rootView, id);
      if (sceneImageStatus == null) {
        break missingId;
      }

      id = R.id.scene_LL_reward;
      LinearLayout sceneLLReward = ViewBindings.findChildViewById(rootView, id);
      if (sceneLLReward == null) {
        break missingId;
      }

      id = R.id.scene_layout_end;
      RelativeLayout sceneLayoutEnd = ViewBindings.findChildViewById(rootView, id);
      if (sceneLayoutEnd == null) {
        break missingId;
      }

      id = R.id.scene_layout_new_article;
      RelativeLayout sceneLayoutNewArticle = ViewBindings.findChildViewById(rootView, id);
      if (sceneLayoutNewArticle == null) {
        break missingId;
      }

      id = R.id.scene_layout_off;
      LinearLayout sceneLayoutOff = ViewBindings.findChildViewById(rootView, id);
      if (sceneLayoutOff == null) {
        break missingId;
      }

      id = R.id.scene_layout_rule;
      LinearLayout sceneLayoutRule = ViewBindings.findChildViewById(rootView, id);
      if (sceneLayoutRule == null) {
        break missingId;
      }

      id = R.id.scene_layout_shrink_hint;
      RelativeLayout sceneLayoutShrinkHint = ViewBindings.findChildViewById(rootView, id);
      if (sceneLayoutShrinkHint == null) {
        break missingId;
      }

      id = R.id.scene_layout_top;
      LinearLayout sceneLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (sceneLayoutTop == null) {
        break missingId;
      }

      id = R.id.scene_list_article;
      ListViewInScrollView sceneListArticle = ViewBindings.findChildViewById(rootView, id);
      if (sceneListArticle == null) {
        break missingId;
      }

      id = R.id.scene_list_sponsor;
      ListViewInScrollView sceneListSponsor = ViewBindings.findChildViewById(rootView, id);
      if (sceneListSponsor == null) {
        break missingId;
      }

      id = R.id.scene_rule_list;
      ListViewInScrollView sceneRuleList = ViewBindings.findChildViewById(rootView, id);
      if (sceneRuleList == null) {
        break missingId;
      }

      id = R.id.scene_subject_content;
      TextView sceneSubjectContent = ViewBindings.findChildViewById(rootView, id);
      if (sceneSubjectContent == null) {
        break missingId;
      }

      id = R.id.scene_subject_title;
      TextView sceneSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (sceneSubjectTitle == null) {
        break missingId;
      }

      id = R.id.scene_time;
      TextView sceneTime = ViewBindings.findChildViewById(rootView, id);
      if (sceneTime == null) {
        break missingId;
      }

      id = R.id.scene_tv_sponsor;
      TextView sceneTvSponsor = ViewBindings.findChildViewById(rootView, id);
      if (sceneTvSponsor == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a RelativeLayout; the root itself is not looked
      // up by id.
      return new SceneScrollSubjectDetailsBinding((RelativeLayout) rootView, layoutExposure,
          sceneArticleImage, sceneArticleText, sceneCloseReason, sceneContentTitle,
          sceneExposureNumber, sceneImageActiveState, sceneImageStatus, sceneLLReward,
          sceneLayoutEnd, sceneLayoutNewArticle, sceneLayoutOff, sceneLayoutRule,
          sceneLayoutShrinkHint, sceneLayoutTop, sceneListArticle, sceneListSponsor, sceneRuleList,
          sceneSubjectContent, sceneSubjectTitle, sceneTime, sceneTvSponsor);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // scene_time yields a message ending in id/scene_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
