/*
 * Binds the promote_layout_choose_article_popup layout, a LinearLayout root with eleven required
 * children: three images, six text views and two nested LinearLayouts. inflate turns the layout
 * into a view tree and passes it to bind. bind looks up the children one at a time in a fixed
 * order, from the close image to the title text, and builds the binding only after all eleven are
 * found. The first lookup that returns null stops the sequence, and its ID goes into a
 * NullPointerException message.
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

/**
 * Every reference is final and is set once in the constructor, so a binding keeps pointing at the
 * same view tree it was built from.
 */
public final class PromoteLayoutChooseArticlePopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView promoteChooseArticlePopupClose;

  @NonNull
  public final TextView promoteChooseArticlePopupHint;

  @NonNull
  public final ImageView promoteChooseArticlePopupImage;

  /**
   * Held as a LinearLayout, not a plain View; because bind assigns the lookup to a variable of
   * this type, a view of another type under this ID fails with ClassCastException rather than
   * returning null.
   */
  @NonNull
  public final LinearLayout promoteChooseArticlePopupOneType;

  @NonNull
  public final TextView promoteChooseArticlePopupPutBt;

  @NonNull
  public final TextView promoteChooseArticlePopupTitle;

  @NonNull
  public final ImageView promoteChooseArticlePopupTwoImage;

  @NonNull
  public final TextView promoteChooseArticlePopupTwoTitle;

  @NonNull
  public final LinearLayout promoteChooseArticlePopupTwoType;

  @NonNull
  public final TextView promoteNotDelete;

  @NonNull
  public final TextView promoteTitleText;

  public PromoteLayoutChooseArticlePopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView promoteChooseArticlePopupClose,
      @NonNull TextView promoteChooseArticlePopupHint,
      @NonNull ImageView promoteChooseArticlePopupImage,
      @NonNull LinearLayout promoteChooseArticlePopupOneType,
      @NonNull TextView promoteChooseArticlePopupPutBt,
      @NonNull TextView promoteChooseArticlePopupTitle,
      @NonNull ImageView promoteChooseArticlePopupTwoImage,
      @NonNull TextView promoteChooseArticlePopupTwoTitle,
      @NonNull LinearLayout promoteChooseArticlePopupTwoType, @NonNull TextView promoteNotDelete,
      @NonNull TextView promoteTitleText) {
    this.rootView = rootView;
    this.promoteChooseArticlePopupClose = promoteChooseArticlePopupClose;
    this.promoteChooseArticlePopupHint = promoteChooseArticlePopupHint;
    this.promoteChooseArticlePopupImage = promoteChooseArticlePopupImage;
    this.promoteChooseArticlePopupOneType = promoteChooseArticlePopupOneType;
    this.promoteChooseArticlePopupPutBt = promoteChooseArticlePopupPutBt;
    this.promoteChooseArticlePopupTitle = promoteChooseArticlePopupTitle;
    this.promoteChooseArticlePopupTwoImage = promoteChooseArticlePopupTwoImage;
    this.promoteChooseArticlePopupTwoTitle = promoteChooseArticlePopupTwoTitle;
    this.promoteChooseArticlePopupTwoType = promoteChooseArticlePopupTwoType;
    this.promoteNotDelete = promoteNotDelete;
    this.promoteTitleText = promoteTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteLayoutChooseArticlePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the new root gets no layout parameters from a parent and is never
    // attached; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteLayoutChooseArticlePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root parent's layout parameters
    // while leaving the attaching to the next check.
    View root = inflater.inflate(R.layout.promote_layout_choose_article_popup, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteLayoutChooseArticlePopupBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Example: in a layout that lacks promote_choose_article_popup_two_image, the first six
    // lookups succeed and id stops at R.id.promote_choose_article_popup_two_image. The break then
    // skips the remaining four lookups and the constructor, so only that first missing ID is
    // reported, even if later views are also absent.
    missingId: {
      id = R.id.promote_choose_article_popup_close;
      ImageView promoteChooseArticlePopupClose = ViewBindings.findChildViewById(rootView, id);
      if (promoteChooseArticlePopupClose == null) {
        break missingId;
      }

      id = R.id.promote_choose_article_popup_hint;
      TextView promoteChooseArticlePopupHint = ViewBindings.findChildViewById(rootView, id);
      if (promoteChooseArticlePopupHint == null) {
        break missingId;
      }

      id = R.id.promote_choose_article_popup_image;
      ImageView promoteChooseArticlePopupImage = ViewBindings.findChildViewById(rootView, id);
      if (promoteChooseArticlePopupImage == null) {
        break missingId;
      }

      id = R.id.promote_choose_article_popup_one_type;
      LinearLayout promoteChooseArticlePopupOneType = ViewBindings.findChildViewById(rootView, id);
      if (promoteChooseArticlePopupOneType == null) {
        break missingId;
      }

      id = R.id.promote_choose_article_popup_put_bt;
      TextView promoteChooseArticlePopupPutBt = ViewBindings.findChildViewById(rootView, id);
      if (promoteChooseArticlePopupPutBt == null) {
        break missingId;
      }

      id = R.id.promote_choose_article_popup_title;
      TextView promoteChooseArticlePopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoteChooseArticlePopupTitle == null) {
        break missingId;
      }

      id = R.id.promote_choose_article_popup_two_image;
      ImageView promoteChooseArticlePopupTwoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoteChooseArticlePopupTwoImage == null) {
        break missingId;
      }

      id = R.id.promote_choose_article_popup_two_title;
      TextView promoteChooseArticlePopupTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoteChooseArticlePopupTwoTitle == null) {
        break missingId;
      }

      id = R.id.promote_choose_article_popup_two_type;
      LinearLayout promoteChooseArticlePopupTwoType = ViewBindings.findChildViewById(rootView, id);
      if (promoteChooseArticlePopupTwoType == null) {
        break missingId;
      }

      id = R.id.promote_not_delete;
      TextView promoteNotDelete = ViewBindings.findChildViewById(rootView, id);
      if (promoteNotDelete == null) {
        break missingId;
      }

      // This is the last of the eleven lookups; a layout missing only promote_title_text passes
      // all ten checks above before it fails here.
      id = R.id.promote_title_text;
      TextView promoteTitleText = ViewBindings.findChildViewById(rootView, id);
      if (promoteTitleText == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; the cast of rootView throws
      // ClassCastException if the root of the layout is not a LinearLayout.
      return new PromoteLayoutChooseArticlePopupBinding((LinearLayout) rootView,
          promoteChooseArticlePopupClose, promoteChooseArticlePopupHint,
          promoteChooseArticlePopupImage, promoteChooseArticlePopupOneType,
          promoteChooseArticlePopupPutBt, promoteChooseArticlePopupTitle,
          promoteChooseArticlePopupTwoImage, promoteChooseArticlePopupTwoTitle,
          promoteChooseArticlePopupTwoType, promoteNotDelete, promoteTitleText);
    }
    // id still holds the ID of the lookup that failed, because each step sets id before searching
    // and breaks right after a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
