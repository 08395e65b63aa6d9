package com.brivonex.media.audio.player;

/**
 * The app's audio player: a MediaPlayer that remembers which URL it holds and whether it is
 * prepared, so SPlayer knows when a URL can be played again without loading it anew.
 */
public class SMediaPlayer extends android.media.MediaPlayer {

    private String url;
    private boolean prepared;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** True between a finished prepare and the next stop/reset. */
    public boolean isPrepared() {
        return prepared;
    }

    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    @Override
    public void stop() throws IllegalStateException {
        prepared = false;
        super.stop();
    }

    @Override
    public void reset() {
        prepared = false;
        url = null;
        super.reset();
    }
}
