package doctor.operations.promote.presenter.flow.contract;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

/** The reason editor: why a task is closed, or why a forward is appealed. */
public interface ReasonEditView {

    void setPresenter(FlowDetailPresenter presenter);

    void onError(ErrorItem errorItem);

    void onSuccess();
}
