/*
 * Shows a list of submittable content items, each with a cover image, a title and a selection
 * mark; only the row at selectPosition shows the selected mark. For items of task type "2", a type
 * label gets its text and border from the content type, and task type "4" hides that label.
 * Selection changes go through setSelectPosition, which redraws the whole list.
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
import doctor.operations.promote.model.SubmitContentModel;

import java.util.List;

public class SubmitContentAdapter extends BaseDoctorAdapter<SubmitContentModel> {

    /**
     * -1 means no row is selected, because no row position equals it.
     */
    public int selectPosition = -1;

    public SubmitContentAdapter(Context context, List<SubmitContentModel> data) {
        super(context, data);
    }

    /**
     * Redrawing every row is what clears the mark on the previously selected row, since there is
     * no update for a single row. Passing -1 clears the selection.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;

        notifyDataSetChanged();

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.promote_adapter_submit_content, null);
        }

        ImageView selectedLogo = ViewHolder.get(convertView, R.id.promote_choose_selected_logo);//选择的图标
        ImageView articleImage = ViewHolder.get(convertView, R.id.promote_choose_article_image);//文章的图标
        TextView articleTitle = ViewHolder.get(convertView, R.id.promote_choose_article_title);//文章标题
        TextView articleType = ViewHolder.get(convertView, R.id.promote_choose_article_type);//文章的类型图标


        SubmitContentModel bean = mData.get(position);

        // Both states set an image, so a recycled row never keeps the mark of the item it showed
        // before.
        if (selectPosition == position) {
            selectedLogo.setImageResource(R.mipmap.promote_choose_article_selected);
        } else {
            selectedLogo.setImageResource(R.mipmap.promote_choose_article);
        }

        IAskImageLoader.displayImage(bean.getPaperCover(), articleImage);
        articleTitle.setText(bean.getArticleTitle());


        // Task types other than "2" and "4" leave the label's visibility and text as the recycled
        // row last had them.
        if ("2".equals(bean.getTaskType())) {//文章
            articleType.setVisibility(View.VISIBLE);

            // An empty content type, or one other than "1", "2" or "5", leaves the label visible
            // with the text and background it already had.
            if (StringUtils.isNotEmpty(bean.getContentType())) {
                switch (bean.getContentType()) {
                    case "1":
                        articleType.setText(mContext.getResources().getString(R.string.promote_science));
                        articleType.setBackground(ContextCompat.getDrawable(mContext, R.drawable.promote_border_science_type_shape));
                        break;

                    case "2":
                        articleType.setText(mContext.getResources().getString(R.string.promote_diary));
                        articleType.setBackground(ContextCompat.getDrawable(mContext, R.drawable.promote_border_diary_type_shape));
                        break;

                    case "5":
                        articleType.setText(mContext.getResources().getString(R.string.promote_case));
                        articleType.setBackground(ContextCompat.getDrawable(mContext, R.drawable.promote_border_case_type_shape));
                        break;

                    default:
                        break;
                }
            }
        } else if ("4".equals(bean.getTaskType())) {//视频
            articleType.setVisibility(View.GONE);
        }

        return convertView;
    }
}
