/*
 * Gives typed access to the views of the video_list_activity layout: a MagicIndicator tab strip, a
 * ViewPager and two collector text views under a LinearLayoutCompat root. The inflate overloads
 * inflate the layout and pass its root to bind, and bind can also wrap a view that was inflated
 * elsewhere. bind finds the four children in order and builds the binding only if all of them
 * exist, throwing on the first one that is missing.
 */
package com.brivonex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.noober.background.view.BLTextView;
import com.brivonex.video.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class VideoListActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final BLTextView tvCollector;

  @NonNull
  public final TextView tvCollectorNumber;

  @NonNull
  public final ViewPager viewPager;

  public VideoListActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MagicIndicator tabLayout, @NonNull BLTextView tvCollector,
      @NonNull TextView tvCollectorNumber, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvCollector = tvCollector;
    this.tvCollectorNumber = tvCollectorNumber;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is created without layout params from a container
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params at this point. A true attachToParent adds the
    // root by hand and so needs a non-null parent.
    View root = inflater.inflate(R.layout.video_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListActivityBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_collector;
      BLTextView tvCollector = ViewBindings.findChildViewById(rootView, id);
      if (tvCollector == null) {
        break missingId;
      }

      id = R.id.tv_collector_number;
      TextView tvCollectorNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectorNumber == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast expects a LinearLayoutCompat root, and any other view type throws
      // ClassCastException here.
      return new VideoListActivityBinding((LinearLayoutCompat) rootView, tabLayout, tvCollector,
          tvCollectorNumber, viewPager);
    }
    // Turns the stored id into its resource name, so the message reads like "Missing required view
    // with ID: " followed by a name in package:id/view_pager form when the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
