/*
 * Binds the news_activity_choose_subscribe layout, whose only required id is channelView, a
 * ChannelView inside a LinearLayout root. Either inflate overload ends in bind, which returns the
 * binding when channelView is found and otherwise throws with that id's resource name.
 */
package com.brivonex.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.commres.channel.ChannelView;
import com.brivonex.study.R;

public final class NewsActivityChooseSubscribeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChannelView channelView;

  public NewsActivityChooseSubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull ChannelView channelView) {
    this.rootView = rootView;
    this.channelView = channelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityChooseSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityChooseSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, if given, supplies only layout params. addView
    // attaches the root only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.news_activity_choose_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityChooseSubscribeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup there is only one break, so the throw below can only report
    // channelView. The cast of the root to LinearLayout happens only after that lookup succeeds.
    missingId: {
      id = R.id.channelView;
      ChannelView channelView = ViewBindings.findChildViewById(rootView, id);
      if (channelView == null) {
        break missingId;
      }

      return new NewsActivityChooseSubscribeBinding((LinearLayout) rootView, channelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
