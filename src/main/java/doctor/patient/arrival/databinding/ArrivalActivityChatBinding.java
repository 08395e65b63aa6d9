/*
 * Gives typed access to the views of the arrival_activity_chat layout. An inflate call builds the
 * view tree with a LayoutInflater, optionally adds it to a parent, and hands the root to bind.
 * bind looks up thirteen required descendants by resource id in a fixed order and stores them,
 * with the LinearLayout root, in final fields of a new instance. Callers then read those fields
 * directly, with no further lookups. A missing id stops binding with an exception that names it.
 */
package doctor.patient.arrival.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.media.widget.RecordButton;

import doctor.patient.arrival.R;

public final class ArrivalActivityChatBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etText;

  @NonNull
  public final FrameLayout flTopContainer;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivChatVoice;

  @NonNull
  public final ImageView ivDrug;

  @NonNull
  public final ImageView ivShowTextChat;

  @NonNull
  public final LinearLayout llChatArea;

  @NonNull
  public final LinearLayout llRoundTip;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final RecordButton tvChatVoice;

  @NonNull
  public final TextView tvRound;

  @NonNull
  public final BLTextView tvSend;

  /**
   * Only assigns the fields and does no lookup or null check; bind is the caller here that
   * guarantees each view was found under rootView.
   */
  public ArrivalActivityChatBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etText, @NonNull FrameLayout flTopContainer,
      @NonNull ImageView ivAdd, @NonNull ImageView ivChatVoice, @NonNull ImageView ivDrug,
      @NonNull ImageView ivShowTextChat, @NonNull LinearLayout llChatArea,
      @NonNull LinearLayout llRoundTip, @NonNull RecyclerView rvChat,
      @NonNull RecyclerView rvFunction, @NonNull RecordButton tvChatVoice, @NonNull TextView tvRound,
      @NonNull BLTextView tvSend) {
    this.rootView = rootView;
    this.etText = etText;
    this.flTopContainer = flTopContainer;
    this.ivAdd = ivAdd;
    this.ivChatVoice = ivChatVoice;
    this.ivDrug = ivDrug;
    this.ivShowTextChat = ivShowTextChat;
    this.llChatArea = llChatArea;
    this.llRoundTip = llRoundTip;
    this.rvChat = rvChat;
    this.rvFunction = rvFunction;
    this.tvChatVoice = tvChatVoice;
    this.tvRound = tvRound;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes produce no LayoutParams, and the view is
   * left unattached for the caller to place.
   */
  @NonNull
  public static ArrivalActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only so it can generate the root's layout params. Attaching
   * happens afterwards so that inflate returns the layout root, which bind needs, rather than the
   * parent.
   */
  @NonNull
  public static ArrivalActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.arrival_activity_chat, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Failed lookups break out of the labeled block to the exception code, and only a complete set
   * of views reaches the return. With several ids absent, the first in field order is reported;
   * for example, if et_text exists but fl_top_container does not, fl_top_container is named.
   */
  @NonNull
  public static ArrivalActivityChatBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_text;
      AppCompatEditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.fl_top_container;
      FrameLayout flTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTopContainer == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_chat_voice;
      ImageView ivChatVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivChatVoice == null) {
        break missingId;
      }

      id = R.id.iv_drug;
      ImageView ivDrug = ViewBindings.findChildViewById(rootView, id);
      if (ivDrug == null) {
        break missingId;
      }

      id = R.id.iv_show_text_chat;
      ImageView ivShowTextChat = ViewBindings.findChildViewById(rootView, id);
      if (ivShowTextChat == null) {
        break missingId;
      }

      id = R.id.ll_chat_area;
      LinearLayout llChatArea = ViewBindings.findChildViewById(rootView, id);
      if (llChatArea == null) {
        break missingId;
      }

      id = R.id.ll_round_tip;
      LinearLayout llRoundTip = ViewBindings.findChildViewById(rootView, id);
      if (llRoundTip == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.rv_function;
      RecyclerView rvFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction == null) {
        break missingId;
      }

      id = R.id.tv_chat_voice;
      RecordButton tvChatVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvChatVoice == null) {
        break missingId;
      }

      id = R.id.tv_round;
      TextView tvRound = ViewBindings.findChildViewById(rootView, id);
      if (tvRound == null) {
        break missingId;
      }

      id = R.id.tv_send;
      BLTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast raises ClassCastException if the layout root is not a LinearLayout.
      return new ArrivalActivityChatBinding((LinearLayout) rootView, etText, flTopContainer, ivAdd,
          ivChatVoice, ivDrug, ivShowTextChat, llChatArea, llRoundTip, rvChat, rvFunction,
          tvChatVoice, tvRound, tvSend);
    }
    // getResourceName turns the numeric id into a package:id/entry name, for example ending in
    // id/tv_send when the send view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
