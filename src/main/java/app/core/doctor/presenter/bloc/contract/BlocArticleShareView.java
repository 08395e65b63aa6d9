package app.core.doctor.presenter.bloc.contract;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import app.core.doctor.model.bloc.entity.BlocShareInfo;

/** The page that forwards a group-doctor article to Weibo. */
public interface BlocArticleShareView {

    /** The presenter registers itself here from its constructor. */
    void attachPresenter(BlocIntroductoryPresenter presenter);

    void showArticleDetail(BlocShareInfo shareInfo);

    void onForwardResult(boolean result);

    void handleError(ErrorItem err);
}
