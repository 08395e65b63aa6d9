/*
 * Gives typed access to the video_share_weibo layout: a LinearLayout root and eighteen
 * descendants, among them an edit field, two ConstraintLayout sections each with a photo and a
 * content text, a LinearLayoutCompat group, a BLTextView and several share texts. The inflate
 * overloads build the layout without attaching it and pass its root to bind. bind resolves every
 * id in declaration order and either returns a binding with every field set or throws, naming the
 * first id it could not find. All fields are final and set once by the constructor, so a binding
 * never points into a different view tree.
 */
package com.brivonex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.brivonex.video.R;

public final class VideoShareWeiboBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; every other field is a descendant of it that bind finds
   * by id.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The declared type must match the class used for cl_analysis in the layout, or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clAnalysis;

  @NonNull
  public final ConstraintLayout clSquare;

  /**
   * Holds the view, not its text; read the current input through getText when it is needed.
   */
  @NonNull
  public final EditText etShare;

  @NonNull
  public final ImageView ivAnalysisPhoto;

  @NonNull
  public final ImageView ivSquarePhoto;

  /**
   * Typed as the AppCompat LinearLayoutCompat rather than the framework LinearLayout, so the
   * layout element for ll_binding must use that class.
   */
  @NonNull
  public final LinearLayoutCompat llBinding;

  @NonNull
  public final TextView tvAnalysisContent;

  /**
   * A BLTextView from the com.noober.background library, so code using this field needs that
   * library present.
   */
  @NonNull
  public final BLTextView tvGoBinding;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareArticle;

  /**
   * The two link texts are separate ids, tv_share_link1 and tv_share_link2, and each is looked up
   * on its own.
   */
  @NonNull
  public final TextView tvShareLink1;

  @NonNull
  public final TextView tvShareLink2;

  @NonNull
  public final TextView tvShareName;

  @NonNull
  public final TextView tvShareNum;

  @NonNull
  public final TextView tvSharePopular;

  @NonNull
  public final TextView tvSquareContent;

  @NonNull
  public final TextView tvSquareTitle;

  @NonNull
  public final TextView tvType;

  public VideoShareWeiboBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAnalysis, @NonNull ConstraintLayout clSquare,
      @NonNull EditText etShare, @NonNull ImageView ivAnalysisPhoto,
      @NonNull ImageView ivSquarePhoto, @NonNull LinearLayoutCompat llBinding,
      @NonNull TextView tvAnalysisContent, @NonNull BLTextView tvGoBinding, @NonNull TextView tvShare,
      @NonNull TextView tvShareArticle, @NonNull TextView tvShareLink1,
      @NonNull TextView tvShareLink2, @NonNull TextView tvShareName, @NonNull TextView tvShareNum,
      @NonNull TextView tvSharePopular, @NonNull TextView tvSquareContent,
      @NonNull TextView tvSquareTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.clAnalysis = clAnalysis;
    this.clSquare = clSquare;
    this.etShare = etShare;
    this.ivAnalysisPhoto = ivAnalysisPhoto;
    this.ivSquarePhoto = ivSquarePhoto;
    this.llBinding = llBinding;
    this.tvAnalysisContent = tvAnalysisContent;
    this.tvGoBinding = tvGoBinding;
    this.tvShare = tvShare;
    this.tvShareArticle = tvShareArticle;
    this.tvShareLink1 = tvShareLink1;
    this.tvShareLink2 = tvShareLink2;
    this.tvShareName = tvShareName;
    this.tvShareNum = tvShareNum;
    this.tvSharePopular = tvSharePopular;
    this.tvSquareContent = tvSquareContent;
    this.tvSquareTitle = tvSquareTitle;
    this.tvType = tvType;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoShareWeiboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoShareWeiboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root rather than the parent, so bind searches
    // the right tree; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.video_share_weibo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoShareWeiboBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eighteen lookups in field order; because each step sets id before searching, the id left on
    // break identifies exactly the first absent view.
    missingId: {
      id = R.id.cl_analysis;
      ConstraintLayout clAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (clAnalysis == null) {
        break missingId;
      }

      id = R.id.cl_square;
      ConstraintLayout clSquare = ViewBindings.findChildViewById(rootView, id);
      if (clSquare == null) {
        break missingId;
      }

      id = R.id.et_share;
      EditText etShare = ViewBindings.findChildViewById(rootView, id);
      if (etShare == null) {
        break missingId;
      }

      id = R.id.iv_analysis_photo;
      ImageView ivAnalysisPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalysisPhoto == null) {
        break missingId;
      }

      id = R.id.iv_square_photo;
      ImageView ivSquarePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSquarePhoto == null) {
        break missingId;
      }

      id = R.id.ll_binding;
      LinearLayoutCompat llBinding = ViewBindings.findChildViewById(rootView, id);
      if (llBinding == null) {
        break missingId;
      }

      id = R.id.tv_analysis_content;
      TextView tvAnalysisContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisContent == null) {
        break missingId;
      }

      id = R.id.tv_go_binding;
      // If tv_go_binding is present but not a BLTextView, this assignment throws
      // ClassCastException rather than reaching the missing-view path.
      BLTextView tvGoBinding = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBinding == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_share_article;
      TextView tvShareArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareArticle == null) {
        break missingId;
      }

      id = R.id.tv_share_link1;
      TextView tvShareLink1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLink1 == null) {
        break missingId;
      }

      id = R.id.tv_share_link2;
      TextView tvShareLink2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLink2 == null) {
        break missingId;
      }

      id = R.id.tv_share_name;
      TextView tvShareName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareName == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView tvShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNum == null) {
        break missingId;
      }

      id = R.id.tv_share_popular;
      TextView tvSharePopular = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePopular == null) {
        break missingId;
      }

      id = R.id.tv_square_content;
      TextView tvSquareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSquareContent == null) {
        break missingId;
      }

      id = R.id.tv_square_title;
      TextView tvSquareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSquareTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; many are TextView, so
      // swapping two of them would still compile and bind the wrong views.
      return new VideoShareWeiboBinding((LinearLayout) rootView, clAnalysis, clSquare, etShare,
          ivAnalysisPhoto, ivSquarePhoto, llBinding, tvAnalysisContent, tvGoBinding, tvShare,
          tvShareArticle, tvShareLink1, tvShareLink2, tvShareName, tvShareNum, tvSharePopular,
          tvSquareContent, tvSquareTitle, tvType);
    }
    // getResourceName yields the package:type/entry form, so a missing tv_type is reported with an
    // entry of id/tv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
