package com.brivonex.media.audio.listener;

import com.brivonex.media.audio.player.SMediaPlayer;

/**
 * Covers loading progress, readiness, completion and errors for one player.
 */
public interface PlayerListener {

    /**
     * @param mp       输入参数
     * @param percentage 当前进度
     * @Title: Loading
     * @Description: 音频加载中
     */
    void Loading(SMediaPlayer mp, int percentage);

    /**
     * @param mp 输入参数
     * @Title: LoadSuccess
     * @Description: 音频加载完成，准备播放
     */
    void LoadSuccess(SMediaPlayer mp);

    /**
     * @Title: onCompletion
     * @Description: 音频播放完毕
     */
    void onCompletion(SMediaPlayer mp);

    /**
     * @Title: onError
     * @Description: 错误回调
     */
    void onError(Exception e);
}
