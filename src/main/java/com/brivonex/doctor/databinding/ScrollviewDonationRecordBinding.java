/*
 * Connects the scrollview_donation_record layout to sixteen typed child references plus its
 * LinearLayout root. The two inflate methods build the tree and pass its root to bind. bind finds
 * each child by ID in alphabetical field order and stops at the first one missing. Only when all
 * sixteen are found does it call the constructor, which stores the references without further
 * checks. The resulting object keeps no state beyond those final fields, and getRoot hands back
 * the same root view that bind received.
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
import com.brivonex.doctor.sdk.widgets.ListViewInScrollView;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;

public final class ScrollviewDonationRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView donateProjectContent;

  @NonNull
  public final TextView donateProjectName;

  @NonNull
  public final ImageView donateProjectPicture;

  @NonNull
  public final ImageView donateProjectPlatform;

  @NonNull
  public final ImageView donateProjectSponsorship;

  @NonNull
  public final LinearLayout donationProjectLayout;

  @NonNull
  public final ListViewInScrollView donationRecordList;

  @NonNull
  public final TextView donationRecordMoney;

  @NonNull
  public final LinearLayout exposurePicLayout;

  @NonNull
  public final ImageView exposurePicOne;

  @NonNull
  public final ImageView exposurePicThree;

  @NonNull
  public final ImageView exposurePicTwo;

  @NonNull
  public final TextView exposureTitle;

  @NonNull
  public final View line;

  @NonNull
  public final LoadStatusView mLoadStatus;

  @NonNull
  public final LinearLayout projectSponsorshipLayout;

  /**
   * The constructor just copies arguments into fields. It checks nothing, so the non-null
   * guarantee on the fields holds only for instances built by bind.
   */
  public ScrollviewDonationRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView donateProjectContent, @NonNull TextView donateProjectName,
      @NonNull ImageView donateProjectPicture, @NonNull ImageView donateProjectPlatform,
      @NonNull ImageView donateProjectSponsorship, @NonNull LinearLayout donationProjectLayout,
      @NonNull ListViewInScrollView donationRecordList, @NonNull TextView donationRecordMoney,
      @NonNull LinearLayout exposurePicLayout, @NonNull ImageView exposurePicOne,
      @NonNull ImageView exposurePicThree, @NonNull ImageView exposurePicTwo,
      @NonNull TextView exposureTitle, @NonNull View line, @NonNull LoadStatusView mLoadStatus,
      @NonNull LinearLayout projectSponsorshipLayout) {
    this.rootView = rootView;
    this.donateProjectContent = donateProjectContent;
    this.donateProjectName = donateProjectName;
    this.donateProjectPicture = donateProjectPicture;
    this.donateProjectPlatform = donateProjectPlatform;
    this.donateProjectSponsorship = donateProjectSponsorship;
    this.donationProjectLayout = donationProjectLayout;
    this.donationRecordList = donationRecordList;
    this.donationRecordMoney = donationRecordMoney;
    this.exposurePicLayout = exposurePicLayout;
    this.exposurePicOne = exposurePicOne;
    this.exposurePicThree = exposurePicThree;
    this.exposurePicTwo = exposurePicTwo;
    this.exposureTitle = exposureTitle;
    this.line = line;
    this.mLoadStatus = mLoadStatus;
    this.projectSponsorshipLayout = projectSponsorshipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollviewDonationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, so inflate returns the layout's own root rather than
   * parent, and that root is what bind receives. Passing parent still lets the root's layout
   * parameters match the parent's type. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ScrollviewDonationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scrollview_donation_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to LinearLayout at the end requires the layout's top view to be of that class. Each
   * lookup's declared type must also match the widget in the XML, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public static ScrollviewDonationRecordBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the first missing one
    int id;
    missingId: {
      id = R.id.donate_project_content;
      TextView donateProjectContent = ViewBindings.findChildViewById(rootView, R.id.donate_project_content);
      if (donateProjectContent == null) {
        break missingId;
      }

      id = R.id.donate_project_name;
      TextView donateProjectName = ViewBindings.findChildViewById(rootView, R.id.donate_project_name);
      if (donateProjectName == null) {
        break missingId;
      }

      id = R.id.donate_project_picture;
      ImageView donateProjectPicture = ViewBindings.findChildViewById(rootView, R.id.donate_project_picture);
      if (donateProjectPicture == null) {
        break missingId;
      }

      id = R.id.donate_project_platform;
      ImageView donateProjectPlatform = ViewBindings.findChildViewById(rootView, R.id.donate_project_platform);
      if (donateProjectPlatform == null) {
        break missingId;
      }

      id = R.id.donate_project_sponsorship;
      ImageView donateProjectSponsorship = ViewBindings.findChildViewById(rootView, R.id.donate_project_sponsorship);
      if (donateProjectSponsorship == null) {
        break missingId;
      }

      id = R.id.donation_project_layout;
      LinearLayout donationProjectLayout = ViewBindings.findChildViewById(rootView, R.id.donation_project_layout);
      if (donationProjectLayout == null) {
        break missingId;
      }

      id = R.id.donation_record_list;
      ListViewInScrollView donationRecordList = ViewBindings.findChildViewById(rootView, R.id.donation_record_list);
      if (donationRecordList == null) {
        break missingId;
      }

      id = R.id.donation_record_money;
      TextView donationRecordMoney = ViewBindings.findChildViewById(rootView, R.id.donation_record_money);
      if (donationRecordMoney == null) {
        break missingId;
      }

      id = R.id.exposure_pic_layout;
      LinearLayout exposurePicLayout = ViewBindings.findChildViewById(rootView, R.id.exposure_pic_layout);
      if (exposurePicLayout == null) {
        break missingId;
      }

      id = R.id.exposure_pic_one;
      ImageView exposurePicOne = ViewBindings.findChildViewById(rootView, R.id.exposure_pic_one);
      if (exposurePicOne == null) {
        break missingId;
      }

      // Lookups follow field order, not the on-screen order of the pictures. So exposure_pic_three
      // is checked before exposure_pic_two, and if both are absent, the message names
      // exposure_pic_three.
      id = R.id.exposure_pic_three;
      ImageView exposurePicThree = ViewBindings.findChildViewById(rootView, R.id.exposure_pic_three);
      if (exposurePicThree == null) {
        break missingId;
      }

      id = R.id.exposure_pic_two;
      ImageView exposurePicTwo = ViewBindings.findChildViewById(rootView, R.id.exposure_pic_two);
      if (exposurePicTwo == null) {
        break missingId;
      }

      id = R.id.exposure_title;
      TextView exposureTitle = ViewBindings.findChildViewById(rootView, R.id.exposure_title);
      if (exposureTitle == null) {
        break missingId;
      }

      id = R.id.line;
      // Declared as plain View, so a widget of any class with ID line is accepted here. This
      // lookup can fail only by returning null.
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.mLoadStatus;
      LoadStatusView mLoadStatus = ViewBindings.findChildViewById(rootView, R.id.mLoadStatus);
      if (mLoadStatus == null) {
        break missingId;
      }

      id = R.id.project_sponsorship_layout;
      LinearLayout projectSponsorshipLayout = ViewBindings.findChildViewById(rootView, R.id.project_sponsorship_layout);
      if (projectSponsorshipLayout == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null values. The argument order must
      // match the constructor's parameter order, because several neighbouring parameters share a
      // type and a swap would still compile.
      return new ScrollviewDonationRecordBinding((LinearLayout) rootView, donateProjectContent,
          donateProjectName, donateProjectPicture, donateProjectPlatform, donateProjectSponsorship,
          donationProjectLayout, donationRecordList, donationRecordMoney, exposurePicLayout,
          exposurePicOne, exposurePicThree, exposurePicTwo, exposureTitle, line, mLoadStatus,
          projectSponsorshipLayout);
    }
    // id always holds the ID of the lookup that broke out of the block. For example, when
    // mLoadStatus is missing, every later lookup is skipped, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
