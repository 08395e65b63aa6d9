// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served): a FrameLayout with a thumb,
// title, back and fullscreen button; the start button (the view itself) starts the exo2 kernel
// stand-in and reports onPrepared, fullscreen reports onEnterFullscreen. No video is decoded.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final GSYVideoViewBridge manager = new GSYVideoViewBridge(new Exo2PlayerManager());
    private View thumbImageView;
    private String url;
    private String title;
    private boolean rotateWithSystem = true;
    private boolean ifCurrentIsFullscreen;
    private VideoAllCallBack videoAllCallBack;
    private LockClickListener lockClickListener;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleTextView = new TextView(context);
        backButton = new ImageView(context);
        fullscreenButton = new ImageView(context);
        addView(titleTextView);
        addView(backButton);
        addView(fullscreenButton);
        // A click anywhere on the view starts playback, unlike GSYVideoPlayer, which starts from
        // its start button.
        setOnClickListener(v -> startPlayLogic());
    }

    /**
     * cacheWithPlay is ignored here; GSYVideoPlayer uses it to play through a cache.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
        return url != null && !url.isEmpty();
    }

    /** Starts the kernel; a missing url reports onClickStartError instead. */
    public void startPlayLogic() {
        if (url == null || url.isEmpty()) {
            if (videoAllCallBack != null) videoAllCallBack.onClickStartError(url, title, this);
            return;
        }
        manager.start();
        // onPrepared fires synchronously right after start here, while GSYVideoPlayer reports it
        // once the kernel has prepared the source.
        if (videoAllCallBack != null) videoAllCallBack.onPrepared(url, title, this);
    }

    /**
     * Returns this same view and only flips the flag, unlike GSYVideoPlayer, which builds a new
     * fullscreen player in the window and returns that.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        ifCurrentIsFullscreen = true;
        if (videoAllCallBack != null) videoAllCallBack.onEnterFullscreen(url, title, this);
        return this;
    }

    public void quitFullscreen() {
        ifCurrentIsFullscreen = false;
        if (videoAllCallBack != null) videoAllCallBack.onQuitFullscreen(url, title, this);
    }

    public boolean isIfCurrentIsFullscreen() {
        return ifCurrentIsFullscreen;
    }

    public void lock(boolean lock) {
        if (lockClickListener != null) lockClickListener.onClick(this, lock);
    }

    public void setThumbImageView(View view) {
        if (thumbImageView != null) removeView(thumbImageView);
        thumbImageView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            addView(view, 0);
        }
    }

    public View getThumbImageView() {
        return thumbImageView;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.videoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        this.lockClickListener = listener;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        this.rotateWithSystem = rotateWithSystem;
    }

    public boolean isRotateWithSystem() {
        return rotateWithSystem;
    }

    public GSYVideoViewBridge getGSYVideoManager() {
        return manager;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public String getPlayUrl() {
        return url;
    }

    public void onVideoPause() {
        manager.pause();
    }

    public void onVideoResume() {
        manager.start();
    }

    public void release() {
        manager.pause();
    }
}
