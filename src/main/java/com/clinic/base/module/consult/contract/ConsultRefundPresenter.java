package com.clinic.base.module.consult.contract;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.api.account.data.BindResult;

import java.util.List;

/** What the old consult chat asks of its presenter: loading, replying, referral, skip, appeal, Weibo binding. */
public interface ConsultRefundPresenter {

    /** A one-reply consult (ConsultRefundView.onConsultDetailLoaded). */
    void loadConsultDetail(String consultId);

    /** A consult with follow-ups (ConsultRefundView.onConsultInfoLoaded with the two flags). */
    void loadConsult(String consultId, boolean isRefresh, boolean hideBottomLayout);

    /** The one reply of a one-reply consult: text, with photos already uploaded (or none). */
    void sendReply(String consultId, String content, List<PhotoModel> photos);

    /** A reply in a consult with follow-ups; isArticle when it is an article link. */
    void sendAdviceReply(List<PhotoModel> photos, String consultId, String content, boolean isArticle);

    /** Uploads the photos, then replies as consultType asks (2: advice reply, else the one reply). */
    void sendReplyWithPhotos(List<PhotoModel> photos, String consultId, String content, int consultType);

    void referConsult(String consultId);

    void skipConsult(String consultId);

    /** type: dr_advice or dr_day_advice. */
    void appealComment(String consultId, String type);

    /** Syncs the consult's reply to the doctor's Weibo. */
    void shareConsult(String consultId, int type);

    /** Asks the server for the Weibo account behind the authorization (ConsultRefundView.onBindInfoReady). */
    void bindWeiBo(String token, String uid, String refreshToken, String expiresIn);

    void bindAccount(BindResult account);
}
