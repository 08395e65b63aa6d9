/*
 * Gives typed access to the activity_doctor_assistant layout: a LinearLayout root holding a
 * RecyclerView, a TextView, an ImageView and a LimitEditorTextView. inflate builds the tree and
 * hands its root to bind, which looks the four views up in a fixed order. bind returns a binding
 * holding them all, or throws, naming the first id not found. The fields are final and only the
 * constructor sets them.
 */
package com.brivonex.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorTextView;

public final class ActivityDoctorAssistantBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView assistantExchangeList;

  @NonNull
  public final TextView consultChatSend;

  @NonNull
  public final ImageView exchangeChooseImage;

  @NonNull
  public final LimitEditorTextView exchangeEdit;

  public ActivityDoctorAssistantBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView assistantExchangeList, @NonNull TextView consultChatSend,
      @NonNull ImageView exchangeChooseImage, @NonNull LimitEditorTextView exchangeEdit) {
    this.rootView = rootView;
    this.assistantExchangeList = assistantExchangeList;
    this.consultChatSend = consultChatSend;
    this.exchangeChooseImage = exchangeChooseImage;
    this.exchangeEdit = exchangeEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root is unattached and its layout_ attributes are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's root, which bind needs as the view to search and
    // to cast; the next line attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_doctor_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorAssistantBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The first failed lookup in this order is the one reported: if both consult_chat_send and
      // exchange_edit were absent, only consult_chat_send would be named.
      id = R.id.assistant_exchange_list;
      RecyclerView assistantExchangeList = ViewBindings.findChildViewById(rootView, id);
      if (assistantExchangeList == null) {
        break missingId;
      }

      id = R.id.consult_chat_send;
      TextView consultChatSend = ViewBindings.findChildViewById(rootView, id);
      if (consultChatSend == null) {
        break missingId;
      }

      id = R.id.exchange_choose_image;
      ImageView exchangeChooseImage = ViewBindings.findChildViewById(rootView, id);
      if (exchangeChooseImage == null) {
        break missingId;
      }

      id = R.id.exchange_edit;
      LimitEditorTextView exchangeEdit = ViewBindings.findChildViewById(rootView, id);
      if (exchangeEdit == null) {
        break missingId;
      }

      return new ActivityDoctorAssistantBinding((LinearLayout) rootView, assistantExchangeList,
          consultChatSend, exchangeChooseImage, exchangeEdit);
    }
    // id still holds the last id tried, which is the missing one, because every break follows its
    // own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
