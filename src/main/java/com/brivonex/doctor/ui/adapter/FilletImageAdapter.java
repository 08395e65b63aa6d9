/*
 * Binds each PhotoModel to one image cell and keeps the binding in the cell's tag for recycling.
 * The photo type picks the source: a drawable id, a file path, or otherwise one of four URLs.
 * Every source is loaded through IAskImageLoader.
 */
package com.brivonex.doctor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.databinding.AdapterFilletImageBinding;
import com.brivonex.doctor.sdk.image.IAskImageLoader;

import java.io.File;
import java.util.List;

/**
 * The photo grid of a business activity (rounded corners): a drawable, a file on the device, or
 * the URL of the size the photo asks for (0 original, 1 small, 2 medium, 3 large).
 */
public class FilletImageAdapter extends BaseDoctorAdapter<PhotoModel> {

    public FilletImageAdapter(Context context, List<PhotoModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        AdapterFilletImageBinding binding;
        if (view == null) {
            binding = AdapterFilletImageBinding.inflate(LayoutInflater.from(mContext), parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (AdapterFilletImageBinding) view.getTag();
        }
        PhotoModel item = getItem(position);
        // Drawable and device-file types are checked first; every other type falls through to the
        // URL branch.
        if (PHOTOTYPE.DRAWABLE_PHOTO == item.getPhototype()) {
            IAskImageLoader.displayImage(item.getDrawable_id(), binding.mIv);
        } else if (PHOTOTYPE.SDCARD_PHOTO == item.getPhototype()) {
            IAskImageLoader.displayImage(new File(item.getSd_path()), binding.mIv);
        } else {
            String url;
            // 1, 2 and 3 pick the small, medium and large URLs; 0 and any other value use the
            // plain URL.
            switch (item.getURLTYPE()) {
                case 1:
                    url = item.getUrl_small();
                    break;
                case 2:
                    url = item.getUrl_medium();
                    break;
                case 3:
                    url = item.getUrl_large();
                    break;
                default:
                    url = item.getUrl();
                    break;
            }
            // A null URL clears the image, so a reused cell does not keep the previous photo.
            if (url != null) {
                IAskImageLoader.displayImage(url, binding.mIv);
            } else {
                binding.mIv.setImageDrawable(null);
            }
        }
        return view;
    }
}
