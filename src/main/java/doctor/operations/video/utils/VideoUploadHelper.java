package doctor.operations.video.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.brivonex.doctor.commonlibrary.db.entity.VideoDB;
import com.brivonex.doctor.sdk.base.app.AppContext;
import com.brivonex.utils.log.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import doctor.operations.video.api.db.VideoFactory;
import doctor.operations.video.api.video.VideoUploadApi;
import okhttp3.Call;

/**
 * The sliced upload of a video file: the file is cut into slices of SLICE_SIZE bytes, sent one
 * after another to /files/upload under the file id that upload_init gave. Each slice sent is
 * counted in the local record (VideoDB.nowUploadNum), so an upload stopped half way goes on from
 * the first slice not sent. Progress goes out as the broadcast ACTION_UPLOAD_STATUS: "percentage",
 * and "upload_status" 1 when every slice is sent, 2 when a slice failed (after RETRY_TIMES tries).
 */
public class VideoUploadHelper {
    private static final String TAG = "VideoUploadHelper";

    public static final String ACTION_UPLOAD_STATUS = "doctor.operations.video.common.upload.status";
    public static final int STATUS_UPLOADING = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILED = 2;

    /** Size of one slice: 1 MB. */
    public static final int SLICE_SIZE = 1024 * 1024;
    /** Tries of one slice before the upload counts as failed. */
    public static final int RETRY_TIMES = 3;

    /** True while an upload runs (one at a time). */
    public static final AtomicBoolean isUploading = new AtomicBoolean(false);

    /** Screens of a promote task's video publishing, closed together once it is published. */
    public static List<Activity> activityList = new ArrayList<>();

    /** Slices sent so far. */
    public int successNum;

    private volatile boolean cancelled;
    private volatile Call currentCall;

    /** How many slices the file makes (0 for a missing file). */
    public static int getVideoUploadTotal(String path) {
        long size = getVideoFileSize(path);
        return (int) ((size + SLICE_SIZE - 1) / SLICE_SIZE);
    }

    /** The file's size in bytes, 0 when it does not exist. */
    public static long getVideoFileSize(String path) {
        if (path == null) {
            return 0;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }

    /**
     * When the cover frame is taken (microseconds), from the duration in milliseconds: one second
     * in, or the middle of a video shorter than two seconds; 0 when the duration is unknown.
     */
    public static long getCoverImageTime(String duration) {
        long millis;
        try {
            millis = Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        }
        long at = millis >= 2000 ? 1000 : millis / 2;
        return Math.max(at, 0) * 1000;
    }

    /** Keeps the cover frame as a JPEG in the app's cache and gives its path (null when it can't). */
    public static String saveBitmap(Bitmap bitmap) {
        File dir = new File(AppContext.mContext.getCacheDir(), "video_cover");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "cover_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.tag(TAG).e(e.toString());
            return null;
        }
    }

    /** Sends the slices of the record's file from successNum on (runs on the caller's thread until the first slice is under way). */
    public void cutFileUpload(VideoDB db) {
        cancelled = false;
        isUploading.set(true);
        int total = db.getAllUploadNum() > 0 ? db.getAllUploadNum() : getVideoUploadTotal(db.getVideoPath());
        if (total == 0) {
            finish(db, 0, STATUS_FAILED);
            return;
        }
        uploadSlice(db, total, successNum, 1);
    }

    private void uploadSlice(final VideoDB db, final int total, final int index, final int attempt) {
        if (cancelled) {
            return;
        }
        if (index >= total) {
            finish(db, 100, STATUS_SUCCESS);
            return;
        }
        byte[] slice = readSlice(db.getVideoPath(), index);
        if (slice == null) {
            finish(db, percentage(index, total), STATUS_FAILED);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("file_id", db.getVideoId());
        params.put("chunk", index);
        params.put("chunks", total);
        params.put("file", slice);
        currentCall = VideoUploadApi.getInstance().upLoadVideoFile(params, new VideoUploadApi.uploadCallback() {
            @Override
            public void successCallBack(String string) {
                if (cancelled) {
                    return;
                }
                successNum = index + 1;
                new VideoFactory(AppContext.mContext).updateOneVideo(db.getVideoId(), successNum);
                if (successNum < total) {
                    sendStatus(percentage(successNum, total), STATUS_UPLOADING);
                }
                uploadSlice(db, total, successNum, 1);
            }

            @Override
            public void failedCallBack(boolean canceled) {
                if (canceled || cancelled) {
                    return;
                }
                if (attempt < RETRY_TIMES) {
                    uploadSlice(db, total, index, attempt + 1);
                } else {
                    finish(db, percentage(index, total), STATUS_FAILED);
                }
            }
        });
        if (currentCall == null && !cancelled) {
            finish(db, percentage(index, total), STATUS_FAILED);
        }
    }

    /** Slice [index] of the file, the last one shorter; null when it can't be read. */
    static byte[] readSlice(String path, int index) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            long start = (long) index * SLICE_SIZE;
            int length = (int) Math.min(SLICE_SIZE, file.length() - start);
            if (length <= 0) {
                return null;
            }
            byte[] bytes = new byte[length];
            file.seek(start);
            file.readFully(bytes);
            return bytes;
        } catch (IOException e) {
            LogUtils.tag(TAG).e(e.toString());
            return null;
        }
    }

    private static int percentage(int done, int total) {
        return total == 0 ? 0 : done * 100 / total;
    }

    /** The end of an upload: a finished one no longer needs its local record; a failed one keeps it to go on later. */
    private void finish(VideoDB db, int percentage, int status) {
        isUploading.set(false);
        if (status == STATUS_SUCCESS) {
            new VideoFactory(AppContext.mContext).deleteOneVideo(db.getVideoId());
        }
        sendStatus(percentage, status);
    }

    private static void sendStatus(int percentage, int status) {
        Context context = AppContext.mContext;
        Intent intent = new Intent(ACTION_UPLOAD_STATUS);
        intent.setPackage(context.getPackageName());
        intent.putExtra("percentage", percentage);
        intent.putExtra("upload_status", status);
        context.sendBroadcast(intent);
    }

    /** Stops the upload: the slice under way is cancelled and no further slice is sent. */
    public void cancleUpload() {
        cancelled = true;
        Call call = currentCall;
        if (call != null) {
            call.cancel();
        }
        isUploading.set(false);
    }
}
