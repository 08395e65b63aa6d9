package app.core.main.module.readme.contract;

import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.doctor.commonlibrary.entity.CommentsModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import app.core.main.data.entity.comment.CommentPageData;

public interface ReadmeDetailsView {

    /** The presenter registers itself here from its constructor. */
    void setPresenter(ReadmeDetailsPresenter presenter);

    /** success: the article came from the server and may be shared. */
    void showArticle(ArticleModel article, boolean success);

    void onCommentsLoaded(CommentPageData data, LoadStatus.DataReqType reqType, String type);

    void onCommentPosted(CommentsModel comment);

    void onCommentDeleted(String commentId);

    void onReportSubmitted();

    void onRequestError(ErrorItem error);
}
