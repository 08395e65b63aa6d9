/*
 * Turns the studio_add_science layout into an object that holds its LinearLayoutCompat root and
 * four child views: two EditText and two TextView. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each id and fails on the first one that is absent, so it never
 * returns a binding with a null view.
 */
package com.brivonex.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.studio.R;

public final class StudioAddScienceBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etScience;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCount;

  public StudioAddScienceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etRemark, @NonNull EditText etScience, @NonNull TextView tvCommit,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.etScience = etScience;
    this.tvCommit = tvCommit;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioAddScienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioAddScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent. A non-null parent still supplies the layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.studio_add_science, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioAddScienceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labelled block leaves it naming the
    // first view not found, checked in the order et_remark, et_science, tv_commit, tv_count.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_science;
      EditText etScience = ViewBindings.findChildViewById(rootView, id);
      if (etScience == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new StudioAddScienceBinding((LinearLayoutCompat) rootView, etRemark, etScience,
          tvCommit, tvCount);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
