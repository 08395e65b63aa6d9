package com.brivonex.doctor.presenter.assistant.contract;

import com.brivonex.commbean.PhotoModel;

public interface AssistantPresenter {

    void loadQuestions();

    /** Uploads the picture, then sends it as a message of the given type. */
    void uploadImage(PhotoModel photo, int type);

    /** Sends a message; the conversation is loaded again once it is sent. */
    void sendMessage(int type, String message);

    void clearChatRecord();
}
