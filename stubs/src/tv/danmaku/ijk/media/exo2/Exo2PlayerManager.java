// Stand-in for GSYVideoPlayer's exo2 kernel manager (gsyvideoplayer-exo2, not served): keeps the
// play state and the seek parameters the app sets; plays nothing.
package tv.danmaku.ijk.media.exo2;

import androidx.media3.exoplayer.SeekParameters;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
    private boolean playing;
    private SeekParameters seekParameters = SeekParameters.DEFAULT;

    public void setSeekParameter(SeekParameters seekParameters) {
        this.seekParameters = seekParameters;
    }

    public SeekParameters getSeekParameter() {
        return seekParameters;
    }

    @Override
    public void start() {
        playing = true;
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }
}
