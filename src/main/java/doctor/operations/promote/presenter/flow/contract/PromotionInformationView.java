package doctor.operations.promote.presenter.flow.contract;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import doctor.operations.promote.api.flow.data.FlowTaskInfoResult;

/** The ad task's promotion information (推广信息): exposure, price and end date of the task to publish or edit. */
public interface PromotionInformationView {

    void setPresenter(FlowDetailPresenter presenter);

    void showTaskInfo(FlowTaskInfoResult taskInfo);

    /** The task is saved; taskId names it for the pay step. */
    void onTaskSaved(String taskId);

    void onError(ErrorItem errorItem);
}
