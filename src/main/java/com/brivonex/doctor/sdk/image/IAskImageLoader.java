/*
 * A static image-loading facade over Glide. It shows images in ImageViews, downloads images as a
 * Bitmap or File, saves a Bitmap to the device image collection, and clears caches. Shared static
 * state (mContext, imageLoaderType, DEFAULT_ID) comes from initConfig, so initConfig must run
 * before any overload that takes no Context and before the download and cache methods. The short
 * displayImage overloads delegate to the longer ones. Display callbacks reach
 * IAskImageLoadingListener with an empty url and a null view, while download callbacks pass the
 * url through to IAskImageDownloadListener.
 */
package com.brivonex.doctor.sdk.image;

import android.app.Activity;
import android.app.Fragment;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.elvishew.xlog.XLog;
import com.brivonex.utils.file.AppDirConst;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片加载器
 *
 */
public class IAskImageLoader {

    /**
     * Log tag that the download callbacks pass to XLog.
     */
    public static final String TAG = "IAskImageLoader";
    public static final int IMAGELOADER_ONLOADING_EMPTY = -1;
    public static final int IMAGE_LOADER_TYPE_ULI = 0;//已经不再支持 uli
    /**
     * 调用 {@link #initConfig(Context)} 时,请不要使用
     * {@code IMAGE_LOADER_TYPE_ULI}  此类型已经移除
     */
    public static final int IMAGE_LOADER_TYPE_GLIDE = 1;//glide图片加载
    /**
     * 加载图片，默认显示的图
     */
    public static int DEFAULT_ID = com.brivonex.doctor.sdk.R.drawable.icon_default_load;
    /**
     * Set only by initConfig and null until then. Every overload without a Context parameter, the
     * download methods and the cache methods pass this to Glide.
     */
    public static Context mContext;
    /**
     * Compared against IMAGE_LOADER_TYPE_GLIDE by the listener-capable display overloads and the
     * cache methods. For any other value those display overloads return without loading anything,
     * and the download methods throw.
     */
    public static int imageLoaderType = IMAGE_LOADER_TYPE_GLIDE;//默认设置使用glide图片加载器

    /**
     * Alias that holds the same value as IMAGELOADER_ONLOADING_EMPTY.
     */
    public static final int IMAGE_LOADER_ON_LOADING_EMPTY = IMAGELOADER_ONLOADING_EMPTY;//无回调

    /**
     * Instance accessor for the static type, so every instance reports the same shared value.
     */
    public final int getImageLoaderType() {
        return imageLoaderType;
    }


    public static void initConfig(Context context) {
        mContext = context;
    }

    /**
     * The fields are assigned before the type check, so a rejected IMAGE_LOADER_TYPE_ULI call
     * still leaves it stored in imageLoaderType.
     */
    public static void initConfig(Context context, int loaderType) {
        mContext = context;
        imageLoaderType = loaderType;
        if (loaderType == IMAGE_LOADER_TYPE_ULI) {
            throw new IllegalThreadStateException("已经不再支持 IMAGE_LOADER_TYPE_ULI ");
        }
    }


    /**
     * Same as the two-argument form, but DEFAULT_ID is replaced only when the type check passes.
     */
    public static void initConfig(Context context, int loaderType, int defaultImage) {
        mContext = context;
        imageLoaderType = loaderType;

        if (loaderType == IMAGE_LOADER_TYPE_ULI) {
            throw new IllegalThreadStateException("已经不再支持 IMAGE_LOADER_TYPE_ULI ");
        }
        DEFAULT_ID = defaultImage;
    }

    /**
     * Returns true only when imageLoaderType is exactly IMAGE_LOADER_TYPE_GLIDE (1).
     */
    public static boolean isGlideLoader() {
        //TODO: 对于非Glide的图片加载器,请添加个boolean字段区分
        if (IMAGE_LOADER_TYPE_GLIDE == imageLoaderType) {
            return true;
        } else {
            return false;
        }
    }

    public static void displayImage(Activity activity, String url, ImageView imageView) {
        // Glide.with(activity) ties the request to the activity's lifecycle. DEFAULT_ID is shown
        // while loading.
        Glide.with(activity).load(url).placeholder(DEFAULT_ID).fitCenter().into(imageView);
    }

    public static void displayImage(Fragment fragment, String url, ImageView imageView) {
        // Binds the request to the fragment's lifecycle in the same way as the Activity overload.
        Glide.with(fragment).load(url).placeholder(DEFAULT_ID).fitCenter().into(imageView);
    }

    public static void displayImage(boolean enableMemoryCache, Context context, String url, int defaultRes, ImageView ivImage) {
        // DiskCacheStrategy.NONE keeps the image out of the disk cache, so each load fetches from
        // the source. For example, enableMemoryCache=false becomes skipMemoryCache(true), which
        // also bypasses the memory cache.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(!enableMemoryCache).placeholder(defaultRes).fitCenter().into(ivImage);
    }

