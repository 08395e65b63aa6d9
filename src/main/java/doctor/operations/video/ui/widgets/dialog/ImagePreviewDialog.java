/*
 * A full-screen black dialog that loads one image URL into its ImageView and closes when the image
 * is tapped.
 */
package doctor.operations.video.ui.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.brivonex.doctor.sdk.image.ImageLoader;

import doctor.operations.video.R;

/** A chat picture at full size, over the whole screen; a tap closes it. */
public class ImagePreviewDialog extends Dialog {
    public ImagePreviewDialog(Context context, String imgUrl) {
        // The full-screen theme drops the default dialog frame and margins, so the picture gets
        // the whole screen.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.video_dialog_image_preview);
        Window window = getWindow();
        if (window != null) {
            // The window is stretched to match the screen in both directions. The null check skips
            // this if the dialog has no window.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        ImageView image = findViewById(R.id.img_preview);
        ImageLoader.loadImage(imgUrl, image);
        // Only the image closes the dialog on a tap; the back key is left to the default dialog
        // handling.
        image.setOnClickListener(v -> dismiss());
    }
}
