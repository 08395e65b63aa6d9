/*
 * Receives the assistant presenter's results: the loaded questions, a cleared chat record and
 * request errors, and is handed its presenter through setPresenter.
 */
package com.brivonex.doctor.presenter.assistant.contract;

import com.brivonex.commbean.QuestionModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import java.util.List;

public interface AssistantView {

    void setPresenter(AssistantPresenter presenter);

    void onQuestionsLoaded(List<QuestionModel> questions);

    void onClearChatSuccess();

    void onRequestError(ErrorItem item);
}
