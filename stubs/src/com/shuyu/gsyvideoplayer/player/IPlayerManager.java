// Stand-in for GSYVideoPlayer's IPlayerManager (not served): the playing kernel behind a player.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
    void start();

    void pause();

    boolean isPlaying();
}
