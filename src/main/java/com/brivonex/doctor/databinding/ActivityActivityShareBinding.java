/*
 * Gives typed access to the views of the activity_activity_share layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind, which looks
 * up six child views by id in a fixed order. bind either returns a binding holding every one of
 * them or throws an exception naming the first id it failed to find. All fields are final and set
 * only by the constructor, so a binding keeps pointing at the same views for its whole life.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;

public final class ActivityActivityShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView mBtnWeiBoDo;

  @NonNull
  public final LimitEditorView mLimitLayout;

  @NonNull
  public final TextView mTvWeibo;

  @NonNull
  public final TextView mTvWeiboName;

  @NonNull
  public final ImageView shareListImage;

  @NonNull
  public final TextView weiboTitle;

  public ActivityActivityShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mBtnWeiBoDo, @NonNull LimitEditorView mLimitLayout,
      @NonNull TextView mTvWeibo, @NonNull TextView mTvWeiboName, @NonNull ImageView shareListImage,
      @NonNull TextView weiboTitle) {
    this.rootView = rootView;
    this.mBtnWeiBoDo = mBtnWeiBoDo;
    this.mLimitLayout = mLimitLayout;
    this.mTvWeibo = mTvWeibo;
    this.mTvWeiboName = mTvWeiboName;
    this.shareListImage = shareListImage;
    this.weiboTitle = weiboTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the
    // caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout's own root rather
    // than the parent; a non-null parent still lends the root its layout parameters.
    View root = inflater.inflate(R.layout.activity_activity_share, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor and reaching the throw
    // with id still holding the missing view's id.
    missingId: {
      id = R.id.mBtnWeiBoDo;
      TextView mBtnWeiBoDo = ViewBindings.findChildViewById(rootView, id);
      if (mBtnWeiBoDo == null) {
        break missingId;
      }

      id = R.id.mLimitLayout;
      LimitEditorView mLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLimitLayout == null) {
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

      id = R.id.share_list_image;
      ImageView shareListImage = ViewBindings.findChildViewById(rootView, id);
      if (shareListImage == null) {
        break missingId;
      }

      id = R.id.weibo_title;
      TextView weiboTitle = ViewBindings.findChildViewById(rootView, id);
      if (weiboTitle == null) {
        break missingId;
      }

      return new ActivityActivityShareBinding((LinearLayout) rootView, mBtnWeiBoDo, mLimitLayout,
          mTvWeibo, mTvWeiboName, shareListImage, weiboTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
