package com.brivonex.doctor.sdk.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;

/**
 * The legacy screens' image loading: a url or a local file into an ImageView, through Glide.
 * An empty url or a missing file leaves the view as it is.
 */
public class ImageLoader {

    public static void loadImage(String url, ImageView imageView) {
        loadImage(url, imageView, -1);
    }

    /** placeholder: a drawable shown while loading and on failure; -1 for none. */
    public static void loadImage(String url, ImageView imageView, int placeholder) {
        if (url == null || url.isEmpty() || imageView == null) {
            return;
        }
        RequestBuilder<?> request = Glide.with(imageView.getContext()).load(url);
        if (placeholder != -1) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        request.into(imageView);
    }

    public static void loadUrl(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public static void displayUrl(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public static void loadFile(File file, ImageView imageView) {
        if (file == null || !file.exists() || imageView == null) {
            return;
        }
        Glide.with(imageView.getContext()).load(file).into(imageView);
    }

    public static void displayFile(File file, ImageView imageView) {
        loadFile(file, imageView);
    }
}
