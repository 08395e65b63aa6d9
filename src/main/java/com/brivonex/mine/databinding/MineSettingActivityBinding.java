/*
 * Binds the settings screen layout to typed view fields. inflate loads the layout without
 * attaching it, adds it to the parent only when asked, and then calls bind. bind looks up each
 * required child by id in a fixed order and builds the holder, throwing as soon as one is absent.
 * The fields are final and set once in the constructor, so each binding stays tied to the single
 * view tree it was built from.
 */
package com.brivonex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.mine.R;

/**
 * Holds one reference per required view of the settings layout, plus the root returned by getRoot.
 */
public final class MineSettingActivityBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayoutCompat, which is what getRoot hands back.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llBuildTime;

  @NonNull
  public final LinearLayoutCompat llCleanCache;

  @NonNull
  public final LinearLayoutCompat llPushToken;

  @NonNull
  public final TextView tvAccountBind;

  @NonNull
  public final TextView tvBuildTime;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvCheckVersion;

  @NonNull
  public final TextView tvFeldsherProtocol;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPushToken;

  @NonNull
  public final TextView tvUserProtocol;

  @NonNull
  public final TextView tvVersionInfo;

  /**
   * Stores the views without checking them; bind is the path that verifies each one exists before
   * calling this.
   */
  public MineSettingActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llBuildTime, @NonNull LinearLayoutCompat llCleanCache,
      @NonNull LinearLayoutCompat llPushToken, @NonNull TextView tvAccountBind,
      @NonNull TextView tvBuildTime, @NonNull TextView tvCache, @NonNull TextView tvCheckVersion,
      @NonNull TextView tvFeldsherProtocol, @NonNull TextView tvIntroduce,
      @NonNull TextView tvLoginOut, @NonNull TextView tvPrivacy, @NonNull TextView tvPushToken,
      @NonNull TextView tvUserProtocol, @NonNull TextView tvVersionInfo) {
    this.rootView = rootView;
    this.llBuildTime = llBuildTime;
    this.llCleanCache = llCleanCache;
    this.llPushToken = llPushToken;
    this.tvAccountBind = tvAccountBind;
    this.tvBuildTime = tvBuildTime;
    this.tvCache = tvCache;
    this.tvCheckVersion = tvCheckVersion;
    this.tvFeldsherProtocol = tvFeldsherProtocol;
    this.tvIntroduce = tvIntroduce;
    this.tvLoginOut = tvLoginOut;
    this.tvPrivacy = tvPrivacy;
    this.tvPushToken = tvPushToken;
    this.tvUserProtocol = tvUserProtocol;
    this.tvVersionInfo = tvVersionInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree is never attached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent is passed only so layout params can be
    // generated from it, and attaching is done explicitly below. A caller passing true must also
    // pass a non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.mine_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSettingActivityBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // Each lookup stores its id before searching, so after a break the id holds the first missing
    // view. For example, if ll_clean_cache is absent, id is R.id.ll_clean_cache and the eleven
    // later lookups are skipped.
    missingId: {
      id = R.id.ll_build_time;
      // The search runs among the views under rootView, so a match on rootView itself would not
      // count.
      LinearLayoutCompat llBuildTime = ViewBindings.findChildViewById(rootView, id);
      if (llBuildTime == null) {
        break missingId;
      }

      id = R.id.ll_clean_cache;
      LinearLayoutCompat llCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (llCleanCache == null) {
        break missingId;
      }

      id = R.id.ll_push_token;
      LinearLayoutCompat llPushToken = ViewBindings.findChildViewById(rootView, id);
      if (llPushToken == null) {
        break missingId;
      }

      id = R.id.tv_account_bind;
      TextView tvAccountBind = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBind == null) {
        break missingId;
      }

      id = R.id.tv_build_time;
      TextView tvBuildTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildTime == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_check_version;
      TextView tvCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckVersion == null) {
        break missingId;
      }

      id = R.id.tv_feldsher_protocol;
      TextView tvFeldsherProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvFeldsherProtocol == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_push_token;
      TextView tvPushToken = ViewBindings.findChildViewById(rootView, id);
      if (tvPushToken == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      id = R.id.tv_version_info;
      TextView tvVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the layout's root
      // element to be a LinearLayoutCompat, or a ClassCastException is thrown.
      return new MineSettingActivityBinding((LinearLayoutCompat) rootView, llBuildTime,
          llCleanCache, llPushToken, tvAccountBind, tvBuildTime, tvCache, tvCheckVersion,
          tvFeldsherProtocol, tvIntroduce, tvLoginOut, tvPrivacy, tvPushToken, tvUserProtocol,
          tvVersionInfo);
    }
    // Turns the numeric id left by the break into its full resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
