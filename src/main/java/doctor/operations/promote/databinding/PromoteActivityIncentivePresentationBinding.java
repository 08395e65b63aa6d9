/*
 * Binds the incentive presentation layout, a LinearLayout root with a title bar and a web view, to
 * typed final fields. inflate creates the view tree and hands its root to bind, which finds both
 * children once and either returns a full holder or throws, so no field is ever left null.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.DoctorWebView;

import doctor.operations.promote.R;

public final class PromoteActivityIncentivePresentationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DoctorTitleBar promoteRewardTitle;

  @NonNull
  public final DoctorWebView rewardWebView;

  public PromoteActivityIncentivePresentationBinding(@NonNull LinearLayout rootView,
      @NonNull DoctorTitleBar promoteRewardTitle, @NonNull DoctorWebView rewardWebView) {
    this.rootView = rootView;
    this.promoteRewardTitle = promoteRewardTitle;
    this.rewardWebView = rewardWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteActivityIncentivePresentationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteActivityIncentivePresentationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so its layout params apply to the root; the attach happens afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.promote_activity_incentive_presentation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteActivityIncentivePresentationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The title bar is looked up before the web view, so if both are missing the message names
    // promote_reward_title and the web view is never searched.
    missingId: {
      id = R.id.promote_reward_title;
      DoctorTitleBar promoteRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoteRewardTitle == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root itself never matches this id.
      id = R.id.rewardWebView;
      DoctorWebView rewardWebView = ViewBindings.findChildViewById(rootView, id);
      if (rewardWebView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, or a ClassCastException is thrown.
      return new PromoteActivityIncentivePresentationBinding((LinearLayout) rootView,
          promoteRewardTitle, rewardWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
