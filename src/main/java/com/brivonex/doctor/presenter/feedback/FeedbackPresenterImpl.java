/*
 * Sends user feedback, optionally after uploading its photos through the shared ImageUploadHelper.
 * submitWithImages waits for the helper's all-finished callback. It then either reports an upload
 * error or calls submitText with its own arguments. submitText builds one FeedbackApi request and
 * reports success or the server's error to the view.
 */
package com.brivonex.doctor.presenter.feedback;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.api.feedback.FeedbackApi;
import com.brivonex.doctor.commonlibrary.utils.helper.ImageUploadHelper;
import com.brivonex.doctor.presenter.feedback.contract.FeedbackPresenter;
import com.brivonex.doctor.presenter.feedback.contract.FeedbackView;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import java.util.List;

/** Sends the feedback screen's feedback, uploading its photos first. */
public class FeedbackPresenterImpl implements FeedbackPresenter {

    private final FeedbackView view;

    public FeedbackPresenterImpl(FeedbackView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void submitWithImages(String function, String content, List<PhotoModel> photos, String mailbox) {
        // Only the all-finished callback acts; the per-photo callbacks are empty, so the view
        // hears nothing until the helper reports that all uploads are done.
        ImageUploadHelper.getInstance().uploadImage(photos, new ImageUploadHelper.ImageUploadingListener() {
            @Override
            public void onUploadingStarted(int position, PhotoModel photo) {
            }

            @Override
            public void onUploadingComplete(int position, PhotoModel photo) {
            }

            @Override
            public void onUploadingFailed(int position, PhotoModel photo) {
            }

            @Override
            public void onUploadingCancelled(int position, PhotoModel photo) {
            }

            @Override
            public void onAsyncImageAllStarted(List<PhotoModel> all) {
            }

            @Override
            public void onAsyncImageAllFinish(List<PhotoModel> all, List<PhotoModel> uploaded, List<PhotoModel> failed) {
                // A photo that did not upload stops the feedback: it would arrive without it.
                if (failed != null && !failed.isEmpty()) {
                    // A fixed user-facing message with an empty code reports the upload failure.
                    view.onRequestError(new ErrorItem("", "图片上传失败，请重试"));
                } else {
                    // The photos list as it was given is sent, not the helper's uploaded list.
                    submitText(function, content, photos, mailbox);
                }
            }
        });
    }

    @Override
    public void submitText(String function, String content, List<PhotoModel> photos, String mailbox) {
        FeedbackApi api = new FeedbackApi(this, (invoker, event, result) -> {
            // Events before the finish and null results are dropped.
            if (!IReturnCallback.ResponseEvent.isFinish(event) || result == null) {
                return;
            }
            if (result.isOkApi) {
                view.onSubmitSuccess();
            } else {
                view.onRequestError(result.errorItem);
            }
        });
        api.function = function;
        api.content = content;
        api.photos = photos;
        api.mailbox = mailbox;
        api.exec();
    }
}
