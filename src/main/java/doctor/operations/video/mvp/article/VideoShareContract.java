package doctor.operations.video.mvp.article;

import com.brivonex.doctor.commonlibrary.entity.LinkShareModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import doctor.operations.video.api.articlelist.data.VideoArticleCommentData;
import doctor.operations.video.api.articlelist.data.VideoArticleData;

import java.util.List;

/**
 * The video article screens of the legacy video flow and their one presenter: the article detail
 * with its comments (ArticleDetailView), writing a comment or reply (CommentView) and sharing the
 * article to the bound Weibo account (VideoShareView). The comment screen once named this contract
 * under mvp.detail; it is one contract.
 */
public interface VideoShareContract {

    interface ArticleDetailPresenter {
        /** Loads the article; the result goes to showArticle. */
        void loadArticleDetail(String articleId);

        /** Loads all comments of the article; they go to showComments. */
        void loadComments(String articleId);

        /** Deletes the article; tag marks the request (the screen's page code). */
        void deleteArticle(int tag, String articleId);

        /** Takes a published article back to the drafts; tag marks the request. */
        void unpublishArticle(int tag, String articleId);

        /** Moves the article into another video set. */
        void moveArticle(String articleId, String seriesId);

        /** Posts a comment, or a reply to toUserId when set. */
        void sendComment(String articleId, String toUserId, String content, String toUserName);

        /** Loads the links that can go with a Weibo share. */
        void loadLinkList(String articleId);

        /** Loads the share text saved for the article. */
        void loadShareText(String articleId);

        /** Shares the article to Weibo as type "feed" or "card" with the given text. */
        void shareArticle(String articleId, String type, String shareText);

        /** Saves the links chosen for the share (a JSON list). */
        void saveLinkList(String articleId, String linksJson);
    }

    interface ArticleDetailView {
        void setPresenter(ArticleDetailPresenter presenter);

        void showArticle(VideoArticleData data);

        void showComments(VideoArticleCommentData data);

        void onDeleteSuccess();

        void onUnpublishSuccess();

        void onMoveSuccess();

        /** Any request of the detail screen failed. */
        void onLoadError(ErrorItem error);
    }

    interface CommentView {
        void setPresenter(ArticleDetailPresenter presenter);

        default void setPresenterUnchecked(Object presenter) {
            setPresenter((ArticleDetailPresenter) presenter);
        }

        void onCommentSuccess();

        void onError(ErrorItem errorItem);
    }

    interface VideoShareView {
        void setPresenter(ArticleDetailPresenter presenter);

        void onShareTextLoaded(String shareTxt);

        void onLinkListLoaded(List<LinkShareModel> linkList);

        void onShareSuccess();

        void onError(ErrorItem item);
    }
}
