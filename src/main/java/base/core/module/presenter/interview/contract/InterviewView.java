/*
 * The past-interview screen's side of its presenter: each loaded page together with the request
 * type that asked for it, or the request error.
 */
package base.core.module.presenter.interview.contract;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import com.brivonex.doctor.api.interview.InterviewResult;

public interface InterviewView {

    /** The presenter registers itself here from its constructor. */
    void setPresenter(InterviewPresenter presenter);

    void onLoaded(InterviewResult result, LoadStatus.DataReqType reqType);

    void onError(ErrorItem item);
}
