/*
 * One presenter class serves three kinds of screen, and the constructor used decides which. It
 * sets exactly one of the three view fields and registers itself with that view. loadData needs
 * the list view; loadForwardList and loadArticleDetails need the detail view; loadArticle and
 * publishForward need the share view; the other view fields stay null. Each request method builds
 * an Api object with this presenter and an anonymous callback, sets its fields and then calls
 * exec(). Each callback acts only on the finish event, sending an ok result to the view's success
 * method and anything else to its error method.
 */
package app.core.doctor.presenter.bloc;

import com.brivonex.doctor.api.bloc.BlocArticleDetailApi;
import com.brivonex.doctor.api.bloc.BlocArticleListApi;
import com.brivonex.doctor.api.bloc.BlocForwardApi;
import com.brivonex.doctor.api.bloc.BlocForwardListApi;
import com.brivonex.doctor.api.bloc.BlocShareInfoApi;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback.ResponseEvent;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import app.core.doctor.model.bloc.entity.BlocArticleDetailResult;
import app.core.doctor.model.bloc.entity.BlocData;
import app.core.doctor.presenter.bloc.contract.BlocArticleDetailView;
import app.core.doctor.presenter.bloc.contract.BlocIntroductoryPresenter;
import app.core.doctor.presenter.bloc.contract.BlocIntroductoryView;
import app.core.doctor.model.bloc.entity.BlocShareInfo;
import app.core.doctor.presenter.bloc.contract.BlocArticleShareView;

/**
 * The group-doctor mutual promotion requests for the screen that made it: a page of one article
 * list (BlocArticleListApi; the list type defaults to the latest articles) for the intro and list
 * tabs, an article's forward records and content for the article page, its forward card and the
 * forward to Weibo for the share page. Each screen only makes the requests of its own view.
 */
public class BlocIntroductoryPresenterImpl implements BlocIntroductoryPresenter {

    private BlocIntroductoryView view;
    private BlocArticleDetailView detailView;
    private BlocArticleShareView shareView;
    /**
     * Starts at TYPE_LATEST, so presenters built for the detail or share view hold that default
     * too; only loadData reads it.
     */
    private int listType = BlocArticleListApi.TYPE_LATEST;

    public BlocIntroductoryPresenterImpl(BlocIntroductoryView view) {
        // Delegates, so the one-argument form is the two-argument form with the latest-articles
        // list.
        this(view, BlocArticleListApi.TYPE_LATEST);
    }

    public BlocIntroductoryPresenterImpl(BlocIntroductoryView view, int listType) {
        this.view = view;
        this.listType = listType;
        // Registration comes after the fields are set, so the view never receives a presenter
        // whose view or list type is unset.
        view.setPresenter(this);
    }

    public BlocIntroductoryPresenterImpl(BlocArticleDetailView detailView) {
        this.detailView = detailView;
        detailView.setPresenter(this);
    }

    public BlocIntroductoryPresenterImpl(BlocArticleShareView shareView) {
        this.shareView = shareView;
        shareView.attachPresenter(this);
    }

    @Override
    public void loadData(int page, int pageSize, final LoadStatus.DataReqType reqType) {
        BlocArticleListApi api = new BlocArticleListApi(this, new IReturnCallback<BlocData>() {
            @Override
            public void onReturn(Object o, ResponseEvent event, BlocData result) {
                // Events other than the finish event are dropped, so the view hears nothing until
                // the request has ended.
                if (ResponseEvent.isFinish(event)) {
                    if (result.isOkApi) {
                        // reqType is handed back exactly as the caller gave it, so the view can
                        // tell which kind of request this page answers.
                        view.onDataLoaded(result, reqType);
                    } else {
                        view.showError(result.errorItem);
                    }
                }
            }
        });
        // The Api fields must all be set before exec(); setting them afterwards would not reach
        // the request already sent.
        api.listType = listType;
        api.pageNumber = page;
        api.pageSize = pageSize;
        api.exec();
    }

    @Override
    public void loadForwardList(String articleId, int page, final LoadStatus.DataReqType reqType) {
        BlocForwardListApi api = new BlocForwardListApi(this, new IReturnCallback<BlocData>() {
            @Override
            public void onReturn(Object o, ResponseEvent event, BlocData result) {
                if (ResponseEvent.isFinish(event)) {
                    if (result.isOkApi) {
                        detailView.onDataLoaded(result, reqType);
                    } else {
                        detailView.onError(result.errorItem);
                    }
                }
            }
        });
        api.articleId = articleId;
        api.pageNumber = page;
        // Unlike loadData, no pageSize is set here, so the page size is whatever
        // BlocForwardListApi holds by default.
        api.exec();
    }

    @Override
    public void loadArticleDetails(String articleId, int articleType) {
        BlocArticleDetailApi api = new BlocArticleDetailApi(this, new IReturnCallback<BlocArticleDetailResult>() {
            @Override
            public void onReturn(Object o, ResponseEvent event, BlocArticleDetailResult result) {
                if (ResponseEvent.isFinish(event)) {
                    // The model check sits beside isOkApi: only an ok answer that also carries a
                    // model is shown, and a failed answer goes to onError whatever its model
                    // holds.
                    if (result.isOkApi && result.model != null) {
                        detailView.showArticleDetails(result.model);
                    } else if (result.isOkApi) {
                        // answered without an article: it was taken down
                        detailView.returnToList();
                    } else {
                        detailView.onError(result.errorItem);
                    }
                }
            }
        });
        api.articleId = articleId;
        api.articleType = articleType;
        api.exec();
    }

    @Override
    public void loadArticle(String articleId, int articleType) {
        // Fetches the forward card (BlocShareInfo) for the share view, not the article body that
        // loadArticleDetails fetches.
        BlocShareInfoApi api = new BlocShareInfoApi(this, new IReturnCallback<BlocShareInfo>() {
            @Override
            public void onReturn(Object o, ResponseEvent event, BlocShareInfo result) {
                if (ResponseEvent.isFinish(event)) {
                    if (result.isOkApi) {
                        shareView.showArticleDetail(result);
                    } else {
                        shareView.handleError(result.errorItem);
                    }
                }
            }
        });
        api.articleId = articleId;
        api.articleType = articleType;
        api.exec();
    }

    @Override
    public void publishForward(int shareType, String content, String articleId) {
        BlocForwardApi api = new BlocForwardApi(this, new IReturnCallback<CommonResult>() {
            @Override
            public void onReturn(Object o, ResponseEvent event, CommonResult result) {
                if (ResponseEvent.isFinish(event)) {
                    // Three outcomes: ok gives onForwardResult(true); a failure with an errorItem
                    // gives handleError; a failure without one gives onForwardResult(false), so
                    // every finished forward reaches the share view.
                    if (result.isOkApi) {
                        shareView.onForwardResult(true);
                    } else if (result.errorItem != null) {
                        shareView.handleError(result.errorItem);
                    } else {
                        shareView.onForwardResult(false);
                    }
                }
            }
        });
        // shareType and content are sent as the caller gave them, normally the card kind and words
        // from the share info loaded earlier.
        api.shareType = shareType;
        api.content = content;
        api.articleId = articleId;
        api.exec();
    }
}
