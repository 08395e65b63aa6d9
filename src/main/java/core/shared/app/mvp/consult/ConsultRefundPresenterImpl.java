/*
 * Each refund call builds a ConsultRefundApi carrying the consult id and reason and runs it; the
 * callback reports success, or the error item, to the view once the request finishes.
 */
package core.shared.app.mvp.consult;

import com.brivonex.doctor.api.consult.ConsultRefundApi;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback.ResponseEvent;

/** Sends the refund through ConsultRefundApi and reports the outcome to the view. */
public class ConsultRefundPresenterImpl implements ConsultRefundContract.ConsultRefundPresenter {

    private final ConsultRefundContract.ConsultRefundView view;

    public ConsultRefundPresenterImpl(ConsultRefundContract.ConsultRefundView view) {
        this.view = view;
        // The presenter registers itself with the view on construction, so creating it is all it
        // takes to wire the two.
        view.bindPresenter(this);
    }

    @Override
    public void refund(String consultId, String reason) {
        ConsultRefundApi api = new ConsultRefundApi(this, (o, event, result) -> {
            // Only the finishing event reaches the view; other events are ignored.
            if (ResponseEvent.isFinish(event)) {
                if (result.isOkApi) {
                    view.onRefundSucceeded();
                } else {
                    view.onError(result.errorItem);
                }
            }
        });
        api.consultId = consultId;
        api.refundReason = reason;
        api.exec();
    }
}
