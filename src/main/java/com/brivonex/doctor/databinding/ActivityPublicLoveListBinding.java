/*
 * Binds the activity_public_love_list layout to typed fields. inflate loads the layout and passes
 * its root to bind. bind finds eleven child views by id and builds the binding only when all of
 * them exist; otherwise it throws, naming the first missing id. The month and total radio buttons
 * and their radio group are kept as three separate fields, each found by its own id.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;

public final class ActivityPublicLoveListBinding implements ViewBinding {
  /**
   * Root of the layout; bind's cast means the layout's top element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final TextView publicListHint;

  @NonNull
  public final RadioButton publicListMonth;

  @NonNull
  public final RadioGroup publicListRadioGroup;

  @NonNull
  public final RadioButton publicListTotal;

  @NonNull
  public final ImageView publicWelfareListHint;

  @NonNull
  public final TextView ranking;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RelativeLayout titleLayoutTwo;

  @NonNull
  public final TextView topHintText;

  /**
   * Assigns each view once and checks nothing; the nullness guarantee comes from bind, not from
   * these annotations.
   */
  public ActivityPublicLoveListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mFrameLayout, @NonNull ScrollView mScrollView,
      @NonNull TextView publicListHint, @NonNull RadioButton publicListMonth,
      @NonNull RadioGroup publicListRadioGroup, @NonNull RadioButton publicListTotal,
      @NonNull ImageView publicWelfareListHint, @NonNull TextView ranking,
      @NonNull LinearLayout titleLayout, @NonNull RelativeLayout titleLayoutTwo,
      @NonNull TextView topHintText) {
    this.rootView = rootView;
    this.mFrameLayout = mFrameLayout;
    this.mScrollView = mScrollView;
    this.publicListHint = publicListHint;
    this.publicListMonth = publicListMonth;
    this.publicListRadioGroup = publicListRadioGroup;
    this.publicListTotal = publicListTotal;
    this.publicWelfareListHint = publicWelfareListHint;
    this.ranking = ranking;
    this.titleLayout = titleLayout;
    this.titleLayoutTwo = titleLayoutTwo;
    this.topHintText = topHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicLoveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicLoveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root that bind expects
    // rather than parent; parent only lends its layout params.
    View root = inflater.inflate(R.layout.activity_public_love_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or a NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicLoveListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id before searching, and a null result breaks out of this block.
    // Example: if public_list_month is absent, the three lookups before it have succeeded, id
    // holds R.id.public_list_month, and the seven after it are skipped.
    missingId: {
      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.public_list_hint;
      TextView publicListHint = ViewBindings.findChildViewById(rootView, id);
      if (publicListHint == null) {
        break missingId;
      }

      id = R.id.public_list_month;
      RadioButton publicListMonth = ViewBindings.findChildViewById(rootView, id);
      if (publicListMonth == null) {
        break missingId;
      }

      id = R.id.public_list_radio_group;
      // Looked up on its own like the buttons; findChildViewById searches the whole tree below the
      // root, so each view is found whether or not the buttons sit inside the group.
      RadioGroup publicListRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (publicListRadioGroup == null) {
        break missingId;
      }

      id = R.id.public_list_total;
      RadioButton publicListTotal = ViewBindings.findChildViewById(rootView, id);
      if (publicListTotal == null) {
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
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_layout_two;
      RelativeLayout titleLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutTwo == null) {
        break missingId;
      }

      id = R.id.top_hint_text;
      TextView topHintText = ViewBindings.findChildViewById(rootView, id);
      if (topHintText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityPublicLoveListBinding((LinearLayout) rootView, mFrameLayout, mScrollView,
          publicListHint, publicListMonth, publicListRadioGroup, publicListTotal,
          publicWelfareListHint, ranking, titleLayout, titleLayoutTwo, topHintText);
    }
    // Turns the id left by the failed lookup into its package:type/entry resource name so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
