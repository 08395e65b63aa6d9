/*
 * Gives typed field access to the views of the activity_micro_blog layout. The inflate overloads
 * load the layout and forward its root to bind. bind looks up eleven child views by id, including
 * widget classes from the app's own packages, and builds the binding from them and the root only
 * when every one exists. The references are final and fixed at construction.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.widgets.GridViewInScrollView;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.doctor.ui.widgets.textview.ExpandableTextView;

public final class ActivityMicroBlogBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the root view to this type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GridViewInScrollView blogPhoto;

  @NonNull
  public final TextView blogReason;

  @NonNull
  public final TextView blogTvEffect;

  @NonNull
  public final TextView blogTvTime;

  @NonNull
  public final ExpandableTextView blogWenzi;

  @NonNull
  public final LinearLayout blogZhuanfa;

  @NonNull
  public final TextView mBtnWeiBoDo;

  @NonNull
  public final LimitEditorView mLimitLayout;

  @NonNull
  public final TextView mTvWeibo;

  @NonNull
  public final TextView weiboName;

  @NonNull
  public final TextView weiboTitle;

  public ActivityMicroBlogBinding(@NonNull LinearLayout rootView,
      @NonNull GridViewInScrollView blogPhoto, @NonNull TextView blogReason,
      @NonNull TextView blogTvEffect, @NonNull TextView blogTvTime,
      @NonNull ExpandableTextView blogWenzi, @NonNull LinearLayout blogZhuanfa,
      @NonNull TextView mBtnWeiBoDo, @NonNull LimitEditorView mLimitLayout,
      @NonNull TextView mTvWeibo, @NonNull TextView weiboName, @NonNull TextView weiboTitle) {
    this.rootView = rootView;
    this.blogPhoto = blogPhoto;
    this.blogReason = blogReason;
    this.blogTvEffect = blogTvEffect;
    this.blogTvTime = blogTvTime;
    this.blogWenzi = blogWenzi;
    this.blogZhuanfa = blogZhuanfa;
    this.mBtnWeiBoDo = mBtnWeiBoDo;
    this.mLimitLayout = mLimitLayout;
    this.mTvWeibo = mTvWeibo;
    this.weiboName = weiboName;
    this.weiboTitle = weiboTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMicroBlogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached, and its layout_ attributes have
    // no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMicroBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; when attachToParent is
    // set the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_micro_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMicroBlogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup leaves the failing id in id and breaks out, skipping every later lookup and
    // the constructor.
    missingId: {
      id = R.id.blog_photo;
      // The declared type fixes the generic result of findChildViewById; a view with this id but
      // of another class fails here with ClassCastException rather than the missing-view error.
      GridViewInScrollView blogPhoto = ViewBindings.findChildViewById(rootView, id);
      if (blogPhoto == null) {
        break missingId;
      }

      id = R.id.blog_reason;
      TextView blogReason = ViewBindings.findChildViewById(rootView, id);
      if (blogReason == null) {
        break missingId;
      }

      id = R.id.blog_tv_effect;
      TextView blogTvEffect = ViewBindings.findChildViewById(rootView, id);
      if (blogTvEffect == null) {
        break missingId;
      }

      id = R.id.blog_tv_time;
      TextView blogTvTime = ViewBindings.findChildViewById(rootView, id);
      if (blogTvTime == null) {
        break missingId;
      }

      id = R.id.blog_wenzi;
      ExpandableTextView blogWenzi = ViewBindings.findChildViewById(rootView, id);
      if (blogWenzi == null) {
        break missingId;
      }

      id = R.id.blog_zhuanfa;
      LinearLayout blogZhuanfa = ViewBindings.findChildViewById(rootView, id);
      if (blogZhuanfa == null) {
        break missingId;
      }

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

      id = R.id.weibo_name;
      TextView weiboName = ViewBindings.findChildViewById(rootView, id);
      if (weiboName == null) {
        break missingId;
      }

      id = R.id.weibo_title;
      TextView weiboTitle = ViewBindings.findChildViewById(rootView, id);
      if (weiboTitle == null) {
        break missingId;
      }

      // Reached only after all eleven views were found; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityMicroBlogBinding((LinearLayout) rootView, blogPhoto, blogReason,
          blogTvEffect, blogTvTime, blogWenzi, blogZhuanfa, mBtnWeiBoDo, mLimitLayout, mTvWeibo,
          weiboName, weiboTitle);
    }
    // Converts the id that failed into its resource name, for example one ending in id/blog_reason
    // when only that view is absent, and throws with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
