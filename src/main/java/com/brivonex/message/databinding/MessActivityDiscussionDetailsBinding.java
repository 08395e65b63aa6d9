/*
 * Holds typed references to the discussion-details layout's root LinearLayout and its three
 * required children, so callers look each one up only once. Both inflate overloads end in bind,
 * which finds each child by id and throws with the resource name of the first one that is absent.
 * getRoot returns that root for the caller to place on screen.
 */
package com.brivonex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonex.message.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class MessActivityDiscussionDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView rvReply;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvDiscussText;

  public MessActivityDiscussionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView rvReply, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvDiscussText) {
    this.rootView = rootView;
    this.rvReply = rvReply;
    this.smartRefresh = smartRefresh;
    this.tvDiscussText = tvDiscussText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessActivityDiscussionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessActivityDiscussionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params, but attach is false; adding
    // happens below. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.mess_activity_discussion_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessActivityDiscussionDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the one error path below. Because id keeps the id just tried, if
    // rv_reply is found but smart_refresh is not, id is R.id.smart_refresh when the block exits.
    missingId: {
      id = R.id.rv_reply;
      SwipeRecyclerView rvReply = ViewBindings.findChildViewById(rootView, id);
      if (rvReply == null) {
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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MessActivityDiscussionDetailsBinding((LinearLayout) rootView, rvReply,
          smartRefresh, tvDiscussText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
