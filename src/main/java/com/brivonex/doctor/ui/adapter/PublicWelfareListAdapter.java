/*
 * Binds one row of a ranked list, where the row's index is its rank. Positions 0 to 2 show a medal
 * image and an orange count, later positions show the rank number in gray, and the entry flagged
 * as the current user gets highlighted backgrounds. Child views are fetched through
 * ViewHolder.get, which caches them on the recycled row view.
 */
package com.brivonex.doctor.ui.adapter;

import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.PublicWelfareListModel;
import com.brivonex.doctor.sdk.image.IAskImageLoader;

import java.util.List;

/**
 * 公益榜单
 */

public class PublicWelfareListAdapter extends BaseDoctorAdapter<PublicWelfareListModel> {


    public PublicWelfareListAdapter(Context context, List<PublicWelfareListModel> data) {
        super(context, data);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, so each branch below must reset every visibility, color
        // and background it touches.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_public_welfare_list, null);
        }
        ImageView ranking_iv = ViewHolder.get(convertView, R.id.ranking_iv);
        TextView ranking_tv = ViewHolder.get(convertView, R.id.ranking_tv);
        ImageView userPic = ViewHolder.get(convertView, R.id.patient_consult_photo);
        TextView listName = ViewHolder.get(convertView, R.id.listName);
        ImageView listGrade = ViewHolder.get(convertView, R.id.list_grade);
        TextView listLoveNum = ViewHolder.get(convertView, R.id.list_loveNum);
        RelativeLayout head_pic_layout = ViewHolder.get(convertView, R.id.head_pic_layout);
        RelativeLayout current_list_layout = ViewHolder.get(convertView, R.id.current_list_layout);
        PublicWelfareListModel model = mData.get(position);
        // The position is compared as a string, so only the exact strings "0", "1" and "2" reach a
        // medal case; every other index falls to the default.
        switch (position + "") {
            case "0":
                ranking_iv.setVisibility(View.VISIBLE);
                ranking_iv.setImageResource(R.mipmap.public_welfare_list_first);
                ranking_tv.setVisibility(View.INVISIBLE);
                listLoveNum.setTextColor(Color.parseColor("#ff5a00"));
                break;
            case "1":
                ranking_iv.setVisibility(View.VISIBLE);
                ranking_iv.setImageResource(R.mipmap.public_welfare_list_second);
                ranking_tv.setVisibility(View.INVISIBLE);
                listLoveNum.setTextColor(Color.parseColor("#ff5a00"));
                break;
            case "2":
                ranking_iv.setVisibility(View.VISIBLE);
                ranking_iv.setImageResource(R.mipmap.public_welfare_list_third);
                ranking_tv.setVisibility(View.INVISIBLE);
                listLoveNum.setTextColor(Color.parseColor("#ff5a00"));
                break;
            default:
                ranking_iv.setVisibility(View.INVISIBLE);
                ranking_tv.setVisibility(View.VISIBLE);
                // The addition runs before string concatenation, so position 4 shows "5" and the
                // numbering starts at 1.
                ranking_tv.setText(position + 1 + "");
                listLoveNum.setTextColor(Color.parseColor("#999999"));
                break;
        }
        listName.setText(model.getName());
        IAskImageLoader.displayImage(model.getPic_url(), userPic, R.drawable.icon_default_doctor);
        listLoveNum.setText(model.getLoveNum());
        // Both branches set both backgrounds; otherwise a reused row that once held the current
        // user would keep its highlight.
        if (model.isMyself()) {
            head_pic_layout.setBackgroundResource(R.drawable.round_current_list);
            current_list_layout.setBackgroundResource(R.color.c_fff0e4);
        } else {
            head_pic_layout.setBackgroundColor(Color.TRANSPARENT);
            current_list_layout.setBackgroundResource(R.color.white);

        }
        return convertView;
    }
}
