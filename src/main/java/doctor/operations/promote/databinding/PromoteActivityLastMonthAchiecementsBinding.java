/*
 * Binds the last-month achievements layout, a LinearLayout root holding a title bar, seven
 * TextViews, a circular image and a RelativeLayout, to typed final fields. inflate builds the view
 * tree and passes its root to bind, which finds all ten children in one pass. If any child is
 * absent, bind throws instead of returning a partly filled holder. The fields are set once, so
 * inflating again produces a new holder rather than updating this one.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.commonlibrary.widgets.CircleImageView;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;

import doctor.operations.promote.R;

public final class PromoteActivityLastMonthAchiecementsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyPacks;

  @NonNull
  public final TextView promoteLastMonth;

  @NonNull
  public final TextView promoteLastMonthArticleNum;

  @NonNull
  public final TextView promoteLastMonthExceed;

  @NonNull
  public final TextView promoteLastMonthExposure;

  /**
   * Found by id anywhere below the root, so the lookup works whether or not this view sits inside
   * promoteLastMonthPacksLayout.
   */
  @NonNull
  public final CircleImageView promoteLastMonthPacksImage;

  @NonNull
  public final RelativeLayout promoteLastMonthPacksLayout;

  @NonNull
  public final TextView promoteLastMonthPacksName;

  @NonNull
  public final TextView promoteLastMonthResourceNum;

  @NonNull
  public final DoctorTitleBar promoteLastMonthTitle;

  /**
   * Seven parameters share the TextView type, so passing two of them in swapped order still
   * compiles but wires each field to the wrong view; bind passes them in field order.
   */
  public PromoteActivityLastMonthAchiecementsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyPacks, @NonNull TextView promoteLastMonth,
      @NonNull TextView promoteLastMonthArticleNum, @NonNull TextView promoteLastMonthExceed,
      @NonNull TextView promoteLastMonthExposure, @NonNull CircleImageView promoteLastMonthPacksImage,
      @NonNull RelativeLayout promoteLastMonthPacksLayout,
      @NonNull TextView promoteLastMonthPacksName, @NonNull TextView promoteLastMonthResourceNum,
      @NonNull DoctorTitleBar promoteLastMonthTitle) {
    this.rootView = rootView;
    this.emptyPacks = emptyPacks;
    this.promoteLastMonth = promoteLastMonth;
    this.promoteLastMonthArticleNum = promoteLastMonthArticleNum;
    this.promoteLastMonthExceed = promoteLastMonthExceed;
    this.promoteLastMonthExposure = promoteLastMonthExposure;
    this.promoteLastMonthPacksImage = promoteLastMonthPacksImage;
    this.promoteLastMonthPacksLayout = promoteLastMonthPacksLayout;
    this.promoteLastMonthPacksName = promoteLastMonthPacksName;
    this.promoteLastMonthResourceNum = promoteLastMonthResourceNum;
    this.promoteLastMonthTitle = promoteLastMonthTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteActivityLastMonthAchiecementsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteActivityLastMonthAchiecementsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off here and done by hand below, so parent only provides layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.promote_activity_last_month_achiecements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteActivityLastMonthAchiecementsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Ten lookups run in fixed order and the first miss ends the block. For example, if
    // promote_last_month_exceed and promote_last_month_title are both missing, the block breaks at
    // the fourth lookup, the message names promote_last_month_exceed, and the title is never
    // searched.
    missingId: {
      id = R.id.emptyPacks;
      TextView emptyPacks = ViewBindings.findChildViewById(rootView, id);
      if (emptyPacks == null) {
        break missingId;
      }

      id = R.id.promote_last_month;
      TextView promoteLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (promoteLastMonth == null) {
        break missingId;
      }

      id = R.id.promote_last_month_article_num;
      TextView promoteLastMonthArticleNum = ViewBindings.findChildViewById(rootView, id);
      if (promoteLastMonthArticleNum == null) {
        break missingId;
      }

      id = R.id.promote_last_month_exceed;
      TextView promoteLastMonthExceed = ViewBindings.findChildViewById(rootView, id);
      if (promoteLastMonthExceed == null) {
        break missingId;
      }

      id = R.id.promote_last_month_exposure;
      TextView promoteLastMonthExposure = ViewBindings.findChildViewById(rootView, id);
      if (promoteLastMonthExposure == null) {
        break missingId;
      }

      id = R.id.promote_last_month_packs_image;
      // The generic return type is checked on assignment, so a view with this id that is not a
      // CircleImageView throws ClassCastException here rather than returning null.
      CircleImageView promoteLastMonthPacksImage = ViewBindings.findChildViewById(rootView, id);
      if (promoteLastMonthPacksImage == null) {
        break missingId;
      }

      id = R.id.promote_last_month_packs_layout;
      RelativeLayout promoteLastMonthPacksLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoteLastMonthPacksLayout == null) {
        break missingId;
      }

      id = R.id.promote_last_month_packs_name;
      TextView promoteLastMonthPacksName = ViewBindings.findChildViewById(rootView, id);
      if (promoteLastMonthPacksName == null) {
        break missingId;
      }

      id = R.id.promote_last_month_resource_num;
      TextView promoteLastMonthResourceNum = ViewBindings.findChildViewById(rootView, id);
      if (promoteLastMonthResourceNum == null) {
        break missingId;
      }

      id = R.id.promote_last_month_title;
      DoctorTitleBar promoteLastMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoteLastMonthTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new PromoteActivityLastMonthAchiecementsBinding((LinearLayout) rootView, emptyPacks,
          promoteLastMonth, promoteLastMonthArticleNum, promoteLastMonthExceed,
          promoteLastMonthExposure, promoteLastMonthPacksImage, promoteLastMonthPacksLayout,
          promoteLastMonthPacksName, promoteLastMonthResourceNum, promoteLastMonthTitle);
    }
    // getResourceName turns the int id into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