    public static void displayImage(Context context, String url, ImageView ivImage) {
        Glide.with(context).load(url).placeholder(DEFAULT_ID).fitCenter().into(ivImage);
    }

    /**
     * 显示图片url
     *
     * @param url 图片链接
     * @param ivImage imageview
     */
    public static void displayImage(@NonNull String url, @NonNull ImageView ivImage) {
        // With a String url and a null listener, Java picks the String overload below over the
        // Object one, so this draws without callbacks.
        displayImage(mContext, url, ivImage, DEFAULT_ID, null);
    }

    /**
     * 显示图片url
     *
     * @param url          图片链接
     * @param ivImage      imageview
     * @param DEFAULT_RES  默认显示的图片
     */
    public static void displayImage(@NonNull String url, @NonNull ImageView ivImage, int DEFAULT_RES) {
        displayImage(mContext, url, ivImage, DEFAULT_RES, null);
    }

    /**
     * 显示图片res
     *
     * @param res     图片资源
     * @param ivImage imageview
     */
    public static void displayImage(int res, @NonNull ImageView ivImage) {
        // Resolves to the int-resource overload. Passing null there avoids its
        // UnsupportedOperationException.
        displayImage(mContext, res, ivImage, null);
    }

    /**
     * 显示图片file
     *
     * @param file    文件
     * @param ivImage imageview
     */
    public static void displayImage(@NonNull File file, @NonNull ImageView ivImage) {
        // A null listener sends this into the plain branch of the File overload, which sets no
        // placeholder.
        displayImage(mContext, file, ivImage, null);
    }

    /**
     * 显示图片
     *
     * @param file                  加载文件
     * @param ivImage               imageview
     * @param imageLoadingListener  图片加载过程监听
     */
    public static void displayImage(@NonNull File file, @NonNull ImageView ivImage, IAskImageLoadingListener imageLoadingListener) {
        displayImage(mContext, file, ivImage, imageLoadingListener);
    }

