/*
 * The list and intro screens' side of the group-doctor presenter: pages of articles with forward
 * counts, request errors, and closing the screen.
 */
package app.core.doctor.presenter.bloc.contract;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import app.core.doctor.model.bloc.entity.BlocData;

public interface BlocIntroductoryView {

    /** The presenter registers itself here from its constructor. */
    void setPresenter(BlocIntroductoryPresenter presenter);

    void onDataLoaded(BlocData data, LoadStatus.DataReqType req);

    void showError(ErrorItem error);

    void closeActivity();
}
