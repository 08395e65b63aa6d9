/*
 * Chooses one Glide source for a PhotoModel and loads it into the view. SD-card photos with a
 * non-empty path load as a File, and drawable photos load by resource id. Everything else loads
 * from url, falling back to url_large when url is null or empty.
 */
package com.brivonex.doctor.commonlibrary.utils;

import android.widget.ImageView;

import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.bumptech.glide.Glide;

/** Shows a PhotoModel: its local file when it has one, else its web address. */
public class ImageLoaderUtils {

    public static void loadPhoto(PhotoModel photo, ImageView imageView) {
        if (photo == null || imageView == null) {
            return;
        }
        Object source;
        if (photo.getPhototype() == PHOTOTYPE.SDCARD_PHOTO && photo.getSd_path() != null && !photo.getSd_path().isEmpty()) {
            source = new java.io.File(photo.getSd_path());
        } else if (photo.getPhototype() == PHOTOTYPE.DRAWABLE_PHOTO) {
            source = photo.getDrawable_id();
        } else {
            // An SDCARD_PHOTO whose path is null or empty also ends up here.
            source = photo.getUrl() != null && !photo.getUrl().isEmpty() ? photo.getUrl() : photo.getUrl_large();
        }
        Glide.with(imageView.getContext()).load(source).into(imageView);
    }
}
