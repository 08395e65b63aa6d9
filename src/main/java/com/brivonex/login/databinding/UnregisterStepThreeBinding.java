/*
 * Binds the unregister_step_three layout, a ConstraintLayout root with eight required children: an
 * inner ConstraintLayout, a BLEditText, a NestedScrollView, a RecyclerView, a BLTextView and three
 * TextViews. inflate creates the tree and hands it to bind, which resolves the ids in field order
 * and throws a NullPointerException naming the first one it cannot find. The binding only keeps
 * references and sets up neither the list nor the input, leaving that to whoever reads the fields.
 */
package com.brivonex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.brivonex.login.R;

public final class UnregisterStepThreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final BLEditText etProposal;

  @NonNull
  public final NestedScrollView nsScrollView;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final BLTextView tvCommit;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSmallTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views in the same order bind finds them; nothing here checks them, so direct callers
   * must pass non-null views themselves.
   */
  public UnregisterStepThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTip, @NonNull BLEditText etProposal,
      @NonNull NestedScrollView nsScrollView, @NonNull RecyclerView rvReason,
      @NonNull BLTextView tvCommit, @NonNull TextView tvNumber, @NonNull TextView tvSmallTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTip = clTip;
    this.etProposal = etProposal;
    this.nsScrollView = nsScrollView;
    this.rvReason = rvReason;
    this.tvCommit = tvCommit;
    this.tvNumber = tvNumber;
    this.tvSmallTitle = tvSmallTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnregisterStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnregisterStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the root; attaching is kept to the addView step.
    View root = inflater.inflate(R.layout.unregister_step_three, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnregisterStepThreeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so leaving the block early reports the missing one.
    int id;
    missingId: {
      id = R.id.cl_tip;
      ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
      if (clTip == null) {
        break missingId;
      }

      id = R.id.et_proposal;
      BLEditText etProposal = ViewBindings.findChildViewById(rootView, id);
      if (etProposal == null) {
        break missingId;
      }

      // This resource name is spelled ns_scrollView, in mixed case unlike the other ids, and the
      // message would print it that way.
      id = R.id.ns_scrollView;
      NestedScrollView nsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nsScrollView == null) {
        break missingId;
      }

      id = R.id.rv_reason;
      RecyclerView rvReason = ViewBindings.findChildViewById(rootView, id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      BLTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_small_title;
      TextView tvSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast needs a ConstraintLayout
      // root.
      return new UnregisterStepThreeBinding((ConstraintLayout) rootView, clTip, etProposal,
          nsScrollView, rvReason, tvCommit, tvNumber, tvSmallTitle, tvTitle);
    }
    // For example, a layout missing both rv_reason and tv_commit reports rv_reason, since
    // rv_reason is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
