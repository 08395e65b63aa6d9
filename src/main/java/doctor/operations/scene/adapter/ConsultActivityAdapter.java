/*
 * Binds each consultation row: photo, name, age, sex icon, time, question or reply text, and a
 * status area that shows either a state label or a pending count with a red dot. getView inflates
 * the row layout only when no recycled view is given, then rewrites every field from mData at that
 * position, so values left from an earlier row are replaced.
 */
package doctor.operations.scene.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.commonlibrary.ui.ViewHolder;
import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;

import doctor.operations.scene.R;
import com.brivonex.doctor.commonlibrary.entity.ConsultListModel;

import java.util.List;

/**
 * 咨询列表adapter
 */
public class ConsultActivityAdapter extends BaseDoctorAdapter<ConsultListModel> {

    public ConsultActivityAdapter(Context context, List<ConsultListModel> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.scene_item_consult, null);
        }
        ImageView ivPhoto = ViewHolder.get(convertView, R.id.scene_patient_consult_photo);
        ImageView redPoint = ViewHolder.get(convertView, R.id.scene_red_dot);
        TextView tvName = ViewHolder.get(convertView, R.id.scene_patient_name);
        TextView tvAge = ViewHolder.get(convertView, R.id.scene_patient_age);
        ImageView tvSex = ViewHolder.get(convertView, R.id.scene_patient_sex);
        TextView tvTime = ViewHolder.get(convertView, R.id.scene_consult_time);
        TextView tvContent = ViewHolder.get(convertView, R.id.scene_consult_content);
        TextView tvLoveNumber = ViewHolder.get(convertView, R.id.scene_loving_heart_num);
        TextView tvLoveHeart = ViewHolder.get(convertView, R.id.scene_text_unit);
        TextView tvStatus = ViewHolder.get(convertView, R.id.scene_consult_status);
        ConsultListModel itemData = mData.get(position);
        IAskImageLoader.displayImage(itemData.getPic_url(), ivPhoto, R.drawable.icon_default_patient);
        tvName.setText(itemData.getName());
        //对非空判断
        if (StringUtils.isNotEmpty(itemData.getAge())) {
            tvAge.setText(new StringBuffer().append(itemData.getAge()).append("岁"));
        } else {
            tvAge.setText("");
        }
        tvTime.setText(itemData.getTime());
        if (itemData.isHasReply()) {
            StringBuffer stringBuffer = new StringBuffer();
            // Appending the Spanned HTML result to a StringBuffer keeps only its characters, so in
            // this branch the reply shows as plain text with no HTML styling.
            stringBuffer.append("我的回复：").append(Html.fromHtml(itemData.getContent(), Html.FROM_HTML_MODE_COMPACT));
            // The prefix 我的回复： is exactly five characters, so the span over 0 to 5 greys only the
            // prefix and leaves the reply text in the default colour.
            SpannableString spannableString = new SpannableString(stringBuffer);
            // 设置ForegroundColorSpan，颜色
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.scene_c_cccccc)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(spannableString);
        } else {
            // Unreplied questions keep the formatting that Html.fromHtml produces in compact mode.
            tvContent.setText(Html.fromHtml(itemData.getContent(), Html.FROM_HTML_MODE_COMPACT));
        }
        // Exactly one of three states applies, checked in order: replied wins over out of date,
        // and anything else counts as pending. Each branch sets the visibility of status, count
        // and red dot, so a recycled row is reset.
        if (itemData.isHasReply()) {
            tvStatus.setText("已回复");
            tvStatus.setVisibility(View.VISIBLE);
            tvLoveNumber.setVisibility(View.GONE);
            tvLoveHeart.setVisibility(View.GONE);
            redPoint.setVisibility(View.GONE);
        } else if (itemData.isQuestionOutOfDate()) {
            tvStatus.setText("超时关闭");
            tvStatus.setVisibility(View.VISIBLE);
            tvLoveNumber.setVisibility(View.GONE);
            tvLoveHeart.setVisibility(View.GONE);
            redPoint.setVisibility(View.GONE);
        } else {
            tvLoveNumber.setText(itemData.getExperienceNum());
            tvStatus.setVisibility(View.GONE);
            tvLoveNumber.setVisibility(View.VISIBLE);
            redPoint.setVisibility(View.VISIBLE);
            // The heart unit appears only for a positive count: "3" shows it, while "0" or an
            // empty value hides it, and the emptiness check runs first so parseInt is not reached
            // for empty values.
            if (!BeanUtils.isEmpty(itemData.getExperienceNum()) && Integer.parseInt(itemData.getExperienceNum()) > 0) {
                tvLoveHeart.setVisibility(View.VISIBLE);
            } else {
                tvLoveHeart.setVisibility(View.GONE);
            }
        }
        // Comparing from the literal side tolerates a null sex; any value other than 男, null
        // included, gets the woman icon.
        if ("男".equals(itemData.getSex())) {
            tvSex.setImageResource(R.mipmap.scene_man_icon);
        } else {
            tvSex.setImageResource(R.mipmap.scene_woman_icon);
        }
        return convertView;
    }
}
