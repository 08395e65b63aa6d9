package app.core.doctor.presenter.bloc.contract;

import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

/**
 * The group-doctor mutual promotion (团医互推) requests: a page of one article list; an article's
 * forward records and content (detail page); its Weibo forward card and the forward itself (share
 * page).
 */
public interface BlocIntroductoryPresenter {

    void loadData(int page, int pageSize, LoadStatus.DataReqType reqType);

    void loadForwardList(String articleId, int page, LoadStatus.DataReqType reqType);

    void loadArticleDetails(String articleId, int articleType);

    void loadArticle(String articleId, int articleType);

    /** Forwards the article to Weibo with the doctor's words; shareType names the card posted. */
    void publishForward(int shareType, String content, String articleId);
}
