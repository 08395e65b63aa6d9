/*
 * Renders promotion cards in one of three layouts, star, sponsor or donation, chosen by the type
 * field for the whole list rather than per item. getView reads type twice: first to inflate the
 * matching layout when no recycled view is given, then to bind image, title and content for that
 * layout. Sponsor and donation cards append 查看详情> to the content in a darker colour.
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
import com.brivonex.doctor.sdk.image.IAskImageLoader;

import doctor.operations.scene.R;
import doctor.operations.scene.model.StarSponsorModel;
import com.brivonex.doctor.ui.widgets.textview.EllipsisComplexTextView;

import java.util.List;

/**
 * 星位广告类型，donationtype是类型
 */
public class StarSponsorAdapter extends BaseDoctorAdapter<StarSponsorModel> {

    public static final int STAR_TYPE = 1;
    public static final int SPONSOR_TYPE = 2;
    public static final int DONATION_TYPE = 3;

    /**
     * Defaults to STAR_TYPE, so the star layout is used until setType is called.
     */
    public int type = STAR_TYPE;


    public StarSponsorAdapter(Context context, List<StarSponsorModel> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation happens only when convertView is null; a recycled view is expected to already
        // hold the layout for the current type.
        switch (type) {
            case STAR_TYPE:
                if (convertView == null) {
                    convertView = View.inflate(mContext, R.layout.scene_item_star, null);
                }
                break;
            case SPONSOR_TYPE:
                if (convertView == null) {
                    convertView = View.inflate(mContext, R.layout.scene_item_sponsor, null);
                }
                break;
            case DONATION_TYPE:
                if (convertView == null) {
                    convertView = View.inflate(mContext, R.layout.scene_item_donation, null);
                }
                break;
            default:
                break;
        }
        StarSponsorModel itemData = getItem(position);
        // This switch has no default, so a type outside 1 to 3 binds nothing and the view is
        // returned as it came in.
        switch (type) {
            case STAR_TYPE:
                ImageView starImage = ViewHolder.get(convertView, R.id.scene_star_image);
                TextView starTitle = ViewHolder.get(convertView, R.id.scene_star_title);
                TextView starContent = ViewHolder.get(convertView, R.id.scene_star_content);
                IAskImageLoader.displayImage(itemData.getImageUrl(), starImage);
                starTitle.setText(itemData.getTitle());
                starContent.setText(itemData.getContent());
                break;
            case SPONSOR_TYPE:
                ImageView imageView = ViewHolder.get(convertView, R.id.scene_sponsor_image);
                TextView textView = ViewHolder.get(convertView, R.id.scene_sponsor_title);
                EllipsisComplexTextView content = ViewHolder.get(convertView, R.id.scene_sponsor_content);
                IAskImageLoader.displayImage(itemData.getImageUrl(), imageView);
                textView.setText(itemData.getTitle());
                // 查看详情> is five characters, so the span runs from the content length to five past
                // it; for content of length 10 it covers indices 10 to 15, colouring only the
                // appended link text #333333.
                SpannableStringBuilder spannableString1 = new SpannableStringBuilder(itemData.getContent() + "查看详情>");
                spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), itemData.getContent().length(), itemData.getContent().length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                content.setText(spannableString1);
                break;
            case DONATION_TYPE:
                ImageView projectImage = ViewHolder.get(convertView, R.id.scene_donate_project_picture);
                TextView projectName = ViewHolder.get(convertView, R.id.scene_donate_project_name);
                EllipsisComplexTextView projectContent = ViewHolder.get(convertView, R.id.scene_donate_project_content);
                ImageView projectPlatform = ViewHolder.get(convertView, R.id.scene_donate_project_platform);
                IAskImageLoader.displayImage(itemData.getImageUrl(), projectImage);
                projectName.setText(itemData.getTitle());
                // Donation cards also load a second image, taken from getPlatformUrl, into the
                // platform view.
                IAskImageLoader.displayImage(itemData.getPlatformUrl(), projectPlatform);
                // Same suffix and span arithmetic as the sponsor branch.
                SpannableStringBuilder spannableString = new SpannableStringBuilder(itemData.getContent() + "查看详情>");
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), itemData.getContent().length(), itemData.getContent().length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                projectContent.setText(spannableString);
                break;
        }
        return convertView;
    }

    /**
     * Only stores the value and does not refresh the list, so rows already on screen keep their
     * old layout until the list is rebound.
     */
    public void setType(int type) {
        this.type = type;
    }
}
