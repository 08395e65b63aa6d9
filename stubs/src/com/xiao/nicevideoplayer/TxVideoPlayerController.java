// Stand-in for NiceVideoPlayer's TxVideoPlayerController (not served): the cover image, title, length and
// fullscreen button that the screens fill; no playback controls are drawn.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class TxVideoPlayerController extends FrameLayout {
    private final ImageView image;
    private final TextView title;
    private final View fullScreen;
    private long length;

    public TxVideoPlayerController(Context context) {
        super(context);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        addView(title);
        fullScreen = new View(context);
        addView(fullScreen);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * Only stores the value; the library's controller also shows the length, formatted as a time,
     * in its length label.
     */
    public void setLenght(long length) {
        this.length = length;
    }

    public void setShowOrHiddenFullScreen(int visibility) {
        fullScreen.setVisibility(visibility);
    }

    public ImageView imageView() {
        return image;
    }
}
