/*
 * Binds the preview screen's views: two CustomChromeWebView content areas and three text views,
 * held under a ScrollView root. A caller either inflates the layout or passes an existing root to
 * bind. bind resolves each required child by id in declaration order. It either returns a binding
 * holding all five or throws a NullPointerException naming the first id it could not find, and the
 * binding keeps no other state.
 */
package com.brivonex.richedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonex.richedit.R;
import com.brivonex.web.widget.CustomChromeWebView;

public final class RicheditPreviewActivityBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CustomChromeWebView dwCase;

  @NonNull
  public final CustomChromeWebView dwDoctorNoteContent;

  @NonNull
  public final TextView tvBigTitle;

  @NonNull
  public final TextView tvCaseTitle;

  @NonNull
  public final TextView tvDoctorNote;

  /**
   * Assigns each reference unchanged with no checks, so the binding points at the same view
   * objects the layout holds.
   */
  public RicheditPreviewActivityBinding(@NonNull ScrollView rootView,
      @NonNull CustomChromeWebView dwCase, @NonNull CustomChromeWebView dwDoctorNoteContent,
      @NonNull TextView tvBigTitle, @NonNull TextView tvCaseTitle, @NonNull TextView tvDoctorNote) {
    this.rootView = rootView;
    this.dwCase = dwCase;
    this.dwDoctorNoteContent = dwDoctorNoteContent;
    this.tvBigTitle = tvBigTitle;
    this.tvCaseTitle = tvCaseTitle;
    this.tvDoctorNote = tvDoctorNote;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RicheditPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RicheditPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the ScrollView itself; the optional add below
    // then places it in the parent.
    View root = inflater.inflate(R.layout.richedit_preview_activity, parent, false);
    // Callers asking to attach must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RicheditPreviewActivityBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its id.
    int id;
    missingId: {
      // The two web views are checked before the text views; for example, with dw_case missing, id
      // still equals R.id.dw_case at the break and that name goes into the message.
      id = R.id.dw_case;
      CustomChromeWebView dwCase = ViewBindings.findChildViewById(rootView, id);
      if (dwCase == null) {
        break missingId;
      }
      id = R.id.dw_doctor_note_content;
      CustomChromeWebView dwDoctorNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (dwDoctorNoteContent == null) {
        break missingId;
      }
      id = R.id.tv_big_title;
      TextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle == null) {
        break missingId;
      }
      id = R.id.tv_case_title;
      TextView tvCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseTitle == null) {
        break missingId;
      }
      id = R.id.tv_doctor_note;
      TextView tvDoctorNote = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorNote == null) {
        break missingId;
      }
      // The root must really be a ScrollView; any other root type throws at this cast.
      return new RicheditPreviewActivityBinding((ScrollView) rootView, dwCase, dwDoctorNoteContent,
          tvBigTitle, tvCaseTitle, tvDoctorNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
