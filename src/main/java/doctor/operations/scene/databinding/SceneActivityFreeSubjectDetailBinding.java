/*
 * Gives typed, non-null access to the eleven named child views of the
 * scene_activity_free_subject_detail layout and to its RelativeLayout root. The views cover a top
 * bar with a left icon, a title and two right-hand text items, a closable tip area, a load-status
 * view and a refreshable scroll area. inflate builds the tree and passes it to bind. bind resolves
 * every child by id in a fixed order, and either returns a complete binding or throws before any
 * binding object exists.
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

public final class SceneActivityFreeSubjectDetailBinding implements ViewBinding {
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
  public final ImageView sceneImageTriangle;

  @NonNull
  public final ImageView sceneIvClose;

  @NonNull
  public final RelativeLayout sceneLayoutRight;

  @NonNull
  public final LinearLayout sceneLayoutTip;

  @NonNull
  public final LoadStatusView sceneMLoadStatusView;

  @NonNull
  public final RefreshScrollView sceneRefreshScrollView;

  /**
   * The parameter order matches the field order. Because it contains several runs of the same
   * type, such as three ImageViews and three TextViews, swapping two arguments still compiles but
   * binds the wrong views.
   */
  public SceneActivityFreeSubjectDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView commonIvLeft, @NonNull TextView commonTilteText,
      @NonNull RelativeLayout commonTopLayout, @NonNull TextView commonTvRightLook,
      @NonNull TextView commonTvRightShare, @NonNull ImageView sceneImageTriangle,
      @NonNull ImageView sceneIvClose, @NonNull RelativeLayout sceneLayoutRight,
      @NonNull LinearLayout sceneLayoutTip, @NonNull LoadStatusView sceneMLoadStatusView,
      @NonNull RefreshScrollView sceneRefreshScrollView) {
    this.rootView = rootView;
    this.commonIvLeft = commonIvLeft;
    this.commonTilteText = commonTilteText;
    this.commonTopLayout = commonTopLayout;
    this.commonTvRightLook = commonTvRightLook;
    this.commonTvRightShare = commonTvRightShare;
    this.sceneImageTriangle = sceneImageTriangle;
    this.sceneIvClose = sceneIvClose;
    this.sceneLayoutRight = sceneLayoutRight;
    this.sceneLayoutTip = sceneLayoutTip;
    this.sceneMLoadStatusView = sceneMLoadStatusView;
    this.sceneRefreshScrollView = sceneRefreshScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneActivityFreeSubjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneActivityFreeSubjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters, and attachment is left to the
    // addView call below. For that reason a null parent is allowed only while attachToParent is
    // false.
    View root = inflater.inflate(R.layout.scene_activity_free_subject_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneActivityFreeSubjectDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The eleven lookups run in the listed order, and each one records its id before searching.
    // The first null breaks out with that id kept. For example, if both common_tv_right_share and
    // scene_iv_close are absent, the search stops at common_tv_right_share, which is then the only
    // id named in the error.
    missingId: {
      id = R.id.common_iv_left;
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

      id = R.id.scene_image_triangle;
      ImageView sceneImageTriangle = ViewBindings.findChildViewById(rootView, id);
      if (sceneImageTriangle == null) {
        break missingId;
      }

      id = R.id.scene_iv_close;
      ImageView sceneIvClose = ViewBindings.findChildViewById(rootView, id);
      if (sceneIvClose == null) {
        break missingId;
      }

      id = R.id.scene_layout_right;
      RelativeLayout sceneLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (sceneLayoutRight == null) {
        break missingId;
      }

      id = R.id.scene_layout_tip;
      LinearLayout sceneLayoutTip = ViewBindings.findChildViewById(rootView, id);
      if (sceneLayoutTip == null) {
        break missingId;
      }

      // The id's resource entry is scene_mLoadStatusView, with a capital M. Renaming it in the
      // layout requires changing this reference and the field it fills.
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

      // The root is cast rather than looked up, so it must be a RelativeLayout; any other type
      // throws ClassCastException here, after all eleven children have already been found.
      return new SceneActivityFreeSubjectDetailBinding((RelativeLayout) rootView, commonIvLeft,
          commonTilteText, commonTopLayout, commonTvRightLook, commonTvRightShare,
          sceneImageTriangle, sceneIvClose, sceneLayoutRight, sceneLayoutTip,
          sceneMLoadStatusView, sceneRefreshScrollView);
    }
    // getResourceName gives the full package:type/entry form, so the message identifies the exact
    // id that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
