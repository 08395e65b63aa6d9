/*
 * Receives the feedback outcome: a sent submission, or an error such as a failed photo upload.
 */
package com.brivonex.doctor.presenter.feedback.contract;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

public interface FeedbackView {

    void setPresenter(FeedbackPresenter presenter);

    void onSubmitSuccess();

    void onRequestError(ErrorItem errorItem);
}
