package app.core.main.module.readme.contract;

import com.brivonex.doctor.commonlibrary.entity.CommentsModel;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

/** The patient's readme (自述) detail: the article, its doctor and user comments, and the comment actions. */
public interface ReadmeDetailsPresenter {

    void loadArticle(String readmeId, int articleType);

    /** type is "drComment" (the doctors' comments) or "userComment" (the users', paged). */
    void loadComments(String readmeId, int page, LoadStatus.DataReqType reqType, String type);

    void postComment(CommentsModel comment);

    void deleteComment(String commentId, String readmeId);

    void reportComment(String commentId, String reportContent);
}
