package doctor.operations.video.ui.fragment;

import android.content.Intent;

import doctor.operations.video.R;
import doctor.operations.video.adapter.ArticleListAdapter;
import doctor.operations.video.api.articlelist.VideoArticlesListApi;
import doctor.operations.video.model.VideoArticlesModel;
import doctor.operations.video.ui.VideoArticleDetailActivity;

/**
 * 已发布: the published videos; a tap opens the video's detail as a published one (page type 108:
 * share, edit, move to another set, delete).
 */
public class ArticleFragment extends VideoArticleListFragment {

    @Override
    protected String status() {
        return VideoArticlesListApi.STATUS_PUBLISHED;
    }

    @Override
    protected int rowType() {
        return ArticleListAdapter.TYPE_PUBLISHED;
    }

    @Override
    protected String emptyTitle() {
        return getString(R.string.vidhome_article_empty_published);
    }

    @Override
    protected void openArticle(VideoArticlesModel article) {
        startActivity(new Intent(mContext, VideoArticleDetailActivity.class)
                .putExtra("page_type", 108)
                .putExtra("article_id", article.getId()));
    }
}
