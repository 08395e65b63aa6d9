/*
 * Binds the views of the left-side voice chat row to typed fields so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, and bind can also be called directly with
 * a root that is already inflated. bind looks up each required child in a fixed order and stops at
 * the first one it cannot find, so any instance it returns has every field filled.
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

public final class ArrivalChatVoiceLeftItemBinding implements ViewBinding {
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

  public ArrivalChatVoiceLeftItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ArrivalChatVoiceLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrivalChatVoiceLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately just below, so the
    // root is added to the parent at most once.
    View root = inflater.inflate(R.layout.arrival_chat_voice_left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrivalChatVoiceLeftItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labeled block and skips the constructor, landing on the throw below
    // with id still set to the view that was not found.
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

      // The root itself serves as rootLayout, so rootLayout and rootView are the same object. The
      // cast throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_voice_length;
      TextView tvVoiceLength = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceLength == null) {
        break missingId;
      }

      return new ArrivalChatVoiceLeftItemBinding((ConstraintLayout) rootView, ivAvatar, ivVoice,
          llVoice, rootLayout, tvVoiceLength);
    }
    // getResourceName gives the "package:id/name" form, so a missing tv_voice_length yields a
    // message ending in id/tv_voice_length; only the first missing view in check order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
