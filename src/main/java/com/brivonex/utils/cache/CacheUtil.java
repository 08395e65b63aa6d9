/*
 * Measures and clears an Android app's internal cache directory, plus its external cache directory
 * when external storage is mounted. getTotalCacheSize sums both trees with the recursive
 * getFolderSize and formats the byte count as an MB string. clearAllCache removes both trees with
 * the recursive deleteDir.
 */
package com.brivonex.utils.cache;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CacheUtil {
    public CacheUtil() {
    }

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals("mounted")) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }

        return getFormatSize(cacheSize);
    }

    public static long getFolderSize(File file) throws Exception {
        long size = 0L;

        try {
            File[] fileList = file.listFiles();

            for (int i = 0; i < fileList.length; ++i) {
                if (fileList[i].isDirectory()) {
                    size += getFolderSize(fileList[i]);
                } else {
                    size += fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    // Always formatted in MB; the fraction is the leftover kilobytes in hundredths of a MB, cut to two digits
    public static String getFormatSize(long size) {
        // Example: 3,670,016 bytes is 3584 KB, which is 3 MB and 512 KB, printed as "3.50MB".
        long kiloByte = size / 1024L;
        int megaByte = (int) (kiloByte / 1024L);
        int remainder = (int) (kiloByte % 1024L * 100L / 1024L);
        // Pads a one-digit fraction with a zero, so 5 hundredths prints as "0.05MB" rather than
        // "0.5MB".
        if (remainder >= 10) {
            return megaByte + "." + remainder + "MB";
        }
        return megaByte + ".0" + remainder + "MB";
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals("mounted")) {
            deleteDir(context.getExternalCacheDir());
        }

    }

    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();

            // Stops at the first child that fails to delete and returns false, leaving the
            // remaining children in place.
            for (int i = 0; i < children.length; ++i) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }

        // Deletes the now-empty directory itself, or a plain file; a null dir gives false.
        return dir != null && dir.delete();
    }
}
