/*
 * Callbacks for the screen listing published or joined tasks. It receives the shared
 * FlowDetailPresenter through setPresenter and gets each page with the total count and whether
 * more remain.
 */
package doctor.operations.promote.presenter.flow.contract;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import java.util.List;

import doctor.operations.promote.model.FlowTaskModel;

/** My published (我发布的) or joined (我参与的) tasks. */
public interface TaskListView {

    void setPresenter(FlowDetailPresenter presenter);

    void onDataLoaded(int totalCount, LoadStatus.DataReqType reqType, List<FlowTaskModel> data, boolean hasMore);

    void onError(ErrorItem errorItem);
}
