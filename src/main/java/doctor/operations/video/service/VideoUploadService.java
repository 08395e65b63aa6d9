/*
 * Started service that takes a VideoDB record from the "video_db" extra and hands it to a
 * VideoUploadHelper on a new thread. The helper's static isUploading flag lets only one upload
 * start at a time. Destroying the service cancels the upload through the same helper.
 */
package doctor.operations.video.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.brivonex.doctor.commonlibrary.db.entity.VideoDB;

import doctor.operations.video.utils.VideoUploadHelper;

public class VideoUploadService extends Service {

    private VideoUploadHelper uploadHelper;

    VideoDB db;

    @Override
    public void onCreate() {
        super.onCreate();
        uploadHelper = new VideoUploadHelper();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Without extras, db keeps its previous value, so a restart that carries no bundle
                // reuses the last record.
                db = (VideoDB) bundle.get("video_db");
            }
            if (db != null) {
                startUpload();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    private void startUpload() {
        final VideoDB video = db;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Atomically claims the shared flag; if another upload already holds it, this
                // request is dropped rather than queued.
                if (!VideoUploadHelper.isUploading.compareAndSet(false, true)) {
                    return;
                }
                // Seeds the helper's counter from the record's stored progress before the upload
                // starts.
                uploadHelper.successNum = video.getNowUploadNum();
                uploadHelper.cutFileUpload(video);
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        uploadHelper.cancleUpload();
    }
}
