package doctor.operations.video.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.commonlibrary.ui.ViewHolder;
import com.brivonex.doctor.sdk.image.ImageLoader;

import doctor.operations.video.R;
import doctor.operations.video.model.ArticleCommentModel;

import java.util.List;

/**
 * The comments under a video article: who wrote it, when, and what (a reply names the user it
 * answers). Tapping 回复 reports TYPE_REPLY, tapping the text reports TYPE_DETAIL (the whole
 * comment), each with the row's comment.
 */
public class ArticleCommentAdapter extends BaseDoctorAdapter<ArticleCommentModel> implements View.OnClickListener {

    public static final int TYPE_REPLY = 2;
    public static final int TYPE_DETAIL = 3;

    public ArticleCommentAdapter(Context context, List<ArticleCommentModel> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.video_item_article_comment, null);
        }
        ImageView headImage = ViewHolder.get(convertView, R.id.iv_comment_head);
        TextView nameText = ViewHolder.get(convertView, R.id.tv_comment_name);
        TextView timeText = ViewHolder.get(convertView, R.id.tv_comment_time);
        TextView contentText = ViewHolder.get(convertView, R.id.tv_comment_content);
        TextView replyText = ViewHolder.get(convertView, R.id.tv_comment_reply);

        ArticleCommentModel comment = getItem(position);
        ImageLoader.loadImage(comment.head_photo, headImage, R.mipmap.video_default_head);
        nameText.setText(comment.from_user_name);
        timeText.setText(comment.create_time);
        if (TextUtils.isEmpty(comment.to_user_name)) {
            contentText.setText(comment.content);
        } else {
            contentText.setText(mContext.getString(R.string.video_comment_reply_to, comment.to_user_name, comment.content));
        }
        // the row's position goes with the views, as a recycled row keeps the tag it had before
        replyText.setTag(position);
        replyText.setOnClickListener(this);
        contentText.setTag(position);
        contentText.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.tv_comment_reply) {
            listener.checkClickListener(TYPE_REPLY, mData.get(position));
        } else if (v.getId() == R.id.tv_comment_content) {
            listener.checkClickListener(TYPE_DETAIL, mData.get(position));
        }
    }
}
