package com.brivonex.doctor.commonlibrary.utils.helper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.brivonex.utils.file.FileProviderUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo or picks one from the gallery for the legacy screens. The camera writes to a new
 * file whose uri and path are kept here (imageFileUri, imageFilePath) and answers with request
 * code REQUEST_CAMERA (3333); the gallery answers with REQUEST_GALLERY (3334), its uri in the
 * result intent (getPictureUri).
 */
public class ImageSelectHelper {

    public static final int REQUEST_CAMERA = 3333;
    public static final int REQUEST_GALLERY = 3334;

    private static ImageSelectHelper helper;

    public Uri imageFileUri;
    public String imageFilePath;

    public static synchronized ImageSelectHelper getHelper() {
        if (helper == null) {
            helper = new ImageSelectHelper();
        }
        return helper;
    }

    /** Opens the camera; the photo is written to a new file in the app's picture folder. */
    public void goCamera(Activity activity) {
        File dir = activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        imageFilePath = file.getAbsolutePath();
        imageFileUri = getImageContentUri(activity, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** Opens the gallery to pick one image. */
    public void getGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /** The picked image's uri from a gallery result, or null. */
    public Uri getPictureUri(Intent data, Context context) {
        return data == null ? null : data.getData();
    }

    /**
     * A file path for the uri: the path of a file uri, the media store's path of a content uri,
     * or else a copy in the cache folder.
     */
    public String getImageFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0 && cursor.getString(index) != null) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception ignored) {
        }
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A content uri for the image file: its media store entry, added when there is none, or the
     * app's file provider uri when the media store takes none (a file uri would crash the camera).
     */
    public Uri getImageContentUri(Context context, File file) {
        String path = file.getAbsolutePath();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            }
        } catch (Exception ignored) {
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            return uri != null ? uri : FileProviderUtil.Companion.get().getUriForFile(context, file);
        } catch (Exception e) {
            return FileProviderUtil.Companion.get().getUriForFile(context, file);
        }
    }

    /** Forgets the last photo. */
    public void release() {
        imageFileUri = null;
        imageFilePath = null;
    }
}
