/*
 * Binds each task card of a trading list: theme picture, title with an optional red dot, reward
 * amount, a state badge, a status badge, an action label and a deadline. Trade type decides
 * whether the bottom bar and state badge appear and which deadline wording is used. docTaskStatus
 * picks the state badge, and the status string picks the status badge, the action text and whether
 * getTime or getEndTime is shown. The adapter is its own click listener: each row stores its
 * position in the tags of its content area and bottom bar, and onClick reports the tapped item to
 * the inherited listener with code 11 or 13.
 */
package com.brivonex.doctor.ui.adapter;

import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.TradingModel;
import com.brivonex.doctor.commonlibrary.widgets.MiddleImageSpan;
import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.doctor.utils.DateUtil;

import java.util.List;

public class TradingIndexListAdapter extends BaseDoctorAdapter<TradingModel> implements View.OnClickListener{
    public TradingIndexListAdapter(Context mContext, List<TradingModel> mData) {
        super(mContext, mData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_trading_index_list, null);
        }
        TextView tv_title=ViewHolder.get(convertView,R.id.trading_title);//标题
        TextView tv_rewardNum=ViewHolder.get(convertView,R.id.trading_rewardNum);//赏金数额
        TextView tv_time=ViewHolder.get(convertView,R.id.trading_time);//时间
        ImageView theme_image=ViewHolder.get(convertView,R.id.trading_theme_picture);
        ImageView status_image=ViewHolder.get(convertView,R.id.trading_status_image);
        TextView time_hint=ViewHolder.get(convertView,R.id.time_hint);
        ImageView time_hint_image=ViewHolder.get(convertView,R.id.time_hint_image);
        TextView tv_text=ViewHolder.get(convertView,R.id.tv_text);
        RelativeLayout rlContent=ViewHolder.get(convertView,R.id.rlContent);
        RelativeLayout scene_bottom=ViewHolder.get(convertView,R.id.scene_bottom);
        ImageView image_state = ViewHolder.get(convertView, R.id.trading_image_state);
        // Positions go on the child views' tags, not on convertView's, whose tag holds the view
        // cache kept by ViewHolder.get. Setting them on every bind keeps the position current for
        // reused rows.
        rlContent.setTag(position);
        scene_bottom.setTag(position);
        rlContent.setOnClickListener(this);
        scene_bottom.setOnClickListener(this);

