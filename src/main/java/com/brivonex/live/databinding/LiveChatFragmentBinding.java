/*
 * Holds typed references to the chat screen's views from the live_chat_fragment layout: a
 * LinearLayout root, two RecyclerViews, an ImageView and several text views. inflate builds the
 * view tree and hands it to bind. bind looks up each child by id in a fixed order and either
 * returns a binding with every field set or throws, naming the first id it could not find. The
 * fields are final and set once in the constructor.
 */
package com.brivonex.live.databinding;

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

import com.noober.background.view.BLTextView;
import com.brivonex.live.R;

public final class LiveChatFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivJustSpeaker;

  @NonNull
  public final LinearLayout llChatContainer;

  @NonNull
  public final LinearLayout llJustSpeaker;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final RecyclerView rvJustSpeaker;

  @NonNull
  public final BLTextView tvChatContent;

  @NonNull
  public final TextView tvJustSpeaker;

  @NonNull
  public final TextView tvLiveStartTime;

  /**
   * Stores the views exactly as given with no checks; bind is the path that verifies each one
   * exists before calling this.
   */
  public LiveChatFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivJustSpeaker,
      @NonNull LinearLayout llChatContainer, @NonNull LinearLayout llJustSpeaker,
      @NonNull RecyclerView rvChat, @NonNull RecyclerView rvJustSpeaker,
      @NonNull BLTextView tvChatContent, @NonNull TextView tvJustSpeaker,
      @NonNull TextView tvLiveStartTime) {
    this.rootView = rootView;
    this.ivJustSpeaker = ivJustSpeaker;
    this.llChatContainer = llChatContainer;
    this.llJustSpeaker = llJustSpeaker;
    this.rvChat = rvChat;
    this.rvJustSpeaker = rvJustSpeaker;
    this.tvChatContent = tvChatContent;
    this.tvJustSpeaker = tvJustSpeaker;
    this.tvLiveStartTime = tvLiveStartTime;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only supplies layout params here,
    // and the root is added by hand below after inflation.
    View root = inflater.inflate(R.layout.live_chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChatFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup that returns null breaks out of this block and skips the return, so control
    // falls to the throw below with id still holding the failed lookup. For example, if both
    // tv_chat_content and tv_just_speaker are absent, the break fires at tv_chat_content and that
    // name is reported.
    missingId: {
      id = R.id.iv_just_speaker;
      ImageView ivJustSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivJustSpeaker == null) {
        break missingId;
      }

      id = R.id.ll_chat_container;
      LinearLayout llChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChatContainer == null) {
        break missingId;
      }

      id = R.id.ll_just_speaker;
      LinearLayout llJustSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (llJustSpeaker == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.rv_just_speaker;
      RecyclerView rvJustSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (rvJustSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_chat_content;
      BLTextView tvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tv_just_speaker;
      TextView tvJustSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (tvJustSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_live_start_time;
      TextView tvLiveStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStartTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new LiveChatFragmentBinding((LinearLayout) rootView, ivJustSpeaker, llChatContainer,
          llJustSpeaker, rvChat, rvJustSpeaker, tvChatContent, tvJustSpeaker, tvLiveStartTime);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
