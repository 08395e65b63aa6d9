package com.brivonex.doctor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.LoveActivityModel;
import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.databinding.ItemLoveactivityBinding;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.image.loader.ImageLoader;

import java.util.List;

/**
 * The public-welfare activities of the love index: picture, title, time, type badge, status and
 * the unread mark. Rows are read through ActivityHistoryAdapter's rules (same model, same badges).
 */
public class LoveActivityAdapter extends BaseDoctorAdapter<LoveActivityModel> {

    public LoveActivityAdapter(Context context, List<LoveActivityModel> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemLoveactivityBinding binding;
        if (convertView == null) {
            binding = ItemLoveactivityBinding.inflate(android.view.LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemLoveactivityBinding) convertView.getTag();
        }
        LoveActivityModel model = getItem(position);
        ImageLoader.INSTANCE.displayImage(mContext, model.getImgUrl(), binding.ivImg, R.drawable.icon_default_ad, false);
        binding.mTvTitle.setText(model.getTitle());
        binding.tvTime.setText(model.getTime());
        if (StringUtils.isNotEmpty(model.getType())) {
            switch (model.getType()) {
                case "HEALTHDAY":
                    binding.mTvType.setImageResource(R.mipmap.health_day_icon);
                    break;
                case "CLINICDAY":
                    binding.mTvType.setImageResource(R.mipmap.clinic_day_icon);
                    break;
                case "DOCTORDAY":
                    binding.mTvType.setImageResource(R.mipmap.love_doctor_day_icon);
                    break;
                default:
                    break;
            }
        }
        if (1 == model.getStatus()) {
            binding.tvStatus.setText("进行中");
        } else if (0 == model.getStatus() || -1 == model.getStatus()) {
            binding.tvStatus.setText("未开始");
        } else if (2 == model.getStatus()) {
            binding.tvStatus.setText("已结束");
        } else if (3 == model.getStatus()) {
            binding.tvStatus.setText("已关闭");
        }
        boolean unread = model.getUnRead() > 0;
        binding.tvUnread.setVisibility(unread ? View.VISIBLE : View.GONE);
        binding.ivUnread.setVisibility(model.getMessageNew() ? View.VISIBLE : View.GONE);
        if (unread) {
            binding.tvUnread.setText(String.valueOf(model.getUnRead()));
        }
        return convertView;
    }
}