        TradingModel model=mData.get(position);
        IAskImageLoader.displayImage(model.getThemePictureUrl(),theme_image,R.drawable.icon_default_load);
        tv_title.setText(model.getTitle());
        // Trade type 5 shows the bottom bar, and shows the state badge unless status is "7" or
        // "9"; type 8 shows both; any other type hides both.
        if(model.getTradeType()==5){
            scene_bottom.setVisibility(View.VISIBLE);
            if("7".equals(model.getStatus())||"9".equals(model.getStatus())){
                image_state.setVisibility(View.GONE);
            }else{
                image_state.setVisibility(View.VISIBLE);
            }

        }else if(model.getTradeType()==8){
            scene_bottom.setVisibility(View.VISIBLE);
            image_state.setVisibility(View.VISIBLE);
        }else {
            scene_bottom.setVisibility(View.GONE);
            image_state.setVisibility(View.GONE);
        }
        // docTaskStatus 1 to 4 choose the state badge. Type 8 uses its own in-progress image and
        // clears the badge at status 1, where other types show a sign-up image. Any other value
        // sets no image.
        if(model.getTradeType()==8){
            switch (model.getDocTaskStatus()){
                case 1:
                    image_state.setImageDrawable(null);
                    break;
                case 2:
                    image_state.setImageResource(R.mipmap.icon_subject_proceeing);
                    break;
                case 3:
                    //已经结束
                    image_state.setImageResource(R.mipmap.trading_end_state);
                    break;
                case 4:
                    //已下线
                    image_state.setImageResource(R.mipmap.trading_off_state);
                    break;
            }
        }else{
            switch (model.getDocTaskStatus()){
                case 1:
                    //未报名
                    image_state.setImageResource(R.mipmap.trading_sign_up);
                    break;
                case 2:
                    //进行中
                    image_state.setImageResource(R.mipmap.trading_start_state);
                    break;
                case 3:
                    //已经结束
                    image_state.setImageResource(R.mipmap.trading_end_state);
                    break;
                case 4:
                    //已下线
                    image_state.setImageResource(R.mipmap.trading_off_state);
                    break;
            }
        }
        // getRewardType must not be null, since a switch on a String calls its hashCode. "1"
        // appends 元 with a styled suffix, "money" prefixes ￥, and any other type is formatted like
        // "1" for trade type 5 and shown bare otherwise.
        String type = model.getRewardType();
        switch (type) {
            case "1":
                StringBuffer buffer = new StringBuffer();
                buffer.append(model.getRewardNum()).append("元");
                SpannableString spannableString = new SpannableString(buffer);
                // The span runs from the number's length to one past it, so it styles only the
                // appended 元: "200" becomes "200元", with the span from 3 to 4.
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.trading_index_style), model.getRewardNum().length(), model.getRewardNum().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_rewardNum.setText(spannableString);
                break;
            case "money":
                tv_rewardNum.setText("￥" + model.getRewardNum());
                break;
            default:
                //其他币种
                if(model.getTradeType()==5){
                    StringBuffer buffer1 = new StringBuffer();
                    buffer1.append(model.getRewardNum()).append("元");
                    SpannableString spannableString1 = new SpannableString(buffer1);
                    spannableString1.setSpan(new TextAppearanceSpan(mContext, R.style.trading_index_style), model.getRewardNum().length(), model.getRewardNum().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_rewardNum.setText(spannableString1);
                }else{
                    tv_rewardNum.setText(model.getRewardNum());
                }
                break;
        }
        // With isShowRed, the first of two leading tabs is replaced by the red dot image, and the
        // second tab stays as a gap before the title. This spannable replaces the plain title set
        // earlier.
        SpannableString titleSp = null;
        if (model.isShowRed()) {
            titleSp = new SpannableString("\t\t" + model.getTitle());
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.common_red_dot);
            // An image span draws its drawable at the drawable's bounds, so the bounds must be
            // set; here they are a 14 by 14 pixel square.
            drawable.setBounds(0, 0, 14, 14);
            MiddleImageSpan imageSpan = new MiddleImageSpan(drawable);
            titleSp.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            titleSp = new SpannableString(model.getTitle());
        }
        tv_title.setText(titleSp);

        // Made visible before the switch because status "1", and status "2" for trade type 8, hide
        // it; without this, a reused row would stay hidden.
        status_image.setVisibility(View.VISIBLE);
        // Statuses "1" and "9" show getTime with the trading_activity_end icon, and "2" to "8"
        // show getEndTime with trading_sign_up_end. "1" reads 去报名, "2" reads 去完成 and the rest read
        // 去查看. A null status throws, and an unknown one leaves the row's earlier texts and images
        // in place.
        switch (model.getStatus()) {
            case "1":
                status_image.setVisibility(View.INVISIBLE);
                tv_text.setText("去报名");
                // Trade type 8 always labels its time as the submission deadline, whatever the
                // status.
                if(model.getTradeType()==8){
                    time_hint.setText("截稿时间：");
                }else{
                    time_hint.setText("报名截止时间：");
                }
                time_hint_image.setImageResource(R.mipmap.trading_activity_end);
                tv_time.setText(DateUtil.conversionYearMonthDayFive(model.getTime()));
                break;
            case "2":
                status_image.setImageResource(R.mipmap.to_be_completed);
                tv_text.setText("去完成");
                // For statuses "2" to "6", trade type 5 uses the answer deadline wording, type 8
                // the submission deadline and other types the activity end time.
                if(model.getTradeType()==5){
                    time_hint.setText("作答截至时间：");
                }else if(model.getTradeType()==8){
                    status_image.setVisibility(View.INVISIBLE);
                    time_hint.setText("截稿时间：");
                } else{
                    time_hint.setText("活动结束时间：");
                }
                time_hint_image.setImageResource(R.mipmap.trading_sign_up_end);
                tv_time.setText(DateUtil.conversionYearMonthDayFive(model.getEndTime()));
                break;
            case "3":
                status_image.setImageResource(R.mipmap.to_be_confirmed);
                tv_text.setText("去查看");
                if(model.getTradeType()==5){
                    time_hint.setText("作答截至时间：");
                }else if(model.getTradeType()==8){
                    time_hint.setText("截稿时间：");
                }else{
                    time_hint.setText("活动结束时间：");
                }
                time_hint_image.setImageResource(R.mipmap.trading_sign_up_end);
                tv_time.setText(DateUtil.conversionYearMonthDayFive(model.getEndTime()));
                break;
            case "4":
                status_image.setImageResource(R.mipmap.undone_image);
                tv_text.setText("去查看");
                if(model.getTradeType()==5){
                    time_hint.setText("作答截至时间：");
                }else if(model.getTradeType()==8){
                    time_hint.setText("截稿时间：");
                }else{
                    time_hint.setText("活动结束时间：");
                }
                time_hint_image.setImageResource(R.mipmap.trading_sign_up_end);
                tv_time.setText(DateUtil.conversionYearMonthDayFive(model.getEndTime()));
                break;
            case "5":
                status_image.setImageResource(R.mipmap.to_be_settled);
                tv_text.setText("去查看");
                if(model.getTradeType()==5){
                    time_hint.setText("作答截至时间：");
                }else if(model.getTradeType()==8){
                    time_hint.setText("截稿时间：");
                }else{
                    time_hint.setText("活动结束时间：");
                }
                time_hint_image.setImageResource(R.mipmap.trading_sign_up_end);
                tv_time.setText(DateUtil.conversionYearMonthDayFive(model.getEndTime()));
                break;
            case "6":
                status_image.setImageResource(R.mipmap.has_been_settled);
                tv_text.setText("去查看");
                if(model.getTradeType()==5){
                    time_hint.setText("作答截至时间：");
                }else if(model.getTradeType()==8){
                    time_hint.setText("截稿时间：");
                }else{
                    time_hint.setText("活动结束时间：");
                }
                time_hint_image.setImageResource(R.mipmap.trading_sign_up_end);
                tv_time.setText(DateUtil.conversionYearMonthDayFive(model.getEndTime()));
                break;
            case "7":
                status_image.setImageResource(R.mipmap.has_been_expired);
                tv_text.setText("去查看");
                // For statuses "7" and "8", trade type 5 switches to the sign-up deadline wording
                // instead of the answer deadline.
                if(model.getTradeType()==5){
                    time_hint.setText("报名截至时间：");
                }else if(model.getTradeType()==8){
                    time_hint.setText("截稿时间：");
                }else{
                    time_hint.setText("活动结束时间：");
                }

                time_hint_image.setImageResource(R.mipmap.trading_sign_up_end);
                tv_time.setText(DateUtil.conversionYearMonthDayFive(model.getEndTime()));
                break;
            case "8":
                status_image.setImageResource(R.mipmap.has_been_close);
                tv_text.setText("去查看");
                if(model.getTradeType()==5){
                    time_hint.setText("报名截至时间：");
                }else if(model.getTradeType()==8){
                    time_hint.setText("截稿时间：");
                }else{
                    time_hint.setText("活动结束时间：");
                }
                time_hint_image.setImageResource(R.mipmap.trading_sign_up_end);
                tv_time.setText(DateUtil.conversionYearMonthDayFive(model.getEndTime()));
                break;
            case "9":
                status_image.setImageResource(R.mipmap.quota_is_full);
                tv_text.setText("去查看");
                // Status "9" uses the sign-up deadline wording for every trade type except 8.
                if(model.getTradeType()==8){
                    time_hint.setText("截稿时间：");
                }else{
                    time_hint.setText("报名截止时间：");
                }
                time_hint_image.setImageResource(R.mipmap.trading_activity_end);
                tv_time.setText(DateUtil.conversionYearMonthDayFive(model.getTime()));
                break;
        }
        return convertView;
    }
    @Override
    public void onClick(View view) {
        // The tag is the Integer stored in getView; only the two views registered there carry one.
        int position = (int) view.getTag();
        switch (view.getId()) {

            // Code 13 reports a tap on the bottom bar and 11 a tap on the content area. The
            // listener is called without a null check, so it must be set before rows can be
            // tapped.
            case R.id.scene_bottom:
                listener.checkClickListener(13, mData.get(position));
                break;
            case R.id.rlContent:
                listener.checkClickListener(11, mData.get(position));
                break;
        }
    }
}
