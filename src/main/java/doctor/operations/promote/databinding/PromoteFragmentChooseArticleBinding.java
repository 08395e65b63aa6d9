/*
 * Binds the choose-article layout to typed fields. inflate loads promote_fragment_choose_article
 * and passes its root to bind. bind finds the hint text, the article list and the load-status
 * widget by id, then wraps them with the root in one holder. Callers read the public final fields
 * rather than repeating view lookups, and getRoot returns the inflated LinearLayout itself.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.sdk.widgets.LoadStatusView;

import doctor.operations.promote.R;

public final class PromoteFragmentChooseArticleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView promoteChooseArticleHint;

  @NonNull
  public final ListView promoteChooseArticleList;

  @NonNull
  public final LoadStatusView promoteChooseArticleLoad;

  public PromoteFragmentChooseArticleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView promoteChooseArticleHint, @NonNull ListView promoteChooseArticleList,
      @NonNull LoadStatusView promoteChooseArticleLoad) {
    this.rootView = rootView;
    this.promoteChooseArticleHint = promoteChooseArticleHint;
    this.promoteChooseArticleList = promoteChooseArticleList;
    this.promoteChooseArticleLoad = promoteChooseArticleLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoteFragmentChooseArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteFragmentChooseArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params, and the inflater then returns the
    // inflated root instead of parent. bind needs that root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.promote_fragment_choose_article, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteFragmentChooseArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id naming the first
    // missing view, checked in the order hint, list, load.
    missingId: {
      id = R.id.promote_choose_article_hint;
      TextView promoteChooseArticleHint = ViewBindings.findChildViewById(rootView, id);
      if (promoteChooseArticleHint == null) {
        break missingId;
      }

      id = R.id.promote_choose_article_list;
      ListView promoteChooseArticleList = ViewBindings.findChildViewById(rootView, id);
      if (promoteChooseArticleList == null) {
        break missingId;
      }

      id = R.id.promote_choose_article_load;
      LoadStatusView promoteChooseArticleLoad = ViewBindings.findChildViewById(rootView, id);
      if (promoteChooseArticleLoad == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new PromoteFragmentChooseArticleBinding((LinearLayout) rootView,
          promoteChooseArticleHint, promoteChooseArticleList, promoteChooseArticleLoad);
    }
    // Converts the numeric id to its resource name so the exception identifies the view. For
    // example, if only the list lookup returned null, the list's id name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
