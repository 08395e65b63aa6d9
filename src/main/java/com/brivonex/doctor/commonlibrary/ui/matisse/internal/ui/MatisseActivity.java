/*
 * Opens the system content picker for the requested MIME types and turns its answer into a result
 * for the caller. onCreate launches the picker once. onActivityResult keeps at most
 * EXTRA_MAX_SELECTABLE uris and resolves each to a file path through ImageSelectHelper. It wraps
 * each path in an SDCARD_PHOTO PhotoModel and returns the uris, paths and models in one intent. A
 * cancel or missing data ends with RESULT_CANCELED.
 */
package com.brivonex.doctor.commonlibrary.ui.matisse.internal.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.ui.matisse.Matisse;
import com.brivonex.doctor.commonlibrary.utils.helper.ImageSelectHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker screen behind Matisse: it opens the system document picker for the asked types
 * (several items when more than one may be picked) and answers with the picked uris, their file
 * paths and PhotoModels, at most the allowed number.
 */
public class MatisseActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the picker is already open and its result still arrives in
        // onActivityResult; launching again would open a second picker.
        if (savedInstanceState != null) {
            return;
        }
        List<String> types = getIntent().getStringArrayListExtra(Matisse.EXTRA_MIME_TYPES);
        int max = getIntent().getIntExtra(Matisse.EXTRA_MAX_SELECTABLE, 1);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(types != null && types.size() > 0 && types.get(0).startsWith("video") ? "video/*" : "image/*");
        if (types != null) {
            pick.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        }
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int max = getIntent().getIntExtra(Matisse.EXTRA_MAX_SELECTABLE, 1);
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            // Several picks arrive in ClipData, and those past max are dropped: 5 picked with max
            // 3 keeps the first 3.
            for (int i = 0; i < clip.getItemCount() && uris.size() < max; i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<PhotoModel> photos = new ArrayList<>();
        for (Uri uri : uris) {
            String path = ImageSelectHelper.getHelper().getImageFilePath(this, uri);
            // path is null when the uri cannot be resolved or copied; it is still added, so the
            // three lists stay index-aligned.
            paths.add(path);
            PhotoModel photo = new PhotoModel();
            photo.setSd_path(path);
            photo.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
            photos.add(photo);
        }
        Intent result = new Intent();
        result.putExtra(Matisse.EXTRA_RESULT_SELECTION, uris);
        result.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths);
        result.putExtra(Matisse.EXTRA_RESULT_PHOTO_MODELS, photos);
        setResult(RESULT_OK, result);
        finish();
    }
}
