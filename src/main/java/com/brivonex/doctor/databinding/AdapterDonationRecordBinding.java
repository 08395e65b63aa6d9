/*
 * Binds a list row with a RelativeLayout root, two text views and a round image view. Both inflate
 * methods end in bind, which looks up the three children in a fixed order and throws on the first
 * one missing, so a binding returned by bind never has a null field.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.widgets.CircleImageView;

public final class AdapterDonationRecordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView donationRecordMoney;

  @NonNull
  public final TextView donationRecordName;

  @NonNull
  public final CircleImageView headPortraitPic;

  public AdapterDonationRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView donationRecordMoney, @NonNull TextView donationRecordName,
      @NonNull CircleImageView headPortraitPic) {
    this.rootView = rootView;
    this.donationRecordMoney = donationRecordMoney;
    this.donationRecordName = donationRecordName;
    this.headPortraitPic = headPortraitPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDonationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root is given no layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDonationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters; attaching
    // waits for the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_donation_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDonationRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Checks run donation_record_money, then donation_record_name, then head_portrait_pic. If the
    // name and the picture are both missing, the message names donation_record_name.
    missingId: {
      id = R.id.donation_record_money;
      TextView donationRecordMoney = ViewBindings.findChildViewById(rootView, id);
      if (donationRecordMoney == null) {
        break missingId;
      }

      id = R.id.donation_record_name;
      TextView donationRecordName = ViewBindings.findChildViewById(rootView, id);
      if (donationRecordName == null) {
        break missingId;
      }

      id = R.id.head_portrait_pic;
      CircleImageView headPortraitPic = ViewBindings.findChildViewById(rootView, id);
      if (headPortraitPic == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new AdapterDonationRecordBinding((RelativeLayout) rootView, donationRecordMoney,
          donationRecordName, headPortraitPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
