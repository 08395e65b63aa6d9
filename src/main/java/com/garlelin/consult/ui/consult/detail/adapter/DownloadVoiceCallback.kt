package com.garlelin.consult.ui.consult.detail.adapter

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import com.brivonex.media.audio.listener.PlayerListener
import com.brivonex.media.audio.player.SMediaPlayer
import com.elvishew.xlog.XLog

/**
 * Plays a voice message once it is loaded; the same tap stops a message that is playing. The
 * row's voice icon animates while it plays and returns to its first frame when it stops.
 */
class DownloadVoiceCallback(
    private val adapter: ConsultChatAdapter,
    private val imgView: ImageView
) : PlayerListener {

    override fun Loading(mp: SMediaPlayer?, percentage: Int) {
        XLog.tag(adapter.TAG).d("Loading")
    }

    override fun LoadSuccess(mp: SMediaPlayer?) {
        if (mp == null) return
        if (mp.isPlaying) {
            mp.stop()
            stopAnimation()
        } else {
            mp.start()
            (imgView.drawable as? AnimationDrawable)?.start()
        }
    }

    override fun onCompletion(mp: SMediaPlayer?) {
        mp?.stop()
        stopAnimation()
    }

    override fun onError(e: Exception?) {
        XLog.tag(adapter.TAG).d("onError:加载失败 ${e?.message}")
        stopAnimation()
    }

    private fun stopAnimation() {
        (imgView.drawable as? AnimationDrawable)?.let {
            it.stop()
            it.selectDrawable(0)
        }
    }
}
