package doctor.operations.video.ui.fragment;

import android.content.Intent;

import doctor.operations.video.R;
import doctor.operations.video.adapter.ArticleListAdapter;
import doctor.operations.video.api.articlelist.VideoArticlesListApi;
import doctor.operations.video.model.VideoArticlesModel;
import doctor.operations.video.ui.VideoArticleDetailActivity;

/**
 * 定时发布: videos waiting for their publish time; a tap opens the detail as a waiting one (page
 * type 109: shows the publish time and offers 取消发布).
 */
public class TimingSendFragment extends VideoArticleListFragment {

    @Override
    protected String status() {
        return VideoArticlesListApi.STATUS_TIMING;
    }

    @Override
    protected int rowType() {
        return ArticleListAdapter.TYPE_TIMING;
    }

    @Override
    protected String emptyTitle() {
        return getString(R.string.vidhome_article_empty_timing);
    }

    @Override
    protected void openArticle(VideoArticlesModel article) {
        startActivity(new Intent(mContext, VideoArticleDetailActivity.class)
                .putExtra("page_type", 109)
                .putExtra("article_id", article.getId()));
    }
}
