/*
 * Requests long-term media audio focus and reacts to focus changes by driving the shared SPlayer
 * instance. isPausedByFocusLossTransient is set when a transient loss pauses playback and is
 * cleared when focus returns.
 */
package com.brivonex.media.audio.player;

import android.content.Context;
import android.media.AudioManager;

import com.brivonex.media.audio.SPlayer;

/**
 * 音频焦点帮助类
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    public static final String TAG = "AudioFocusManager";

    public AudioManager   audioManager;
    public boolean        isPausedByFocusLossTransient; //由于焦点丢失而暂停的

    public AudioFocusManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(
            Context.AUDIO_SERVICE);  //实例化音频管理
    }

    public boolean requestAudioFocus() {  //获取音频焦点
        // Returns true only when the request is granted immediately; any other result gives false.
        return (audioManager.requestAudioFocus(this,
                                               AudioManager.STREAM_MUSIC, //申请媒体播放
                                               AudioManager.AUDIOFOCUS_GAIN) == //长久占有焦点
            AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
    }

    public void abandonAudioFocus() {
        audioManager.abandonAudioFocus(this); //不再使用焦点
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // Regaining focus restores full volume, undoing the half volume set when ducking.
                SPlayer.instance()
                    .getMediaPlayer()
                    .setVolume(1.0F, 1.0F);
                isPausedByFocusLossTransient = false;
                break;

            case AudioManager.AUDIOFOCUS_LOSS://永久失去焦点
                SPlayer.instance().stop();
                // Focus is not coming back, so it is released after playback stops.
                abandonAudioFocus();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT://失去焦点 短暂
                SPlayer.instance().pause();
                isPausedByFocusLossTransient = true;
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK://短暂失去焦点，降低音量
                // Playback continues at half volume instead of pausing.
                SPlayer.instance()
                    .getMediaPlayer()
                    .setVolume(0.5F, 0.5F);
                break;
        }
    }
}
