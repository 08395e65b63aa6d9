/*
 * Keeps direct references to the ten child views of the promote_adapter_index_activity layout
 * under a RelativeLayout root, including a nested RelativeLayout, two image views and a
 * BLTextView. Both inflate overloads build the tree and pass its root to bind, which looks up the
 * ten children one after another and constructs the binding only when every lookup succeeds. The
 * first missing child stops the sequence and is reported by resource name in a
 * NullPointerException, so a layout missing several IDs shows them one at a time.
 */
package doctor.operations.promote.databinding;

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

import com.noober.background.view.BLTextView;
import com.brivonex.doctor.commonlibrary.widgets.RoundAngleImageView;

import doctor.operations.promote.R;

public final class PromoteAdapterIndexActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundAngleImageView activityIcon;

  @NonNull
  public final TextView activityReword;

  @NonNull
  public final TextView activitySource;

  @NonNull
  public final TextView activityTime;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final TextView promoteNewLogo;

  @NonNull
  public final ImageView solicitingStatus;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final BLTextView tvType;

  /**
   * Assigns the eleven references without validating them; code that builds a binding directly,
   * rather than through bind, must supply non-null views itself.
   */
  public PromoteAdapterIndexActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundAngleImageView activityIcon, @NonNull TextView activityReword,
      @NonNull TextView activitySource, @NonNull TextView activityTime,
      @NonNull TextView activityTitle, @NonNull RelativeLayout imageLayout,
      @NonNull TextView promoteNewLogo, @NonNull ImageView solicitingStatus,
      @NonNull ImageView statusImage, @NonNull BLTextView tvType) {
    this.rootView = rootView;
    this.activityIcon = activityIcon;
    this.activityReword = activityReword;
    this.activitySource = activitySource;
    this.activityTime = activityTime;
    this.activityTitle = activityTitle;
    this.imageLayout = imageLayout;
    this.promoteNewLogo = promoteNewLogo;
    this.solicitingStatus = solicitingStatus;
    this.statusImage = statusImage;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteAdapterIndexActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteAdapterIndexActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout's own root, so bind can
    // search it; the flag is applied separately by addView.
    View root = inflater.inflate(R.layout.promote_adapter_index_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteAdapterIndexActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup jumps past the return to the throw below, with id naming that view. For
    // example, if activityIcon through activityTitle are found but imageLayout is absent, id is
    // R.id.imageLayout and the message ends in its resource name.
    missingId: {
      id = R.id.activityIcon;
      RoundAngleImageView activityIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.activityReword;
      TextView activityReword = ViewBindings.findChildViewById(rootView, id);
      if (activityReword == null) {
        break missingId;
      }

      id = R.id.activitySource;
      TextView activitySource = ViewBindings.findChildViewById(rootView, id);
      if (activitySource == null) {
        break missingId;
      }

      id = R.id.activityTime;
      TextView activityTime = ViewBindings.findChildViewById(rootView, id);
      if (activityTime == null) {
        break missingId;
      }

      id = R.id.activityTitle;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.promoteNewLogo;
      TextView promoteNewLogo = ViewBindings.findChildViewById(rootView, id);
      if (promoteNewLogo == null) {
        break missingId;
      }

      id = R.id.solicitingStatus;
      ImageView solicitingStatus = ViewBindings.findChildViewById(rootView, id);
      if (solicitingStatus == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      // The resource ID is tv_type while the field is tvType; the underscored name is the one the
      // layout uses.
      id = R.id.tv_type;
      BLTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other view type throws
      // ClassCastException here.
      return new PromoteAdapterIndexActivityBinding((RelativeLayout) rootView, activityIcon,
          activityReword, activitySource, activityTime, activityTitle, imageLayout, promoteNewLogo,
          solicitingStatus, statusImage, tvType);
    }
    // getResourceName turns the numeric ID into a package:type/name string for the message; an ID
    // these resources cannot resolve makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
