/*
 * Binds each LoveActivityModel in the list to a row showing its image, title, shortened time
 * range, donated amount, project title, type badge and status label. getView inflates the row
 * layout only when the list passes no view to reuse. It then looks up the child views through
 * ViewHolder.get and writes every field from the item at that position. Because rows are reused,
 * each field is set or cleared on every bind, so no text or badge from an earlier item stays in
 * place.
 */
package com.brivonex.doctor.ui.adapter;

import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.LoveActivityModel;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.image.loader.ImageLoader;

import java.util.List;

public class ActivityHistoryAdapter extends BaseDoctorAdapter<LoveActivityModel> {

    public ActivityHistoryAdapter(Context context, List<LoveActivityModel> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_historyactivity, null);
        }

        LinearLayout layout_status = ViewHolder.get(convertView, R.id.layout_status);
        TextView tv_status = ViewHolder.get(convertView, R.id.tv_status);
        ImageView iv_activity_img = ViewHolder.get(convertView, R.id.iv_img);
        TextView mTvTitle = ViewHolder.get(convertView, R.id.mTvTitle);
        ImageView mTvType = ViewHolder.get(convertView, R.id.mTvType);
        TextView tv_activity_time = ViewHolder.get(convertView, R.id.tv_time);
        TextView mTvMoney = ViewHolder.get(convertView, R.id.mTvMoney);
        TextView tv_action_values = ViewHolder.get(convertView, R.id.tv_action_values);

        LoveActivityModel model = getItem(position);

        ImageLoader.INSTANCE.displayImage(mContext, model.getImgUrl(), iv_activity_img, R.drawable.icon_default_ad, false);

        mTvTitle.setText(model.getTitle());

        // A non-empty time must hold two parts around 至, and each trimmed part must be at least
        // five characters long. The first five characters of each part are cut off and the two
        // remainders are joined again with spaces around 至. For example, a trimmed start of
        // "ABCDEfg" becomes "fg".
        if (StringUtils.isNotEmpty(model.getTime())) {
            String startAndEndTime[] = model.getTime().split("至");
            String oldStartTime = startAndEndTime[0].trim();
            String oldEndTime = startAndEndTime[1].trim();
            oldStartTime = oldStartTime.substring(5, oldStartTime.length());
            oldEndTime = oldEndTime.substring(5, oldEndTime.length());
            tv_activity_time.setText(oldStartTime + " 至 " + oldEndTime);
        } else {
            tv_activity_time.setText("");
        }
        // String concatenation turns the amount into text with 元 appended, so an amount of 50 is
        // shown as "50元".
        mTvMoney.setText(model.getDonateAmount() + "元");

        // Without a project model the project text is cleared for this row.
        if (null != model.getProjectsModel()) {
            tv_action_values.setText(model.getProjectsModel().getTitle());
        } else {
            tv_action_values.setText("");
        }

        // Only these three type strings pick a badge. Any other value shows no badge.
        mTvType.setImageDrawable(null);
        // The switch compares with String.equals, so the match is exact and case-sensitive. The
        // empty check before it keeps a null type out of the switch, because switching on a null
        // String throws.
        if (StringUtils.isNotEmpty(model.getType())) {
            switch (model.getType()) {
                case "HEALTHDAY":
                    mTvType.setImageResource(R.mipmap.health_day_icon);
                    break;
                case "CLINICDAY":
                    mTvType.setImageResource(R.mipmap.clinic_day_icon);
                    break;
                case "DOCTORDAY":
                    mTvType.setImageResource(R.mipmap.love_doctor_day_icon);
                    break;
            }
        }
        //判断活动的状态
        if (1 == model.getStatus()) {
            // Status 1 has its own label, 0 and -1 share one label, and 2 and 3 each have their
            // own label. No other value sets the status text.
            tv_status.setText("进行中");
        } else if (0 == model.getStatus() || -1 == model.getStatus()) {
            tv_status.setText("未开始");
        } else if (2 == model.getStatus()) {
            tv_status.setText("已结束");
        } else if (3 == model.getStatus()) {
            tv_status.setText("已关闭");
        }

        return convertView;
    }
}
