package core.shared.app.mvp.consult;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

/** Refunding a consult with a reason (the old screen, reasons without types). */
public interface ConsultRefundContract {

    interface ConsultRefundPresenter {
        void refund(String consultId, String reason);
    }

    interface ConsultRefundView {
        void bindPresenter(ConsultRefundPresenter presenter);

        void onRefundSucceeded();

        void onError(ErrorItem error);
    }
}
