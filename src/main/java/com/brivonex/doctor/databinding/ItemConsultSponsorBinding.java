/*
 * Gives typed, final references to the root and four child views of the item_consult_sponsor
 * layout, so callers need no id lookups of their own. An instance comes either from inflate, which
 * builds the layout and hands the new root to bind, or from bind on a view that is already
 * inflated. bind looks up every child in a fixed order and throws a NullPointerException naming
 * the first id it cannot find, so any binding it returns has all fields set.
 */
package com.brivonex.doctor.databinding;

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

import com.brivonex.doctor.R;
import com.brivonex.doctor.ui.widgets.textview.EllipsisComplexTextView;

@SuppressWarnings("ALL")
public final class ItemConsultSponsorBinding implements ViewBinding {
  /**
   * Same view that was passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout sceneSponsor;

  @NonNull
  public final EllipsisComplexTextView sceneSponsorContent;

  @NonNull
  public final ImageView sceneSponsorImage;

  @NonNull
  public final TextView sceneSponsorTitle;

  public ItemConsultSponsorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout sceneSponsor, @NonNull EllipsisComplexTextView sceneSponsorContent,
      @NonNull ImageView sceneSponsorImage, @NonNull TextView sceneSponsorTitle) {
    this.rootView = rootView;
    this.sceneSponsor = sceneSponsor;
    this.sceneSponsorContent = sceneSponsorContent;
    this.sceneSponsorImage = sceneSponsorImage;
    this.sceneSponsorTitle = sceneSponsorTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout parameters suited to
    // that parent, while the add is left to the step below; attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.item_consult_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultSponsorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that failed, so if
    // only scene_sponsor_title is absent the error names that entry.
    missingId: {
      id = R.id.scene_sponsor;
      RelativeLayout sceneSponsor = ViewBindings.findChildViewById(rootView, id);
      if (sceneSponsor == null) {
        break missingId;
      }

      id = R.id.scene_sponsor_content;
      EllipsisComplexTextView sceneSponsorContent = ViewBindings.findChildViewById(rootView, id);
      if (sceneSponsorContent == null) {
        break missingId;
      }

      id = R.id.scene_sponsor_image;
      ImageView sceneSponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (sceneSponsorImage == null) {
        break missingId;
      }

      id = R.id.scene_sponsor_title;
      TextView sceneSponsorTitle = ViewBindings.findChildViewById(rootView, id);
      if (sceneSponsorTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; a root that is not a RelativeLayout
      // throws ClassCastException at this cast.
      return new ItemConsultSponsorBinding((RelativeLayout) rootView, sceneSponsor,
          sceneSponsorContent, sceneSponsorImage, sceneSponsorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
