/*
 * Binds the URL history list item layout, holding its LinearLayoutCompat root and the TextView
 * that shows a history URL. Every inflate path goes through bind, which looks the TextView up by
 * ID and throws a NullPointerException naming the ID if it is absent.
 */
package com.brivonex.commlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.commlib.R;

public final class CommlibUrlHistoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvHistoryUrl;

  public CommlibUrlHistoryItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvHistoryUrl) {
    this.rootView = rootView;
    this.tvHistoryUrl = tvHistoryUrl;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommlibUrlHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommlibUrlHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done by hand below, so a null
    // parent with attachToParent true fails.
    View root = inflater.inflate(R.layout.commlib_url_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommlibUrlHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_history_url;
      TextView tvHistoryUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryUrl == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's root must be a LinearLayoutCompat.
      return new CommlibUrlHistoryItemBinding((LinearLayoutCompat) rootView, tvHistoryUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
