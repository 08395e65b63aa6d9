package com.brivonex.doctor.presenter.feedback.contract;

import com.brivonex.commbean.PhotoModel;

import java.util.List;

public interface FeedbackPresenter {

    /** Uploads the photos first; the feedback is sent once all of them are uploaded. */
    void submitWithImages(String function, String content, List<PhotoModel> photos, String mailbox);

    void submitText(String function, String content, List<PhotoModel> photos, String mailbox);
}
