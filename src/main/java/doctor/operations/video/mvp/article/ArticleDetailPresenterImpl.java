/*
 * Sends the video article requests of three screens and routes each outcome to the one view the
 * presenter was built with. Every constructor stores its view and registers this presenter on it,
 * leaving the other two view fields null. Every request except saveLinkList is wrapped by
 * callback. callback drops unfinished events, passes a successful result to the method's lambda
 * and sends any failure to onError, which picks the non-null view.
 */
package doctor.operations.video.mvp.article;

import com.brivonex.doctor.commonlibrary.api.share.data.ShareLinkData;
import com.brivonex.doctor.commonlibrary.api.share.data.ShareTextData;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import doctor.operations.video.api.articlelist.VideoArticleCommentApi;
import doctor.operations.video.api.articlelist.VideoArticleCommentsApi;
import doctor.operations.video.api.articlelist.VideoArticleDeleteApi;
import doctor.operations.video.api.articlelist.VideoArticleDetailApi;
import doctor.operations.video.api.articlelist.VideoArticleMoveApi;
import doctor.operations.video.api.articlelist.VideoArticleShareApi;
import doctor.operations.video.api.articlelist.VideoArticleShareLinksApi;
import doctor.operations.video.api.articlelist.VideoArticleShareTextApi;
import doctor.operations.video.api.articlelist.data.VideoArticleCanclePublishApi;
import doctor.operations.video.api.articlelist.data.VideoArticleCommentData;
import doctor.operations.video.api.articlelist.data.VideoArticleData;

/**
 * The presenter of the video article screens: the detail (article, comments, delete, unpublish,
 * move), the comment form and the Weibo share. Each screen makes its own and is handed it through
 * setPresenter; results go back to that screen's view.
 */
public class ArticleDetailPresenterImpl implements VideoShareContract.ArticleDetailPresenter {

    /**
     * Exactly one of these three is non-null, set by the constructor used. The success lambdas use
     * it directly, so each request method belongs with the view type that receives its result.
     */
    private VideoShareContract.ArticleDetailView detailView;
    private VideoShareContract.CommentView commentView;
    private VideoShareContract.VideoShareView shareView;

    public ArticleDetailPresenterImpl(VideoShareContract.ArticleDetailView view) {
        this.detailView = view;
        view.setPresenter(this);
    }

    public ArticleDetailPresenterImpl(VideoShareContract.CommentView view) {
        this.commentView = view;
        view.setPresenterUnchecked(this);
    }

    public ArticleDetailPresenterImpl(VideoShareContract.VideoShareView view) {
        this.shareView = view;
        view.setPresenter(this);
    }

    /** What a finished request hands on: its result when it went through, else its error. */
    private interface Done<T extends CommonResult> {
        /**
         * Runs only when the event is SUCCESS and isOkApi is set; every other finished outcome
         * goes to onError, so implementations never see a failed result.
         */
        void onSuccess(T result);
    }

    private <T extends CommonResult> IReturnCallback<T> callback(Done<T> done) {
        return (invoker, event, result) -> {
            // Events that are not a finish, such as the start of a request, are ignored, so no
            // view callback fires before the request ends.
            if (!IReturnCallback.ResponseEvent.isFinish(event)) {
                return;
            }
            // A SUCCESS event whose isOkApi is false counts as a failure and takes the else branch
            // with its errorItem.
            if (event == IReturnCallback.ResponseEvent.SUCCESS && result.isOkApi) {
                done.onSuccess(result);
            } else {
                onError(result.errorItem);
            }
        };
    }

    private void onError(ErrorItem errorItem) {
        // With a detail view, every failure lands in onLoadError, whichever request caused it.
        if (detailView != null) {
            detailView.onLoadError(errorItem);
        } else if (commentView != null) {
            commentView.onError(errorItem);
        } else if (shareView != null) {
            shareView.onError(errorItem);
        }
    }

    @Override
    public void loadArticleDetail(String articleId) {
        VideoArticleDetailApi api = new VideoArticleDetailApi(this, callback((VideoArticleData data) -> detailView.showArticle(data)));
        api.article_id = articleId;
        api.exec();
    }

    @Override
    public void loadComments(String articleId) {
        VideoArticleCommentsApi api = new VideoArticleCommentsApi(this, callback((VideoArticleCommentData data) -> detailView.showComments(data)));
        api.article_id = articleId;
        api.exec();
    }

    @Override
    public void deleteArticle(int tag, String articleId) {
        // The page code tag is passed as the request's invoker in place of this presenter;
        // unpublishArticle does the same.
        VideoArticleDeleteApi api = new VideoArticleDeleteApi(tag, callback(result -> detailView.onDeleteSuccess()));
        api.article_id = articleId;
        api.exec();
    }

    @Override
    public void unpublishArticle(int tag, String articleId) {
        VideoArticleCanclePublishApi api = new VideoArticleCanclePublishApi(tag, callback(result -> detailView.onUnpublishSuccess()));
        api.article_id = articleId;
        api.exec();
    }

    @Override
    public void moveArticle(String articleId, String seriesId) {
        // article_id picks the article and series_id the set it moves into.
        VideoArticleMoveApi api = new VideoArticleMoveApi(this, callback(result -> detailView.onMoveSuccess()));
        api.article_id = articleId;
        api.series_id = seriesId;
        api.exec();
    }

    @Override
    public void sendComment(String articleId, String toUserId, String content, String toUserName) {
        VideoArticleCommentApi api = new VideoArticleCommentApi(this, callback(result -> commentView.onCommentSuccess()));
        api.article_id = articleId;
        // The reply fields are copied as given; the contract treats the message as a reply only
        // when toUserId is set.
        api.to_user_id = toUserId;
        api.to_user_name = toUserName;
        api.content = content;
        api.exec();
    }

    @Override
    public void loadLinkList(String articleId) {
        // Only the reply's linkModels list reaches the view, not the whole ShareLinkData.
        VideoArticleShareLinksApi api = new VideoArticleShareLinksApi(this, callback((ShareLinkData data) -> shareView.onLinkListLoaded(data.linkModels)));
        api.article_id = articleId;
        api.exec();
    }

    @Override
    public void loadShareText(String articleId) {
        VideoArticleShareTextApi api = new VideoArticleShareTextApi(this, callback((ShareTextData data) -> shareView.onShareTextLoaded(data.shareText)));
        api.article_id = articleId;
        api.exec();
    }

    @Override
    public void shareArticle(String articleId, String type, String shareText) {
        // type is sent as given, the contract's "feed" or "card", and the text goes out as
        // share_info.
        VideoArticleShareApi api = new VideoArticleShareApi(this, callback(result -> shareView.onShareSuccess()));
        api.article_id = articleId;
        api.type = type;
        api.share_info = shareText;
        api.exec();
    }

    /** The choice is saved alongside the share; its outcome is not shown (the share's is). */
    @Override
    public void saveLinkList(String articleId, String linksJson) {
        // Same request class as loadLinkList, but with links_json set. Its callback ignores every
        // event, so no view hears of the outcome.
        VideoArticleShareLinksApi api = new VideoArticleShareLinksApi(this, (invoker, event, result) -> {
        });
        api.article_id = articleId;
        api.links_json = linksJson;
        api.exec();
    }
}
