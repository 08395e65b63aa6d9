/*
 * Binds the views of the scene_content_subject_free_detail layout to typed final fields, so
 * callers reach them without their own findViewById calls. Either inflate overload loads the
 * layout and hands its root to bind. bind looks up twenty child views by id in a fixed order and
 * passes them to the constructor; it can also be called directly on a view inflated elsewhere. A
 * binding is built only when every looked-up view is present, so bind never leaves a field null.
 * The layout's root must be a RelativeLayout.
 */
package doctor.operations.scene.databinding;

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

import com.brivonex.doctor.sdk.widgets.ListViewInScrollView;

import doctor.operations.scene.R;

/**
 * Every view reference is a public final field set once in the constructor, so a holder always
 * points at the tree it was bound to and never follows a re-inflation; a new tree needs a new bind
 * call.
 */
public final class SceneContentSubjectFreeDetailBinding implements ViewBinding {
    /**
     * The same view that bind searched and that getRoot returns, so every other field is a view
     * found beneath it.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout layoutAlready;

    @NonNull
    public final LinearLayout layoutClose;

    @NonNull
    public final LinearLayout layoutEmpty;

    @NonNull
    public final LinearLayout layoutExposure;

    @NonNull
    public final LinearLayout layoutTime;

    @NonNull
    public final ImageView sceneArticleImage;

    @NonNull
    public final RelativeLayout sceneArticleLayout;

    @NonNull
    public final TextView sceneArticleTitle;

    @NonNull
    public final TextView sceneContentTitle;

    @NonNull
    public final TextView sceneExposureNumber;

    @NonNull
    public final ImageView sceneImageActiveState;

    @NonNull
    public final ImageView sceneImageState;

    @NonNull
    public final RelativeLayout sceneLayoutTop;

    @NonNull
    public final ListViewInScrollView sceneListviewscrollview;

    @NonNull
    public final TextView sceneReasonText;

    @NonNull
    public final ImageView sceneStatus;

    @NonNull
    public final TextView sceneSubjectContent;

    @NonNull
    public final TextView sceneSubjectTitle;

    @NonNull
    public final TextView sceneTime;

    @NonNull
    public final TextView textEditor;

    public SceneContentSubjectFreeDetailBinding(@NonNull RelativeLayout rootView,
                                                 @NonNull RelativeLayout layoutAlready, @NonNull LinearLayout layoutClose,
                                                 @NonNull LinearLayout layoutEmpty, @NonNull LinearLayout layoutExposure,
                                                 @NonNull LinearLayout layoutTime, @NonNull ImageView sceneArticleImage,
                                                 @NonNull RelativeLayout sceneArticleLayout, @NonNull TextView sceneArticleTitle,
                                                 @NonNull TextView sceneContentTitle, @NonNull TextView sceneExposureNumber,
                                                 @NonNull ImageView sceneImageActiveState, @NonNull ImageView sceneImageState,
                                                 @NonNull RelativeLayout sceneLayoutTop,
                                                 @NonNull ListViewInScrollView sceneListviewscrollview,
                                                 @NonNull TextView sceneReasonText, @NonNull ImageView sceneStatus,
                                                 @NonNull TextView sceneSubjectContent, @NonNull TextView sceneSubjectTitle,
                                                 @NonNull TextView sceneTime, @NonNull TextView textEditor) {
        this.rootView = rootView;
        this.layoutAlready = layoutAlready;
        this.layoutClose = layoutClose;
        this.layoutEmpty = layoutEmpty;
        this.layoutExposure = layoutExposure;
        this.layoutTime = layoutTime;
        this.sceneArticleImage = sceneArticleImage;
        this.sceneArticleLayout = sceneArticleLayout;
        this.sceneArticleTitle = sceneArticleTitle;
        this.sceneContentTitle = sceneContentTitle;
        this.sceneExposureNumber = sceneExposureNumber;
        this.sceneImageActiveState = sceneImageActiveState;
        this.sceneImageState = sceneImageState;
        this.sceneLayoutTop = sceneLayoutTop;
        this.sceneListviewscrollview = sceneListviewscrollview;
        this.sceneReasonText = sceneReasonText;
        this.sceneStatus = sceneStatus;
        this.sceneSubjectContent = sceneSubjectContent;
        this.sceneSubjectTitle = sceneSubjectTitle;
        this.sceneTime = sceneTime;
        this.textEditor = textEditor;
    }

    /**
     * Meets the ViewBinding contract with the narrower RelativeLayout return type, so callers can
     * use RelativeLayout methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent the root gets no parent-derived
     * layout params and stays detached until the caller adds it.
     */
    @NonNull
    public static SceneContentSubjectFreeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SceneContentSubjectFreeDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the call returns the
        // layout's own root rather than the parent, which is what bind must receive; the parent
        // still shapes the root's layout params.
        View root = inflater.inflate(R.layout.scene_content_subject_free_detail, parent, false);
        // Attaching is done by hand after inflating; when attachToParent is true the parent must
        // not be null, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in the order listed below and stops at the first one absent.
     * The order only decides which view the error names: with layout_already and layout_close
     * present but both layout_empty and scene_time missing, id still holds R.id.layout_empty at
     * the break, so that name is reported and the remaining lookups never run.
     */
    @NonNull
    public static SceneContentSubjectFreeDetailBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out with its id for the error below.
        int id;
        missingId: {
            // id is overwritten before every lookup and never after, so at any break its value is
            // the id that just failed.
            id = R.id.layout_already;
            // The lookup is generic, so the declared type here decides the cast; a view of another
            // class under this id throws ClassCastException at this assignment instead of taking
            // the missing-id path.
            RelativeLayout layoutAlready = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlready == null) {
                break missingId;
            }

