/*
 * Binds the studio_add_honor layout: an EditText etRemark, a RecyclerView rvImg and four TextViews
 * under a LinearLayoutCompat root. Inflating always goes through bind, which finds all six
 * children in order and returns a binding only when each is present. Otherwise bind throws, naming
 * the first ID it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.studio.R;

public final class StudioAddHonorBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etRemark;

  /**
   * This class only locates the RecyclerView; it shows no items until the caller sets an adapter
   * and layout manager.
   */
  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvImgCount;

  @NonNull
  public final TextView tvImgTip;

  /**
   * Assigns fields only; bind is the path that performs the missing-view check.
   */
  public StudioAddHonorBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etRemark,
      @NonNull RecyclerView rvImg, @NonNull TextView tvCommit, @NonNull TextView tvCount,
      @NonNull TextView tvImgCount, @NonNull TextView tvImgTip) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.rvImg = rvImg;
    this.tvCommit = tvCommit;
    this.tvCount = tvCount;
    this.tvImgCount = tvImgCount;
    this.tvImgTip = tvImgTip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioAddHonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioAddHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params without attaching, so the returned view is the
    // layout root that bind then casts.
    View root = inflater.inflate(R.layout.studio_add_honor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioAddHonorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves this block with id set to that lookup's ID; e.g. with et_remark
    // and rv_img found but tv_commit absent, the message names tv_commit.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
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

      id = R.id.tv_img_count;
      TextView tvImgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImgCount == null) {
        break missingId;
      }

      id = R.id.tv_img_tip;
      TextView tvImgTip = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTip == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat.
      return new StudioAddHonorBinding((LinearLayoutCompat) rootView, etRemark, rvImg, tvCommit,
          tvCount, tvImgCount, tvImgTip);
    }
    // Converts the numeric ID to a name in package:type/entry form so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
