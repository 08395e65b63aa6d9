/*
 * Binds the share_doctor_tag_item layout, whose root is a BLLinearLayout with one required
 * TextView. inflate produces the root and passes it to bind, which finds that child and builds the
 * binding, or throws if the child is missing.
 */
package com.brivonex.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.brivonex.share.R;

public final class ShareDoctorTagItemBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  public ShareDoctorTagItemBinding(@NonNull BLLinearLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDoctorTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDoctorTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the item root and not the parent; the parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.share_doctor_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDoctorTagItemBinding bind(@NonNull View rootView) {
    // With a single required view there is no chain of lookups to leave early, so the lookup and
    // its failure report sit inline.
    int id = R.id.tv_content;
    TextView tvContent = ViewBindings.findChildViewById(rootView, id);
    if (tvContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast after the lookup, so a root of any type other than BLLinearLayout throws
    // ClassCastException here.
    return new ShareDoctorTagItemBinding((BLLinearLayout) rootView, tvContent);
  }
}
