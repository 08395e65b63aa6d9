package com.brivonex.doctor.commonlibrary.ui.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Image loading interface definition, so that callers can plug in their own
 * image loader.
 */
public interface ImageEngine {

    /**
     * Load a GIF image.
     *
     * @param context   {@link Context}
     * @param resizeX   Desired x-size of the image
     * @param resizeY   Desired y-size of the image
     * @param imageView ImageView to load the image into
     * @param uri       Image Uri
     */
    void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    /**
     * Load a thumbnail of a GIF image.
     *
     * @param context     {@link Context}
     * @param resize      Desired size of the thumbnail
     * @param placeholder Placeholder drawable shown while the image is loading
     * @param imageView   ImageView to load the image into
     * @param uri         Image Uri
     */
    void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /**
     * Load a static image.
     *
     * @param context   {@link Context}
     * @param resizeX   Desired x-size of the image
     * @param resizeY   Desired y-size of the image
     * @param imageView ImageView to load the image into
     * @param uri       Image Uri
     */
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    /**
     * Load a thumbnail of a static image.
     *
     * @param context     {@link Context}
     * @param resize      Desired size of the thumbnail
     * @param placeholder Placeholder drawable shown while the image is loading
     * @param imageView   ImageView to load the image into
     * @param uri         Image Uri
     */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /**
     * Whether this engine supports animated GIFs.
     */
    boolean supportAnimatedGif();

}
