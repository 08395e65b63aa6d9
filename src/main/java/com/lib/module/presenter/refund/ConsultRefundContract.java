package com.lib.module.presenter.refund;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

/** Refunding a consult with a picked reason. */
public interface ConsultRefundContract {

    interface RefundPresenter {
        /** type is the reason's place in the list, 1-based; cause its text. */
        void submitRefund(String consultId, int type, String cause);
    }

    interface RefundView {
        void setPresenter(RefundPresenter presenter);

        void onRefundFailed(ErrorItem item);

        void onRefundSuccess();
    }
}
