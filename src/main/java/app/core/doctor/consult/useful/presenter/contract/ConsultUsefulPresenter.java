package app.core.doctor.consult.useful.presenter.contract;

import com.brivonex.doctor.api.model.UsefulExpressionModel;

/** Saves a new useful expression or changes the text of one. */
public interface ConsultUsefulPresenter {

    void saveUseful(UsefulExpressionModel model);

    void updateUseful(String id, String content);
}
