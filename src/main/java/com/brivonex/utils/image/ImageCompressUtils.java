package com.brivonex.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brivonex.utils.file.AppDirConst;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

/**
 * Shrinks picked photos before upload: the copy is scaled so its longer side is at most
 * MAX_SIDE px and saved as a JPEG (quality QUALITY) in the app's image folder. A file that is
 * missing or no readable image gives null.
 */
public final class ImageCompressUtils {
    public static final int MAX_SIDE = 1280;
    public static final int QUALITY = 80;

    private ImageCompressUtils() {
    }

    /** True for the picture types the app uploads and crops: jpg, jpeg, png, webp, bmp. */
    public static boolean isSupportedImage(String path) {
        if (path == null) return false;
        String lower = path.toLowerCase(Locale.ROOT);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".webp") || lower.endsWith(".bmp");
    }

    public static File compress(File source) {
        return compressTo(source, new File(AppDirConst.Companion.get().getImageDir(),
                "compress_" + System.currentTimeMillis() + ".jpg"));
    }

    public static File compressImage(File source) {
        return compress(source);
    }

    /** Compresses a picked photo; when [keepSource] is false the original file is deleted afterwards. */
    public static File compressPicked(boolean keepSource, File source) {
        File result = compress(source);
        if (result != null && !keepSource && source != null && !source.equals(result)) {
            //noinspection ResultOfMethodCallIgnored
            source.delete();
        }
        return result;
    }

    /** Scales and saves [source] as [target]; null when it cannot be read or written. */
    public static File compressTo(File source, File target) {
        if (source == null || !source.isFile()) return null;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) return null;
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > MAX_SIDE) {
            float scale = MAX_SIDE / (float) longer;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            if (scaled != bitmap) bitmap.recycle();
            bitmap = scaled;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (FileOutputStream out = new FileOutputStream(target)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) return null;
            return target;
        } catch (Exception e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
