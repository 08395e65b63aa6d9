/*
 * Binds the article_detail_content layout, a LinearLayout root holding two CustomChromeWebView
 * instances, a TagContainerLayout, a RecyclerView, several nested LinearLayouts and many
 * TextViews. inflate builds the tree from that resource and passes its root to bind. bind resolves
 * twenty descendants by id one after another and stops at the first that is absent, throwing an
 * exception that names it. Only when all twenty are found does bind call the constructor with the
 * root plus those views, so every field of a returned holder refers to a real view.
 */
package com.brivonex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.article.R;
import com.brivonex.commres.tagview.TagContainerLayout;
import com.brivonex.web.widget.CustomChromeWebView;

public final class ArticleDetailContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by id under the root, so unlike rootView this is a separate, nested LinearLayout.
   */
  @NonNull
  public final LinearLayout articleContent;

  /**
   * One of two CustomChromeWebView fields; the other is mWebViewHistory, and each is resolved by
   * its own id.
   */
  @NonNull
  public final CustomChromeWebView articleWeb;

  @NonNull
  public final TextView caseHistory;

  @NonNull
  public final TextView doctorNote;

  @NonNull
  public final LinearLayout layoutCaseHistoryWeb;

  @NonNull
  public final LinearLayout llCaseFrame;

  @NonNull
  public final TagContainerLayout mTagContainerLayout;

  /**
   * Shares its type with articleWeb, so swapping the two in the constructor call would still
   * compile; the ids are the only thing that distinguishes them.
   */
  @NonNull
  public final CustomChromeWebView mWebViewHistory;

  @NonNull
  public final RecyclerView ryCase;

  @NonNull
  public final TextView tvAppealContent;

  @NonNull
  public final TextView tvAppealTitle;

  @NonNull
  public final TextView tvArticleName;

  @NonNull
  public final TextView tvArticleTime;

  @NonNull
  public final TextView tvBaseContent;

  @NonNull
  public final TextView tvBaseTitle;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvHighNumber;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTips;

  /**
   * Parameters are positional and many share the type TextView, so an order mismatch with the call
   * in bind would compile cleanly and silently put the wrong view in a field.
   */
  public ArticleDetailContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout articleContent, @NonNull CustomChromeWebView articleWeb,
      @NonNull TextView caseHistory, @NonNull TextView doctorNote,
      @NonNull LinearLayout layoutCaseHistoryWeb, @NonNull LinearLayout llCaseFrame,
      @NonNull TagContainerLayout mTagContainerLayout, @NonNull CustomChromeWebView mWebViewHistory,
      @NonNull RecyclerView ryCase, @NonNull TextView tvAppealContent,
      @NonNull TextView tvAppealTitle, @NonNull TextView tvArticleName,
      @NonNull TextView tvArticleTime, @NonNull TextView tvBaseContent,
      @NonNull TextView tvBaseTitle, @NonNull TextView tvCopyright, @NonNull TextView tvDepartment,
      @NonNull TextView tvHighNumber, @NonNull TextView tvNumber, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.articleContent = articleContent;
    this.articleWeb = articleWeb;
    this.caseHistory = caseHistory;
    this.doctorNote = doctorNote;
    this.layoutCaseHistoryWeb = layoutCaseHistoryWeb;
    this.llCaseFrame = llCaseFrame;
    this.mTagContainerLayout = mTagContainerLayout;
    this.mWebViewHistory = mWebViewHistory;
    this.ryCase = ryCase;
    this.tvAppealContent = tvAppealContent;
    this.tvAppealTitle = tvAppealTitle;
    this.tvArticleName = tvArticleName;
    this.tvArticleTime = tvArticleTime;
    this.tvBaseContent = tvBaseContent;
    this.tvBaseTitle = tvBaseTitle;
    this.tvCopyright = tvCopyright;
    this.tvDepartment = tvDepartment;
    this.tvHighNumber = tvHighNumber;
    this.tvNumber = tvNumber;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return is the layout's own root; when attachToParent
    // is true it is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.article_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id at the first missing view;
    // if article_content and articleWeb are found but case_history is not, the exception names
    // case_history and no later id is checked.
    missingId: {
      id = R.id.article_content;
      LinearLayout articleContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (articleContent == null) {
        break missingId;
      }

      // The R.id fields mix underscore and camelCase names; each is used exactly as it stands, so
      // renaming an id in the layout means changing the matching line here.
      id = R.id.articleWeb;
      CustomChromeWebView articleWeb =
          (CustomChromeWebView) ViewBindings.findChildViewById(rootView, id);
      if (articleWeb == null) {
        break missingId;
      }

      id = R.id.case_history;
      TextView caseHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caseHistory == null) {
        break missingId;
      }

      id = R.id.doctor_note;
      TextView doctorNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (doctorNote == null) {
        break missingId;
      }

      id = R.id.layoutCaseHistoryWeb;
      LinearLayout layoutCaseHistoryWeb = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCaseHistoryWeb == null) {
        break missingId;
      }

      id = R.id.ll_case_frame;
      LinearLayout llCaseFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCaseFrame == null) {
        break missingId;
      }

      // The cast assumes the view with this id is a TagContainerLayout; a view of another type
      // throws ClassCastException here rather than reaching the missing-id path.
      id = R.id.mTagContainerLayout;
      TagContainerLayout mTagContainerLayout =
          (TagContainerLayout) ViewBindings.findChildViewById(rootView, id);
      if (mTagContainerLayout == null) {
        break missingId;
      }

      id = R.id.mWebViewHistory;
      CustomChromeWebView mWebViewHistory =
          (CustomChromeWebView) ViewBindings.findChildViewById(rootView, id);
      if (mWebViewHistory == null) {
        break missingId;
      }

      id = R.id.ry_case;
      RecyclerView ryCase = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ryCase == null) {
        break missingId;
      }

      id = R.id.tv_appeal_content;
      TextView tvAppealContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppealContent == null) {
        break missingId;
      }

      id = R.id.tv_appeal_title;
      TextView tvAppealTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppealTitle == null) {
        break missingId;
      }

      id = R.id.tv_article_name;
      TextView tvArticleName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArticleName == null) {
        break missingId;
      }

      id = R.id.tv_article_time;
      TextView tvArticleTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTime == null) {
        break missingId;
      }

      id = R.id.tv_base_content;
      TextView tvBaseContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBaseContent == null) {
        break missingId;
      }

      id = R.id.tv_base_title;
      TextView tvBaseTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_high_number;
      TextView tvHighNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHighNumber == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Twenty-one arguments: the root cast to LinearLayout, then the twenty looked-up views in
      // the constructor's parameter order; the cast throws ClassCastException if the root has
      // another type.
      return new ArticleDetailContentBinding((LinearLayout) rootView, articleContent, articleWeb,
          caseHistory, doctorNote, layoutCaseHistoryWeb, llCaseFrame, mTagContainerLayout,
          mWebViewHistory, ryCase, tvAppealContent, tvAppealTitle, tvArticleName, tvArticleTime,
          tvBaseContent, tvBaseTitle, tvCopyright, tvDepartment, tvHighNumber, tvNumber, tvTips);
    }
    // Reached only by a break from the block; converts the stored numeric id into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
