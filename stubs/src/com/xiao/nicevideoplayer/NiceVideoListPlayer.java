// Stand-in for NiceVideoPlayer's list player (not served; a video renderer): it plays a list of urls one
// after the other (here: it takes the first url and keeps the play state) and tells its listener when it
// is asked to play while it has no url. m(boolean) keeps the library's obfuscated name: its one call,
// m(false), does not show what it sets (here a loop flag that nothing reads).
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class NiceVideoListPlayer extends NiceVideoPlayer {
    /** Told when the player is started without a url to play. */
    public interface OnNoVideoUrlListener {
        void onNoVideoUrl();
    }

    private final List<String> urls = new ArrayList<>();
    private OnNoVideoUrlListener noVideoUrlListener;
    private boolean loop;

    public NiceVideoListPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoListPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The urls to play in order; what plays now stops. */
    public void setVideoListData(List<String> list) {
        release();
        urls.clear();
        if (list != null) urls.addAll(list);
        if (!urls.isEmpty()) setUp(urls.get(0), null);
    }

    public void setNoVideoUrlListener(OnNoVideoUrlListener listener) {
        noVideoUrlListener = listener;
    }

    /** Whether the list starts over after its last video. */
    public void m(boolean loop) {
        this.loop = loop;
    }

    @Override
    public void start() {
        if (urls.isEmpty()) {
            if (noVideoUrlListener != null) noVideoUrlListener.onNoVideoUrl();
            return;
        }
        super.start();
    }
}
