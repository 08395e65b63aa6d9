/*
 * Binds a ranking row rooted in a RelativeLayout and holds nine view references besides the root.
 * bind looks up eight of them by id under the root. currentListLayout is not looked up but set to
 * the root view itself, so it and rootView are the same object. The inflate methods create the row
 * and call bind, which returns a binding only when every looked-up view exists and otherwise
 * throws, naming the first missing id.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.widgets.CircleImageView;

public final class AdapterPublicWelfareListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView when built by bind, so changes made through either field, such as
   * visibility or background, affect the whole row.
   */
  @NonNull
  public final RelativeLayout currentListLayout;

  @NonNull
  public final RelativeLayout headPicLayout;

  @NonNull
  public final ImageView listGrade;

  @NonNull
  public final TextView listLoveNum;

  @NonNull
  public final TextView listName;

  @NonNull
  public final CircleImageView patientConsultPhoto;

  @NonNull
  public final ImageView rankingIv;

  @NonNull
  public final RelativeLayout rankingLayout;

  @NonNull
  public final TextView rankingTv;

  /**
   * Assigns the views as given; bind passes one view for both rootView and currentListLayout.
   */
  public AdapterPublicWelfareListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout currentListLayout, @NonNull RelativeLayout headPicLayout,
      @NonNull ImageView listGrade, @NonNull TextView listLoveNum, @NonNull TextView listName,
      @NonNull CircleImageView patientConsultPhoto, @NonNull ImageView rankingIv,
      @NonNull RelativeLayout rankingLayout, @NonNull TextView rankingTv) {
    this.rootView = rootView;
    this.currentListLayout = currentListLayout;
    this.headPicLayout = headPicLayout;
    this.listGrade = listGrade;
    this.listLoveNum = listLoveNum;
    this.listName = listName;
    this.patientConsultPhoto = patientConsultPhoto;
    this.rankingIv = rankingIv;
    this.rankingLayout = rankingLayout;
    this.rankingTv = rankingTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPublicWelfareListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPublicWelfareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_public_welfare_list, parent, false);
    // The inflater is told not to attach, so this line does it, and parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPublicWelfareListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The root is used directly for this field without an id lookup, so it can never be reported
      // missing. This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException at once.
      RelativeLayout currentListLayout = (RelativeLayout) rootView;

      // From here id is set before each lookup, so a break leaves it naming the missing view.
      // Checks run head_pic_layout, list_grade, list_loveNum, listName, patient_consult_photo,
      // ranking_iv, ranking_layout, ranking_tv, and only the first missing one is reported.
      id = R.id.head_pic_layout;
      RelativeLayout headPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (headPicLayout == null) {
        break missingId;
      }

      id = R.id.list_grade;
      ImageView listGrade = ViewBindings.findChildViewById(rootView, id);
      if (listGrade == null) {
        break missingId;
      }

      id = R.id.list_loveNum;
      TextView listLoveNum = ViewBindings.findChildViewById(rootView, id);
      if (listLoveNum == null) {
        break missingId;
      }

      id = R.id.listName;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      id = R.id.patient_consult_photo;
      CircleImageView patientConsultPhoto = ViewBindings.findChildViewById(rootView, id);
      if (patientConsultPhoto == null) {
        break missingId;
      }

      id = R.id.ranking_iv;
      ImageView rankingIv = ViewBindings.findChildViewById(rootView, id);
      if (rankingIv == null) {
        break missingId;
      }

      id = R.id.ranking_layout;
      RelativeLayout rankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingLayout == null) {
        break missingId;
      }

      id = R.id.ranking_tv;
      TextView rankingTv = ViewBindings.findChildViewById(rootView, id);
      if (rankingTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is passed twice, once as itself and
      // once as currentListLayout.
      return new AdapterPublicWelfareListBinding((RelativeLayout) rootView, currentListLayout,
          headPicLayout, listGrade, listLoveNum, listName, patientConsultPhoto, rankingIv,
          rankingLayout, rankingTv);
    }
    // Turns the stored id into its resource name for the message, for example
    // "<package>:id/ranking_tv" when ranking_tv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
