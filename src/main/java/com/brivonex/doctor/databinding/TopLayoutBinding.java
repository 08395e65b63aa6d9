/*
 * Gives typed access to the views of the top_layout layout, a title bar with left, centre and
 * right parts. A binding comes from inflate, which builds the view tree and hands it to bind, or
 * from bind on a tree the caller already has. bind looks up nine required child views by id and
 * either returns a binding with every field set or throws, naming the first id it could not find.
 * All fields are final and set once, so a binding stays tied to the one tree it was built from.
 */
package com.brivonex.doctor.databinding;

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

import com.brivonex.doctor.R;

public final class TopLayoutBinding implements ViewBinding {
  /**
   * Top view of the tree, returned by getRoot; bind casts the tree's top view to LinearLayout, so
   * a tree whose top view is another type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout commonTopLayout;

  @NonNull
  public final ImageView leftArrowImg;

  @NonNull
  public final TextView leftBackTv;

  @NonNull
  public final ImageView mIvTvright;

  @NonNull
  public final ImageView rightLayout;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView tilteText;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Stores the views exactly as given and checks none of them; bind is the path that makes sure
   * each one was found before calling this.
   */
  public TopLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout commonTopLayout,
      @NonNull ImageView leftArrowImg, @NonNull TextView leftBackTv, @NonNull ImageView mIvTvright,
      @NonNull ImageView rightLayout, @NonNull TextView sendText, @NonNull TextView tilteText,
      @NonNull ImageView titleImage, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.commonTopLayout = commonTopLayout;
    this.leftArrowImg = leftArrowImg;
    this.leftBackTv = leftBackTv;
    this.mIvTvright = mIvTvright;
    this.rightLayout = rightLayout;
    this.sendText = sendText;
    this.tilteText = tilteText;
    this.titleImage = titleImage;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new tree is detached and its root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from returning the parent instead of the new root, so
    // bind always receives the inflated layout; the parent is still passed so the root's layout
    // params are resolved against it.
    View root = inflater.inflate(R.layout.top_layout, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a failed lookup it identifies the view that
    // was missing.
    int id;
    // A break leaves this block and skips the return, reaching the error code below; getting
    // through every check returns the binding instead.
    missingId: {
      id = R.id.common_top_layout;
      // Lookups run in this fixed order and stop at the first null, so if both common_top_layout
      // and title_layout were absent only common_top_layout would be reported.
      RelativeLayout commonTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTopLayout == null) {
        break missingId;
      }

      id = R.id.left_arrow_img;
      ImageView leftArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowImg == null) {
        break missingId;
      }

      id = R.id.left_back_tv;
      TextView leftBackTv = ViewBindings.findChildViewById(rootView, id);
      if (leftBackTv == null) {
        break missingId;
      }

      id = R.id.mIv_Tvright;
      ImageView mIvTvright = ViewBindings.findChildViewById(rootView, id);
      if (mIvTvright == null) {
        break missingId;
      }

      id = R.id.right_layout;
      ImageView rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.send_text;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.tilte_text;
      TextView tilteText = ViewBindings.findChildViewById(rootView, id);
      if (tilteText == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new TopLayoutBinding((LinearLayout) rootView, commonTopLayout, leftArrowImg,
          leftBackTv, mIvTvright, rightLayout, sendText, tilteText, titleImage, titleLayout);
    }
    // Converts the numeric id into its full resource name so the exception message identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
