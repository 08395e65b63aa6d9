/*
 * Binds PutOnArticleModel rows for picking one article or video. Each row shows a cover, a title,
 * a type badge and a selected or unselected check icon. The host sets selectPosition and type
 * through the setters, and getView reads both on every bind, so a change shows once the rows are
 * drawn again. A passed-in convertView is reused, which is why each bind sets the badge fields
 * again.
 */
package doctor.operations.promote.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.commonlibrary.ui.ViewHolder;
import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.doctor.sdk.utils.StringUtils;

import doctor.operations.promote.R;
import doctor.operations.promote.model.PutOnArticleModel;

import java.util.List;

public class ChooseArticleAdapter extends BaseDoctorAdapter<PutOnArticleModel> {

    /**
     * Adapter position of the checked row. The default of -1 matches no position, so at first no
     * row shows as selected.
     */
    public int selectPosition = -1;

    /**
     * 1为文章，2为视频
     */
    public int type = 1;

    public ChooseArticleAdapter(Context context, List<PutOnArticleModel> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.promote_adapter_choose_article, null);
        }

        ImageView select_logo = ViewHolder.get(convertView, R.id.promote_choose_selected_logo);
        ImageView article_image = ViewHolder.get(convertView, R.id.promote_choose_article_image);
        TextView article_title = ViewHolder.get(convertView, R.id.promote_choose_article_title);
        TextView article_type = ViewHolder.get(convertView, R.id.promote_choose_article_type);


        PutOnArticleModel putOnArticleModel = mData.get(position);

        //选择框
        if (selectPosition == position) {
            select_logo.setImageResource(R.mipmap.promote_choose_article_selected);
        } else {
            select_logo.setImageResource(R.mipmap.promote_choose_article);
        }

        //文章封面
        IAskImageLoader.displayImage(putOnArticleModel.getPaperCover(), article_image);

        article_title.setText(putOnArticleModel.getPaperTitle());
        //类型
        if (type == 1) {
            // Clearing the text and background first means a reused row with an unknown content
            // type does not keep the previous row's badge.
            article_type.setText("");
            article_type.setBackground(null);
            if (null != putOnArticleModel.getContentType()) {
                // Content type codes map to badges. For example, "2" shows 诊间日记 with the diary
                // border. Any value other than "1", "2" or "5", or a null, leaves the badge blank.
                switch (putOnArticleModel.getContentType()) {
                    case "1":
                        article_type.setText("健康科普");
                        article_type.setBackground(ContextCompat.getDrawable(mContext, R.drawable.promote_border_science_type_shape));
                        break;
                    case "2":
                        article_type.setText("诊间日记");
                        article_type.setBackground(ContextCompat.getDrawable(mContext, R.drawable.promote_border_diary_type_shape));
                        break;
                    case "5":
                        article_type.setText("病例分析");
                        article_type.setBackground(ContextCompat.getDrawable(mContext, R.drawable.promote_border_case_type_shape));
                        break;
                    default:
                        break;
                }
            }
        } else if (type == 2) {
            // For videos, contentType holds the label text itself rather than a code. An empty
            // value falls back to 未选择视频集.
            if (StringUtils.isNotEmpty(putOnArticleModel.getContentType())) {
                article_type.setText(putOnArticleModel.getContentType());
            } else {
                article_type.setText("未选择视频集");
            }

            // Every video row gets the same video border, whatever its label says.
            article_type.setBackground(ContextCompat.getDrawable(mContext, R.drawable.promote_border_video_type_shape));
        }


        return convertView;
    }

    /**
     * Stores the mode that getView reads. Values other than 1 and 2 match neither branch there.
     */
    public void setArticleType(int articleType) {
        this.type = articleType;
    }

    /**
     * Stores the checked position only; nothing here draws the list again.
     */
    public void setSelectPosition(int position) {
        this.selectPosition = position;
    }
}
