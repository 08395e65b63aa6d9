package app.core.doctor.presenter.bloc;

import com.brivonex.doctor.api.bloc.BlocArticleListApi;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback.ResponseEvent;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import app.core.doctor.model.bloc.entity.BlocData;
import app.core.doctor.presenter.bloc.contract.BlocIntroductoryPresenter;
import app.core.doctor.presenter.bloc.contract.BlocIntroductoryView;

/**
 * Loads a page of one group-doctor article list (BlocArticleListApi) for its view; the list type
 * defaults to the latest articles.
 */
public class BlocIntroductoryPresenterImpl implements BlocIntroductoryPresenter {

    private final BlocIntroductoryView view;
    private final int listType;

    public BlocIntroductoryPresenterImpl(BlocIntroductoryView view) {
        this(view, BlocArticleListApi.TYPE_LATEST);
    }

    public BlocIntroductoryPresenterImpl(BlocIntroductoryView view, int listType) {
        this.view = view;
        this.listType = listType;
        view.setPresenter(this);
    }

    @Override
    public void loadData(int page, int pageSize, final LoadStatus.DataReqType reqType) {
        BlocArticleListApi api = new BlocArticleListApi(this, new IReturnCallback<BlocData>() {
            @Override
            public void onReturn(Object o, ResponseEvent event, BlocData result) {
                if (ResponseEvent.isFinish(event)) {
                    if (result.isOkApi) {
                        view.onDataLoaded(result, reqType);
                    } else {
                        view.showError(result.errorItem);
                    }
                }
            }
        });
        api.listType = listType;
        api.pageNumber = page;
        api.pageSize = pageSize;
        api.exec();
    }
}
