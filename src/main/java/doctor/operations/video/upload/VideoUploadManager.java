package doctor.operations.video.upload;

import android.content.Context;
import android.content.Intent;

import com.brivonex.doctor.commonlibrary.db.entity.VideoDB;
import com.brivonex.doctor.sdk.base.app.AppContext;

import doctor.operations.video.service.VideoUploadService;

/**
 * Starts and stops the sliced upload of a video, which VideoUploadService runs in the background
 * (one upload at a time; starting again goes on with the record's slices not yet sent).
 */
public class VideoUploadManager {
    private static VideoUploadManager instance;

    public static synchronized VideoUploadManager getInstance() {
        if (instance == null) {
            instance = new VideoUploadManager();
        }
        return instance;
    }

    /** Uploads the file of the local record (its file id, path and slices sent). */
    public void startUpload(VideoDB db) {
        Context context = AppContext.mContext;
        Intent intent = new Intent(context, VideoUploadService.class);
        intent.putExtra("video_db", db);
        context.startService(intent);
    }

    /** Stops the upload under way (the service cancels it when it ends). */
    public void stopUpload() {
        Context context = AppContext.mContext;
        context.stopService(new Intent(context, VideoUploadService.class));
    }
}
