/*
 * Drives the assistant chat. loadQuestions fetches the list for onQuestionsLoaded. A message,
 * either text or a picture uploaded first, is sent, and on success the whole list is loaded again
 * rather than appended. Clearing reports onClearChatSuccess. Every request ignores non-finishing
 * events and null results, and a failed one goes to onRequestError.
 */
package com.brivonex.doctor.presenter.assistant;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.api.assistant.AssistantClearApi;
import com.brivonex.doctor.api.assistant.AssistantListApi;
import com.brivonex.doctor.api.assistant.AssistantSendApi;
import com.brivonex.doctor.commonlibrary.utils.helper.ImageUploadHelper;
import com.brivonex.doctor.presenter.assistant.contract.AssistantPresenter;
import com.brivonex.doctor.presenter.assistant.contract.AssistantView;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import java.util.List;

/** The doctor-assistant chat: loads, sends (text or an uploaded picture) and clears it. */
public class AssistantPresenterImpl implements AssistantPresenter {

    private final AssistantView view;

    public AssistantPresenterImpl(AssistantView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadQuestions() {
        new AssistantListApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event) || result == null) {
                return;
            }
            if (result.isOkApi) {
                view.onQuestionsLoaded(result.questions);
            } else {
                view.onRequestError(result.errorItem);
            }
        }).exec();
    }

    @Override
    public void uploadImage(PhotoModel photo, int type) {
        // Of the upload callbacks, only the overall finish is acted on; the per-picture ones do
        // nothing.
        ImageUploadHelper.getInstance().uploadImage(photo, new ImageUploadHelper.ImageUploadingListener() {
            @Override
            public void onUploadingStarted(int position, PhotoModel model) {
            }

            @Override
            public void onUploadingComplete(int position, PhotoModel model) {
            }

            @Override
            public void onUploadingFailed(int position, PhotoModel model) {
            }

            @Override
            public void onUploadingCancelled(int position, PhotoModel model) {
            }

            @Override
            public void onAsyncImageAllStarted(List<PhotoModel> all) {
            }

            @Override
            public void onAsyncImageAllFinish(List<PhotoModel> all, List<PhotoModel> uploaded, List<PhotoModel> failed) {
                // If no picture was uploaded, nothing is sent; the view gets an error item built
                // here.
                if (uploaded == null || uploaded.isEmpty()) {
                    view.onRequestError(new ErrorItem("", "图片上传失败，请重试"));
                } else {
                    // Only the first uploaded picture's id is sent, with empty text and the type
                    // given to uploadImage.
                    send(type, "", uploaded.get(0).getPic_Id());
                }
            }
        });
    }

    @Override
    public void sendMessage(int type, String message) {
        // A text message is sent with no picture id.
        send(type, message, null);
    }

    private void send(int type, String content, String picId) {
        AssistantSendApi api = new AssistantSendApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event) || result == null) {
                return;
            }
            if (result.isOkApi) {
                // A sent message is shown by reloading the list, so the view gets the server's
                // full list through onQuestionsLoaded.
                loadQuestions();
            } else {
                view.onRequestError(result.errorItem);
            }
        });
        // The fields are set before exec; type, content and picId go together in one request.
        api.type = type;
        api.content = content;
        api.picId = picId;
        api.exec();
    }

    @Override
    public void clearChatRecord() {
        new AssistantClearApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event) || result == null) {
                return;
            }
            if (result.isOkApi) {
                view.onClearChatSuccess();
            } else {
                view.onRequestError(result.errorItem);
            }
        }).exec();
    }
}
