/*
 * Keeps direct references to the seven child views of the promote_adapter_index layout under a
 * RelativeLayout root: three text views, three image views and a LinearLayout. inflate builds the
 * tree, and bind resolves the seven children in declaration order. bind builds the binding only if
 * all seven exist; otherwise it throws a NullPointerException naming the first absent ID.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.operations.promote.R;

public final class PromoteAdapterIndexBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView promoteIndexAdapterDeadline;

  @NonNull
  public final TextView promoteIndexAdapterReward;

  @NonNull
  public final LinearLayout promoteIndexAdapterRewardLayout;

  @NonNull
  public final ImageView promoteIndexAdapterStatus;

  @NonNull
  public final ImageView promoteIndexAdapterThemePicture;

  @NonNull
  public final TextView promoteIndexAdapterTitle;

  @NonNull
  public final ImageView solicitingStatus;

  /**
   * Copies each reference into its final field with no checks, so the binding is fixed for its
   * lifetime; bind is the path that guarantees every field is non-null.
   */
  public PromoteAdapterIndexBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView promoteIndexAdapterDeadline, @NonNull TextView promoteIndexAdapterReward,
      @NonNull LinearLayout promoteIndexAdapterRewardLayout,
      @NonNull ImageView promoteIndexAdapterStatus,
      @NonNull ImageView promoteIndexAdapterThemePicture, @NonNull TextView promoteIndexAdapterTitle,
      @NonNull ImageView solicitingStatus) {
    this.rootView = rootView;
    this.promoteIndexAdapterDeadline = promoteIndexAdapterDeadline;
    this.promoteIndexAdapterReward = promoteIndexAdapterReward;
    this.promoteIndexAdapterRewardLayout = promoteIndexAdapterRewardLayout;
    this.promoteIndexAdapterStatus = promoteIndexAdapterStatus;
    this.promoteIndexAdapterThemePicture = promoteIndexAdapterThemePicture;
    this.promoteIndexAdapterTitle = promoteIndexAdapterTitle;
    this.solicitingStatus = solicitingStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteAdapterIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is detached and lacks parent-derived layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteAdapterIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and returned as the layout's own root view. It is added to
    // parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.promote_adapter_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteAdapterIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order, so a layout missing both promote_index_adapter_reward and
    // soliciting_status reports only the reward ID, the first one reached.
    missingId: {
      id = R.id.promote_index_adapter_deadline;
      TextView promoteIndexAdapterDeadline = ViewBindings.findChildViewById(rootView, id);
      if (promoteIndexAdapterDeadline == null) {
        break missingId;
      }

      id = R.id.promote_index_adapter_reward;
      TextView promoteIndexAdapterReward = ViewBindings.findChildViewById(rootView, id);
      if (promoteIndexAdapterReward == null) {
        break missingId;
      }

      id = R.id.promote_index_adapter_reward_layout;
      LinearLayout promoteIndexAdapterRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoteIndexAdapterRewardLayout == null) {
        break missingId;
      }

      id = R.id.promote_index_adapter_status;
      ImageView promoteIndexAdapterStatus = ViewBindings.findChildViewById(rootView, id);
      if (promoteIndexAdapterStatus == null) {
        break missingId;
      }

      id = R.id.promote_index_adapter_theme_picture;
      ImageView promoteIndexAdapterThemePicture = ViewBindings.findChildViewById(rootView, id);
      if (promoteIndexAdapterThemePicture == null) {
        break missingId;
      }

      id = R.id.promote_index_adapter_title;
      TextView promoteIndexAdapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoteIndexAdapterTitle == null) {
        break missingId;
      }

      // The resource ID soliciting_status maps to the camel-case field solicitingStatus, as the
      // other underscored IDs here do.
      id = R.id.soliciting_status;
      ImageView solicitingStatus = ViewBindings.findChildViewById(rootView, id);
      if (solicitingStatus == null) {
        break missingId;
      }

      // Casting requires rootView to be a RelativeLayout; otherwise ClassCastException is thrown
      // after all seven lookups succeed.
      return new PromoteAdapterIndexBinding((RelativeLayout) rootView, promoteIndexAdapterDeadline,
          promoteIndexAdapterReward, promoteIndexAdapterRewardLayout, promoteIndexAdapterStatus,
          promoteIndexAdapterThemePicture, promoteIndexAdapterTitle, solicitingStatus);
    }
    // The resource name replaces the raw integer in the message, giving a package:id/name string;
    // an ID the resources cannot resolve throws Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
