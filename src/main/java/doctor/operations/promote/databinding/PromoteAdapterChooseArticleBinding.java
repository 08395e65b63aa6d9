/*
 * Binds the choose-article adapter layout: a RelativeLayout root holding two ImageViews and two
 * TextViews. inflate creates the layout and hands it to bind, which finds the four children by id
 * and throws on the first missing one, so the fields of a returned binding are never null.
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

public final class PromoteAdapterChooseArticleBinding implements ViewBinding {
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

  public PromoteAdapterChooseArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView promoteChooseArticleImage,
      @NonNull TextView promoteChooseArticleTitle, @NonNull TextView promoteChooseArticleType,
      @NonNull ImageView promoteChooseSelectedLogo) {
    // Each field keeps the view found once in bind, so callers can reuse the binding instead of
    // repeating lookups.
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
  public static PromoteAdapterChooseArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteAdapterChooseArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promote_adapter_choose_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteAdapterChooseArticleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run image, title, type, then selected logo, and the error names whichever of these
      // is missing first.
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

      // The cast needs the layout's top element to be a RelativeLayout; any other root class
      // throws ClassCastException.
      return new PromoteAdapterChooseArticleBinding((RelativeLayout) rootView,
          promoteChooseArticleImage, promoteChooseArticleTitle, promoteChooseArticleType,
          promoteChooseSelectedLogo);
    }
    // getResourceName turns the int id back into its package:type/entry name, so a missing title
    // gives a message ending in id/promote_choose_article_title instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
