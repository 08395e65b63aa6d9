package com.brivonex.doctor.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.R;
import com.bumptech.glide.Glide;
import com.old.adapter.BaseQuickAdapter;
import com.old.adapter.BaseViewHolder;

import java.util.List;

/**
 * The photos of a practice point: the add tile (isdefault) shows the add image; a photo shows its
 * address (or its file when picked on the phone) with a delete button (item-child click on iv_del).
 */
public class PracticeImageAdapter extends BaseQuickAdapter<PhotoModel, BaseViewHolder> {

    public PracticeImageAdapter(int layoutResId, @Nullable List<PhotoModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoModel item) {
        ImageView photo = helper.getView(R.id.iv_img);
        if (item.getIsdefault()) {
            photo.setImageResource(R.drawable.common_square_add);
            helper.setGone(R.id.iv_del, false);
        } else {
            String url = item.getUrl_small() != null && !item.getUrl_small().isEmpty() ? item.getUrl_small() : item.getUrl();
            Object source = url != null && !url.isEmpty() ? url : item.getSd_path();
            Glide.with(mContext).load(source).into(photo);
            helper.setGone(R.id.iv_del, true);
            helper.addOnClickListener(R.id.iv_del);
        }
    }
}
