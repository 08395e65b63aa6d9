package doctor.operations.video.livekit;

import android.content.Context;

import com.ksyun.media.streamer.capture.PictureCapture;
import com.ksyun.media.streamer.capture.PlayerCapture;
import com.ksyun.media.streamer.kit.KSYStreamer;

/**
 * The KSY streamer with a background layer for picture-in-picture: a courseware picture (or a
 * video) fills the frame behind the camera, which the screen shrinks with setCameraPreviewRect.
 */
public class KSYPipStreamer extends KSYStreamer {
    private final PictureCapture pictureCapture = new PictureCapture();
    private final PlayerCapture playerCapture = new PlayerCapture();

    public KSYPipStreamer(Context context) {
        super(context);
    }

    public PictureCapture getPictureCapture() {
        return pictureCapture;
    }

    public PlayerCapture getPlayerCapture() {
        return playerCapture;
    }

    /** Shows the picture at url behind the camera, replacing the one shown. */
    public void showBgPicture(Context context, String url) {
        pictureCapture.stop();
        pictureCapture.start(context, url);
    }

    public void hideBgPicture() {
        pictureCapture.stop();
    }

    public void hideBgVideo() {
        playerCapture.stop();
    }

    @Override
    public void release() {
        pictureCapture.stop();
        playerCapture.stop();
        super.release();
    }
}
