/*
 * Binds public welfare project rows in one of two layouts, chosen by the type field. STAR_TYPE
 * shows image, title and content; SPONSOR_TYPE shows image, title and content followed by a darker
 * "查看详情>" suffix. The type is read on every getView call, and a recycled convertView is reused
 * without checking which layout it came from, so setType belongs before any rows are created.
 */
package com.brivonex.doctor.ui.adapter;

import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.PublicWelfareProjectsModel;
import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.doctor.ui.widgets.textview.EllipsisComplexTextView;

import java.util.List;

public class StarSponsorAdapter extends BaseDoctorAdapter<PublicWelfareProjectsModel>{

    /**
     * Holds STAR_TYPE or SPONSOR_TYPE and starts as STAR_TYPE; only these two values inflate a
     * layout.
     */
    public int type=1;

    public static final int STAR_TYPE=1;

    public static final int SPONSOR_TYPE=2;


    public StarSponsorAdapter(Context mContext, List<PublicWelfareProjectsModel> mData) {
        super(mContext, mData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (type) {
            case STAR_TYPE:
                if(convertView==null){
                    convertView = View.inflate(mContext, R.layout.item_consult_start, null);
                }
                break;
            case SPONSOR_TYPE:
                if(convertView==null){
                    convertView = View.inflate(mContext, R.layout.item_consult_sponsor, null);
                }
                break;
        }
        PublicWelfareProjectsModel model= getItem(position);
        switch (type){
            case STAR_TYPE:
                ImageView star_image= ViewHolder.get(convertView,R.id.scene_star_image);
                TextView star_title=ViewHolder.get(convertView,R.id.scene_star_title);
                TextView star_content=ViewHolder.get(convertView,R.id.scene_star_content);
                IAskImageLoader.displayImage(model.getPic_url(),star_image,R.drawable.icon_default_ad);
                star_title.setText(model.getTitle());
                star_content.setText(model.getContent());
                break;
            case SPONSOR_TYPE:
                ImageView sponsor_image= ViewHolder.get(convertView,R.id.scene_sponsor_image);
                TextView sponsor_title=ViewHolder.get(convertView,R.id.scene_sponsor_title);
                EllipsisComplexTextView sponsor_content=ViewHolder.get(convertView,R.id.scene_sponsor_content);
                IAskImageLoader.displayImage(model.getPic_url(),sponsor_image,R.drawable.icon_default_ad);
                sponsor_title.setText(model.getTitle());
                // The suffix is five characters long, which is why the span below ends five past
                // the content length: content "abc" gives a span from 3 to 8 that covers just the
                // suffix.
                SpannableStringBuilder spannableString=new SpannableStringBuilder(model.getContent()+"查看详情>");
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),model.getContent().length(),model.getContent().length()+5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sponsor_content.setText(spannableString);
                break;
        }
        return convertView;
    }

    /**
     * Only later getView calls see the new type; rows already shown keep the layout they were
     * built with.
     */
    public void setType(int type) {
        this.type = type;
    }
}
