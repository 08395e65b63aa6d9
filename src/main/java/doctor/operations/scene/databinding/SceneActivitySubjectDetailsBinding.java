/*
 * Gives typed access to the subject-details screen's seventeen views: the RelativeLayout root and
 * sixteen children. inflate builds the tree from R.layout.scene_activity_subject_details, attaches
 * it to a parent if asked, and passes it to bind. bind resolves every child by ID beneath the root
 * and hands them all to the constructor. Once built, no field is reassigned. Callers read the
 * fields and display getRoot().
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

import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshScrollView;

import doctor.operations.scene.R;

public final class SceneActivitySubjectDetailsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind's cast fails with ClassCastException if the layout's top
   * element is some other type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView commonIvLeft;

  @NonNull
  public final TextView commonTilteText;

  @NonNull
  public final RelativeLayout commonTopLayout;

  @NonNull
  public final TextView commonTvRightLook;

  @NonNull
  public final TextView commonTvRightShare;

  @NonNull
  public final RelativeLayout sceneAllBottom;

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

  @NonNull
  public final ImageView sceneImage;

  @NonNull
  public final ImageView sceneIvShadow;

  @NonNull
  public final RelativeLayout sceneLayoutRight;

  @NonNull
  public final LoadStatusView sceneMLoadStatusView;

  @NonNull
  public final RefreshScrollView sceneRefreshScrollView;

  /**
   * Stores the views as given, with no lookup or null check; bind is the path that guarantees none
   * is null. sceneBottomText, sceneButton and sceneContent are three TextView parameters in a row.
   * commonTvRightLook and commonTvRightShare are two more, also side by side. Swapping any pair
   * still compiles but binds fields to the wrong widgets.
   */
  public SceneActivitySubjectDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView commonIvLeft, @NonNull TextView commonTilteText,
      @NonNull RelativeLayout commonTopLayout, @NonNull TextView commonTvRightLook,
      @NonNull TextView commonTvRightShare, @NonNull RelativeLayout sceneAllBottom,
      @NonNull LinearLayout sceneBottom, @NonNull RelativeLayout sceneBottomLayout,
      @NonNull TextView sceneBottomText, @NonNull TextView sceneButton,
      @NonNull TextView sceneContent, @NonNull ImageView sceneImage,
      @NonNull ImageView sceneIvShadow, @NonNull RelativeLayout sceneLayoutRight,
      @NonNull LoadStatusView sceneMLoadStatusView,
      @NonNull RefreshScrollView sceneRefreshScrollView) {
    this.rootView = rootView;
    this.commonIvLeft = commonIvLeft;
    this.commonTilteText = commonTilteText;
    this.commonTopLayout = commonTopLayout;
    this.commonTvRightLook = commonTvRightLook;
    this.commonTvRightShare = commonTvRightShare;
    this.sceneAllBottom = sceneAllBottom;
    this.sceneBottom = sceneBottom;
    this.sceneBottomLayout = sceneBottomLayout;
    this.sceneBottomText = sceneBottomText;
    this.sceneButton = sceneButton;
    this.sceneContent = sceneContent;
    this.sceneImage = sceneImage;
    this.sceneIvShadow = sceneIvShadow;
    this.sceneLayoutRight = sceneLayoutRight;
    this.sceneMLoadStatusView = sceneMLoadStatusView;
    this.sceneRefreshScrollView = sceneRefreshScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneActivitySubjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes cannot become LayoutParams and are
    // dropped; prefer the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneActivitySubjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root instead of parent, so bind receives
    // that root; parent only supplies LayoutParams, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.scene_activity_subject_details, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneActivitySubjectDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block while id still holds the ID that failed, so the
    // code after the block names exactly that view. The return inside runs only when all sixteen
    // are found. Example: if scene_button is absent, the first nine lookups succeed, id equals
    // R.id.scene_button at the break, and the exception message names it.
    missingId: {
      id = R.id.common_iv_left;
      // findChildViewById searches the root's descendants, not the root itself. The lookups are
      // independent of one another, so their order only decides which missing ID gets reported
      // first.
      ImageView commonIvLeft = ViewBindings.findChildViewById(rootView, id);
      if (commonIvLeft == null) {
        break missingId;
      }

      id = R.id.common_tilte_text;
      TextView commonTilteText = ViewBindings.findChildViewById(rootView, id);
      if (commonTilteText == null) {
        break missingId;
      }

      id = R.id.common_top_layout;
      RelativeLayout commonTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTopLayout == null) {
        break missingId;
      }

      id = R.id.common_tv_right_look;
      TextView commonTvRightLook = ViewBindings.findChildViewById(rootView, id);
      if (commonTvRightLook == null) {
        break missingId;
      }

      id = R.id.common_tv_right_share;
      TextView commonTvRightShare = ViewBindings.findChildViewById(rootView, id);
      if (commonTvRightShare == null) {
        break missingId;
      }

      id = R.id.scene_all_bottom;
      RelativeLayout sceneAllBottom = ViewBindings.findChildViewById(rootView, id);
      if (sceneAllBottom == null) {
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

      id = R.id.scene_layout_right;
      RelativeLayout sceneLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (sceneLayoutRight == null) {
        break missingId;
      }

      id = R.id.scene_mLoadStatusView;
      LoadStatusView sceneMLoadStatusView = ViewBindings.findChildViewById(rootView, id);
      if (sceneMLoadStatusView == null) {
        break missingId;
      }

      id = R.id.scene_refreshScrollView;
      RefreshScrollView sceneRefreshScrollView = ViewBindings.findChildViewById(rootView, id);
      if (sceneRefreshScrollView == null) {
        break missingId;
      }

      // The cast is where a layout whose top element is not a RelativeLayout fails, with
      // ClassCastException instead of the missing-view message.
      return new SceneActivitySubjectDetailsBinding((RelativeLayout) rootView, commonIvLeft,
          commonTilteText, commonTopLayout, commonTvRightLook, commonTvRightShare, sceneAllBottom,
          sceneBottom, sceneBottomLayout, sceneBottomText, sceneButton, sceneContent, sceneImage,
          sceneIvShadow, sceneLayoutRight, sceneMLoadStatusView, sceneRefreshScrollView);
    }
    // getResourceName gives the full package:type/entry form of the ID. It throws
    // Resources.NotFoundException if the ID is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
