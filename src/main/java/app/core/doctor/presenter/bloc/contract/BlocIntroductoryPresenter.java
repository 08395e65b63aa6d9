package app.core.doctor.presenter.bloc.contract;

import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

/** Loads the group-doctor articles of one list, a page at a time. */
public interface BlocIntroductoryPresenter {

    void loadData(int page, int pageSize, LoadStatus.DataReqType reqType);
}