            id = R.id.layout_close;
            LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
            if (layoutClose == null) {
                break missingId;
            }

            id = R.id.layout_empty;
            LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = R.id.layout_exposure;
            LinearLayout layoutExposure = ViewBindings.findChildViewById(rootView, id);
            if (layoutExposure == null) {
                break missingId;
            }

            id = R.id.layout_time;
            LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutTime == null) {
                break missingId;
            }

            id = R.id.scene_article_image;
            ImageView sceneArticleImage = ViewBindings.findChildViewById(rootView, id);
            if (sceneArticleImage == null) {
                break missingId;
            }

            id = R.id.scene_article_layout;
            RelativeLayout sceneArticleLayout = ViewBindings.findChildViewById(rootView, id);
            if (sceneArticleLayout == null) {
                break missingId;
            }

            id = R.id.scene_article_title;
            TextView sceneArticleTitle = ViewBindings.findChildViewById(rootView, id);
            if (sceneArticleTitle == null) {
                break missingId;
            }

            id = R.id.scene_content_title;
            TextView sceneContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (sceneContentTitle == null) {
                break missingId;
            }

            id = R.id.scene_exposure_number;
            TextView sceneExposureNumber = ViewBindings.findChildViewById(rootView, id);
            if (sceneExposureNumber == null) {
                break missingId;
            }

            id = R.id.scene_image_active_state;
            ImageView sceneImageActiveState = ViewBindings.findChildViewById(rootView, id);
            if (sceneImageActiveState == null) {
                break missingId;
            }

            id = R.id.scene_image_state;
            ImageView sceneImageState = ViewBindings.findChildViewById(rootView, id);
            if (sceneImageState == null) {
                break missingId;
            }

            id = R.id.scene_layout_top;
            RelativeLayout sceneLayoutTop = ViewBindings.findChildViewById(rootView, id);
            if (sceneLayoutTop == null) {
                break missingId;
            }

            id = R.id.scene_listviewscrollview;
            ListViewInScrollView sceneListviewscrollview = ViewBindings.findChildViewById(rootView, id);
            if (sceneListviewscrollview == null) {
                break missingId;
            }

            id = R.id.scene_reason_text;
            TextView sceneReasonText = ViewBindings.findChildViewById(rootView, id);
            if (sceneReasonText == null) {
                break missingId;
            }

            id = R.id.scene_status;
            ImageView sceneStatus = ViewBindings.findChildViewById(rootView, id);
            if (sceneStatus == null) {
                break missingId;
            }

            id = R.id.scene_subject_content;
            TextView sceneSubjectContent = ViewBindings.findChildViewById(rootView, id);
            if (sceneSubjectContent == null) {
                break missingId;
            }

            id = R.id.scene_subject_title;
            TextView sceneSubjectTitle = ViewBindings.findChildViewById(rootView, id);
            if (sceneSubjectTitle == null) {
                break missingId;
            }

            id = R.id.scene_time;
            TextView sceneTime = ViewBindings.findChildViewById(rootView, id);
            if (sceneTime == null) {
                break missingId;
            }

            id = R.id.text_editor;
            TextView textEditor = ViewBindings.findChildViewById(rootView, id);
            if (textEditor == null) {
                break missingId;
            }

            // Casts the root itself, which was never looked up; a root that is not a
            // RelativeLayout throws ClassCastException here even after all twenty children were
            // found.
            return new SceneContentSubjectFreeDetailBinding((RelativeLayout) rootView, layoutAlready,
                    layoutClose, layoutEmpty, layoutExposure, layoutTime, sceneArticleImage,
                    sceneArticleLayout, sceneArticleTitle, sceneContentTitle, sceneExposureNumber,
                    sceneImageActiveState, sceneImageState, sceneLayoutTop, sceneListviewscrollview,
                    sceneReasonText, sceneStatus, sceneSubjectContent, sceneSubjectTitle, sceneTime,
                    textEditor);
        }
        // Reached only through a break; getResourceName turns the numeric id back into its full
        // resource name, so the message names the missing view instead of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here makes a layout that lacks a required view fail at bind time, instead of
        // leaving a null field to fail later where it is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
