/*
 * Sends useful expressions to the server and hands the outcome to the view: saveUseful posts new
 * text, updateUseful changes an existing one by id, and each reports success or the error item
 * only when the request finishes.
 */
package app.core.doctor.consult.useful.presenter;

import com.brivonex.doctor.api.ApiProtocol;
import com.brivonex.doctor.api.consult.UsefulExpressionApi;
import com.brivonex.doctor.api.model.UsefulExpressionModel;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback.ResponseEvent;

import app.core.doctor.consult.useful.presenter.contract.ConsultUsefulPresenter;
import app.core.doctor.consult.useful.presenter.contract.ConsultUsefulView;

/** Saves and updates useful expressions through UsefulExpressionApi. */
public class ConsultUsefulPresenterImpl implements ConsultUsefulPresenter {

    private final ConsultUsefulView view;

    public ConsultUsefulPresenterImpl(ConsultUsefulView view) {
        this.view = view;
        // The presenter hands itself to the view here, so constructing it is enough to link the
        // two.
        view.setPresenter(this);
    }

    @Override
    public void saveUseful(final UsefulExpressionModel model) {
        UsefulExpressionApi api = new UsefulExpressionApi(this, ApiProtocol.USEFUL_EXPRESSION_SAVE, (o, event, result) -> {
            if (ResponseEvent.isFinish(event)) {
                if (result.isOkApi) {
                    // The stored expression carries the server's id; a reply without one keeps
                    // the text sent.
                    view.onSaveSuccess(result.list.isEmpty() ? model : result.list.get(0));
                } else {
                    // Failures pass the server's error item to the view, as in updateUseful.
                    view.onError(result.errorItem);
                }
            }
        });
        // Only the model's content is sent when saving.
        api.content = model.getContent();
        api.exec();
    }

    @Override
    public void updateUseful(String id, final String content) {
        UsefulExpressionApi api = new UsefulExpressionApi(this, ApiProtocol.USEFUL_EXPRESSION_UPDATE, (o, event, result) -> {
            if (ResponseEvent.isFinish(event)) {
                if (result.isOkApi) {
                    // Success reports the text that was sent, not anything from the reply.
                    view.onUpdateSuccess(content);
                } else {
                    view.onError(result.errorItem);
                }
            }
        });
        api.id = id;
        api.content = content;
        api.exec();
    }
}
