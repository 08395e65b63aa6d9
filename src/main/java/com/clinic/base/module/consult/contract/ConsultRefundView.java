package com.clinic.base.module.consult.contract;

import com.brivonex.doctor.api.account.data.BindResult;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.clinic.base.model.consult.detail.ConsultInfo;
import com.clinic.base.model.question.result.ConsultDetail;
import com.clinic.base.model.question.result.ReplyResult;

/** The old consult chat as its presenter sees it. */
public interface ConsultRefundView {

    void setPresenter(ConsultRefundPresenter presenter);

    /** A change (a reply, a referral) that the reloaded consult shows. */
    void reloadConsult();

    void onBindInfoReady(BindResult bindResult);

    void onBindSuccess();

    /** A reply of a consult with follow-ups went through. */
    void onReplySent();

    void onConsultDetailLoaded(ConsultDetail detail);

    void onQuestionListLoaded(ReplyResult result);

    void onConsultInfoLoaded(ConsultInfo info, boolean isRefresh, boolean hideBottomLayout);

    /** The follow-up was skipped; it waits for the assistant's review. */
    void onConsultFinishedByPatient();

    void onAppealStarted();

    void onError(ErrorItem error);
}
