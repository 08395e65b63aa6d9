/*
 * Binds the submit-content layout: a root LinearLayout and seven child views, from a refresh list
 * and load status view to search, submit and title bar controls, all held in final fields. Both
 * inflate methods end in bind, and bind can also take a root inflated elsewhere. bind builds an
 * instance only after all seven lookups succeed, so a returned binding never holds a null view.
 */
package doctor.operations.promote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView;

import doctor.operations.promote.R;

public final class PromoteActivitySubmitContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView chooseHint;

  @NonNull
  public final RefreshListView mListView;

  @NonNull
  public final LoadStatusView mLoadStatus;

  @NonNull
  public final ImageView searchBt;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView submitBt;

  @NonNull
  public final DoctorTitleBar titleBar;

  public PromoteActivitySubmitContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseHint, @NonNull RefreshListView mListView,
      @NonNull LoadStatusView mLoadStatus, @NonNull ImageView searchBt,
      @NonNull EditText searchEditText, @NonNull TextView submitBt,
      @NonNull DoctorTitleBar titleBar) {
    this.rootView = rootView;
    this.chooseHint = chooseHint;
    this.mListView = mListView;
    this.mLoadStatus = mLoadStatus;
    this.searchBt = searchBt;
    this.searchEditText = searchEditText;
    this.submitBt = submitBt;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout rather than the plain View that ViewBinding declares, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static PromoteActivitySubmitContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoteActivitySubmitContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than parent,
    // which is what bind needs, while a given parent still supplies layout params; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.promote_activity_submit_content, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoteActivitySubmitContentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chooseHint;
      TextView chooseHint = ViewBindings.findChildViewById(rootView, id);
      if (chooseHint == null) {
        break missingId;
      }

      id = R.id.mListView;
      RefreshListView mListView = ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.mLoadStatus;
      LoadStatusView mLoadStatus = ViewBindings.findChildViewById(rootView, id);
      if (mLoadStatus == null) {
        break missingId;
      }

      id = R.id.searchBt;
      ImageView searchBt = ViewBindings.findChildViewById(rootView, id);
      if (searchBt == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.submitBt;
      TextView submitBt = ViewBindings.findChildViewById(rootView, id);
      if (submitBt == null) {
        break missingId;
      }

      id = R.id.title_bar;
      DoctorTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new PromoteActivitySubmitContentBinding((LinearLayout) rootView, chooseHint, mListView,
          mLoadStatus, searchBt, searchEditText, submitBt, titleBar);
    }
    // Reached only through a break, with id still set to the first lookup that failed: if
    // mLoadStatus is absent, id is R.id.mLoadStatus and the message names that resource in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
