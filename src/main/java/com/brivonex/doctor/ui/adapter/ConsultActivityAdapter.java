/*
 * Binds each ConsultListModel to a row of the consultation list: avatar, name, age, time, a
 * content preview, a status label or heart count, a red dot and a sex icon. getView inflates the
 * row layout only when no view is passed for reuse, then sets every child from the item at that
 * position. The reply flag and the timeout flag, checked in that order, decide which of the status
 * label, heart count and red dot appear.
 */
package com.brivonex.doctor.ui.adapter;

import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.entity.ConsultListModel;
import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;

import java.util.List;

public class ConsultActivityAdapter extends BaseDoctorAdapter<ConsultListModel> {

    public ConsultActivityAdapter(Context context, List<ConsultListModel> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_consult_activity_item, null);
        }

        ImageView patientPhoto = ViewHolder.get(convertView, R.id.patient_consult_photo);
        ImageView redDot = ViewHolder.get(convertView, R.id.red_dot);
        TextView patientName = ViewHolder.get(convertView, R.id.patient_name);
        TextView patientAge = ViewHolder.get(convertView, R.id.patient_age);
        ImageView patientSex = ViewHolder.get(convertView, R.id.patient_sex);
        TextView consultTime = ViewHolder.get(convertView, R.id.consult_time);
        TextView consultContent = ViewHolder.get(convertView, R.id.consult_content);
        TextView lovingHeartNum = ViewHolder.get(convertView, R.id.loving_heart_num);
        TextView consultStatus = ViewHolder.get(convertView, R.id.consult_status);

        ConsultListModel model = mData.get(position);

        IAskImageLoader.displayImage(model.getPic_url(), patientPhoto, R.drawable.icon_default_patient);
        patientName.setText(model.getName());
        if (StringUtils.isNotEmpty(model.getAge())) {
            StringBuffer age = new StringBuffer();
            // The age is shown with the suffix "岁". With an empty age the text is cleared.
            patientAge.setText(age.append(model.getAge()).append("岁"));
        } else {
            patientAge.setText("");
        }
        consultTime.setText(model.getTime());
        consultContent.setVisibility(View.VISIBLE);
        // The prefix 我的回复： is five characters long, so the span from 0 to 5 colours exactly that
        // prefix. Appending the Html.fromHtml result to a StringBuffer keeps only its characters,
        // so HTML formatting is lost here. The branch without a reply keeps that formatting.
        if (model.isHasReply() && !TextUtils.isEmpty(model.getContent())) {
            StringBuffer sb = new StringBuffer();
            sb.append("我的回复：")
                    .append(Html.fromHtml(model.getContent(), Html.FROM_HTML_MODE_COMPACT));
            SpannableString msp = new SpannableString(sb);
            msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_cccccc)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            consultContent.setText(msp);
        }else if(!TextUtils.isEmpty(model.getContent())){
            consultContent.setText(Html.fromHtml(model.getContent(), Html.FROM_HTML_MODE_COMPACT));
        }else{
            consultContent.setVisibility(View.GONE);
        }


        // A reply wins over a timeout. Only a row with neither flag shows the red dot, and
        // possibly the heart count.
        if (model.isHasReply()) {
            consultStatus.setText("已回复");
            consultStatus.setVisibility(View.VISIBLE);
            lovingHeartNum.setVisibility(View.GONE);
            redDot.setVisibility(View.GONE);
        } else if (model.isQuestionOutOfDate()) {
            consultStatus.setText("超时关闭");
            consultStatus.setVisibility(View.VISIBLE);
            lovingHeartNum.setVisibility(View.GONE);
            redDot.setVisibility(View.GONE);
        } else {
            lovingHeartNum.setText(model.getExperienceNum());
            consultStatus.setVisibility(View.GONE);
            // A non-empty count must be an integer string, since Integer.parseInt throws
            // otherwise. The count shows only when it is above zero: "0" hides it and "3" shows
            // it.
            if (BeanUtils.isEmpty(model.getExperienceNum())) {
                lovingHeartNum.setVisibility(View.GONE);
            } else {
                if (Integer.parseInt(model.getExperienceNum()) > 0) {
                    lovingHeartNum.setVisibility(View.VISIBLE);
                } else {
                    lovingHeartNum.setVisibility(View.GONE);
                }
            }
            redDot.setVisibility(View.VISIBLE);
        }

        // Calling equals on the literal also handles a null sex, and any value other than 男, null
        // included, gets the woman icon.
        if ("男".equals(model.getSex())) {
            patientSex.setImageResource(R.mipmap.man_icon);
        } else {
            patientSex.setImageResource(R.mipmap.woman_icon);
        }
        return convertView;
    }
}
