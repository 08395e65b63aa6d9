package doctor.operations.video.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Where the upload screen's video comes from: a recording of the camera (result 10004, into the
 * file handed back) or a video picked from the phone's gallery (result 10001, a Uri).
 */
public class VideoSelectHelper {
    public static final int REQUEST_VIDEO_LIST = 10001;
    public static final int REQUEST_VIDEO_SHOT = 10004;
    /** Longest recording: 15 minutes. */
    public static final int MAX_SHOT_SECONDS = 15 * 60;

    private static VideoSelectHelper helper;

    public static synchronized VideoSelectHelper getHelper() {
        if (helper == null) {
            helper = new VideoSelectHelper();
        }
        return helper;
    }

    /** Opens the camera to record a video into a new file of the app's, and returns that file. */
    public File goToVideoShot(Activity activity) {
        File dir = activity.getExternalFilesDir(null);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        File file = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".video.fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, MAX_SHOT_SECONDS);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_VIDEO_SHOT);
        return file;
    }

    /** Opens the gallery's videos to pick one. */
    public void getVideoList(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        activity.startActivityForResult(intent, REQUEST_VIDEO_LIST);
    }

    /** The file path of a picked video: a file Uri's own path, or the media store's for a content Uri; null when unknown. */
    public String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.Video.Media.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                    return column < 0 ? null : cursor.getString(column);
                }
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
