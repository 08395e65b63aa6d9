package doctor.operations.promote.presenter.flow.contract;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import java.util.List;

import doctor.operations.promote.api.flow.data.FlowDetailResult;
import doctor.operations.promote.api.flow.data.FlowResult;
import doctor.operations.promote.model.FlowTaskModel;
import doctor.operations.promote.model.PutOnArticleModel;

/**
 * The view of the flow market's index, article choice, task detail (publisher) and forward screens.
 * Each of these screens implements the callbacks of the calls it makes; the others stay empty.
 */
public interface FlowDetailView {

    void setPresenter(FlowDetailPresenter presenter);

    // 首页
    default void showIndexStats(FlowResult result) {
    }

    default void showTaskLists(List<FlowTaskModel> putData, List<FlowTaskModel> partakeData) {
    }

    default void onTaskListLoaded(LoadStatus.DataReqType type, List<FlowTaskModel> list, boolean hasMore) {
    }

    /** 未开启接收任务时，新任务一栏的空状态 */
    default void showUnReceiveEmpty() {
    }

    default void onRequestError(ErrorItem errorItem) {
    }

    // 选择文章
    default void onDataLoaded(List<PutOnArticleModel> datas, LoadStatus.DataReqType dataReqType, boolean hasMore) {
    }

    default void onArticleChecked() {
    }

    default void onLoadError(ErrorItem errorItem) {
    }

    // 任务详情（发布者）
    default void onTaskDetailLoaded(int requestCode, FlowDetailResult result) {
    }

    default void onForwardListLoaded(int requestCode, LoadStatus.DataReqType reqType, FlowDetailResult result, boolean hasMore) {
    }

    // 转发到微博
    default void onSuccess() {
    }

    default void showError(ErrorItem item) {
    }
}
