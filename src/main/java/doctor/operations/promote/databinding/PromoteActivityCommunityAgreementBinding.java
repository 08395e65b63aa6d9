/*
 * Wraps the views of the promote_activity_community_agreement layout in typed final fields. Both
 * inflate overloads build the view tree from that layout and pass its root to bind. bind finds
 * four children by id in a fixed order and hands them to the constructor, with the root cast to
 * ConstraintLayout. Callers then reach the views through the fields and the root through getRoot.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;

import doctor.operations.promote.R;

import wendu.dsbridge.DWebView;

public final class PromoteActivityCommunityAgreementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llPromoteContainer;

  @NonNull
  public final BLTextView tvAgree;

  @NonNull
  public final BLTextView tvNotAgree;

  @NonNull
  public final DWebView wbPromote;

  public PromoteActivityCommunityAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llPromoteContainer, @NonNull BLTextView tvAgree,
      @NonNull BLTextView tvNotAgree, @NonNull DWebView wbPromote) {
    this.rootView = rootView;
    this.llPromoteContainer = llPromoteContainer;
    this.tvAgree = tvAgree;
    this.tvNotAgree = tvNotAgree;
    this.wbPromote = wbPromote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteActivityCommunityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteActivityCommunityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. Adding is done by hand below, so parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.promote_activity_community_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteActivityCommunityAgreementBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_promote_container;
      LinearLayoutCompat llPromoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPromoteContainer == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      BLTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_not_agree;
      BLTextView tvNotAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAgree == null) {
        break missingId;
      }

      id = R.id.wb_promote;
      DWebView wbPromote = ViewBindings.findChildViewById(rootView, id);
      if (wbPromote == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all four
      // children were found.
      return new PromoteActivityCommunityAgreementBinding((ConstraintLayout) rootView,
          llPromoteContainer, tvAgree, tvNotAgree, wbPromote);
    }
    // id still holds the lookup that failed. If ll_promote_container is found but tv_agree is not,
    // the message names tv_agree, and tv_not_agree and wb_promote are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
