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

/**
 * A view binding class for the layout article_cotent_item.
 */
public final class ArticleCotentItemBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts the view it receives to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view associated with the id "article_content". The field is named after the ID in camel
   * case.
   */
  @NonNull
  public final LinearLayout articleContent;

  /**
   * The view associated with the id "articleWeb". It has the same type as mWebViewHistory, so the
   * two are told apart only by ID.
   */
  @NonNull
  public final CustomChromeWebView articleWeb;

  /**
   * The view associated with the id "case_history".
   * Use this reference to access the view in code.
   */
  @NonNull
  public final TextView caseHistory;

  /**
   * The view associated with the id "doctor_note".
   * Use this reference to access the view in code.
   */
  @NonNull
  public final TextView doctorNote;

  /**
   * The view associated with the id "layoutCaseHistoryWeb".
   * Use this reference to access the view in code.
   */
  @NonNull
  public final LinearLayout layoutCaseHistoryWeb;

  /**
   * The view associated with the id "ll_case_frame".
   * Use this reference to access the view in code.
   */
  @NonNull
  public final LinearLayout llCaseFrame;

  /**
   * The view associated with the id "mTagContainerLayout".
   */
  @NonNull
  public final TagContainerLayout mTagContainerLayout;

  /**
   * The view associated with the id "mWebViewHistory".
   * Use this reference to access the view in code.
   */
  @NonNull
  public final CustomChromeWebView mWebViewHistory;

  /**
   * The view associated with the id "ry_case".
   */
  @NonNull
  public final RecyclerView ryCase;

  /**
   * The view associated with the id "segmentation".
   * Use this reference to access the view in code.
   */
  @NonNull
  public final View segmentation;

  /**
   * The view associated with the id "tv_appeal_content".
   * Use this reference to access the view in code.
   */
  @NonNull
  public final TextView tvAppealContent;

  /**
   * The view associated with the id "tv_appeal_title".
   * Use this reference to access the view in code.
   */
  @NonNull
  public final TextView tvAppealTitle;

  /**
   * The view associated with the id "tv_article_name".
   * Use this reference to access the view in code.
   */
  @NonNull
  public final TextView tvArticleName;

  /**
   * The view associated with the id "tv_article_read".
   */
  @NonNull
  public final TextView tvArticleRead;

  /**
   * The view associated with the id "tv_article_time".
   */
  @NonNull
  public final TextView tvArticleTime;

  /**
   * The view associated with the id "tv_base_content".
   * Use this reference to access the view in code.
   */
  @NonNull
  public final TextView tvBaseContent;

  /**
   * The view associated with the id "tv_base_title".
   * Use this reference to access the view in code.
   */
  @NonNull
  public final TextView tvBaseTitle;

  /**
   * The view associated with the id "tv_copyright".
   * Use this reference to access the view in code.
   */
  @NonNull
  public final TextView tvCopyright;

  /**
   * The view associated with the id "tv_department".
   * Use this reference to access the view in code.
   */
  @NonNull
  public final TextView tvDepartment;

  /**
   * The view associated with the id "tv_webShrink".
   * Use this reference to access the view in code.
   */
  @NonNull
  public final TextView tvWebShrink;

  /**
   * The view associated with the id "webMask".
   * Use this reference to access the view in code.
   */
  @NonNull
  public final View webMask;

  /**
   * Every one of the 21 child views is required. bind only reaches this after all lookups succeed,
   * passing them in this parameter order.
   */
  public ArticleCotentItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout articleContent, @NonNull CustomChromeWebView articleWeb,
      @NonNull TextView caseHistory, @NonNull TextView doctorNote,
      @NonNull LinearLayout layoutCaseHistoryWeb, @NonNull LinearLayout llCaseFrame,
      @NonNull TagContainerLayout mTagContainerLayout,
      @NonNull CustomChromeWebView mWebViewHistory, @NonNull RecyclerView ryCase,
      @NonNull View segmentation, @NonNull TextView tvAppealContent,
      @NonNull TextView tvAppealTitle, @NonNull TextView tvArticleName,
      @NonNull TextView tvArticleRead, @NonNull TextView tvArticleTime,
      @NonNull TextView tvBaseContent, @NonNull TextView tvBaseTitle,
      @NonNull TextView tvCopyright, @NonNull TextView tvDepartment, @NonNull TextView tvWebShrink,
      @NonNull View webMask) {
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
    this.segmentation = segmentation;
    this.tvAppealContent = tvAppealContent;
    this.tvAppealTitle = tvAppealTitle;
    this.tvArticleName = tvArticleName;
    this.tvArticleRead = tvArticleRead;
    this.tvArticleTime = tvArticleTime;
    this.tvBaseContent = tvBaseContent;
    this.tvBaseTitle = tvBaseTitle;
    this.tvCopyright = tvCopyright;
    this.tvDepartment = tvDepartment;
    this.tvWebShrink = tvWebShrink;
    this.webMask = webMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleCotentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleCotentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the binding wraps this layout's root and not parent. parent must be
    // non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.article_cotent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleCotentItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in field order and stop at the first missing view. id always holds the ID being
    // looked up, so the message below names that view. A layout missing several views reports only
    // the earliest.
    missingId: {
      id = R.id.article_content;
      LinearLayout articleContent = ViewBindings.findChildViewById(rootView, id);
      if (articleContent == null) {
        break missingId;
      }

      id = R.id.articleWeb;
      // A view under this ID that is not a CustomChromeWebView fails the assignment cast with
      // ClassCastException, not the missing-view error. The same holds for each typed lookup.
      CustomChromeWebView articleWeb = ViewBindings.findChildViewById(rootView, id);
      if (articleWeb == null) {
        break missingId;
      }

      id = R.id.case_history;
      TextView caseHistory = ViewBindings.findChildViewById(rootView, id);
      if (caseHistory == null) {
        break missingId;
      }

      id = R.id.doctor_note;
      TextView doctorNote = ViewBindings.findChildViewById(rootView, id);
      if (doctorNote == null) {
        break missingId;
      }

      id = R.id.layoutCaseHistoryWeb;
      LinearLayout layoutCaseHistoryWeb = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaseHistoryWeb == null) {
        break missingId;
      }

      id = R.id.ll_case_frame;
      LinearLayout llCaseFrame = ViewBindings.findChildViewById(rootView, id);
      if (llCaseFrame == null) {
        break missingId;
      }

      id = R.id.mTagContainerLayout;
      TagContainerLayout mTagContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTagContainerLayout == null) {
        break missingId;
      }

      id = R.id.mWebViewHistory;
      CustomChromeWebView mWebViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (mWebViewHistory == null) {
        break missingId;
      }

      id = R.id.ry_case;
      RecyclerView ryCase = ViewBindings.findChildViewById(rootView, id);
      if (ryCase == null) {
        break missingId;
      }

      id = R.id.segmentation;
      // Typed as plain View, so any view carrying this ID satisfies the lookup.
      View segmentation = ViewBindings.findChildViewById(rootView, id);
      if (segmentation == null) {
        break missingId;
      }

      id = R.id.tv_appeal_content;
      TextView tvAppealContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealContent == null) {
        break missingId;
      }

      id = R.id.tv_appeal_title;
      TextView tvAppealTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealTitle == null) {
        break missingId;
      }

      id = R.id.tv_article_name;
      TextView tvArticleName = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleName == null) {
        break missingId;
      }

      id = R.id.tv_article_read;
      TextView tvArticleRead = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleRead == null) {
        break missingId;
      }

      id = R.id.tv_article_time;
      TextView tvArticleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTime == null) {
        break missingId;
      }

      id = R.id.tv_base_content;
      TextView tvBaseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseContent == null) {
        break missingId;
      }

      id = R.id.tv_base_title;
      TextView tvBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_webShrink;
      TextView tvWebShrink = ViewBindings.findChildViewById(rootView, id);
      if (tvWebShrink == null) {
        break missingId;
      }

      id = R.id.webMask;
      // Also a plain View, so only its presence is checked.
      View webMask = ViewBindings.findChildViewById(rootView, id);
      if (webMask == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even after every child was
      // found.
      return new ArticleCotentItemBinding((LinearLayout) rootView, articleContent, articleWeb,
          caseHistory, doctorNote, layoutCaseHistoryWeb, llCaseFrame, mTagContainerLayout,
          mWebViewHistory, ryCase, segmentation, tvAppealContent, tvAppealTitle, tvArticleName,
          tvArticleRead, tvArticleTime, tvBaseContent, tvBaseTitle, tvCopyright, tvDepartment,
          tvWebShrink, webMask);
    }
    // getResourceName gives the full package:type/entry form rather than the bare ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
