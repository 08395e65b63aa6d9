/*
 * Binds one public chat message row: a LinearLayout holding the speaker's name and the message
 * text. Callers inflate a row or pass an existing one to bind. bind finds both text views by id
 * and, if either is absent, throws with the missing id's name.
 */
package com.brivonex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.live.R;

public final class LiveChatPublicItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvSpeakerContent;

  @NonNull
  public final TextView tvSpeakerName;

  public LiveChatPublicItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSpeakerContent, @NonNull TextView tvSpeakerName) {
    this.rootView = rootView;
    this.tvSpeakerContent = tvSpeakerContent;
    this.tvSpeakerName = tvSpeakerName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChatPublicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChatPublicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind checks the tree first. When attachToParent is true
    // the row is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.live_chat_public_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChatPublicItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // tv_speaker_content is checked before tv_speaker_name, so when both are missing the message
    // names tv_speaker_content.
    missingId: {
      id = R.id.tv_speaker_content;
      TextView tvSpeakerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerContent == null) {
        break missingId;
      }

      id = R.id.tv_speaker_name;
      TextView tvSpeakerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerName == null) {
        break missingId;
      }

      return new LiveChatPublicItemBinding((LinearLayout) rootView, tvSpeakerContent, tvSpeakerName);
    }
    // Resolves the int id left at the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
