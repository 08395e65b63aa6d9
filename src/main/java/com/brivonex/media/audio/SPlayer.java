/*
 * Holds one app-wide SMediaPlayer and one AudioFocusManager behind a lazily created instance. init
 * stores the context that playByUrl needs for audio focus; without init, playback still works but
 * focus is never requested. playByUrl reuses the prepared player for the same URL, or resets it,
 * attaches the listener's callbacks and prepares the new source asynchronously. pause, stop and
 * isPlaying act only on a prepared player.
 */
package com.brivonex.media.audio;

import android.content.Context;
import android.media.AudioAttributes;

import com.brivonex.media.audio.listener.PlayerListener;
import com.brivonex.media.audio.player.AudioFocusManager;
import com.brivonex.media.audio.player.SMediaPlayer;

/**
 * The one voice-message player of the app (set up once with init). playByUrl loads a URL and
 * reports LoadSuccess with the player once it is ready; the caller starts or stops it there.
 * Asking again for the URL that is loaded reports LoadSuccess at once, so a second tap can stop it.
 */
public final class SPlayer {

    private static SPlayer sInstance;
    /**
     * The static field holds the application context when there is one, so it does not keep an
     * activity alive.
     */
    private static Context sContext;

    /**
     * Created on the first getMediaPlayer call and reused for every URL after that.
     */
    private SMediaPlayer mediaPlayer;
    private AudioFocusManager focusManager;

    private SPlayer() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized SPlayer instance() {
        if (sInstance == null) {
            sInstance = new SPlayer();
        }
        return sInstance;
    }

    public SMediaPlayer getMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new SMediaPlayer();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
        }
        return mediaPlayer;
    }

    public void playByUrl(String url, final PlayerListener listener) {
        final SMediaPlayer player = getMediaPlayer();
        // For example, URL A is prepared and A is asked for again: LoadSuccess fires at once with
        // no reset. After stop, the prepared flag is false, so A is loaded anew.
        if (url != null && url.equals(player.getUrl()) && player.isPrepared()) {
            if (listener != null) listener.LoadSuccess(player);
            return;
        }
        // Reset comes before the empty check, so an empty URL still silences what was playing. It
        // also clears the URL and the prepared flag.
        player.reset();
        if (url == null || url.isEmpty()) {
            if (listener != null) listener.onError(new IllegalArgumentException("empty audio url"));
            return;
        }
        if (sContext != null) {
            if (focusManager == null) focusManager = new AudioFocusManager(sContext);
            focusManager.requestAudioFocus();
        }
        // The callbacks are replaced on every call, so only the latest listener gets events.
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (listener != null) listener.Loading(player, percent);
        });
        player.setOnPreparedListener(mp -> {
            player.setPrepared(true);
            if (listener != null) listener.LoadSuccess(player);
        });
        player.setOnCompletionListener(mp -> {
            if (listener != null) listener.onCompletion(player);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            player.setPrepared(false);
            if (listener != null) listener.onError(new IllegalStateException("audio error " + what + "/" + extra));
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true;
        });
        try {
            player.setDataSource(url);
            // The URL is recorded only after setDataSource succeeded.
            player.setUrl(url);
            player.prepareAsync();
        } catch (Exception e) {
            // This clears the URL again, so the next request for it loads from scratch.
            player.reset();
            if (listener != null) listener.onError(e);
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPrepared() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stop() {
        if (mediaPlayer != null && mediaPlayer.isPrepared()) {
            mediaPlayer.stop();
        }
        // Focus is given up even when the player was never prepared.
        if (focusManager != null) focusManager.abandonAudioFocus();
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPrepared() && mediaPlayer.isPlaying();
    }
}
