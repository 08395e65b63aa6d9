package base.core.module.presenter.interview.contract;

import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

/** Loads a past interview a page of questions at a time. */
public interface InterviewPresenter {

    void loadInterviewDetail(String interviewId, int page, LoadStatus.DataReqType reqType);
}
