package com.brivonex.doctor.commonlibrary.utils.image;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.brivonex.utils.file.FileProviderUtil;

import java.io.File;

/**
 * Square crop of a picked avatar. processImage sends the picture to the system crop screen; its
 * result comes back to the activity under request code 3339 (PHOTO_REQUEST_CUT), and the cropped
 * file is then at cameraImagePath.
 */
public class ImageHelper {

    private static final ImageHelper INSTANCE = new ImageHelper();

    /** The file the last crop writes to. */
    public String cameraImagePath;

    public static ImageHelper getInstance() {
        return INSTANCE;
    }

    public void processImage(Activity activity, Uri source) {
        processImage(activity, source, 1, 1);
    }

    /** Crop in the aspect aspectX:aspectY (e.g. 5:3 for a lesson cover), 300 px high. */
    public void processImage(Activity activity, Uri source, int aspectX, int aspectY) {
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File out = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        cameraImagePath = out.getAbsolutePath();
        Uri output = FileProviderUtil.Companion.get().getUriForFile(activity, out);

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", 300 * aspectX / aspectY);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.setClipData(ClipData.newRawUri("", output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 3339);
    }
}
