package app.core.doctor.consult.useful.presenter.contract;

import com.brivonex.doctor.api.model.UsefulExpressionModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

public interface ConsultUsefulView {

    void setPresenter(ConsultUsefulPresenter presenter);

    void onError(ErrorItem errorItem);

    /** The text now stored for the expression edited. */
    void onUpdateSuccess(String content);

    /** The expression as stored, with the id the server gave it. */
    void onSaveSuccess(UsefulExpressionModel model);
}
