/*
 * Binds a chat-style row under a LinearLayout root that holds a grid of images, a round photo and
 * two text views. The inflate methods build the root and call bind. bind looks up the four
 * children in a fixed order and throws NullPointerException with the resource name of the first
 * missing id. A binding is returned only when all four are found.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.widgets.GridViewInScrollView;
import com.brivonex.doctor.commonlibrary.widgets.CircleImageView;

public final class AppAdapterAssistantTypeOneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * If the view found under this id is of another type, the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final GridViewInScrollView assistantChatImage;

  @NonNull
  public final CircleImageView assistantPhoto;

  @NonNull
  public final TextView consultDescription;

  @NonNull
  public final TextView timeTv;

  public AppAdapterAssistantTypeOneBinding(@NonNull LinearLayout rootView,
      @NonNull GridViewInScrollView assistantChatImage, @NonNull CircleImageView assistantPhoto,
      @NonNull TextView consultDescription, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.assistantChatImage = assistantChatImage;
    this.assistantPhoto = assistantPhoto;
    this.consultDescription = consultDescription;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAdapterAssistantTypeOneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAdapterAssistantTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_adapter_assistant_type_one, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAdapterAssistantTypeOneBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view. The order is
    // assistantChatImage, assistantPhoto, consultDescription, timeTv, so if the photo and time
    // views are both missing, only assistantPhoto is reported.
    missingId: {
      id = R.id.assistantChatImage;
      GridViewInScrollView assistantChatImage = ViewBindings.findChildViewById(rootView, id);
      if (assistantChatImage == null) {
        break missingId;
      }

      id = R.id.assistantPhoto;
      CircleImageView assistantPhoto = ViewBindings.findChildViewById(rootView, id);
      if (assistantPhoto == null) {
        break missingId;
      }

      id = R.id.consultDescription;
      TextView consultDescription = ViewBindings.findChildViewById(rootView, id);
      if (consultDescription == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new AppAdapterAssistantTypeOneBinding((LinearLayout) rootView, assistantChatImage,
          assistantPhoto, consultDescription, timeTv);
    }
    // getResourceName gives the id's full name, for example "<package>:id/timeTv", which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
