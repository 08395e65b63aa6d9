/*
 * Fills one row per DonationRecordModel and keeps the data binding in the row's tag, so recycled
 * rows skip inflating. The amount is shown as given with 元 appended, so 50 becomes "50元".
 */
package com.brivonex.doctor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.DonationRecordModel;
import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.databinding.AdapterDonationRecordBinding;
import com.brivonex.image.loader.ImageLoader;

import java.util.List;

/** One donor per row of the donation record: head picture, name and the amount in 元. */
public class DonationRecordAdapter extends BaseDoctorAdapter<DonationRecordModel> {

    public DonationRecordAdapter(Context context, List<DonationRecordModel> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterDonationRecordBinding binding;
        // The first use of a row inflates it and stores the binding as its tag; later uses read
        // the binding back from the tag.
        if (convertView == null) {
            binding = AdapterDonationRecordBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (AdapterDonationRecordBinding) convertView.getTag();
        }
        DonationRecordModel model = getItem(position);
        // The default doctor picture is passed to the loader along with the picture URL.
        ImageLoader.INSTANCE.displayImage(mContext, model.getPic_url(), binding.headPortraitPic, R.drawable.icon_default_doctor, false);
        binding.donationRecordName.setText(model.getName());
        binding.donationRecordMoney.setText(model.getMoney() + "元");
        return convertView;
    }
}
