/*
 * Binds the news_layout_discuss_details layout: a LinearLayout root holding a close icon, a
 * discussion text, a SmartRefreshLayout and a SwipeRecyclerView. inflate builds the tree and calls
 * bind. bind finds the four children by id, stops at the first absent one and throws with its
 * resource name. The refresh container and the list are exposed as separate fields.
 */
package com.brivonex.study.databinding;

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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.study.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class NewsLayoutDiscussDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Found by id anywhere below the root, so it need not be a direct child of the LinearLayout.
   */
  @NonNull
  public final SwipeRecyclerView rvDiscuss;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvDiscussText;

  public NewsLayoutDiscussDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull SwipeRecyclerView rvDiscuss,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvDiscussText) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvDiscuss = rvDiscuss;
    this.smartRefresh = smartRefresh;
    this.tvDiscussText = tvDiscussText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutDiscussDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutDiscussDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns the LinearLayout root itself, which bind then
    // casts; adding to parent is left to the step below.
    View root = inflater.inflate(R.layout.news_layout_discuss_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutDiscussDetailsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The list is looked up before its refresh container; that order only decides which id is
    // reported when both are missing.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_discuss;
      SwipeRecyclerView rvDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscuss == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_discuss_text;
      TextView tvDiscussText = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new NewsLayoutDiscussDetailsBinding((LinearLayout) rootView, ivClose, rvDiscuss,
          smartRefresh, tvDiscussText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
