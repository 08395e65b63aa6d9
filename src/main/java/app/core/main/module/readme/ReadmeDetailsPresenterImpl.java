/*
 * Every request goes through a single ReadmeApi class, told apart by the ApiProtocol path given to
 * request(). request() wraps a per-call Success lambda in a callback that ignores all but the
 * finish event and sends any failed answer to onRequestError. The calling method then fills the
 * Api fields and calls exec(), so each action is a path, a success step and its fields.
 */
package app.core.main.module.readme;

import com.brivonex.doctor.api.ApiProtocol;
import com.brivonex.doctor.api.readme.ReadmeApi;
import com.brivonex.doctor.api.readme.data.ReadmeResult;
import com.brivonex.doctor.commonlibrary.entity.CommentsModel;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback.ResponseEvent;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import app.core.main.module.readme.contract.ReadmeDetailsPresenter;
import app.core.main.module.readme.contract.ReadmeDetailsView;

/** Loads a patient's readme (ReadmeApi) with its comments, and posts, deletes and reports comments. */
public class ReadmeDetailsPresenterImpl implements ReadmeDetailsPresenter {

    private final ReadmeDetailsView view;

    public ReadmeDetailsPresenterImpl(ReadmeDetailsView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /** A finished request: onSuccess with an ok result, else the view hears the error. */
    private ReadmeApi request(String path, final Success onSuccess) {
        // Returns the Api without executing it, because the caller still has to set readmeId,
        // commentId and other fields before exec().
        return new ReadmeApi(this, path, new IReturnCallback<ReadmeResult>() {
            @Override
            public void onReturn(Object o, ResponseEvent event, ReadmeResult result) {
                if (ResponseEvent.isFinish(event)) {
                    if (result.isOkApi) {
                        onSuccess.on(result);
                    } else {
                        view.onRequestError(result.errorItem);
                    }
                }
            }
        });
    }

    /**
     * Lets each action pass only its own success step as a lambda, while the error handling stays
     * in request().
     */
    private interface Success {
        void on(ReadmeResult result);
    }

    @Override
    public void loadArticle(String readmeId, int articleType) {
        ReadmeApi api = request(ApiProtocol.README_DETAIL, result -> {
            // An ok answer without an article is sent to onRequestError rather than shown.
            if (result.article != null) {
                view.showArticle(result.article, true);
            } else {
                view.onRequestError(result.errorItem);
            }
        });
        api.readmeId = readmeId;
        api.articleType = articleType;
        api.exec();
    }

    @Override
    public void loadComments(String readmeId, int page, final LoadStatus.DataReqType reqType, final String type) {
        // Both comment kinds share one path; type goes out as commentType and comes back to the
        // view, which uses it to pick the list the page fills.
        ReadmeApi api = request(ApiProtocol.README_COMMENT_LIST, result -> view.onCommentsLoaded(result.page, reqType, type));
        api.readmeId = readmeId;
        api.commentType = type;
        api.pageNumber = page;
        api.exec();
    }

    @Override
    public void postComment(final CommentsModel comment) {
        ReadmeApi api = request(ApiProtocol.README_COMMENT_SAVE, result -> {
            // the comment shown from now on is the one the server stored
            comment.setId(result.commentId);
            comment.setStatus(CommentsModel.STATUS_SEND_SUCCESS);
            // The caller's own CommentsModel is changed in place and handed back, so any list
            // already holding it now shows the server id and the sent status.
            view.onCommentPosted(comment);
        });
        // The readme id comes from the comment itself, so the comment must have its article id set
        // before posting.
        api.readmeId = comment.getArticleId();
        api.comment = comment;
        api.exec();
    }

    @Override
    public void deleteComment(final String commentId, String readmeId) {
        // The server's answer is not read; the captured commentId tells the view which entry to
        // remove.
        ReadmeApi api = request(ApiProtocol.README_COMMENT_DELETE, result -> view.onCommentDeleted(commentId));
        api.readmeId = readmeId;
        api.commentId = commentId;
        api.exec();
    }

    @Override
    public void reportComment(String commentId, String reportContent) {
        // Only the comment id and report text are sent; no readme id is set for a report.
        ReadmeApi api = request(ApiProtocol.README_COMMENT_REPORT, result -> view.onReportSubmitted());
        api.commentId = commentId;
        api.reportContent = reportContent;
        api.exec();
    }
}