    /**
     * Accepts any Glide model (String, Uri, File and so on). It is reached only when the caller's
     * static type for url is not String.
     */
    public static void displayImage(Context context, Object url, ImageView ivImage, int DEFAULT_RES, IAskImageLoadingListener imageLoadingListener) {
        if (imageLoaderType == IMAGE_LOADER_TYPE_GLIDE) {
            // TODO 图片加载后 Bitmap 回调
            if (imageLoadingListener != null) {
                // A listener needs a visible ImageView. Callers that only want the data must use
                // downloadOnlyImageToBitmap instead.
                if (ivImage.getVisibility() != View.VISIBLE) {
                    throw new IllegalArgumentException("ImageView 应该设置可见！图片下载移步 @link downloadOnlyImageToBitmap()");
                }
                Glide.with(context).load(url).placeholder(DEFAULT_RES).fitCenter().listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        imageLoadingListener.onLoadingFailed("", null);
                        // Returning false lets Glide go on and apply its normal failure handling
                        // to the ImageView target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        //回调 bitmap 给调用者
                        Bitmap bitmap = resource instanceof BitmapDrawable ? ((BitmapDrawable) resource).getBitmap() : null;
                        imageLoadingListener.onLoadingComplete("", null, bitmap);
                        // Returning false lets Glide still set the drawable into ivImage after the
                        // listener runs.
                        return false;
                    }
                }).into(ivImage);

            } else {
                Glide.with(context).load(url).placeholder(DEFAULT_RES).fitCenter().into(ivImage);
            }
        }
    }

    public static void displayImage(Context context, String url, ImageView ivImage, int DEFAULT_RES, IAskImageLoadingListener imageLoadingListener) {
        if (imageLoaderType == IMAGE_LOADER_TYPE_GLIDE) {
            if (imageLoadingListener != null) {
                if (ivImage.getVisibility() != View.VISIBLE) {
                    throw new IllegalArgumentException("ImageView 应该设置可见！图片下载移步 @link downloadOnlyImageToBitmap()");
                }
                Glide.with(context).load(url).placeholder(DEFAULT_RES).fitCenter().listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        imageLoadingListener.onLoadingFailed("", null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The unchecked cast throws for a Drawable that is not a BitmapDrawable.
                        // The catch turns that case into onLoadingComplete with a null bitmap, so
                        // the listener still receives exactly one call.
                        try {
                            //回调 bitmap 给调用者
                            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                            imageLoadingListener.onLoadingComplete("", null, bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                            imageLoadingListener.onLoadingComplete("", null, null);
                        }

                        return false;
                    }
                }).into(ivImage);
            } else {
                Glide.with(context).load(url).placeholder(DEFAULT_RES).fitCenter().into(ivImage);
            }
        }
    }

    /**
     * 显示本地资源图片
     *
     * @param context      上下文
     * @param res          本地资源图片
     * @param ivImage      imageview
     * @param imageLoadingListener 图片加载过程监听
     * @throws UnsupportedOperationException 加载资源图片时传入了监听
     */
    public static void displayImage(Context context, int res, ImageView ivImage, IAskImageLoadingListener imageLoadingListener) {
        // The listener is checked first, so a non-null listener throws even when the loader type
        // is not Glide.
        if (imageLoadingListener != null) {
            throw new UnsupportedOperationException("加载资源文件还需要监听?是加载了多大的图片！！！");
        }
        if (imageLoaderType == IMAGE_LOADER_TYPE_GLIDE) {
            // Boxing the id makes Glide treat it as a resource-id model. No placeholder is set
            // here.
            Glide.with(context).load(Integer.valueOf(res)).fitCenter().into(ivImage);
        }
    }

    /**
     * @param context              上下文
     * @param file                 文件
     * @param ivImage              imageview
     * @param imageLoadingListener 图片加载过程监听
     */
    public static void displayImage(Context context, File file, ImageView ivImage, IAskImageLoadingListener imageLoadingListener) {
        // Unlike the url overloads, the listener is tested before the loader type, and neither
        // branch sets a placeholder.
        if (imageLoadingListener != null) {
            if (imageLoaderType == IMAGE_LOADER_TYPE_GLIDE) {
                if (ivImage.getVisibility() != View.VISIBLE) {
                    throw new IllegalArgumentException("ImageView 应该设置可见！图片下载移步 @link downloadOnlyImageToBitmap()");
                }
                Glide.with(context).load(file).fitCenter().listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        imageLoadingListener.onLoadingFailed("", null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        //回调 bitmap 给调用者
                        Bitmap bitmap = resource instanceof BitmapDrawable ? ((BitmapDrawable) resource).getBitmap() : null;
                        imageLoadingListener.onLoadingComplete("", null, bitmap);

                        return false;
                    }
                }).into(ivImage);
            }
        } else {
            if (imageLoaderType == IMAGE_LOADER_TYPE_GLIDE) {
                Glide.with(context).load(file).fitCenter().into(ivImage);
            }
        }
    }

    /**
     * 图片下载-Bitmap,{@link IAskImageLoader#IMAGE_LOADER_TYPE_GLIDE}
     * @param url             下载地址
     * @param loadingListener 图片下载监听
     */
    public static void downloadOnlyImageToBitmap(String url, IAskImageDownloadListener<Bitmap> loadingListener) {
        // Every download method rejects any loader type other than Glide before touching mContext.
        if (!isGlideLoader()) {
            throw new IllegalArgumentException("图片加载器必须使用 IMAGE_LOADER_TYPE_GLIDE");
        }
        // The SimpleTarget is not attached to a view. With no size passed, Glide decodes at the
        // image's original dimensions.
        Glide.with(mContext).asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        XLog.tag(TAG).d("downloadOnlyImageToBitmap 下载完成");
                        if (loadingListener != null) {
                            // The View argument is always null here, as IAskImageDownloadListener
                            // documents.
                            loadingListener.onResourceReady(url, resource, null);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // The super call runs the target's default failure handling before the
                        // caller is told.
                        super.onLoadFailed(errorDrawable);
                        if (loadingListener != null) {
                            loadingListener.onLoadingFailed(url, null);
                        }
                    }
                });
    }

    /**
     * 图片下载-Bitmap 可以自定大小 ,{@link IAskImageLoader#IMAGE_LOADER_TYPE_GLIDE}
     * @param url             下载地址
     * @param width           图片宽度
     * @param height          图片高度
     * @param loadingListener 图片下载
     */
    public static void downloadOnlyImageToBitmap(String url, final int width, final int height, IAskImageDownloadListener<Bitmap> loadingListener) {
        if (!isGlideLoader()) {
            throw new IllegalArgumentException("图片加载器必须使用 IMAGE_LOADER_TYPE_GLIDE");
        }
        // Passing width and height to SimpleTarget makes Glide decode and downsample to that
        // requested size instead of the original.
        Glide.with(mContext).asBitmap().load(url).into(new SimpleTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                XLog.tag(TAG).d("downloadOnlyImageToBitmap 自定义图片大小 下载完成");
                if (loadingListener != null) {
                    loadingListener.onResourceReady(url, resource, null);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (loadingListener != null) {
                    loadingListener.onLoadingFailed(url, null);
                }

            }
        });
    }

    /**
     * 图片下载-file{@link IAskImageLoader#IMAGE_LOADER_TYPE_GLIDE}
     * @param url             下载地址
     * @param loadingListener 图片下载监听
     */
    public static void downloadOnlyImageToFile(String url, IAskImageDownloadListener<File> loadingListener) {
        if (!isGlideLoader()) {
            throw new IllegalArgumentException("图片加载器必须使用 IMAGE_LOADER_TYPE_GLIDE");
        }
        // asFile() yields the File that Glide produces for the url, not a decoded Bitmap. The
        // listener receives that File unchanged.
        Glide.with(mContext).asFile().load(url).into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                XLog.tag(TAG).d("downloadOnlyImageToFile 下载完成");
                if (loadingListener != null) {
                    loadingListener.onResourceReady(url, resource, null);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (loadingListener != null) {
                    loadingListener.onLoadingFailed(url, null);
                }

            }
        });
    }


    /**
     * 保存Bitmap
     *
     * @param b            下载的bitmap
     * @param strFileName  文件名
     */
    public static String saveBitmap(Bitmap b, String strFileName, Context context) {
        // The bitmap is written through the MediaStore entry below, not to f; f is only deleted.
        // The entry's own file is scanned and its path returned.
        File f = new File(AppDirConst.Companion.get().getImageDir(), strFileName);
        // Any existing file with this name in the app image directory is deleted, even though
        // nothing is later written there.
        if (f.exists()) {
            f.delete();
        }
        // path stays empty if the MediaStore query below finds no row.
        String path = "";
        try {
            ContentValues save = new ContentValues();
            save.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, strFileName);
            // The MIME type goes in under a literal column key rather than a MediaStore constant.
            save.put("mime_type", "image/jpeg");
            // insert creates the MediaStore image entry. A null result returns "" before any bytes
            // are written.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, save);
            if (uri == null) {
                return "";
            }
            FileOutputStream out = (FileOutputStream) context.getContentResolver().openOutputStream(uri);
            if (out != null) {
                // JPEG at quality 90 is written straight into the MediaStore entry's stream.
                b.compress(Bitmap.CompressFormat.JPEG, 90, out);

                //if specify the JPEG format to save , and the photo may loss some information about orientation etc.
                out.close();
            }
            // Reads the DATA column of the new entry to obtain its file-system path.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
            // Scans the resolved path. Once the scan finishes, an ACTION_MEDIA_SCANNER_SCAN_FILE
            // broadcast carries the scanned Uri.
            MediaScannerConnection.scanFile(context, new String[]{path},
                    null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(uri);
                            context.sendBroadcast(intent);
                        }
                    });
            // Toast.makeText needs a Looper thread, so this method is meant to run on the main
            // thread.
            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            // A missing stream target and other I/O failures both return "", the same value as a
            // failed insert.
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        // Returned only when no IOException occurred: the file of the MediaStore entry, or "" when
        // the entry names none.
        return path;
    }

    /**
     * Clears the memory cache synchronously and then clears the disk cache in an AsyncTask. Glide
     * requires clearMemory on the main thread and clearDiskCache off it.
     */
    public static void clean() {
        // Returns early only for IMAGE_LOADER_TYPE_ULI; every other type reaches the Glide calls.
        if (imageLoaderType == IMAGE_LOADER_TYPE_ULI) return;
        Glide.get(mContext).clearMemory();
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                Glide.get(mContext).clearDiskCache();
                return null;
            }
        }.execute();
    }

    /**
     * Throws whenever Glide is the loader. For any other type it returns without doing anything
     * with url.
     */
    public static void clearCacheUrl(String url) {
        if (isGlideLoader()) {
            throw new IllegalArgumentException("图片加载器必须使用 IMAGE_LOADER_TYPE_ULI");
        }
    }

    /**
     * Glide requires this call to be made on the main thread.
     */
    public static void clearMemoryCache() {
        if (IMAGE_LOADER_TYPE_GLIDE == imageLoaderType) {
            Glide.get(mContext).clearMemory();
        }

    }


    /**
     * Glide requires this call to be made on a background thread. clean() wraps it in an AsyncTask
     * for that reason.
     */
    public static void clearDiskCache() {
        if (IMAGE_LOADER_TYPE_GLIDE == imageLoaderType) {
            Glide.get(mContext).clearDiskCache();
        }
    }

    /**
     * 返回图片磁盘缓存目录
     */
    public static File getDiskCacheFile() {
        if (IMAGE_LOADER_TYPE_GLIDE == imageLoaderType) {
            // Returns Glide's default photo disk-cache directory. Any other loader type gets null.
            return Glide.getPhotoCacheDir(mContext);
        }
        return null;
    }

    /**
     * Alias of clean(), with the same threading behaviour.
     */
    public static void clearAllCache() {
        clean();
    }

}
