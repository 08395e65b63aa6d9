// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder (not served): collects the options the app
// sets and applies url, title, thumb, rotation and listeners to the player in build().
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private View thumbImageView;
    private boolean isTouchWiget = true;
    private boolean fullHideStatusBar;
    private boolean fullHideActionBar;
    private boolean rotateWithSystem = true;
    private boolean autoFullWithSize;
    private boolean showFullAnimation = true;
    private boolean needLockFull;
    private boolean cacheWithPlay;
    private boolean thumbPlay;
    private boolean showPauseCover = true;
    private String url;
    private String videoTitle;
    private VideoAllCallBack videoAllCallBack;
    private LockClickListener lockClickListener;

    public GSYVideoOptionBuilder setThumbImageView(View view) { thumbImageView = view; return this; }
    public GSYVideoOptionBuilder setIsTouchWiget(boolean b) { isTouchWiget = b; return this; }
    public GSYVideoOptionBuilder setFullHideStatusBar(boolean b) { fullHideStatusBar = b; return this; }
    public GSYVideoOptionBuilder setFullHideActionBar(boolean b) { fullHideActionBar = b; return this; }
    public GSYVideoOptionBuilder setRotateWithSystem(boolean b) { rotateWithSystem = b; return this; }
    public GSYVideoOptionBuilder setAutoFullWithSize(boolean b) { autoFullWithSize = b; return this; }
    public GSYVideoOptionBuilder setShowFullAnimation(boolean b) { showFullAnimation = b; return this; }
    public GSYVideoOptionBuilder setNeedLockFull(boolean b) { needLockFull = b; return this; }
    public GSYVideoOptionBuilder setCacheWithPlay(boolean b) { cacheWithPlay = b; return this; }
    public GSYVideoOptionBuilder setThumbPlay(boolean b) { thumbPlay = b; return this; }
    public GSYVideoOptionBuilder setShowPauseCover(boolean b) { showPauseCover = b; return this; }
    public GSYVideoOptionBuilder setUrl(String u) { url = u; return this; }
    public GSYVideoOptionBuilder setVideoTitle(String t) { videoTitle = t; return this; }
    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack cb) { videoAllCallBack = cb; return this; }
    public GSYVideoOptionBuilder setLockClickListener(LockClickListener l) { lockClickListener = l; return this; }

    /**
     * Only the thumb, rotateWithSystem, the two listeners, url and title reach the player here.
     * The touch, fullscreen, lock, thumb-play and pause-cover options are stored and then dropped,
     * while GSYVideoPlayer's build applies each option to the player.
     */
    public void build(StandardGSYVideoPlayer player) {
        if (thumbImageView != null) player.setThumbImageView(thumbImageView);
        player.setRotateWithSystem(rotateWithSystem);
        player.setVideoAllCallBack(videoAllCallBack);
        player.setLockClickListener(lockClickListener);
        player.setUp(url, cacheWithPlay, videoTitle);
    }
}
