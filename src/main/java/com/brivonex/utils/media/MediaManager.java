/*
 * Plays one audio file at a time through a single MediaPlayer kept in static fields, so every
 * method here acts on the same shared player. playSound creates the player on first use through
 * getMediaPlayer, which tries to attach a SubtitleController by reflection, and on later calls
 * resets and reuses it. Preparation is asynchronous, so playback begins only when the caller's
 * OnPreparedListener runs, typically by calling start(). pause() sets isPause and resume()
 * consumes it. release() frees the player and nulls the field, so the next playSound builds a new
 * one.
 */
package com.brivonex.utils.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 音乐播放管理工具类
 */
public class MediaManager {

    /**
     * Null until the first playSound and again after release(); the methods below check it before
     * touching the player.
     */
    public static MediaPlayer mPlayer;
    /**
     * Set only by pause() and cleared by resume(), playSound and release, so resume() does nothing
     * unless pause() ran first on the current file.
     */
    public static boolean isPause;
    /**
     * Set to true by start(); the isStart() method does not read it and asks the player directly.
     */
    public static boolean isStart;



    // 通过反射为 MediaPlayer 设置 SubtitleController 及其 Handler
    @SuppressLint("PrivateApi")
    public static MediaPlayer getMediaPlayer(Context context) {
        // The player is created before any reflection, so every failure path below still returns a
        // usable instance.
        MediaPlayer player = new MediaPlayer();
        try {
            Class<?> mediaTimeProvider = Class.forName("android.media.MediaTimeProvider");
            Class<?> subtitleController = Class.forName("android.media.SubtitleController");
            Class<?> anchor = Class.forName("android.media.SubtitleController$Anchor");

            Class<?> listener = Class.forName("android.media.SubtitleController$Listener");

            // Built with the caller's context and null for both the time provider and the
            // listener.
            Object subtitleInstance = subtitleController.getConstructor(Context.class, mediaTimeProvider, listener).newInstance(context, null, null);

            Field handlerField = subtitleController.getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            // If the handler cannot be written, the player is returned at once without the
            // subtitle anchor.
            try {
                handlerField.set(subtitleInstance, new Handler());
            } catch (IllegalAccessException e) {
                return player;
            } finally {
                // Runs on both paths, so the field's accessibility is always restored after the
                // write attempt.
                handlerField.setAccessible(false);
            }
            Method method = player.getClass().getMethod("setSubtitleAnchor", subtitleController, anchor);
            method.invoke(player, subtitleInstance, null);
        } catch (Exception e) {
          new StringBuilder().append("getMediaPlayer crash ,exception = ").append(e);
        }
        return player;
    }


    /**
     * 播放音乐
     *
     * @param filePath   路径
     * @param onPrepared 监听
     */
    public static void playSound(Context context,String filePath, MediaPlayer.OnPreparedListener onPrepared, MediaPlayer.OnCompletionListener onCompletionListener) {
        // Cleared first, so a resume() after a new playSound cannot restart an old paused file.
        isPause = false;
        try {
            if (mPlayer == null) {
                mPlayer =getMediaPlayer (context);
                // Only the player created in this branch gets the error listener; returning false
                // makes MediaPlayer also call the completion listener after an error.
                mPlayer.setOnErrorListener(( mp, what, extra) -> {
                        mPlayer.reset();
                        return false;
                });
            } else {
                // setDataSource is allowed only in the idle state, so a reused player must be
                // reset before the new path is set.
                mPlayer.reset();
            }
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setOnCompletionListener(onCompletionListener);
            mPlayer.setOnPreparedListener(onPrepared);
            mPlayer.setDataSource(filePath);
            mPlayer.setVolume(90, 90);
            mPlayer.setLooping(false);
            // Returns at once; start() must wait until the OnPreparedListener set above has fired.
            mPlayer.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            e.printStackTrace();
            // On any setup failure the completion callback is invoked with the current player, so
            // callers take the same path as a normal finish.
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mPlayer);
            }
        }
    }

    /**
     * 暂停
     */
    public static void pause() {
        // isPause becomes true only when the player was actually playing, which is what lets
        // resume() act later.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            isPause = true;
        }
    }

    /**
     * 重置
     */
    public static void reset() {
        // Acts only while playing; a paused or prepared-but-not-started player is left untouched.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.reset();
        }
    }

    /**
     * 是否播放
     */
    public static boolean isStart() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    /**
     * 继续播放
     */
    public static void resume() {
        // resume() does nothing unless a successful pause() came first.
        if (mPlayer != null && isPause) {
            mPlayer.start();
            isPause = false;
        }
    }

    /**
     * 释放资源
     */
    public static void release() {
        // After release the old instance must not be used again, so the field is nulled and
        // isPause is cleared together.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
            isPause = false;
        }
    }

    /**
     * 开始播放
     */
    public static void start() {
        if (mPlayer != null) {
            mPlayer.start();
            isStart = true;
        }
    }


}
