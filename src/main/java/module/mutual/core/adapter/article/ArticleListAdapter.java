/*
 * Turns a list of article models into two kinds of row: a year header whose text is the part of
 * timeFormat before the first hyphen, and an article row with cover, title, author, time and
 * forward count. getItemViewType picks the kind from itemtype, getViewTypeCount tells the ListView
 * there are two so recycled rows keep their layout, and isEnabled makes only article rows
 * clickable. The list is held by reference, so its owner changes it and then calls
 * notifyDataSetChanged.
 */
package module.mutual.core.adapter.article;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import doctor.operations.mutually.R;
import doctor.operations.mutually.model.MutuallyArticleModel;
import lib.base.common.utils.image.ImageLoader;
import lib.base.common.view.adapter.TaskContract;

/**
 * Articles of a doctor (or of the friend feed), with year rows (itemtype 1) between them. An
 * article row has a forward button; its taps reach the callback with the article.
 */
public class ArticleListAdapter extends BaseAdapter {
    public static final int TYPE_ARTICLE = 0;
    public static final int TYPE_YEAR = 1;
    /** The forward type handed to the callback: forward to Weibo. */
    public static final int FORWARD_WEIBO = 1;

    private final Context context;
    private final List<MutuallyArticleModel> articles;
    private TaskContract.FlowDetailCallback callback;

    public ArticleListAdapter(Context context, List<MutuallyArticleModel> articles) {
        this.context = context;
        this.articles = articles;
    }

    public void setFlowDetailCallback(TaskContract.FlowDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before any data exists.
        return articles == null ? 0 : articles.size();
    }

    @Override
    public MutuallyArticleModel getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of values getItemViewType can return, TYPE_ARTICLE and TYPE_YEAR,
        // or the ListView may hand a year row's view to an article row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).itemtype == 1 ? TYPE_YEAR : TYPE_ARTICLE;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == TYPE_ARTICLE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MutuallyArticleModel model = getItem(position);
        if (getItemViewType(position) == TYPE_YEAR) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.mutually_item_article_year, parent, false);
            }
            // A null date becomes empty text, and split keeps what precedes the first hyphen:
            // yyyy-MM-dd text shows its yyyy part, and text without a hyphen shows whole.
            String time = model.getTimeFormat() == null ? "" : model.getTimeFormat();
            ((TextView) convertView.findViewById(R.id.textViewYear)).setText(time.split("-")[0]);
            return convertView;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mutually_item_article, parent, false);
        }
        ImageView cover = convertView.findViewById(R.id.imageViewCover);
        ImageLoader.loadImage(model.getCoverPicture(), cover);
        ((TextView) convertView.findViewById(R.id.textViewTitle)).setText(model.getArticleTitle());
        ((TextView) convertView.findViewById(R.id.textViewName)).setText(model.getDocName());
        ((TextView) convertView.findViewById(R.id.textViewTime)).setText(model.getTimeFormat());
        ((TextView) convertView.findViewById(R.id.textViewForwardNumber)).setText(String.valueOf(model.getForwardNumber()));
        // The listener is set again on every bind, so a recycled row forwards the model it shows
        // now, not the one it was first built for.
        convertView.findViewById(R.id.textViewForward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onForwardClick(FORWARD_WEIBO, model);
                }
            }
        });
        return convertView;
    }
}
