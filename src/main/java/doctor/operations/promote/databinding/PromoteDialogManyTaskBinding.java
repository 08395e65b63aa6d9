/*
 * Exposes the promote_dialog_many_task layout's root LinearLayout, two LinearLayout groups and six
 * TextViews as final fields. An instance comes from inflate, which inflates the layout and passes
 * the root to bind, or from bind called on an existing view. bind resolves the eight child IDs in
 * order and throws NullPointerException on the first absent one, so every field of a returned
 * binding is set.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.operations.promote.R;

public final class PromoteDialogManyTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout articleLayout;

  @NonNull
  public final TextView chooseOldArticle;

  @NonNull
  public final TextView chooseOldVideo;

  @NonNull
  public final TextView clean;

  @NonNull
  public final TextView sendNewArticle;

  @NonNull
  public final TextView sendNewVideo;

  @NonNull
  public final TextView sendWeibo;

  @NonNull
  public final LinearLayout videoLayout;

  /**
   * Performs no checks of its own, so bind is the path that guarantees all eight views exist.
   */
  public PromoteDialogManyTaskBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout articleLayout, @NonNull TextView chooseOldArticle,
      @NonNull TextView chooseOldVideo, @NonNull TextView clean, @NonNull TextView sendNewArticle,
      @NonNull TextView sendNewVideo, @NonNull TextView sendWeibo,
      @NonNull LinearLayout videoLayout) {
    this.rootView = rootView;
    this.articleLayout = articleLayout;
    this.chooseOldArticle = chooseOldArticle;
    this.chooseOldVideo = chooseOldVideo;
    this.clean = clean;
    this.sendNewArticle = sendNewArticle;
    this.sendNewVideo = sendNewVideo;
    this.sendWeibo = sendWeibo;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteDialogManyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteDialogManyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so that the root comes back directly. Attaching
    // happens only below, when requested.
    View root = inflater.inflate(R.layout.promote_dialog_many_task, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteDialogManyTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs are written in two styles. articleLayout, clean and videoLayout are used exactly
      // as written, while snake_case IDs such as choose_old_article map to camelCase fields.
      // Renaming an ID in the layout changes both the R.id name and the field name.
      id = R.id.articleLayout;
      LinearLayout articleLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleLayout == null) {
        break missingId;
      }

      id = R.id.choose_old_article;
      TextView chooseOldArticle = ViewBindings.findChildViewById(rootView, id);
      if (chooseOldArticle == null) {
        break missingId;
      }

      id = R.id.choose_old_video;
      TextView chooseOldVideo = ViewBindings.findChildViewById(rootView, id);
      if (chooseOldVideo == null) {
        break missingId;
      }

      id = R.id.clean;
      TextView clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.send_new_article;
      TextView sendNewArticle = ViewBindings.findChildViewById(rootView, id);
      if (sendNewArticle == null) {
        break missingId;
      }

      id = R.id.send_new_video;
      TextView sendNewVideo = ViewBindings.findChildViewById(rootView, id);
      if (sendNewVideo == null) {
        break missingId;
      }

      id = R.id.send_weibo;
      TextView sendWeibo = ViewBindings.findChildViewById(rootView, id);
      if (sendWeibo == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups return non-null. A root that is not a LinearLayout
      // still fails here with ClassCastException.
      return new PromoteDialogManyTaskBinding((LinearLayout) rootView, articleLayout,
          chooseOldArticle, chooseOldVideo, clean, sendNewArticle, sendNewVideo, sendWeibo,
          videoLayout);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
