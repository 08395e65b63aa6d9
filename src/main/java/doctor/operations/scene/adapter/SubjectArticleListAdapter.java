/*
 * Lists articles proposed for a topic, each with cover, title, a status message and, while still
 * undecided, refuse and agree buttons. The adapter itself is the click handler for both buttons of
 * every row. getView stamps each button with its row position as a tag, and onClick turns that tag
 * and the button id into a REFUSE or AGREE decision. It passes the decision to the listener
 * together with that row's model.
 */
package doctor.operations.scene.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.commonlibrary.ui.ViewHolder;
import com.brivonex.doctor.sdk.image.IAskImageLoader;

import doctor.operations.scene.R;
import doctor.operations.scene.model.SubjectArticleModel;

import java.util.List;

/**
 * 选择文章列表
 */
public class SubjectArticleListAdapter extends BaseDoctorAdapter<SubjectArticleModel>
        implements View.OnClickListener {

    /**
     * Passed as the first argument of checkClickListener to tell which of the two buttons was
     * pressed.
     */
    public static final int REFUSE = 1;
    public static final int AGREE = 0;

    public SubjectArticleListAdapter(Context context, List<SubjectArticleModel> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.scene_item_article,
                    null);
        }
        LinearLayout isFlog = ViewHolder.get(convertView, R.id.scene_is_flog);
        ImageView stateImage = ViewHolder.get(convertView, R.id.scene_status);
        ImageView articleImage = ViewHolder.get(convertView, R.id.scene_article_image);
        TextView articleTitle = ViewHolder.get(convertView, R.id.scene_article_title);
        TextView buttonOne = ViewHolder.get(convertView, R.id.scene_button_no);
        TextView buttonTwo = ViewHolder.get(convertView, R.id.scene_button_yes);
        TextView articleContent = ViewHolder.get(convertView, R.id.scene_article_text);
        // The position is re-tagged on every bind because a recycled row may now show a different
        // item; onClick relies on this tag to find the model.
        buttonOne.setTag(position);
        buttonOne.setOnClickListener(this);
        buttonTwo.setTag(position);
        buttonTwo.setOnClickListener(this);
        SubjectArticleModel itemData = getItem(position);
        IAskImageLoader.displayImage(itemData.getArticleCover(), articleImage);
        articleTitle.setText(itemData.getArticleTitle());
        // Status 1 is the only undecided state, so only it shows the button row and hides the
        // stamp; 2, 3 and 4 hide the buttons and show an agreed, refused or expired stamp with
        // matching explanation text.
        switch (itemData.getStatus()) {
            case "1":
                stateImage.setVisibility(View.GONE);
                isFlog.setVisibility(View.VISIBLE);
                articleContent.setText("是否同意该篇文章加入此专题？");
                break;
            case "2":
                stateImage.setVisibility(View.VISIBLE);
                stateImage.setImageResource(R.mipmap.scene_state_used);
                isFlog.setVisibility(View.GONE);
                articleContent.setText("您已同意该篇文章加入了此专题，我们将为您的文章提供更大的曝光。");
                break;
            case "3":
                stateImage.setVisibility(View.VISIBLE);
                stateImage.setImageResource(R.mipmap.scene_refuse);
                isFlog.setVisibility(View.GONE);
                articleContent.setText("您已拒绝该篇文章加入了此专题。");
                break;
            case "4":
                stateImage.setVisibility(View.VISIBLE);
                stateImage.setImageResource(R.mipmap.scene_has_been_expired);
                isFlog.setVisibility(View.GONE);
                articleContent.setText("因截稿前您未确认是否加入专题，系统默认拒绝加入该专题。");
                break;
            // Any other status hides both the stamp and the button row.
            default:
                stateImage.setVisibility(View.GONE);
                isFlog.setVisibility(View.GONE);
                break;
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The tag set in getView is an Integer, unboxed here to index mData.
        int position = (int) v.getTag();
        if (v.getId() == R.id.scene_button_no) {
            // Nothing happens when no listener has been registered.
            if (listener != null) {
                listener.checkClickListener(REFUSE, mData.get(position));
            }
        } else if (v.getId() == R.id.scene_button_yes) {
            if (listener != null) {
                listener.checkClickListener(AGREE, mData.get(position));
            }
        }

    }
}
