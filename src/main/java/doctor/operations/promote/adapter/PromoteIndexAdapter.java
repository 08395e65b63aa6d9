/*
 * Fills each row of a list of promotion activities, choosing the row's look from the item's
 * actType code. Items with code "0" get a reward strip, an end time, a status badge and an
 * optional leading icon in the title. Items with code "1" show a fixed daily deadline text and a
 * badge only for status "2". Items with code "2" show a progress badge from taskStatus plus a
 * participation badge chosen by solicitingType. Rows are recycled through convertView, so each
 * branch sets again every view it relies on, and the theme picture is loaded last for every row.
 */
package doctor.operations.promote.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.commonlibrary.ui.ViewHolder;
import com.brivonex.doctor.commonlibrary.widgets.MiddleImageSpan;
import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.doctor.sdk.utils.StringUtils;

import doctor.operations.promote.R;
import doctor.operations.promote.ui.community.model.PromoteActivityModel;

import java.util.List;

/**
 * getItem and mContext are not declared here and come from BaseDoctorAdapter, which receives the
 * context and item list in the constructor.
 */
public class PromoteIndexAdapter extends BaseDoctorAdapter<PromoteActivityModel> {
    public PromoteIndexAdapter(Context context, List<PromoteActivityModel> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A null convertView means there is no recycled row to reuse, so a new one is inflated;
        // otherwise the old row is reused and its views are rewritten below.
        if (convertView == null) {
            view = View.inflate(mContext, R.layout.promote_adapter_index, null);
        } else {
            view = convertView;
        }

        ImageView themePicture = ViewHolder.get(view, R.id.promote_index_adapter_theme_picture);
        ImageView solicitingStatus = ViewHolder.get(view, R.id.soliciting_status);
        TextView title = ViewHolder.get(view, R.id.promote_index_adapter_title);
        TextView reward = ViewHolder.get(view, R.id.promote_index_adapter_reward);
        TextView deadline = ViewHolder.get(view, R.id.promote_index_adapter_deadline);
        ImageView status = ViewHolder.get(view, R.id.promote_index_adapter_status);
        // tread is the reward_layout container and is toggled as a whole, while reward only holds
        // its text.
        LinearLayout tread = ViewHolder.get(view, R.id.promote_index_adapter_reward_layout);


        PromoteActivityModel dataBean = getItem(position);
        //日常活动
        if ("0".equals(dataBean.getActType())) {
            // Daily items never show the soliciting badge; it is hidden explicitly because a
            // recycled row may come from a "2" item that showed it.
            solicitingStatus.setVisibility(View.GONE);

            if (StringUtils.isNotEmpty(dataBean.getTaskReward())) {  //赏金奖品奖励
                // The strip is shown only when taskReward is non-empty; otherwise it is hidden
                // rather than left blank.
                tread.setVisibility(View.VISIBLE);
                reward.setText(dataBean.getTaskReward());

            } else {
                tread.setVisibility(View.GONE);
            }

            deadline.setText(dataBean.getEndTime());
            // The badge is reset to visible with no image before the switch, so an empty status or
            // one that matches no case leaves an empty badge instead of the previous row's image.
            status.setVisibility(View.VISIBLE);
            status.setImageDrawable(null);

            if (StringUtils.isNotEmpty(dataBean.getDocTaskStatus())) {
                switch (dataBean.getDocTaskStatus()) {
                    case "1":
                        // Code "1" hides the badge entirely; each of the other listed codes picks
                        // one badge image.
                        status.setVisibility(View.GONE);
                        break;
                    case "2"://未通过
                        status.setImageResource(R.mipmap.promote_label_18);
                        break;
                    case "3":
                        status.setImageResource(R.mipmap.promote_pending_review);
                        break;
                    case "4":
                        status.setImageResource(R.mipmap.promote_label_09);
                        break;
                    case "5"://审核中
                        status.setImageResource(R.mipmap.promote_label_20);
                        break;
                    case "6"://已结束
                        status.setImageResource(R.mipmap.promote_label_11);
                        break;
                    case "7"://已领取
                        status.setImageResource(R.mipmap.promote_completed_icon);
                        break;
                    case "8"://已领取现金，完成
                        status.setImageResource(R.mipmap.promote_label_21);
                        break;
                    case "10"://已关闭
                        status.setImageResource(R.mipmap.promote_label_close);
                        break;
                    default:
                        break;
                }
            }

            SpannableString ss;
            String taskName = dataBean.getTaskName();
            // Type 5 is checked first, so a novice task shows its icon even when redPoint is 0;
            // the red dot appears only for other task types.
            if (5 == dataBean.getTaskType()) {//是否是新手任务(任务类型5是新手专属)
                // Two tabs are prefixed so the image span has a character to replace: the span
                // covers index 0 only and the second tab stays as spacing. For taskName "Visit"
                // the text becomes "\t\tVisit" and the icon takes the place of the first tab.
                taskName = "\t\t" + taskName;
                ss = new SpannableString(taskName);
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.promote_novice_activities);
                // An image span draws nothing until its drawable has bounds; here the icon keeps
                // its intrinsic size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ss.setSpan(new MiddleImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else if (dataBean.getRedPoint() == 0) {//是否不显示红点（0 ：显示小红点）
                taskName = "\t\t" + taskName;
                ss = new SpannableString(taskName);
                // Unlike the novice icon, the red dot is forced into a 14 by 14 pixel box instead
                // of its intrinsic size.
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.common_red_dot);
                /**这一步必须要做,否则不会显示.*/
                drawable.setBounds(0, 0, 14, 14);
                ss.setSpan(new MiddleImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else {
                // A non-novice task with redPoint other than 0 gets a plain title with no prefix.
                ss = new SpannableString(taskName);
            }

            title.setText(ss);
            //征集任务
        } else if ("1".equals(dataBean.getActType())) {
            // Items of type "1" show neither the reward strip nor the soliciting badge.
            tread.setVisibility(View.GONE);
            solicitingStatus.setVisibility(View.GONE);

            title.setText(dataBean.getTaskName());
            // The deadline slot shows a fixed resource string rather than the item's end time.
            deadline.setText(mContext.getString(R.string.promote_everyday));

            // The status icon is hidden unless the code is "2".
            status.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(dataBean.getDocTaskStatus())) {
                switch (dataBean.getDocTaskStatus()) {
                    case "1":
                        status.setVisibility(View.GONE);
                        break;
                    case "2":
                        status.setVisibility(View.VISIBLE);
                        status.setImageResource(R.mipmap.promote_finish);
                        break;
                    default:
                        break;
                }
            }

            //专题活动
        } else if ("2".equals(dataBean.getActType())) {
            tread.setVisibility(View.GONE);
            // Only type "2" rows make the soliciting badge visible; its image comes from
            // taskStatus below.
            solicitingStatus.setVisibility(View.VISIBLE);

            title.setText(dataBean.getTaskName());
            deadline.setText(dataBean.getEndTime());


            //taskStatus 活动状态#
            switch (dataBean.getTaskStatus()) {
                case "1"://进行中
                    solicitingStatus.setImageResource(R.mipmap.promote_subject_proceeing);
                    break;
                case "2"://结束
                    solicitingStatus.setImageResource(R.mipmap.promote_end_state);
                    break;
                case "3"://即将开始
                    solicitingStatus.setImageResource(R.mipmap.promote_off_state);
                    break;
                default:
                    break;
            }


            //专题活动没有征集文
            if ("1".equals(dataBean.getSolicitingType())) {
                switch (dataBean.getDocTaskStatus()) {
                    case "1"://未参与
                        status.setVisibility(View.GONE);
                        break;
                    case "2"://待确认
                        status.setVisibility(View.VISIBLE);
                        status.setImageResource(R.mipmap.promote_to_be_confirmed);
                        break;
                    case "3"://已完成
                        status.setVisibility(View.VISIBLE);
                        status.setImageResource(R.mipmap.promote_complete);
                        break;
                    // Code "4" here uses the same image that code "5" uses in the other branch.
                    case "4":
                        status.setVisibility(View.VISIBLE);
                        status.setImageResource(R.mipmap.promote_label_20);
                        break;
                    case "6"://已驳回
                        status.setVisibility(View.VISIBLE);
                        status.setImageResource(R.mipmap.promote_label_09);
                        break;
                    case "7"://活动关闭
                        status.setVisibility(View.VISIBLE);
                        status.setImageResource(R.mipmap.promote_label_close);
                        break;
                    default:
                        status.setVisibility(View.GONE);
                        break;
                }

            } else {
                switch (dataBean.getDocTaskStatus()) {
                    case "1"://未参与
                        status.setVisibility(View.GONE);
                        break;
                    case "3"://已完成
                        status.setVisibility(View.VISIBLE);
                        status.setImageResource(R.mipmap.promote_complete);
                        break;
                    case "5"://审核中
                        status.setVisibility(View.VISIBLE);
                        status.setImageResource(R.mipmap.promote_label_20);
                        break;
                    case "6"://已驳回
                        status.setVisibility(View.VISIBLE);
                        status.setImageResource(R.mipmap.promote_label_09);
                        break;
                    case "7"://活动关闭
                        status.setVisibility(View.VISIBLE);
                        status.setImageResource(R.mipmap.promote_label_close);
                        break;
                    default:
                        status.setVisibility(View.GONE);
                        break;
                }
            }
        }

        // Runs for every actType, including codes that match no branch; such a row gets only its
        // picture refreshed and keeps its other views as the recycled row had them.
        IAskImageLoader.displayImage(dataBean.getAppPicture(), themePicture);


        return view;
    }

}
