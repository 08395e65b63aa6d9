/*
 * Shows a paged list of promotion tasks, either those the user published or those the user joined,
 * chosen by the task_type intent extra. initView looks up the views, creates the presenter and
 * attaches the refresh, load-more, back and item-click handlers. initData then sets titles and
 * empty-state text for the type and requests the first page, so it depends on initView having run.
 * Each request comes back through onDataLoaded, which merges rows into taskList (the list shared
 * with the adapter) and moves the page counter, or through onError. Tapping a row opens the detail
 * screen matching the list type.
 */
package doctor.operations.promote.ui.flow;

import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.model.FlowTaskModel;

import com.brivonex.utils.list.ListUtils;

import java.util.ArrayList;
import java.util.List;

import doctor.operations.promote.adapter.FlowTaskAdapter;

import doctor.operations.promote.presenter.flow.FlowDetailPresenterImpl;
import doctor.operations.promote.presenter.flow.contract.FlowDetailPresenter;
import doctor.operations.promote.presenter.flow.contract.TaskListView;

@Route(path = "/promote/taskList", extras = 299)
public class TaskListActivity extends BaseOperationsActivity implements AdapterView.OnItemClickListener, TaskListView {


    public static final int TYPE_MINE = 0;
    public static final int TYPE_PARTAKE = 1;

    private int taskType = TYPE_MINE;

    /**
     * Shared by reference with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<FlowTaskModel> taskList = new ArrayList<>();

    private DoctorTitleBar titleBar;
    private LoadStatusView loadStatusView;
    private RefreshListView listView;
    private FlowTaskAdapter adapter;

    private FlowDetailPresenter presenter;

    @Override
    public int getLayout_id() {
        return R.layout.promote_activity_flow_list;
    }

    @Override
    public void initData() {
        // With no intent, or without the extra, the list shows tasks the user published.
        if (getIntent() != null) {
            taskType = getIntent().getIntExtra("task_type", TYPE_MINE);
        }
        adapter = new FlowTaskAdapter(this, taskList);
        listView.setAdapter(adapter);
        // Only the published type shows the right button that leads to choosing an article to
        // promote; the joined type leaves it as the layout sets it.
        if (taskType == TYPE_MINE) {
            titleBar.getCommon_tilte_text().setText("我发布的");
            titleBar.getCommonRightTv().setText("去推广");
            titleBar.getCommonRightTv().setVisibility(View.VISIBLE);
            adapter.setType(TYPE_MINE);
            loadStatusView.updateEmptyTitleDataMessage("您发布的任务将显示在这里");
            loadStatusView.updateEmptyDataMessage("");
        } else {
            titleBar.getCommon_tilte_text().setText("我参与的");
            adapter.setType(TYPE_PARTAKE);
            loadStatusView.updateEmptyTitleDataMessage("您参与的任务将显示在这里");
            loadStatusView.updateEmptyDataMessage("参与任务，完成后可获得对应的金币奖励哦~");
        }
        // page and pageSize are fields of the base activity.
        presenter.getTaskList(taskType, LoadStatus.DataReqType.INIT, page, pageSize);

    }


    @Override
    public void initView() {
        // The presenter reference is stored only by setPresenter, and initData calls the
        // presenter, so this line must run before initData.
        new FlowDetailPresenterImpl(this);
        titleBar = (DoctorTitleBar) getView(R.id.promote_put_flow_title);
        loadStatusView = (LoadStatusView) getView(R.id.promote_resource_details_load);
        listView = (RefreshListView) getView(R.id.promote_list);
        loadStatusView.setEmptyImage(R.mipmap.promote_flow_empty_flag);
        // The list is handed to the status view before LOADING is set, so the first request starts
        // from a loading state.
        loadStatusView.mNormalDataView = listView;

        loadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
        listView.setOnItemClickListener(this);

        titleBar.getCommonRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/promote/FlowChoiceArticle").navigation();
            }
        });

        titleBar.getCommonLeftIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setXListViewListener(new RefreshListView.XListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1. Load more reuses page, which onDataLoaded
                // advances.
                presenter.getTaskList(taskType, LoadStatus.DataReqType.REFRESH, 1, pageSize);
            }

            @Override
            public void onLoadMore() {
                presenter.getTaskList(taskType, LoadStatus.DataReqType.MORE, page, pageSize);
            }
        });
    }

    @Override
    public void onDataLoaded(int totalCount, LoadStatus.DataReqType reqType, List<FlowTaskModel> data, boolean hasMore) {

        // Runs for every request type, so any dialog shown by the base activity is dismissed as
        // each result arrives.
        dismissCommonSubmiDialog();
        listView.stopLoading();
        if (LoadStatus.DataReqType.INIT == reqType) {
            loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
            taskList.clear();
        } else if (LoadStatus.DataReqType.REFRESH == reqType) {
            // A refresh that returns no rows keeps the current list and leaves page where it was
            // instead of resetting it to 1.
            if (ListUtils.isNotEmpty(data)) {
                taskList.clear();
                page = 1;
            }
        }
        // Appended for every request type; for MORE nothing was cleared, so the new rows follow
        // the old ones. addAll throws if data is null.
        taskList.addAll(data);
        // EMPTY is set only when the merged list is empty, so an empty load more after earlier
        // rows keeps those rows visible.
        if (ListUtils.isEmpty(taskList)) {
            loadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);
        }
        // The page advances only when more data exists. Refresh loads page 1 with hasMore,
        // page becomes 2, and the next load more asks for page 2.
        if (hasMore) {
            listView.setPullLoadEnable(true);
            page++;
        } else {
            // With no more data, pull-to-load is switched off until a later response reports
            // hasMore.
            listView.setPullLoadEnable(false);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onError(ErrorItem errorItem) {
        // page is left unchanged here, so a retried load more asks for the same page.
        listView.stopLoading();
        // loadStatusView is not updated here; any error state shown comes from handleErrorAction.
        handleErrorAction(errorItem);
    }

    @Override
    public void setPresenter(FlowDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The row is taken from the adapter the list reports rather than by indexing taskList, so
        // that adapter resolves the position.
        FlowTaskModel task = (FlowTaskModel) parent.getAdapter().getItem(position);
        // The detail route follows the list type, and both routes receive the task id under
        // task_id.
        if (taskType == TYPE_MINE) {
            ARouter.getInstance().build("/promote/PutTaskDetails").withString("task_id", task.getTaskId()).navigation();
        } else {
            ARouter.getInstance().build("/promote/PartakeDetails").withString("task_id", task.getTaskId()).navigation();
        }

    }
}
