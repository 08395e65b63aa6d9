/*
 * The view is registered in the constructor, and each loadInterviewDetail call sends one
 * InterviewDetailApi request for a page. When that request finishes, the view hears either the
 * loaded result or an error.
 */
package base.core.module.presenter.interview;

import com.brivonex.doctor.api.interview.InterviewDetailApi;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback.ResponseEvent;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import com.brivonex.doctor.api.interview.InterviewResult;
import base.core.module.presenter.interview.contract.InterviewPresenter;
import base.core.module.presenter.interview.contract.InterviewView;

/** Loads a page of a past interview (InterviewDetailApi) for its view. */
public class InterviewPresenterImpl implements InterviewPresenter {

    private final InterviewView view;

    public InterviewPresenterImpl(InterviewView view) {
        this.view = view;
        // Registration happens after the view is stored, so the view may start loading at once.
        view.setPresenter(this);
    }

    @Override
    public void loadInterviewDetail(String interviewId, int page, final LoadStatus.DataReqType reqType) {
        InterviewDetailApi api = new InterviewDetailApi(this, new IReturnCallback<InterviewResult>() {
            @Override
            public void onReturn(Object o, ResponseEvent event, InterviewResult result) {
                if (ResponseEvent.isFinish(event)) {
                    // An ok answer without data is sent to onError just like a failure, so
                    // onLoaded never receives a null data.
                    if (result.isOkApi && result.data != null) {
                        view.onLoaded(result, reqType);
                    } else {
                        view.onError(result.errorItem);
                    }
                }
            }
        });
        api.interviewId = interviewId;
        api.pageNumber = page;
        api.exec();
    }
}
