/*
 * Holds typed references to the views of the promote_adapter_my_resources layout so callers can
 * reach them without repeated lookups. Both inflate overloads create the layout and hand its root
 * to bind. A caller that already has an inflated root can call bind directly instead. bind looks
 * up eleven child views by id and builds an instance through the constructor only if all of them
 * are present. The fields are final and set once, so a binding reflects the view tree as it was at
 * bind time.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doctor.operations.promote.R;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing the concrete layout
 * class.
 */
public final class PromoteAdapterMyResourcesBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root view to that type; every other field is a
   * descendant of it found by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView promoteAdapterPacksResourcesExpirationTime;

  @NonNull
  public final TextView promoteAdapterPacksResourcesName;

  @NonNull
  public final TextView promoteAdapterPacksResourcesPutArticle;

  @NonNull
  public final TextView promoteAdapterPacksResourcesPutFailureCause;

  @NonNull
  public final TextView promoteAdapterPacksResourcesPutTime;

  @NonNull
  public final TextView promoteAdapterPacksResourcesSource;

  @NonNull
  public final RelativeLayout promoteAdapterPacksResourcesSourceLayout;

  @NonNull
  public final ImageView promoteAdapterPacksResourcesStatusImage;

  @NonNull
  public final LinearLayout promoteAdapterPacksResourcesUseLayout;

  @NonNull
  public final TextView promoteAdapterPacksResourcesUseTime;

  @NonNull
  public final RelativeLayout promoteGoResourceDetails;

  /**
   * Stores the views exactly as given and does no lookups or checks of its own; bind is the path
   * that confirms each lookup returned a view before calling this.
   */
  public PromoteAdapterMyResourcesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView promoteAdapterPacksResourcesExpirationTime,
      @NonNull TextView promoteAdapterPacksResourcesName,
      @NonNull TextView promoteAdapterPacksResourcesPutArticle,
      @NonNull TextView promoteAdapterPacksResourcesPutFailureCause,
      @NonNull TextView promoteAdapterPacksResourcesPutTime,
      @NonNull TextView promoteAdapterPacksResourcesSource,
      @NonNull RelativeLayout promoteAdapterPacksResourcesSourceLayout,
      @NonNull ImageView promoteAdapterPacksResourcesStatusImage,
      @NonNull LinearLayout promoteAdapterPacksResourcesUseLayout,
      @NonNull TextView promoteAdapterPacksResourcesUseTime,
      @NonNull RelativeLayout promoteGoResourceDetails) {
    this.rootView = rootView;
    this.promoteAdapterPacksResourcesExpirationTime = promoteAdapterPacksResourcesExpirationTime;
    this.promoteAdapterPacksResourcesName = promoteAdapterPacksResourcesName;
    this.promoteAdapterPacksResourcesPutArticle = promoteAdapterPacksResourcesPutArticle;
    this.promoteAdapterPacksResourcesPutFailureCause = promoteAdapterPacksResourcesPutFailureCause;
    this.promoteAdapterPacksResourcesPutTime = promoteAdapterPacksResourcesPutTime;
    this.promoteAdapterPacksResourcesSource = promoteAdapterPacksResourcesSource;
    this.promoteAdapterPacksResourcesSourceLayout = promoteAdapterPacksResourcesSourceLayout;
    this.promoteAdapterPacksResourcesStatusImage = promoteAdapterPacksResourcesStatusImage;
    this.promoteAdapterPacksResourcesUseLayout = promoteAdapterPacksResourcesUseLayout;
    this.promoteAdapterPacksResourcesUseTime = promoteAdapterPacksResourcesUseTime;
    this.promoteGoResourceDetails = promoteGoResourceDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to the constructor, which is either the view inflate produced or the
    // one given to bind.
    return rootView;
  }

  @NonNull
  public static PromoteAdapterMyResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // and the caller must add it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteAdapterMyResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved against it; attaching
    // is always left to the explicit addView below.
    View root = inflater.inflate(R.layout.promote_adapter_my_resources, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException; when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown even though
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static PromoteAdapterMyResourcesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Lookups run in a fixed order, from the expiration time first to the details layout last.
    // Example: if the status image is absent, the first seven lookups succeed, break leaves id
    // holding R.id.promote_adapter_packs_resources_status_image, and the message names that entry.
    missingId: {
      id = R.id.promote_adapter_packs_resources_expirationTime;
      TextView promoteAdapterPacksResourcesExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (promoteAdapterPacksResourcesExpirationTime == null) {
        break missingId;
      }

      id = R.id.promote_adapter_packs_resources_name;
      TextView promoteAdapterPacksResourcesName = ViewBindings.findChildViewById(rootView, id);
      if (promoteAdapterPacksResourcesName == null) {
        break missingId;
      }

      id = R.id.promote_adapter_packs_resources_put_article;
      TextView promoteAdapterPacksResourcesPutArticle = ViewBindings.findChildViewById(rootView, id);
      if (promoteAdapterPacksResourcesPutArticle == null) {
        break missingId;
      }

      id = R.id.promote_adapter_packs_resources_put_failure_cause;
      TextView promoteAdapterPacksResourcesPutFailureCause = ViewBindings.findChildViewById(rootView, id);
      if (promoteAdapterPacksResourcesPutFailureCause == null) {
        break missingId;
      }

      id = R.id.promote_adapter_packs_resources_putTime;
      TextView promoteAdapterPacksResourcesPutTime = ViewBindings.findChildViewById(rootView, id);
      if (promoteAdapterPacksResourcesPutTime == null) {
        break missingId;
      }

      id = R.id.promote_adapter_packs_resources_source;
      TextView promoteAdapterPacksResourcesSource = ViewBindings.findChildViewById(rootView, id);
      if (promoteAdapterPacksResourcesSource == null) {
        break missingId;
      }

      id = R.id.promote_adapter_packs_resources_source_layout;
      RelativeLayout promoteAdapterPacksResourcesSourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoteAdapterPacksResourcesSourceLayout == null) {
        break missingId;
      }

      id = R.id.promote_adapter_packs_resources_status_image;
      ImageView promoteAdapterPacksResourcesStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (promoteAdapterPacksResourcesStatusImage == null) {
        break missingId;
      }

      id = R.id.promote_adapter_packs_resources_use_layout;
      LinearLayout promoteAdapterPacksResourcesUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoteAdapterPacksResourcesUseLayout == null) {
        break missingId;
      }

      id = R.id.promote_adapter_packs_resources_useTime;
      TextView promoteAdapterPacksResourcesUseTime = ViewBindings.findChildViewById(rootView, id);
      if (promoteAdapterPacksResourcesUseTime == null) {
        break missingId;
      }

      id = R.id.promote_go_resource_details;
      RelativeLayout promoteGoResourceDetails = ViewBindings.findChildViewById(rootView, id);
      if (promoteGoResourceDetails == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found views. The cast assumes the root is a
      // LinearLayout, and any other root type throws ClassCastException here.
      return new PromoteAdapterMyResourcesBinding((LinearLayout) rootView,
          promoteAdapterPacksResourcesExpirationTime, promoteAdapterPacksResourcesName,
          promoteAdapterPacksResourcesPutArticle, promoteAdapterPacksResourcesPutFailureCause,
          promoteAdapterPacksResourcesPutTime, promoteAdapterPacksResourcesSource,
          promoteAdapterPacksResourcesSourceLayout, promoteAdapterPacksResourcesStatusImage,
          promoteAdapterPacksResourcesUseLayout, promoteAdapterPacksResourcesUseTime,
          promoteGoResourceDetails);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers that catch that type will also
    // see missing views; nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
