/*
 * Binds forwarded-article rows with the article row layout, showing cover, title, author and the
 * forward time rather than the publish time. The count shown depends on the record type fixed at
 * construction, and the layout's forward button is always hidden.
 */
package module.operation.mutual.adapter.friend;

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

/**
 * Forwarded articles between me and a doctor: record type 4 the doctor's articles I forwarded
 * (the count is forwardNumberToMe), 5 mine he forwarded (forwardNumber).
 */
public class FriendForwardRecordAdapter extends BaseAdapter {
    private final Context context;
    private final List<MutuallyArticleModel> articles;
    private final int recordType;

    public FriendForwardRecordAdapter(Context context, List<MutuallyArticleModel> articles, int recordType) {
        this.context = context;
        this.articles = articles;
        this.recordType = recordType;
    }

    @Override
    public int getCount() {
        // A null list counts as no rows.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mutually_item_article, parent, false);
        }
        MutuallyArticleModel model = getItem(position);
        ImageLoader.loadImage(model.getCoverPicture(), (ImageView) convertView.findViewById(R.id.imageViewCover));
        ((TextView) convertView.findViewById(R.id.textViewTitle)).setText(model.getArticleTitle());
        ((TextView) convertView.findViewById(R.id.textViewName)).setText(model.getDocName());
        ((TextView) convertView.findViewById(R.id.textViewTime)).setText(model.getForwardTime());
        // Only type 4 reads forwardNumberToMe; 5 and every other value read forwardNumber.
        // Example: with recordType 4, a model whose forwardNumberToMe is 7 shows 7.
        long count = 4 == recordType ? model.getForwardNumberToMe() : model.getForwardNumber();
        ((TextView) convertView.findViewById(R.id.textViewForwardNumber)).setText(String.valueOf(count));
        // Hidden on each bind because the shared article layout contains the button and these rows
        // attach no tap handler to it.
        convertView.findViewById(R.id.textViewForward).setVisibility(View.GONE);
        return convertView;
    }
}
