package com.brivonex.live.third.replay.core

import android.content.Context
import com.brivonex.live.third.replay.listener.DWReplayChatListener
import com.brivonex.live.third.replay.listener.DWReplayRoomListener
import com.brivonex.live.third.replay.listener.DWReplayVideoListener

/**
 * Replay counterpart of DWLiveCoreHandler: one shared instance that the replay views and fragments
 * register their listeners on. No replay player runs behind it, so it keeps the play state the
 * views ask for (playing, position, speed) and reports no video: duration stays 0 until a player
 * sets it.
 */
class DWReplayCoreHandler {

    private object SingletonHolder {
        val holder = DWReplayCoreHandler()
    }

    companion object {
        fun getInstance(): DWReplayCoreHandler {
            return SingletonHolder.holder
        }
    }

    private var replayRoomListener: DWReplayRoomListener? = null
    private var replayVideoListener: DWReplayVideoListener? = null
    private var replayChatListener: DWReplayChatListener? = null

    /** 1: the video is the main view (gesture seeking allowed). */
    var documentDisplayMode = 1

    /** Position (ms) the next start resumes from. */
    var lastPosition: Long = 0

    var speed = 1f

    /** Length of the replay in ms; 0 while no video is known. */
    var duration: Long = 0

    var currentPosition: Long = 0

    var isPlaying = false
        private set

    /** True from the first start until destroy. */
    var isInPlaybackState = false
        private set

    fun setReplayRoomListener(listener: DWReplayRoomListener?) {
        replayRoomListener = listener
    }

    fun setReplayVideoListener(listener: DWReplayVideoListener?) {
        replayVideoListener = listener
    }

    fun setReplayChatListener(listener: DWReplayChatListener?) {
        replayChatListener = listener
    }

    fun hasDocView(): Boolean {
        return false
    }

    /**
     * Resumes from lastPosition; the room listener hears onPlay once per start from a stop.
     */
    fun start(context: Context?) {
        if (isPlaying) {
            return
        }
        currentPosition = lastPosition
        isInPlaybackState = true
        isPlaying = true
        replayRoomListener?.onPlay()
    }

    fun pause() {
        if (!isPlaying) {
            return
        }
        lastPosition = currentPosition
        isPlaying = false
    }

    fun seekTo(position: Int) {
        currentPosition = position.toLong()
        lastPosition = currentPosition
        replayRoomListener?.onSeekComplete()
    }

    /**
     * Starts again from the given position; updateStream asks for a fresh stream address, which
     * this handler has none of.
     */
    fun retryReplay(position: Long, updateStream: Boolean) {
        isPlaying = false
        lastPosition = position
        start(null)
    }

    fun destroy() {
        replayRoomListener = null
        replayVideoListener = null
        replayChatListener = null
        isPlaying = false
        isInPlaybackState = false
        lastPosition = 0
        currentPosition = 0
        duration = 0
        speed = 1f
    }
}
