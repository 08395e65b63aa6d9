/*
 * The constructor registers the presenter with its view. Each submitRefund builds a new
 * ConsultRefundApi, fills in the consult id, type and reason, runs it, and reports the finishing
 * event to the view.
 */
package com.lib.module.presenter.refund;

import com.brivonex.doctor.api.consult.ConsultRefundApi;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback.ResponseEvent;

/** Sends the refund through ConsultRefundApi and reports the outcome to the view. */
public class ConsultRefundPresenter implements ConsultRefundContract.RefundPresenter {

    private final ConsultRefundContract.RefundView view;

    public ConsultRefundPresenter(ConsultRefundContract.RefundView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void submitRefund(String consultId, int type, String cause) {
        ConsultRefundApi api = new ConsultRefundApi(this, (o, event, result) -> {
            // Events before finish are ignored; the view is told only on a finish event.
            if (ResponseEvent.isFinish(event)) {
                if (result.isOkApi) {
                    view.onRefundSuccess();
                } else {
                    view.onRefundFailed(result.errorItem);
                }
            }
        });
        api.consultId = consultId;
        // The 1-based type is sent as text, so type 2 goes as "2".
        api.refundType = String.valueOf(type);
        api.refundReason = cause;
        api.exec();
    }
}
