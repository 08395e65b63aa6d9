/*
 * Binds video articles to list rows: each row shows the cover, the play length and the subject,
 * then a time line and an info line chosen by the list type passed to the constructor. Published
 * lists show the publish time and the read and comment counts. Timing and draft lists show a
 * formatted publish or edit time and the article's set name.
 */
package doctor.operations.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.commonlibrary.ui.ViewHolder;
import com.brivonex.doctor.sdk.image.ImageLoader;

import doctor.operations.video.R;
import doctor.operations.video.model.VideoArticlesModel;

import java.util.List;
import java.util.Locale;

/**
 * Rows of the video article lists: cover with the play length, title, and a line that depends on
 * the list: published videos (also a set's videos) show their publish time and reads/comments,
 * timed ones the time they will go out, drafts when they were last edited.
 */
public class ArticleListAdapter extends BaseDoctorAdapter<VideoArticlesModel> {
    /**
     * List types for the constructor; any value other than TYPE_TIMING or TYPE_DRAFT falls to the
     * published layout in getView.
     */
    public static final int TYPE_PUBLISHED = 1;
    public static final int TYPE_TIMING = 2;
    public static final int TYPE_DRAFT = 3;

    private final int type;

    public ArticleListAdapter(Context context, int type, List<VideoArticlesModel> data) {
        super(context, data);
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row keeps its old texts and image, so every field below is set again on each
        // call.
        if (view == null) {
            view = View.inflate(mContext, R.layout.video_item_article, null);
        }
        VideoArticlesModel article = mData.get(position);
        ImageView cover = ViewHolder.get(view, R.id.iv_article_cover);
        TextView duration = ViewHolder.get(view, R.id.tv_article_duration);
        TextView title = ViewHolder.get(view, R.id.tv_article_title);
        TextView time = ViewHolder.get(view, R.id.tv_article_time);
        TextView info = ViewHolder.get(view, R.id.tv_article_info);

        title.setText(article.getSubject());
        // An article without a file gets its cover cleared and the length hidden; otherwise a
        // recycled row would keep the previous article's picture.
        if (article.getFile() != null) {
            ImageLoader.displayUrl(article.getFile().cover_image_url, cover);
            duration.setVisibility(View.VISIBLE);
            duration.setText(playLength(article.getFile().play_length));
        } else {
            cover.setImageDrawable(null);
            duration.setVisibility(View.GONE);
        }
        switch (type) {
            case TYPE_TIMING:
                time.setText(mContext.getString(R.string.vidhome_article_timing_time, article.getPublish_time()));
                info.setText(seriesName(article));
                break;
            case TYPE_DRAFT:
                time.setText(mContext.getString(R.string.vidhome_article_draft_time, article.getUpdate_time()));
                info.setText(seriesName(article));
                break;
            // TYPE_PUBLISHED and any unknown type land here, showing the raw publish time and both
            // counts.
            default:
                time.setText(article.getPublish_time());
                info.setText(mContext.getString(R.string.vidhome_article_counts, article.getRead_count(), article.getComment_count()));
                break;
        }
        return view;
    }

    /**
     * Falls back to the "no classify" string when the article belongs to no set.
     */
    private String seriesName(VideoArticlesModel article) {
        return article.getSeries() != null ? article.getSeries().name : mContext.getString(R.string.vidhome_no_classify);
    }

    /** Seconds as m:ss, e.g. 95 gives "1:35", 3725 gives "62:05". */
    static String playLength(int seconds) {
        // Locale.US keeps the digits ASCII; minutes are not wrapped into hours, so 3725 seconds
        // gives 62:05 and 0 gives 0:00.
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
