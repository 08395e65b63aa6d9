/*
 * Gives typed access to the activity_current_list layout under its LinearLayout root, including a
 * ScrollView, a ListViewInScrollView, a LoadStatusView and a RelativeLayout with id title_layout.
 * Both inflate overloads build the view tree and pass it to bind, which fetches seven views in a
 * fixed order. bind returns a binding only when every lookup succeeds; the first missing id ends
 * the search and is named in the thrown exception. The binding's fields never change after
 * construction.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;
import com.brivonex.doctor.sdk.widgets.ListViewInScrollView;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;

public final class ActivityCurrentListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView currentListHint;

  @NonNull
  public final ListViewInScrollView currentListListView;

  @NonNull
  public final ScrollView currentScrollView;

  @NonNull
  public final LoadStatusView loadStatusView;

  @NonNull
  public final ImageView publicWelfareListHint;

  @NonNull
  public final TextView ranking;

  @NonNull
  public final RelativeLayout titleLayout;

  public ActivityCurrentListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentListHint, @NonNull ListViewInScrollView currentListListView,
      @NonNull ScrollView currentScrollView, @NonNull LoadStatusView loadStatusView,
      @NonNull ImageView publicWelfareListHint, @NonNull TextView ranking,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.currentListHint = currentListHint;
    this.currentListListView = currentListListView;
    this.currentScrollView = currentScrollView;
    this.loadStatusView = loadStatusView;
    this.publicWelfareListHint = publicWelfareListHint;
    this.ranking = ranking;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must put the returned root into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the root view instead of the parent, which bind needs
    // because it casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.activity_current_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // findChildViewById searches the views below rootView, not rootView itself, so every id here
    // must belong to a descendant of the root.
    missingId: {
      // Ids are checked in this order, so if both ranking and title_layout were absent, the
      // message would name ranking, since it is checked first.
      id = R.id.current_list_hint;
      TextView currentListHint = ViewBindings.findChildViewById(rootView, id);
      if (currentListHint == null) {
        break missingId;
      }

      id = R.id.current_list_listView;
      ListViewInScrollView currentListListView = ViewBindings.findChildViewById(rootView, id);
      if (currentListListView == null) {
        break missingId;
      }

      id = R.id.current_scrollView;
      ScrollView currentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (currentScrollView == null) {
        break missingId;
      }

      id = R.id.load_status_view;
      LoadStatusView loadStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusView == null) {
        break missingId;
      }

      id = R.id.public_welfare_list_hint;
      ImageView publicWelfareListHint = ViewBindings.findChildViewById(rootView, id);
      if (publicWelfareListHint == null) {
        break missingId;
      }

      id = R.id.ranking;
      TextView ranking = ViewBindings.findChildViewById(rootView, id);
      if (ranking == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // title_layout must be a RelativeLayout in this layout; a view of another type under that id
      // fails the assignment with ClassCastException.
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ActivityCurrentListBinding((LinearLayout) rootView, currentListHint,
          currentListListView, currentScrollView, loadStatusView, publicWelfareListHint, ranking,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
