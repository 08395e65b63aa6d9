// Stand-in for the KSY live streamer (com.ksyun.media:libksylive, not served): a camera streamer that
// keeps the settings the screen makes and reports, as the SDK does on the main thread, that the camera
// is ready (info 1000) once the preview starts and that the stream opened (info 0) once a stream with a
// url starts. Nothing is captured, encoded or sent.
package com.ksyun.media.streamer.kit;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import com.ksyun.media.streamer.capture.CameraCapture;
import com.ksyun.media.streamer.filter.imgtex.ImgTexFilterMgt;
import com.ksyun.media.streamer.logstats.StatsLogReport;
import com.ksyun.media.streamer.util.gles.GLRender;

public class KSYStreamer {
    /** The stream opened (what the SDK calls KSY_STREAMER_OPEN_STREAM_SUCCESS). */
    public static final int INFO_OPEN_STREAM_SUCCESS = 0;
    /** The camera is open (KSY_STREAMER_CAMERA_INIT_DONE). */
    public static final int INFO_CAMERA_INIT_DONE = 1000;

    public interface OnInfoListener {
        void onInfo(int what, int arg1, int arg2);
    }

    public interface OnErrorListener {
        void onError(int what, int msg1, int msg2);
    }

    protected final Context mContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final GLRender glRender = new GLRender();
    private final ImgTexFilterMgt filterMgt = new ImgTexFilterMgt();
    private final CameraCapture cameraCapture = new CameraCapture();
    private OnInfoListener onInfoListener;
    private OnErrorListener onErrorListener;
    private String url;
    private boolean streaming;
    private boolean previewing;
    private boolean muteAudio;
    private int encodeMethod = 2;
    private GLSurfaceView displayPreview;

    public KSYStreamer(Context context) {
        mContext = context;
    }

    public void setPreviewFps(float fps) {
    }

    public void setTargetFps(float fps) {
    }

    public void setVideoKBitrate(int initBitrate, int maxBitrate, int minBitrate) {
    }

    public void setAudioKBitrate(int kBitrate) {
    }

    public void setPreviewResolution(int resolution) {
    }

    public void setTargetResolution(int resolution) {
    }

    /** 1: software compatible, 2: hardware, 3: software. */
    public void setEncodeMethod(int method) {
        encodeMethod = method;
    }

    public int getVideoEncodeMethod() {
        return encodeMethod;
    }

    public void setRotateDegrees(int degrees) {
    }

    public void setDisplayPreview(GLSurfaceView view) {
        displayPreview = view;
    }

    public void setEnableStreamStatModule(boolean enable) {
    }

    public void enableDebugLog(boolean enable) {
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnLogEventListener(StatsLogReport.OnLogEventListener listener) {
    }

    public ImgTexFilterMgt getImgTexFilterMgt() {
        return filterMgt;
    }

    public GLRender getGLRender() {
        return glRender;
    }

    public void setEnableImgBufBeauty(boolean enable) {
    }

    public CameraCapture getCameraCapture() {
        return cameraCapture;
    }

    /** Where the camera picture sits in the output frame, as fractions of its width and height. */
    public void setCameraPreviewRect(float x, float y, float w, float h) {
    }

    public void startCameraPreview() {
        if (previewing) return;
        previewing = true;
        post(INFO_CAMERA_INIT_DONE);
    }

    public void stopCameraPreview() {
        previewing = false;
    }

    public void switchCamera() {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** False without a url or when already streaming. */
    public boolean startStream() {
        if (url == null || url.isEmpty() || streaming) return false;
        streaming = true;
        post(INFO_OPEN_STREAM_SUCCESS);
        return true;
    }

    public boolean stopStream() {
        if (!streaming) return false;
        streaming = false;
        return true;
    }

    public void setMuteAudio(boolean mute) {
        muteAudio = mute;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void release() {
        streaming = false;
        previewing = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void post(int what) {
        mainHandler.post(() -> {
            if (onInfoListener != null) onInfoListener.onInfo(what, 0, 0);
        });
    }
}
