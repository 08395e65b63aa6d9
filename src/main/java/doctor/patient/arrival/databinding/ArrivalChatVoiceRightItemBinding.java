/*
 * Holds typed references to the avatar, voice icon, voice container and length label of the
 * right-side voice chat row, with the same shape and lookup steps as the left-side row but a
 * different layout. bind accepts an inflated root, checks the four children in order and throws on
 * the first absent one. As a result, a returned binding never carries a null view.
 */
package doctor.patient.arrival.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import doctor.patient.arrival.R;

public final class ArrivalChatVoiceRightItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvVoiceLength;

  public ArrivalChatVoiceRightItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivVoice,
      @NonNull LinearLayout llVoice, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvVoiceLength) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivVoice = ivVoice;
    this.llVoice = llVoice;
    this.rootLayout = rootLayout;
    this.tvVoiceLength = tvVoiceLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrivalChatVoiceRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the row unattached and without parent-derived layout params, which
    // suits cases where the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrivalChatVoiceRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the explicit addView below rather than by the inflater, so
    // inflating and binding happen the same way whether or not the row is attached.
    View root = inflater.inflate(R.layout.arrival_chat_voice_right_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrivalChatVoiceRightItemBinding bind(@NonNull View rootView) {
    int id;
    // The block runs the lookups in declaration order; any null result breaks out to the error
    // path, where id names the failing view.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      // No lookup is needed for rootLayout because it is the root cast to ConstraintLayout, the
      // same object later stored as rootView.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_voice_length;
      TextView tvVoiceLength = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceLength == null) {
        break missingId;
      }

      return new ArrivalChatVoiceRightItemBinding((ConstraintLayout) rootView, ivAvatar, ivVoice,
          llVoice, rootLayout, tvVoiceLength);
    }
    // The resource name, not the raw int, goes into the exception message, so the message points
    // straight at the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
