package com.brivonex.media.audio.listener;

import com.brivonex.media.audio.player.SMediaPlayer;

/**
 * Only the end of playback is reported, with the finished player.
 */
public interface PlayByAssetsListener {


    /**
     * @param mp 输入参数
     * @Title: onCompletion
     * @Description: 音频播放完毕
     */
    void onCompletion(SMediaPlayer mp);
}
