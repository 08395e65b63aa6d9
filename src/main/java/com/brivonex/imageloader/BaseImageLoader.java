/*
 * Loads images with Glide for the whole app, from one shared instance. load creates a
 * LoaderOptions that carries the source and the settings. display turns those options into one
 * Glide request, picking a single source and a single transformation by fixed priority, and loads
 * the result into the options' view. downloadOnly and getBitmap fetch without a view and report
 * through an ImageListener. The memory methods pass straight to Glide.
 */
package com.brivonex.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.brivonex.imageloader.listener.ImageListener;
import com.brivonex.imageloader.listener.LoaderInterface;

import java.io.File;

/**
 * The app's image loader over Glide: load(...) starts a {@link LoaderOptions} for a url, a resource
 * or (with setFile/setUri) a file, and {@link LoaderOptions#into} hands it back here to display.
 */
public final class BaseImageLoader implements LoaderInterface {

    private static final BaseImageLoader INSTANCE = new BaseImageLoader();

    private BaseImageLoader() {
    }

    public static BaseImageLoader get() {
        return INSTANCE;
    }

    /** No source yet: the caller sets one with setFile or setUri. */
    public LoaderOptions load() {
        return new LoaderOptions();
    }

    public LoaderOptions load(String url) {
        return new LoaderOptions(url);
    }

    public LoaderOptions load(int resId) {
        return new LoaderOptions(resId);
    }

    public void into(LoaderOptions options) {
        display(options);
    }

    @Override
    public void display(@NonNull LoaderOptions options) {
        // With no target view there is nothing to load. The view's context is used when the
        // options carry none.
        if (options.imageView == null) return;
        Context context = options.context != null ? options.context : options.imageView.getContext();
        // Skips a destroyed activity, because Glide.with rejects one.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) return;
        RequestManager manager = Glide.with(context);
        Object source;
        // Source priority is file, then uri, then resource id, then url. For example, options
        // holding both a url and a file load the file. A resource id of 0 means none, so the url
        // is used.
        if (options.file != null) {
            source = options.file;
        } else if (options.uri != null) {
            source = options.uri;
        } else if (options.imageResId != 0) {
            source = options.imageResId;
        } else {
            source = options.imageUrl;
        }
        RequestBuilder<Drawable> request = manager.load(source);
        // A zero id or a null value means the option is not set, and Glide's default stays.
        if (options.placeholder != 0) request = request.placeholder(options.placeholder);
        if (options.error != 0) request = request.error(options.error);
        if (options.priority != null) request = request.priority(options.priority);
        if (options.diskCacheStrategy != null) request = request.diskCacheStrategy(options.diskCacheStrategy);
        // Always applied, so the options' flag decides memory caching on every request.
        request = request.skipMemoryCache(options.skipMemoryCache());
        // The size is overridden only when both sides are positive; 300 by 0 keeps the size Glide
        // takes from the view.
        if (options.width > 0 && options.height > 0) request = request.override(options.width, options.height);
        // Only the first matching transformation applies: the array, then the single
        // transformation, then circle, centre crop, centre inside, fit centre and no transform.
        // For example, setting both circleCrop and centerCrop gives a circle.
        if (options.transformations != null && options.transformations.length > 0) {
            request = request.transform(options.transformations);
        } else if (options.transformation != null) {
            request = request.transform(options.transformation);
        } else if (options.circleCrop) {
            request = request.circleCrop();
        } else if (options.centerCrop) {
            request = request.centerCrop();
        } else if (options.centerInside) {
            request = request.centerInside();
        } else if (options.fitCenter) {
            request = request.fitCenter();
        } else if (options.dontTransform) {
            request = request.dontTransform();
        }
        if (options.noAnimate) request = request.dontAnimate();
        if (options.requestDrawableListener != null) request = request.listener(options.requestDrawableListener);
        request.into(options.imageView);
    }

    @Override
    public void downloadOnly(@NonNull Context context, @NonNull String url, final ImageListener<File> listener) {
        // Both callbacks return false, which leaves Glide's normal handling in place. submit
        // starts the download without any view.
        Glide.with(context).downloadOnly().load(url).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                // A null listener means the result is dropped.
                if (listener != null) listener.onFailed(e);
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) listener.onSuccess(resource);
                return false;
            }
        }).submit();
    }

    @Override
    public void clearMemory(@NonNull Context context) {
        Glide.get(context).clearMemory();
    }

    @Override
    public void trimMemory(@NonNull Context context, int level) {
        Glide.get(context).trimMemory(level);
    }

    @Override
    public void getBitmap(@NonNull Context context, @NonNull String url, @NonNull final ImageListener<Bitmap> listener) {
        // A CustomTarget with no size loads the bitmap at its original size. Nothing is held here
        // to clear, because the bitmap goes straight to the listener.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                listener.onSuccess(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // This callback gets no Glide exception, so a new one is built that names the url.
                listener.onFailed(new IllegalStateException("image load failed: " + url));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
