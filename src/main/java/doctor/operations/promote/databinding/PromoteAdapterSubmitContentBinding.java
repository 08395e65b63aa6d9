/*
 * Gives typed access to the four child views of the promote_adapter_submit_content layout, two
 * images and two text views, under a RelativeLayout root. The inflate overloads build the layout
 * and pass its root to bind. bind finds each child by id and calls the constructor only when none
 * of them is missing.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.operations.promote.R;

public final class PromoteAdapterSubmitContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView promoteChooseArticleImage;

  @NonNull
  public final TextView promoteChooseArticleTitle;

  @NonNull
  public final TextView promoteChooseArticleType;

  @NonNull
  public final ImageView promoteChooseSelectedLogo;

  /**
   * Assigns the views as passed, with no lookups or null checks of its own.
   */
  public PromoteAdapterSubmitContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView promoteChooseArticleImage, @NonNull TextView promoteChooseArticleTitle,
      @NonNull TextView promoteChooseArticleType, @NonNull ImageView promoteChooseSelectedLogo) {
    this.rootView = rootView;
    this.promoteChooseArticleImage = promoteChooseArticleImage;
    this.promoteChooseArticleTitle = promoteChooseArticleTitle;
    this.promoteChooseArticleType = promoteChooseArticleType;
    this.promoteChooseSelectedLogo = promoteChooseSelectedLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteAdapterSubmitContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteAdapterSubmitContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens in the next step and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.promote_adapter_submit_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteAdapterSubmitContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The lookup order is article image, title, type and then selected logo. Example: if only the
    // selected logo is missing, three lookups succeed and the exception names
    // R.id.promote_choose_selected_logo.
    missingId: {
      id = R.id.promote_choose_article_image;
      ImageView promoteChooseArticleImage = ViewBindings.findChildViewById(rootView, id);
      if (promoteChooseArticleImage == null) {
        break missingId;
      }

      id = R.id.promote_choose_article_title;
      TextView promoteChooseArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoteChooseArticleTitle == null) {
        break missingId;
      }

      id = R.id.promote_choose_article_type;
      TextView promoteChooseArticleType = ViewBindings.findChildViewById(rootView, id);
      if (promoteChooseArticleType == null) {
        break missingId;
      }

      id = R.id.promote_choose_selected_logo;
      ImageView promoteChooseSelectedLogo = ViewBindings.findChildViewById(rootView, id);
      if (promoteChooseSelectedLogo == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the inflated or given root
      // is of another type.
      return new PromoteAdapterSubmitContentBinding((RelativeLayout) rootView,
          promoteChooseArticleImage, promoteChooseArticleTitle, promoteChooseArticleType,
          promoteChooseSelectedLogo);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
