package doctor.operations.video.ui.fragment;

import android.content.Intent;

import com.brivonex.doctor.commonlibrary.db.entity.VideoDB;

import doctor.operations.video.R;
import doctor.operations.video.adapter.ArticleListAdapter;
import doctor.operations.video.api.articlelist.VideoArticlesListApi;
import doctor.operations.video.api.db.VideoFactory;
import doctor.operations.video.model.ArticlesFileModel;
import doctor.operations.video.model.VideoArticlesModel;
import doctor.operations.video.ui.VideoUploadActivity;

import java.io.File;

/**
 * 草稿: saved drafts; a tap reopens the draft in the upload screen (type 103) with its text and
 * set, and tells it where the video stands (local_url).
 */
public class DraftsFragment extends VideoArticleListFragment {

    @Override
    protected String status() {
        return VideoArticlesListApi.STATUS_DRAFT;
    }

    @Override
    protected int rowType() {
        return ArticleListAdapter.TYPE_DRAFT;
    }

    @Override
    protected String emptyTitle() {
        return getString(R.string.vidhome_article_empty_draft);
    }

    @Override
    protected void openArticle(VideoArticlesModel article) {
        startActivity(new Intent(mContext, VideoUploadActivity.class)
                .putExtra("video_uploadOrUpdate", 103)
                .putExtra("articles_model", article)
                .putExtra("local_url", localUrl(article.getFile())));
    }

    /**
     * The upload screen's local_url: "" when the draft has no video yet (a source is picked),
     * "success" when the server holds the whole file, the local path when an unfinished upload of
     * it is recorded on this phone and the file is still there (the upload goes on), else "notFind"
     * (the video must be picked again).
     */
    private String localUrl(ArticlesFileModel file) {
        if (file == null) {
            return "";
        }
        if ("uploaded".equals(file.status)) {
            return "success";
        }
        VideoDB record = new VideoFactory(mContext).findOneVideo(file.id);
        if (record != null && record.getVideoPath() != null && new File(record.getVideoPath()).exists()) {
            return record.getVideoPath();
        }
        return "notFind";
    }
}
