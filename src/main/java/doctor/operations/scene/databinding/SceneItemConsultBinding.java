/*
 * Binds the eleven child views of the scene_item_consult layout, including a CircleImageView, to
 * typed final fields beneath a RelativeLayout root. Both inflate overloads end in bind. bind
 * resolves each id in a fixed sequence and gives up with a NullPointerException naming the first
 * id not found; otherwise it hands all views to the constructor in the order of its parameters. No
 * lookup is repeated later, so code using this holder reads the fields directly and pays the
 * search cost once per bind.
 */
package doctor.operations.scene.databinding;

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

import com.brivonex.doctor.commonlibrary.widgets.CircleImageView;

import doctor.operations.scene.R;

public final class SceneItemConsultBinding implements ViewBinding {
    /**
     * The same object that bind searched and that getRoot returns; every other field is a view
     * found under it.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView sceneConsultContent;

    @NonNull
    public final TextView sceneConsultStatus;

    @NonNull
    public final TextView sceneConsultTime;

    @NonNull
    public final RelativeLayout sceneHeadPhotoLayout;

    @NonNull
    public final TextView sceneLovingHeartNum;

    @NonNull
    public final TextView scenePatientAge;

    @NonNull
    public final CircleImageView scenePatientConsultPhoto;

    @NonNull
    public final TextView scenePatientName;

    @NonNull
    public final ImageView scenePatientSex;

    @NonNull
    public final ImageView sceneRedDot;

    @NonNull
    public final TextView sceneTextUnit;

    /**
     * The argument order must match the call in bind, because several neighbours share a type,
     * such as the TextViews for content, status and time; swapping two of them would still compile
     * but would store the views under the wrong fields.
     */
    public SceneItemConsultBinding(@NonNull RelativeLayout rootView,
                                    @NonNull TextView sceneConsultContent, @NonNull TextView sceneConsultStatus,
                                    @NonNull TextView sceneConsultTime,
                                    @NonNull RelativeLayout sceneHeadPhotoLayout,
                                    @NonNull TextView sceneLovingHeartNum, @NonNull TextView scenePatientAge,
                                    @NonNull CircleImageView scenePatientConsultPhoto,
                                    @NonNull TextView scenePatientName, @NonNull ImageView scenePatientSex,
                                    @NonNull ImageView sceneRedDot, @NonNull TextView sceneTextUnit) {
        this.rootView = rootView;
        this.sceneConsultContent = sceneConsultContent;
        this.sceneConsultStatus = sceneConsultStatus;
        this.sceneConsultTime = sceneConsultTime;
        this.sceneHeadPhotoLayout = sceneHeadPhotoLayout;
        this.sceneLovingHeartNum = sceneLovingHeartNum;
        this.scenePatientAge = scenePatientAge;
        this.scenePatientConsultPhoto = scenePatientConsultPhoto;
        this.scenePatientName = scenePatientName;
        this.scenePatientSex = scenePatientSex;
        this.sceneRedDot = sceneRedDot;
        this.sceneTextUnit = sceneTextUnit;
    }

    /**
     * Returns the root as a RelativeLayout instead of a View, which the ViewBinding contract
     * allows through a covariant return type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false); the returned root has no parent and must be
     * added by the caller.
     */
    @NonNull
    public static SceneItemConsultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SceneItemConsultBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root itself, which bind
        // requires; a given parent only shapes its layout params until addView below attaches it,
        // and attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.scene_item_consult, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Trace: with the first six children present and scene_patient_consult_photo missing, id is
     * R.id.scene_patient_consult_photo when the break runs, the remaining four lookups are
     * skipped, and that name goes into the exception.
     */
    @NonNull
    public static SceneItemConsultBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.scene_consult_content;
            TextView sceneConsultContent = ViewBindings.findChildViewById(rootView, id);
            if (sceneConsultContent == null) {
                break missingId;
            }

            id = R.id.scene_consult_status;
            TextView sceneConsultStatus = ViewBindings.findChildViewById(rootView, id);
            if (sceneConsultStatus == null) {
                break missingId;
            }

            id = R.id.scene_consult_time;
            TextView sceneConsultTime = ViewBindings.findChildViewById(rootView, id);
            if (sceneConsultTime == null) {
                break missingId;
            }

            id = R.id.scene_head_photo_layout;
            RelativeLayout sceneHeadPhotoLayout = ViewBindings.findChildViewById(rootView, id);
            if (sceneHeadPhotoLayout == null) {
                break missingId;
            }

            id = R.id.scene_loving_heart_num;
            TextView sceneLovingHeartNum = ViewBindings.findChildViewById(rootView, id);
            if (sceneLovingHeartNum == null) {
                break missingId;
            }

            id = R.id.scene_patient_age;
            TextView scenePatientAge = ViewBindings.findChildViewById(rootView, id);
            if (scenePatientAge == null) {
                break missingId;
            }

            id = R.id.scene_patient_consult_photo;
            // The declared type fixes the cast of the generic lookup, so a view under this id that
            // is not a CircleImageView throws ClassCastException here instead of taking the
            // missing-id path.
            CircleImageView scenePatientConsultPhoto = ViewBindings.findChildViewById(rootView, id);
            if (scenePatientConsultPhoto == null) {
                break missingId;
            }

            id = R.id.scene_patient_name;
            TextView scenePatientName = ViewBindings.findChildViewById(rootView, id);
            if (scenePatientName == null) {
                break missingId;
            }

            id = R.id.scene_patient_sex;
            ImageView scenePatientSex = ViewBindings.findChildViewById(rootView, id);
            if (scenePatientSex == null) {
                break missingId;
            }

            id = R.id.scene_red_dot;
            ImageView sceneRedDot = ViewBindings.findChildViewById(rootView, id);
            if (sceneRedDot == null) {
                break missingId;
            }

            id = R.id.scene_text_unit;
            TextView sceneTextUnit = ViewBindings.findChildViewById(rootView, id);
            if (sceneTextUnit == null) {
                break missingId;
            }

            return new SceneItemConsultBinding((RelativeLayout) rootView, sceneConsultContent,
                    sceneConsultStatus, sceneConsultTime, sceneHeadPhotoLayout, sceneLovingHeartNum,
                    scenePatientAge, scenePatientConsultPhoto, scenePatientName, scenePatientSex,
                    sceneRedDot, sceneTextUnit);
        }
        // Runs only after a break; the resource name makes the message readable, for example
        // naming scene_red_dot instead of giving its numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
