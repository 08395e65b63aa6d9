/*
 * Holds direct references to the views of the promote_item_contribute layout: a LinearLayout root,
 * one image, one inner LinearLayout and four text views. An instance comes either from inflate,
 * which builds the view tree and hands it to bind, or from calling bind on a tree that already
 * exists. bind resolves every child by ID before building the object, so a finished binding never
 * holds a missing view; if a view is absent it throws a NullPointerException naming the first one
 * it could not find.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.operations.promote.R;

public final class PromoteItemContributeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgArticle;

  @NonNull
  public final LinearLayout llArticleRecord;

  @NonNull
  public final TextView tvCc;

  @NonNull
  public final TextView tvContributeTime;

  @NonNull
  public final TextView tvContributeTitle;

  @NonNull
  public final TextView tvResult;

  public PromoteItemContributeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgArticle,
      @NonNull LinearLayout llArticleRecord, @NonNull TextView tvCc,
      @NonNull TextView tvContributeTime, @NonNull TextView tvContributeTitle,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.imgArticle = imgArticle;
    this.llArticleRecord = llArticleRecord;
    this.tvCc = tvCc;
    this.tvContributeTime = tvContributeTime;
    this.tvContributeTitle = tvContributeTitle;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteItemContributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteItemContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from parent
    // without adding the view; adding it is left to the check below.
    View root = inflater.inflate(R.layout.promote_item_contribute, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException; the one-argument inflate always passes false here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteItemContributeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Example: if tv_cc is absent, the first two lookups succeed and id is left at R.id.tv_cc; the
    // break then skips the constructor, and the message names that ID in the package:id/tv_cc form
    // that getResourceName returns.
    missingId: {
      id = R.id.img_article;
      ImageView imgArticle = ViewBindings.findChildViewById(rootView, id);
      if (imgArticle == null) {
        break missingId;
      }

      id = R.id.ll_article_record;
      LinearLayout llArticleRecord = ViewBindings.findChildViewById(rootView, id);
      if (llArticleRecord == null) {
        break missingId;
      }

      id = R.id.tv_cc;
      TextView tvCc = ViewBindings.findChildViewById(rootView, id);
      if (tvCc == null) {
        break missingId;
      }

      id = R.id.tv_contribute_time;
      TextView tvContributeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvContributeTime == null) {
        break missingId;
      }

      id = R.id.tv_contribute_title;
      TextView tvContributeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContributeTitle == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new PromoteItemContributeBinding((LinearLayout) rootView, imgArticle, llArticleRecord,
          tvCc, tvContributeTime, tvContributeTitle, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
