/*
 * Binds a list of PhotoModel items to rows that use one of three layouts, chosen by each item's
 * layout mode. getItemViewType returns that mode, so a recycled row is only handed back for items
 * of the same mode. getView inflates the matching layout when there is no recycled row. It then
 * fetches the image view through the ViewHolder tag cache and picks an image source: a fixed icon,
 * a status placeholder, or the photo's own drawable, file or URL.
 */
package com.brivonex.doctor.commonlibrary.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.R;
import com.brivonex.doctor.sdk.image.IAskImageLoader;

import java.io.File;
import java.util.List;

public class PhotoAdapter extends BaseDoctorAdapter<PhotoModel> {

    public PhotoAdapter(Context mContext, List<PhotoModel> mDataSource) {
        super(mContext, mDataSource);
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct MODE_Layout values that getItemViewType can return.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        PhotoModel data = getItem(position);
        return data.getMODE_Layout();
    }


    @Override
    public View getView(int position, View convertView,  ViewGroup parent) {
        int viewType = getItemViewType(position);
        // A recycled convertView already has the layout for this view type, so only a new row is
        // inflated.
        if (convertView == null) {
            switch (viewType) {
                case PhotoModel.MODE_ONE:
                    convertView = View.inflate(mContext, R.layout.common_item_photo, null);
                    break;
                case PhotoModel.MODE_TWO:
                    convertView = View.inflate(mContext, R.layout.common_item_square_layout, null);
                    break;
                case PhotoModel.MODE_THREE:
                    convertView = View.inflate(mContext, R.layout.common_item_photo_recive, null);
                    break;
            }
        }

        ImageView mImage = ViewHolder.get(convertView, R.id.mIv);
        PhotoModel photo = getItem(position);
        // Rows in the third mode always show the same fixed icon, whatever the photo's data.
        if (PhotoModel.MODE_THREE == viewType) {
            IAskImageLoader.displayImage(R.drawable.common_icon_recive, mImage);
        } else {
            // The reset and mosaic statuses replace the real picture with a placeholder before the
            // photo type is checked.
            if (photo.getStatus() == PhotoModel.STATUS_RESERT) {
                IAskImageLoader.displayImage(R.drawable.common_img_resert_default, mImage);
            } else if (photo.getStatus() == PhotoModel.STATUS_MOSAIC) {
                IAskImageLoader.displayImage(R.drawable.common_img_mosaic_default, mImage);
            } else {
                if (PHOTOTYPE.DRAWABLE_PHOTO == photo.getPhototype()) {
                    IAskImageLoader.displayImage(photo.getDrawable_id(), mImage);
                } else if (PHOTOTYPE.SDCARD_PHOTO == photo.getPhototype()) {
                    IAskImageLoader.displayImage(new File(photo.getSd_path()), mImage);
                } else {
                    // URL type: 0 original, 1 small, 2 medium, 3 large
                    if (0 == photo.getURLTYPE()) {
                        IAskImageLoader.displayImage(photo.getUrl(), mImage);
                    } else if (1 == photo.getURLTYPE()) {
                        IAskImageLoader.displayImage(photo.getUrl_small(), mImage);
                    } else if (2 == photo.getURLTYPE()) {
                        IAskImageLoader.displayImage(photo.getUrl_medium(), mImage);
                    } else if (3 == photo.getURLTYPE()) {
                        IAskImageLoader.displayImage(photo.getUrl_large(), mImage);
                    }
                }
            }
        }
        return convertView;
    }
}
