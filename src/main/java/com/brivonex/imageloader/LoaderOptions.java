/*
 * Collects the settings of one image request in a mutable builder. Chained methods each set one
 * field and return the same object, getters read the fields back, and into stores the target view
 * and passes the whole object to BaseImageLoader.get(). Fields are also public, so they can be
 * assigned directly without the chained methods. Nothing is validated or cleared here, so asGif,
 * asFile and asBitmap, or several crop modes, can all be true at once; this class does not choose
 * between them. Reusing one instance carries every earlier setting into the next request.
 */
package com.brivonex.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public class LoaderOptions {
    public Context context;
    public Activity activity;
    public Fragment fragment;
    public String imageUrl;
    public int imageResId;
    public int width;
    public int height;
    public ImageView imageView;
    /**
     * placeholder, error, drawable and imageResId are int resource ids that stay 0 when never set,
     * since int fields default to zero.
     */
    public int placeholder;
    public int error;
    public int drawable;
    /**
     * Starts true. skipMemoryCache(boolean) overwrites it with the caller's value and
     * skipMemoryCache() returns it unchanged, so the stored value is always the last argument
     * passed, or true if there was none.
     */
    public boolean cache = true;
    public boolean centerCrop;
    public boolean centerInside;
    public boolean fitCenter;
    public boolean circleCrop;
    public boolean dontTransform;
    public boolean noAnimate;
    public Uri uri;
    public File file;
    /**
     * Used when diskCacheStrategy is never called; passing null replaces it with null.
     */
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    /**
     * Null until priority is called; no default level is chosen here.
     */
    public Priority priority;
    public boolean asGif;
    public boolean asFile;
    public boolean asBitmap;
    public Transformation<Bitmap> transformation;
    public Transformation<Bitmap>[] transformations;

    public RequestListener<File> requestFileListener;
    public RequestListener<Bitmap> requestBitmapListener;
    public RequestListener<Drawable> requestDrawableListener;
    public RequestListener<GifDrawable> requestGifListener;

    public boolean preload;
    public boolean pauseRequests;
    public boolean resumeRequests;

    /**
     * Leaves every field at its default except the two initialised above: cache true and the
     * AUTOMATIC disk strategy.
     */
    public LoaderOptions() {
    }

    /**
     * Sets only the resource id; imageUrl stays null, and the String constructor below likewise
     * leaves imageResId at 0.
     */
    public LoaderOptions(int imageResId) {
        this.imageResId = imageResId;
    }

    public LoaderOptions(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Ends a chain: unlike the other chained methods it returns nothing. The view is stored before
     * the hand-off, so the object already carries its target when BaseImageLoader.get().into
     * receives it.
     */
    public void into(ImageView imageView) {
        this.imageView = imageView;
        BaseImageLoader.get().into(this);
    }

    /**
     * Only raises its own flag and clears neither asFile nor asGif, so asBitmap().asGif() leaves
     * both true.
     */
    public LoaderOptions asBitmap() {
        this.asBitmap = true;
        return this;
    }

    public LoaderOptions asFile() {
        this.asFile = true;
        return this;
    }

    public LoaderOptions asGif() {
        this.asGif = true;
        return this;
    }

    public LoaderOptions bitmapListener(RequestListener<Bitmap> requestBitmapListener) {
        this.requestBitmapListener = requestBitmapListener;
        return this;
    }

    /**
     * Sets a flag without clearing centerInside, fitCenter or circleCrop; the same holds for those
     * three setters.
     */
    public LoaderOptions centerCrop() {
        this.centerCrop = true;
        return this;
    }

    public LoaderOptions centerInside() {
        this.centerInside = true;
        return this;
    }

    public LoaderOptions circleCrop() {
        this.circleCrop = true;
        return this;
    }

    public LoaderOptions context(Context context) {
        this.context = context;
        return this;
    }

    public LoaderOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        this.diskCacheStrategy = diskCacheStrategy;
        return this;
    }

    /**
     * Sets noAnimate, which noAnimate() returns. The setter and the getter have different names,
     * and doNotTransform pairs with noTransform in the same way.
     */
    public LoaderOptions doNotAnimate() {
        this.noAnimate = true;
        return this;
    }

    public LoaderOptions doNotTransform() {
        this.dontTransform = true;
        return this;
    }

    public LoaderOptions drawableListener(RequestListener<Drawable> requestDrawableListener) {
        this.requestDrawableListener = requestDrawableListener;
        return this;
    }

    public LoaderOptions error(int error) {
        this.error = error;
        return this;
    }

    public LoaderOptions fileListener(RequestListener<File> requestFileListener) {
        this.requestFileListener = requestFileListener;
        return this;
    }

    public LoaderOptions fitCenter() {
        this.fitCenter = true;
        return this;
    }


    public Activity getActivity() {
        return activity;
    }

    public boolean getCenterCrop() {
        return centerCrop;
    }

    public boolean getCenterInside() {
        return centerInside;
    }

    public boolean getCircleCrop() {
        return circleCrop;
    }

    public Context getContext() {
        return context;
    }

    public DiskCacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public int getDrawable() {
        return drawable;
    }

    public int getError() {
        return error;
    }

    public File getFile() {
        return file;
    }

    public boolean getFitCenter() {
        return fitCenter;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * Returns the height passed to override, or 0 if override was never called; getImageWidth
     * works the same way.
     */
    public int getImageHeight() {
        return height;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageWidth() {
        return width;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public Priority getPriority() {
        return priority;
    }

    public ImageView getTargetImageView() {
        return imageView;
    }

    public Transformation<Bitmap> getTransformation() {
        return transformation;
    }

    public Transformation<Bitmap>[] getTransformations() {
        return transformations;
    }

    public Uri getUri() {
        return uri;
    }

    public LoaderOptions gifListener(RequestListener<GifDrawable> requestGifListener) {
        this.requestGifListener = requestGifListener;
        return this;
    }

    public boolean isBitmap() {
        return asBitmap;
    }

    public boolean isFile() {
        return asFile;
    }

    public boolean isGif() {
        return asGif;
    }

    public boolean isPauseRequests() {
        return pauseRequests;
    }

    public boolean isPreload() {
        return preload;
    }

    public boolean isResumeRequests() {
        return resumeRequests;
    }

    public boolean noAnimate() {
        return noAnimate;
    }

    public boolean noTransform() {
        return dontTransform;
    }

    /**
     * Stores both sizes as given with no check, so override(0, 0) or negative sizes are kept
     * unchanged.
     */
    public LoaderOptions override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /**
     * Sets a flag that resumeRequests does not clear, and the reverse also holds, so both can be
     * true on the same object.
     */
    public LoaderOptions pauseRequests() {
        this.pauseRequests = true;
        return this;
    }

    public LoaderOptions placeholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public LoaderOptions preload() {
        this.preload = true;
        return this;
    }

    public LoaderOptions priority(Priority priority) {
        this.priority = priority;
        return this;
    }


    public RequestListener<Bitmap> requestBitmapListener() {
        return requestBitmapListener;
    }

    public RequestListener<Drawable> requestDrawableListener() {
        return requestDrawableListener;
    }

    public RequestListener<File> requestFileListener() {
        return requestFileListener;
    }

    public RequestListener<GifDrawable> requestGifListener() {
        return requestGifListener;
    }

    public LoaderOptions resumeRequests() {
        this.resumeRequests = true;
        return this;
    }

    public LoaderOptions setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public LoaderOptions setDrawable(int drawable) {
        this.drawable = drawable;
        return this;
    }

    public LoaderOptions setFile(File file) {
        this.file = file;
        return this;
    }

    public LoaderOptions setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public LoaderOptions setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public LoaderOptions setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public LoaderOptions setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public LoaderOptions skipMemoryCache(boolean cache) {
        this.cache = cache;
        return this;
    }

    /**
     * For example, the value is true after construction, false after skipMemoryCache(false), and
     * true again after skipMemoryCache(true).
     */
    public boolean skipMemoryCache() {
        return cache;
    }

    /**
     * The single transformation is kept apart from the array; setting one leaves the other as it
     * was.
     */
    public LoaderOptions transformation(Transformation<Bitmap> transformation) {
        this.transformation = transformation;
        return this;
    }

    /**
     * Keeps the varargs array itself. A caller that passes an existing array and later changes its
     * elements also changes these options.
     */
    public LoaderOptions transformations(Transformation<Bitmap>... transformations) {
        this.transformations = transformations;
        return this;
    }
}
