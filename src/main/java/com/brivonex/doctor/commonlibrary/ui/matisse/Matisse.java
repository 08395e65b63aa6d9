/*
 * A small builder: from creates it for an activity or fragment, choose and maxSelectable set the
 * only two fields it keeps, and forResult turns them into EXTRA_MIME_TYPES and
 * EXTRA_MAX_SELECTABLE on an intent for MatisseActivity. Configure it before calling forResult,
 * since the intent is built from the fields at that moment. The static obtainResult and
 * obtainPathResult read the reply intent in the caller's onActivityResult.
 */
package com.brivonex.doctor.commonlibrary.ui.matisse;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.brivonex.doctor.commonlibrary.ui.matisse.engine.ImageEngine;
import com.brivonex.doctor.commonlibrary.ui.matisse.internal.entity.CaptureStrategy;
import com.brivonex.doctor.commonlibrary.ui.matisse.internal.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.Set;

/**
 * The media picker the legacy screens open: Matisse.from(activity).choose(types)...forResult(code).
 * It hands the choice to the system picker (MatisseActivity) and answers the caller with the
 * picked uris (EXTRA_RESULT_SELECTION), their paths (EXTRA_RESULT_SELECTION_PATH) and PhotoModels
 * (EXTRA_RESULT_PHOTO_MODELS).
 */
public final class Matisse {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_PHOTO_MODELS = "image_select_model";
    public static final String EXTRA_MIME_TYPES = "matisse_mime_types";
    public static final String EXTRA_MAX_SELECTABLE = "matisse_max_selectable";

    private final Activity activity;
    private final Fragment fragment;
    /**
     * These defaults apply when choose or maxSelectable is not called: the MimeType.ofImage set
     * and one item.
     */
    private Set<MimeType> mimeTypes = MimeType.ofImage();
    private int maxSelectable = 1;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        // This takes the fragment's activity, which is null if the fragment is not attached;
        // forResult then does nothing.
        return new Matisse(fragment.getActivity(), fragment);
    }

    /** The uris of a picker result. */
    @SuppressWarnings("unchecked")
    public static ArrayList<android.net.Uri> obtainResult(Intent data) {
        return (ArrayList<android.net.Uri>) data.getSerializableExtra(EXTRA_RESULT_SELECTION);
    }

    public static ArrayList<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }

    public Matisse choose(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    public Matisse countable(boolean countable) {
        return this;
    }

    public Matisse capture(boolean enable) {
        return this;
    }

    public Matisse captureStrategy(CaptureStrategy strategy) {
        return this;
    }

    public Matisse maxSelectable(int maxSelectable) {
        // Values below one become one: maxSelectable(0) and maxSelectable(-3) give 1, while
        // maxSelectable(9) gives 9.
        this.maxSelectable = Math.max(1, maxSelectable);
        return this;
    }

    public Matisse restrictOrientation(int orientation) {
        return this;
    }

    public Matisse thumbnailScale(float scale) {
        return this;
    }

    public Matisse imageEngine(ImageEngine engine) {
        return this;
    }

    /** Opens the picker; the result comes to the caller's onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        // Without an activity no intent can be built, so the call returns without opening anything
        // or reporting back.
        if (activity == null) {
            return;
        }
        ArrayList<String> types = new ArrayList<>();
        for (MimeType type : mimeTypes) {
            // Each chosen type goes into the intent as its getMimeTypeName string.
            types.add(type.getMimeTypeName());
        }
        Intent intent = new Intent(activity, MatisseActivity.class);
        intent.putStringArrayListExtra(EXTRA_MIME_TYPES, types);
        intent.putExtra(EXTRA_MAX_SELECTABLE, maxSelectable);
        if (fragment != null) {
            // Starting from the fragment sends the result to the fragment's onActivityResult
            // instead of the activity's.
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
