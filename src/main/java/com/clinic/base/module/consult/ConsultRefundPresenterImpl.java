/*
 * Turns the consult chat's actions into server requests, and their answers into view calls. Most
 * actions go through request, whose callback acts only on the finishing event. A good answer runs
 * the action's Answer; a bad one reaches view.onError unless reporting was turned off. Replies
 * with photos first run through uploadFrom, one upload at a time, which stores each returned id on
 * its PhotoModel; withPhotos then reads those ids into the reply's params. Weibo binding uses two
 * separate APIs with the same finish-then-ok pattern.
 */
package com.clinic.base.module.consult;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.api.account.BindAccountApi;
import com.brivonex.doctor.api.account.WeiboUserInfoApi;
import com.brivonex.doctor.api.account.data.BindResult;
import com.brivonex.doctor.api.consult.ConsultExchangeApi;
import com.brivonex.doctor.api.upload.UploadApi;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback.ResponseEvent;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.clinic.base.model.consult.detail.ConsultInfo;
import com.clinic.base.model.question.result.ConsultDetail;
import com.clinic.base.model.question.result.ReplyResult;
import com.clinic.base.module.consult.contract.ConsultRefundPresenter;
import com.clinic.base.module.consult.contract.ConsultRefundView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The old consult chat's presenter: each call is one ConsultExchangeApi request (photos are first
 * uploaded one by one through UploadApi), and its answer goes to the view. Registers itself with
 * the view on construction.
 */
public class ConsultRefundPresenterImpl implements ConsultRefundPresenter {

    /**
     * Receives every answer and error; set once in the constructor.
     */
    private final ConsultRefundView view;

    public ConsultRefundPresenterImpl(ConsultRefundView view) {
        this.view = view;
        // Done inside the constructor, so the view holds the presenter as soon as it exists.
        view.setPresenter(this);
    }

    /** Runs the request; a finished one goes to onOk, a failed one to the view's onError. */
    private <T extends CommonResult> ConsultExchangeApi<T> request(String path, Class<T> type, Answer<T> onOk) {
        return request(path, type, onOk, true);
    }

    /**
     * With reportError false, a failed answer is dropped: neither onOk nor the view hears of it.
     */
    private <T extends CommonResult> ConsultExchangeApi<T> request(String path, Class<T> type, Answer<T> onOk, boolean reportError) {
        return new ConsultExchangeApi<>(this, path, type, (o, event, result) -> {
            if (!ResponseEvent.isFinish(event)) {
                return;
            }
            if (result.isOkApi) {
                onOk.on(result);
            } else if (reportError) {
                view.onError(result.errorItem);
            }
        });
    }

    private interface Answer<T> {
        void on(T result);
    }

    @Override
    public void loadConsultDetail(String consultId) {
        request(ConsultExchangeApi.CONSULT_DETAIL, ConsultDetail.class, view::onConsultDetailLoaded)
                .param("consultId", consultId).exec();
    }

    @Override
    public void loadConsult(String consultId, boolean isRefresh, boolean hideBottomLayout) {
        // A failed refresh (every 5 s) is not shown; the next one tries again.
        request(ConsultExchangeApi.CONSULT_INFO, ConsultInfo.class,
                info -> view.onConsultInfoLoaded(info, isRefresh, hideBottomLayout), !isRefresh)
                .param("consultId", consultId).exec();
    }

    @Override
    public void sendReply(String consultId, String content, List<PhotoModel> photos) {
        // withPhotos adds pics (and mosaicPics) before the consult id and text; photos without an
        // id are left out.
        withPhotos(request(ConsultExchangeApi.REPLY, ReplyResult.class, view::onQuestionListLoaded), photos)
                .param("consultId", consultId).param("content", content).exec();
    }

    @Override
    public void sendAdviceReply(List<PhotoModel> photos, String consultId, String content, boolean isArticle) {
        // On success the view is told the reply was sent first, then asked to reload the consult.
        withPhotos(request(ConsultExchangeApi.ADVICE_REPLY, CommonResult.class, result -> {
            view.onReplySent();
            view.reloadConsult();
        }), photos).param("consultId", consultId).param("content", content).param("isArticle", isArticle).exec();
    }

