/*
 * Binds each RewardRuleModel to one reward-rule row: title and gold amount/text go straight into
 * TextViews, the rule text gets colour spans chosen by the reward type, and a badge image reflects
 * the completion state. Rows are reused through convertView, so every call must set each view
 * again. The spans sit at fixed character offsets, so the incoming rule strings must match the
 * layout those offsets assume.
 */
package doctor.operations.scene.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.commonlibrary.ui.ViewHolder;

import doctor.operations.scene.R;
import doctor.operations.scene.model.RewardRuleModel;

import java.util.List;

public class TradingRuleAdapter extends BaseDoctorAdapter<RewardRuleModel> {

    public TradingRuleAdapter(Context context, List<RewardRuleModel> mList) {
        super(context, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated; a recycled row keeps whatever the previous position set
        // until it is overwritten below.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.scene_item_rule, null);
        }
        ImageView imageRule = ViewHolder.get(convertView, R.id.scene_image_rule);
        TextView rewardTitle = ViewHolder.get(convertView, R.id.scene_reward_title);
        TextView goldNumber = ViewHolder.get(convertView, R.id.scene_gold_number);
        TextView goldText = ViewHolder.get(convertView, R.id.scene_gold_text);
        TextView textRule = ViewHolder.get(convertView, R.id.scene_text_rule);

        RewardRuleModel model = getItem(position);
        rewardTitle.setText(model.getTitle());
        goldNumber.setText(model.getGlodNum());
        goldText.setText(model.getGlodText());

        SpannableStringBuilder spanBuilder = null;
        // A switch on a String throws NullPointerException if the type is null; a type not listed
        // here leaves spanBuilder null, so the rule line is set to empty text.
        switch (model.getRewardType()) {
            case "answer":
                spanBuilder = new SpannableStringBuilder(model.getContentRule());
                spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Orange covers the gold amount, taken to start at index 16, and one character 19
                // places after the amount ends; e.g. with amount "20" the spans are 16–18 and
                // 37–38. The rule text must be at least that long or setSpan throws
                // IndexOutOfBoundsException.
                spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5a00")), 16, 16 + model.getGlodNum().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5a00")), 16 + 19 + model.getGlodNum().length(), 16 + 20 + model.getGlodNum().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "sign_up":
                spanBuilder = new SpannableStringBuilder(model.getContentRule());
                // Every listed type colours the first five characters dark grey; sign_up adds
                // nothing else.
                spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "share_one":
                spanBuilder = new SpannableStringBuilder(model.getContentRule());
                spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5a00")), 9, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "share_two":
                spanBuilder = new SpannableStringBuilder(model.getContentRule());
                spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5a00")), 9, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;

        }
        textRule.setText(spanBuilder);

        // No badge, undone or complete
        switch (model.getState()) {
            case RewardRuleModel.NOT_SHOW:
                imageRule.setVisibility(View.GONE);
                break;
            case RewardRuleModel.NOCOMPLETE_SHOW:
                imageRule.setVisibility(View.VISIBLE);
                imageRule.setImageResource(R.mipmap.scene_undone_image);
                break;
            case RewardRuleModel.COMPLETE_SHOW:
                imageRule.setVisibility(View.VISIBLE);
                imageRule.setImageResource(R.mipmap.scene_complete);
                break;
        }

        return convertView;
    }
}
