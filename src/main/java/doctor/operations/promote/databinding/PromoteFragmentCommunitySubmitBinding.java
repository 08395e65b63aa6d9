/*
 * Binds the community-submit layout, the largest holder in this set. inflate loads
 * promote_fragment_community_submit and passes its root to bind. bind then resolves ten child
 * views by id: the article list, load status, search view, refresh layout, grade row, search
 * container, submit button and card, and two grade text views. If any one is absent, bind throws
 * and no holder exists. The RelativeLayout root and the ten children are stored together so
 * callers can reach each of them through a final field.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;

import doctor.operations.promote.R;

public final class PromoteFragmentCommunitySubmitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView articleList;

  @NonNull
  public final LoadStatusView mLoadStatus;

  @NonNull
  public final SearchView mSearchView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlGrade;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView submitBt;

  @NonNull
  public final CardView submitCard;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvGradeTag;

  /**
   * Takes every view already resolved, so the object is complete from construction on. Nothing is
   * looked up lazily later.
   */
  public PromoteFragmentCommunitySubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView articleList, @NonNull LoadStatusView mLoadStatus,
      @NonNull SearchView mSearchView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlGrade, @NonNull LinearLayout searchLayout,
      @NonNull TextView submitBt, @NonNull CardView submitCard, @NonNull TextView tvGrade,
      @NonNull TextView tvGradeTag) {
    this.rootView = rootView;
    this.articleList = articleList;
    this.mLoadStatus = mLoadStatus;
    this.mSearchView = mSearchView;
    this.refreshLayout = refreshLayout;
    this.rlGrade = rlGrade;
    this.searchLayout = searchLayout;
    this.submitBt = submitBt;
    this.submitCard = submitCard;
    this.tvGrade = tvGrade;
    this.tvGradeTag = tvGradeTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteFragmentCommunitySubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteFragmentCommunitySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root even when parent is given. Only
    // that root can be handed to bind.
    View root = inflater.inflate(R.layout.promote_fragment_community_submit, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteFragmentCommunitySubmitBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in a fixed order, and id is set before each one. When several views are
    // missing, the earliest is the one reported. For example, if searchLayout and tv_grade are
    // both absent, searchLayout's name appears in the message because it is checked sixth and
    // tv_grade ninth.
    missingId: {
      id = R.id.articleList;
      RecyclerView articleList = ViewBindings.findChildViewById(rootView, id);
      if (articleList == null) {
        break missingId;
      }

      id = R.id.mLoadStatus;
      LoadStatusView mLoadStatus = ViewBindings.findChildViewById(rootView, id);
      if (mLoadStatus == null) {
        break missingId;
      }

      id = R.id.mSearchView;
      // The result is assigned to the androidx SearchView type. A view with this id of another
      // class fails with ClassCastException rather than returning null.
      SearchView mSearchView = ViewBindings.findChildViewById(rootView, id);
      if (mSearchView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_grade;
      RelativeLayout rlGrade = ViewBindings.findChildViewById(rootView, id);
      if (rlGrade == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.submitBt;
      TextView submitBt = ViewBindings.findChildViewById(rootView, id);
      if (submitBt == null) {
        break missingId;
      }

      id = R.id.submitCard;
      CardView submitCard = ViewBindings.findChildViewById(rootView, id);
      if (submitCard == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_grade_tag;
      TextView tvGradeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeTag == null) {
        break missingId;
      }

      // All ten views were found by this point. The root itself must be a RelativeLayout for this
      // cast to succeed.
      return new PromoteFragmentCommunitySubmitBinding((RelativeLayout) rootView, articleList,
          mLoadStatus, mSearchView, refreshLayout, rlGrade, searchLayout, submitBt, submitCard,
          tvGrade, tvGradeTag);
    }
    // Looks up the resource name of the id left from the failed step and puts it in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