    /** The uploaded photos' ids (pics), and those of the mosaicked ones (mosaicPics), comma-joined. */
    private static <T extends CommonResult> ConsultExchangeApi<T> withPhotos(ConsultExchangeApi<T> api, List<PhotoModel> photos) {
        if (photos == null || photos.isEmpty()) {
            return api;
        }
        List<String> ids = new ArrayList<>();
        List<String> mosaicIds = new ArrayList<>();
        for (PhotoModel photo : photos) {
            // Example: photos with ids a and b, b mosaicked, and a third with no id give pics=a,b
            // and mosaicPics=b; the third is not sent.
            if (StringUtils.isNotEmpty(photo.getPic_Id())) {
                ids.add(photo.getPic_Id());
                if (photo.getStatus() == PhotoModel.STATUS_MOSAIC) {
                    mosaicIds.add(photo.getPic_Id());
                }
            }
        }
        api.param("pics", String.join(",", ids));
        // mosaicPics is left out, not sent empty, when no photo is mosaicked.
        if (!mosaicIds.isEmpty()) {
            api.param("mosaicPics", String.join(",", mosaicIds));
        }
        return api;
    }

    @Override
    public void sendReplyWithPhotos(List<PhotoModel> photos, String consultId, String content, int consultType) {
        // The reply is sent only after the whole upload chain finishes; consultType 2 sends an
        // advice reply with isArticle false, and any other value sends a plain reply.
        uploadFrom(0, photos, () -> {
            if (consultType == 2) {
                sendAdviceReply(photos, consultId, content, false);
            } else {
                sendReply(consultId, content, photos);
            }
        });
    }

    /** Uploads photos[index..] in turn (those without an id yet), then runs done. */
    private void uploadFrom(int index, List<PhotoModel> photos, Runnable done) {
        // Past the end (at once for an empty list) the chain ends by running done; photos must not
        // be null.
        if (index >= photos.size()) {
            done.run();
            return;
        }
        PhotoModel photo = photos.get(index);
        // A photo that already has an id, or has no local path, is not uploaded; the chain moves
        // to the next index.
        if (StringUtils.isNotEmpty(photo.getPic_Id()) || StringUtils.isEmpty(photo.getSd_path())) {
            uploadFrom(index + 1, photos, done);
            return;
        }
        // The next index is started from this callback, so uploads run one after another in list
        // order.
        UploadApi api = new UploadApi(this, (o, event, result) -> {
            if (!ResponseEvent.isFinish(event)) {
                return;
            }
            // Success needs a non-empty picId; storing it on the photo lets withPhotos send it,
            // and lets a later call skip this photo.
            if (result.isOkApi && StringUtils.isNotEmpty(result.picId)) {
                photo.setPic_Id(result.picId);
                uploadFrom(index + 1, photos, done);
            } else {
                // On failure the chain stops and done never runs, so no reply is sent; photos
                // uploaded so far keep their ids.
                view.onError(result.errorItem != null ? result.errorItem : new ErrorItem("", "图片上传失败"));
            }
        });
        api.mFile = new File(photo.getSd_path());
        api.isConsult = photo.isConsult();
        // The upload runs on the calling thread; its answer comes back on the main thread.
        new Thread(api::exec).start();
    }

    @Override
    public void referConsult(String consultId) {
        // The referral's result is shown by reloading the consult.
        request(ConsultExchangeApi.REFER, CommonResult.class, result -> view.reloadConsult())
                .param("consultId", consultId).exec();
    }

    @Override
    public void skipConsult(String consultId) {
        request(ConsultExchangeApi.SKIP, CommonResult.class, result -> view.onConsultFinishedByPatient())
                .param("consultId", consultId).exec();
    }

    @Override
    public void appealComment(String consultId, String type) {
        request(ConsultExchangeApi.APPEAL, CommonResult.class, result -> view.onAppealStarted())
                .param("consultId", consultId).param("type", type).exec();
    }

    @Override
    public void shareConsult(String consultId, int type) {
        // Success needs no view update; only a failure is reported.
        request(ConsultExchangeApi.SHARE, CommonResult.class, result -> {
        }).param("consultId", consultId).param("type", type).exec();
    }

    @Override
    public void bindWeiBo(String token, String uid, String refreshToken, String expiresIn) {
        WeiboUserInfoApi api = new WeiboUserInfoApi(this, (o, event, result) -> {
            // Only the finishing event is handled; a good answer goes to onBindInfoReady.
            if (ResponseEvent.isFinish(event)) {
                if (result.isOkApi) {
                    view.onBindInfoReady(result);
                } else {
                    view.onError(result.errorItem);
                }
            }
        });
        api.accessToken = token;
        api.uid = uid;
        api.refreshToken = refreshToken;
        api.expiresIn = expiresIn;
        api.exec();
    }

    @Override
    public void bindAccount(BindResult account) {
        BindAccountApi api = new BindAccountApi(this, (o, event, result) -> {
            if (ResponseEvent.isFinish(event)) {
                if (result.isOkApi) {
                    view.onBindSuccess();
                } else {
                    view.onError(result.errorItem);
                }
            }
        });
        // Sends the given account as is; success only calls onBindSuccess.
        api.account = account;
        api.exec();
    }
}
