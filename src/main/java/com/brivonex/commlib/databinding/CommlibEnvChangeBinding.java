/*
 * Wraps the commlib_env_change layout, whose root is a NestedScrollView, and holds typed
 * references to its ten child views: a Button, an EditTextClear, an AppCompatEditText, two
 * RecyclerViews, four BLTextViews and a TextView. Callers either use one of the two inflate
 * methods, both of which end in bind, or call bind on a view they already inflated. bind resolves
 * every child by id before it calls the constructor, so an instance built by bind holds no null
 * view.
 */
package com.brivonex.commlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.commlib.R;
import com.brivonex.commres.edittext.EditTextClear;

public final class CommlibEnvChangeBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to NestedScrollView; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btIp;

  @NonNull
  public final EditTextClear etCustomUrl;

  @NonNull
  public final AppCompatEditText etIp;

  @NonNull
  public final RecyclerView rvEnvList;

  @NonNull
  public final RecyclerView rvUrlHistory;

  @NonNull
  public final BLTextView tvAddPrefix;

  @NonNull
  public final BLTextView tvCustomSure;

  @NonNull
  public final BLTextView tvEnvCancel;

  @NonNull
  public final BLTextView tvEnvSure;

  @NonNull
  public final TextView tvMoreDetail;

  /**
   * Stores each reference as given and checks none of them; only bind ensures that no child is
   * null.
   */
  public CommlibEnvChangeBinding(@NonNull NestedScrollView rootView, @NonNull Button btIp,
      @NonNull EditTextClear etCustomUrl, @NonNull AppCompatEditText etIp,
      @NonNull RecyclerView rvEnvList, @NonNull RecyclerView rvUrlHistory,
      @NonNull BLTextView tvAddPrefix, @NonNull BLTextView tvCustomSure,
      @NonNull BLTextView tvEnvCancel, @NonNull BLTextView tvEnvSure, @NonNull TextView tvMoreDetail) {
    this.rootView = rootView;
    this.btIp = btIp;
    this.etCustomUrl = etCustomUrl;
    this.etIp = etIp;
    this.rvEnvList = rvEnvList;
    this.rvUrlHistory = rvUrlHistory;
    this.tvAddPrefix = tvAddPrefix;
    this.tvCustomSure = tvCustomSure;
    this.tvEnvCancel = tvEnvCancel;
    this.tvEnvSure = tvEnvSure;
    this.tvMoreDetail = tvMoreDetail;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout parameters apply and the view is left detached;
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static CommlibEnvChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so a non-null parent only supplies layout parameters,
   * and the root is then added by hand when attachToParent is true; passing true with a null
   * parent fails at addView with a NullPointerException before bind runs.
   */
  @NonNull
  public static CommlibEnvChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commlib_env_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ten children in a fixed order and stops at the first one that is absent. For
   * example, a layout lacking both tv_custom_sure and tv_more_detail reports only tv_custom_sure,
   * because that check comes first.
   */
  @NonNull
  public static CommlibEnvChangeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bt_ip;
      Button btIp = ViewBindings.findChildViewById(rootView, id);
      if (btIp == null) {
        break missingId;
      }

      id = R.id.et_custom_url;
      EditTextClear etCustomUrl = ViewBindings.findChildViewById(rootView, id);
      if (etCustomUrl == null) {
        break missingId;
      }

      id = R.id.et_ip;
      AppCompatEditText etIp = ViewBindings.findChildViewById(rootView, id);
      if (etIp == null) {
        break missingId;
      }

      id = R.id.rv_env_list;
      RecyclerView rvEnvList = ViewBindings.findChildViewById(rootView, id);
      if (rvEnvList == null) {
        break missingId;
      }

      id = R.id.rv_url_history;
      RecyclerView rvUrlHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvUrlHistory == null) {
        break missingId;
      }

      id = R.id.tv_add_prefix;
      BLTextView tvAddPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPrefix == null) {
        break missingId;
      }

      id = R.id.tv_custom_sure;
      BLTextView tvCustomSure = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomSure == null) {
        break missingId;
      }

      id = R.id.tv_env_cancel;
      BLTextView tvEnvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvCancel == null) {
        break missingId;
      }

      id = R.id.tv_env_sure;
      BLTextView tvEnvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvSure == null) {
        break missingId;
      }

      id = R.id.tv_more_detail;
      TextView tvMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDetail == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new CommlibEnvChangeBinding((NestedScrollView) rootView, btIp, etCustomUrl, etIp,
          rvEnvList, rvUrlHistory, tvAddPrefix, tvCustomSure, tvEnvCancel, tvEnvSure,
          tvMoreDetail);
    }
    // getResourceName gives the package:type/entry form, so the message names the exact id that
    // failed rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
