/*
 * Shows the reward tiers of a topic: each row gets the reward name, its gold amount, the
 * requirement text behind a darker 奖励条件： label, and a status stamp chosen from the row's reward
 * status.
 */
package doctor.operations.scene.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.commonlibrary.ui.ViewHolder;

import doctor.operations.scene.R;
import doctor.operations.scene.model.SubjectRewardModel;

import java.util.List;

/**
 * 专题奖励
 */
public class SubjectRewardAdapter extends BaseDoctorAdapter<SubjectRewardModel> {

    public SubjectRewardAdapter(Context context, List<SubjectRewardModel> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.scene_item_rule
                    , null);
        }
        ImageView statusImage = ViewHolder.get(convertView, R.id.scene_image_rule);
        TextView rewardTitle = ViewHolder.get(convertView, R.id.scene_reward_title);
        TextView goldNumber = ViewHolder.get(convertView, R.id.scene_gold_number);
        TextView textReward = ViewHolder.get(convertView, R.id.scene_text_rule);
        SubjectRewardModel model = getItem(position);
        rewardTitle.setText(model.getRewardName());
        goldNumber.setText(model.getGold());

        // The label 奖励条件： is five characters, so the span over 0 to 5 colours only the label
        // #333333 and leaves the requirement in the default text colour.
        SpannableStringBuilder spannableString = new SpannableStringBuilder("奖励条件：" + model.getRequirement());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textReward.setText(spannableString);
        // Status 1 hides the stamp, 2 shows the undone image and 3 the completed one; the codes
        // are compared as strings, so "1" matches but a value such as "01" falls to the default
        // branch.
        switch (model.getRewardStatus()) {
            case "1":
                statusImage.setVisibility(View.GONE);
                break;
            case "2":
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageResource(R.mipmap.scene_undone_image);
                break;
            case "3":
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageResource(R.mipmap.scene_complete);
                break;
            default:
                break;
        }

        return convertView;
    }
}
