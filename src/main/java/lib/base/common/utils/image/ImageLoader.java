/*
 * Shows a picture from a URL in an image view through Glide. A null or empty URL sets the default
 * head drawable directly, and that drawable also stands in while loading and when loading fails.
 */
package lib.base.common.utils.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import doctor.operations.mutually.R;

/** Loads a picture (a doctor's head picture, an article cover) into an image view. */
public class ImageLoader {
    public static void loadImage(String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (url == null || url.isEmpty()) {
            imageView.setImageResource(R.drawable.mutually_default_head);
            return;
        }
        Glide.with(imageView.getContext()).load(url).placeholder(R.drawable.mutually_default_head)
                .error(R.drawable.mutually_default_head).into(imageView);
    }

    public static void load(String url, ImageView imageView) {
        loadImage(url, imageView);
    }
}
