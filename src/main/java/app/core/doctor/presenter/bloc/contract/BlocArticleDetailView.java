package app.core.doctor.presenter.bloc.contract;

import com.brivonex.doctor.api.model.BlocArticleDetailsModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import app.core.doctor.model.bloc.entity.BlocData;

/** The group-doctor article page: its forward records a page at a time, then its content. */
public interface BlocArticleDetailView {

    /** The presenter registers itself here from its constructor. */
    void setPresenter(BlocIntroductoryPresenter presenter);

    /** A page of forward records (data.forwardList, forwardCount, forwarded, hasMore). */
    void onDataLoaded(BlocData data, LoadStatus.DataReqType type);

    void showArticleDetails(BlocArticleDetailsModel model);

    /** The article is gone: back to the list. */
    void returnToList();

    void onError(ErrorItem errorItem);
}
