// Stand-in for GSYVideoPlayer's GSYVideoViewBridge (not served): the manager a player hands out
// (start, pause, isPlaying, the kernel).
package com.shuyu.gsyvideoplayer.video.base;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class GSYVideoViewBridge {
    private final IPlayerManager player;

    public GSYVideoViewBridge(IPlayerManager player) {
        this.player = player;
    }

    public IPlayerManager getPlayer() {
        return player;
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }
}
