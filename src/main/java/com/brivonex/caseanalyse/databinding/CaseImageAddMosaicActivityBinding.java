/*
 * Wraps case_image_add_mosaic_activity, a LinearLayout root with back and delete icons, a text
 * button, a HackyViewPager, a nested LinearLayout and a size label. The inflate overloads feed
 * bind, which resolves six required children in declaration order. bind either returns a complete
 * binding or throws naming the first absent id. After construction the binding does no further
 * lookups and holds no other state.
 */
package com.brivonex.caseanalyse.databinding;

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

import com.brivonex.caseanalyse.R;
import com.brivonex.commres.viewpager.HackyViewPager;

public final class CaseImageAddMosaicActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPhotoDel;

  @NonNull
  public final TextView mosaicBt;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvPhotoSize;

  /**
   * Stores the six children and the root as given. Only bind guarantees that they are non-null and
   * belong to one tree.
   */
  public CaseImageAddMosaicActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivPhotoDel, @NonNull TextView mosaicBt,
      @NonNull HackyViewPager pager, @NonNull LinearLayout topLayout,
      @NonNull TextView tvPhotoSize) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPhotoDel = ivPhotoDel;
    this.mosaicBt = mosaicBt;
    this.pager = pager;
    this.topLayout = topLayout;
    this.tvPhotoSize = tvPhotoSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseImageAddMosaicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a free-standing tree for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseImageAddMosaicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView means the method returns the layout root
    // rather than the parent. It also means the binding is built the same way whether or not it is
    // attached.
    View root = inflater.inflate(R.layout.case_image_add_mosaic_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseImageAddMosaicActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Each step first sets id and then looks up the view, so at any break id names exactly the
    // view that was not found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_photo_del;
      ImageView ivPhotoDel = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoDel == null) {
        break missingId;
      }

      id = R.id.mosaicBt;
      TextView mosaicBt = ViewBindings.findChildViewById(rootView, id);
      if (mosaicBt == null) {
        break missingId;
      }

      // The pager is looked up with its own type, HackyViewPager; a plain ViewPager with this id
      // would not match the declared local type.
      id = R.id.pager;
      HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // topLayout is a LinearLayout found among the root's children, separate from the root
      // LinearLayout held in rootView.
      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_photo_size;
      TextView tvPhotoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSize == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children resolve; another root type
      // throws ClassCastException.
      return new CaseImageAddMosaicActivityBinding((LinearLayout) rootView, ivBack, ivPhotoDel,
          mosaicBt, pager, topLayout, tvPhotoSize);
    }
    // For example, with mosaicBt missing, the lookups stop at the third step and the message names
    // R.id.mosaicBt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
