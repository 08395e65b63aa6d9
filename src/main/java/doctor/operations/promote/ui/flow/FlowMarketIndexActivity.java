/*
 * Shows a promotion task dashboard: a stats header, the user's published and participated task
 * lists, and a paged list of new tasks, all inside one pull-to-refresh scroll view. onCreate
 * builds the presenter and asks for the index and the task lists. showIndexStats fills the header.
 * showTaskLists fills the two fixed lists and then starts the first page of new tasks, which comes
 * back through onTaskListLoaded. Pull-to-refresh and the local refresh broadcast repeat that same
 * chain, and pulling up loads further pages. initData reads views assigned in initView, so
 * initView must run first.
 */
package doctor.operations.promote.ui.flow;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.commonlibrary.receiver.CommonReceiver;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.ListViewInScrollView;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshScrollView;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.api.flow.data.FlowResult;
import doctor.operations.promote.model.FlowTaskModel;

import com.brivonex.doctor.commonlibrary.common.DoctorConfig;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.toast.comm.ToastUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import doctor.operations.promote.adapter.FlowTaskAdapter;
import doctor.operations.promote.presenter.flow.FlowDetailPresenterImpl;
import doctor.operations.promote.presenter.flow.contract.FlowDetailPresenter;
import doctor.operations.promote.presenter.flow.contract.FlowDetailView;

/**
 * ARouter opens this screen by this path; the item and button handlers below open other screens by
 * path in the same way.
 */
@Route(path = "/promote/FlowMarketIndex", extras = 299)
public class FlowMarketIndexActivity extends BaseOperationsActivity implements View.OnClickListener, FlowDetailView, RefreshScrollView.IXScrollViewListener, CommonReceiver.BroadcastListener {
    private FlowDetailPresenter presenter;//业务类
    private RefreshScrollView scrollView;
    /**
     * loadStatusView covers the whole scroll view, while newLoadStatusView covers only the
     * new-task list, so that section can show its own empty state while the other sections stay
     * visible.
     */
    private LoadStatusView loadStatusView, newLoadStatusView;
    /**
     * Each of these three lists is given to its adapter once, in initData; later updates clear and
     * refill the same instance so the adapter keeps seeing the current data.
     */
    private List<FlowTaskModel> putTasks = new ArrayList<>();
    private List<FlowTaskModel> partakeTasks = new ArrayList<>();
    private List<FlowTaskModel> newTasks = new ArrayList<>();
    private FlowTaskAdapter putAdapter;  //已投放
    private FlowTaskAdapter partakeAdapter;  //已参与
    /**
     * Adapter for the paged new-task list, the only list that grows through load-more.
     */
    private FlowTaskAdapter newAdapter;
    private ListViewInScrollView putList;
    private ListViewInScrollView partakeList;
    private ListViewInScrollView newList;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Registered in initView and unregistered in onDestroy; it forwards broadcasts to
     * onBroadcastReceived.
     */
    private CommonReceiver receiver;

    private TextView mySendNumber, myPartakeNumber, exposureNumber, goldNumber;
    private TextView promotionButton;

    private RelativeLayout guideLayout, layoutPut, layoutPartake, layoutNew, layoutMySend, layoutMyPartake;

    @Override
    public int getLayout_id() {
        return R.layout.promote_activity_flow_market_index;
    }


    @Override
    public void initData() {
        // The guide overlay depends on a config flag that is cleared straight after it is read, so
        // later visits skip the overlay until something sets the flag again.
        if (DoctorConfig.getInstance().getDoctorAppConfigModel().isFlowMarket()) {
            guideLayout.setVisibility(View.VISIBLE);
        }
        DoctorConfig.getInstance().getDoctorAppConfigModel().setFlowMarket(false);
        // Each adapter gets a type constant that sets which section it serves, and it wraps the
        // list instance that the show methods refill.
        putAdapter = new FlowTaskAdapter(this, putTasks);
        putAdapter.setType(FlowTaskAdapter.TYPE_PUT);
        partakeAdapter = new FlowTaskAdapter(this, partakeTasks);
        partakeAdapter.setType(FlowTaskAdapter.TYPE_PARTAKE);
        newAdapter = new FlowTaskAdapter(this, newTasks);
        newAdapter.setType(FlowTaskAdapter.TYPE_NEW);
        putList.setAdapter(putAdapter);
        partakeList.setAdapter(partakeAdapter);
        newList.setAdapter(newAdapter);
    }

    @Override
    public void initView() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        // This action string must match the one checked in onBroadcastReceived, or a broadcast
        // would be received and then ignored.
        intentFilter.addAction("flow_index_refresh_PROMOTE_RECEIVER");
        receiver = new CommonReceiver();
        localBroadcastManager.registerReceiver(receiver, intentFilter);
        receiver.setListener(this);
        guideLayout = (RelativeLayout) getView(R.id.promote_layout_guide);
        scrollView = (RefreshScrollView) this.findViewById(R.id.promote_mScroll);
        scrollView.setPullLoadEnable(false);
        loadStatusView = (LoadStatusView) getView(R.id.promote_mLoadStatusView);
        loadStatusView.mNormalDataView = scrollView;
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
        // The index content is inflated on its own and placed in the scroll view, so its children
        // are found on this view; promotionButton and the title bar buttons are found on the
        // activity instead.
        View view = View.inflate(this, R.layout.promote_layout_flow_index, null);
        scrollView.setView(view);
        mySendNumber = (TextView) view.findViewById(R.id.promote_my_send_number);
        myPartakeNumber = (TextView) view.findViewById(R.id.promote_my_partake_number);
        exposureNumber = (TextView) view.findViewById(R.id.promote_exposure_number);
        goldNumber = (TextView) view.findViewById(R.id.promote_gold_number);
        putList = (ListViewInScrollView) view.findViewById(R.id.promote_put_list);
        partakeList = (ListViewInScrollView) view.findViewById(R.id.promote_partake_list);
        newList = (ListViewInScrollView) view.findViewById(R.id.promote_new_list);
        layoutPartake = (RelativeLayout) view.findViewById(R.id.promote_layout_partake);
        layoutPut = (RelativeLayout) view.findViewById(R.id.promote_layout_put);
        layoutNew = (RelativeLayout) view.findViewById(R.id.promote_layout_new);
        layoutMySend = (RelativeLayout) view.findViewById(R.id.promote_layout_my_send);
        layoutMyPartake = (RelativeLayout) view.findViewById(R.id.promote_layout_my_partake);

        // This uses the same id as the activity-level status view, but the lookup runs on the
        // inflated view, so it finds the separate instance inside the index layout.
        newLoadStatusView = (LoadStatusView) view.findViewById(R.id.promote_mLoadStatusView);
        newLoadStatusView.mNormalDataView = newList;
        newLoadStatusView.setEmptyImage(R.mipmap.promote_flow_empty_flag);
        newLoadStatusView.updateEmptyTitleDataMessage("新的任务将显示在这里");
        newLoadStatusView.updateEmptyDataMessage("参与任务，完成后可获得对应的金币奖励哦~");
        newLoadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);

        promotionButton = (TextView) this.findViewById(R.id.promotionButton);

        guideLayout.setOnClickListener(this);
        scrollView.setIXScrollViewListener(this);
        promotionButton.setOnClickListener(this);
        findViewById(R.id.common_iv_left).setOnClickListener(this);
        findViewById(R.id.mIvRightSecond).setOnClickListener(this);
        findViewById(R.id.common_tv_right).setOnClickListener(this);

        // Rows in the published and participated lists open their detail screen by task id without
        // checking state.
        putList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FlowTaskModel model = putAdapter.getItem(position);
                ARouter.getInstance().build("/promote/PutTaskDetails").withString("task_id", model.getTaskId()).navigation();
            }
        });
        partakeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FlowTaskModel model = partakeAdapter.getItem(position);
                ARouter.getInstance().build("/promote/PartakeDetails").withString("task_id", model.getTaskId()).navigation();
            }
        });
        newList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FlowTaskModel model = newAdapter.getItem(position);
                // The red-point marker is cleared before the state check, so even a row that is
                // then blocked loses its marker.
                model.setRedPoint(false);
                newAdapter.notifyDataSetChanged();
                // States 8 and 9 only show a toast and stay on this screen; any other state opens
                // the participation details.
                if (8 == model.getTaskState()) {
                    ToastUtils.show("名额已满，下次早点哦");
                    return;
                } else if (9 == model.getTaskState()) {
                    ToastUtils.show("任务已过期，去看看其他任务吧！");
                    return;
                } else {
                    ARouter.getInstance().build("/promote/PartakeDetails").withString("task_id", model.getTaskId()).navigation();
                }
            }
        });

        layoutMySend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both stat cards open the same task list route, which gets 0 from the published
                // card and 1 from the participated card.
                ARouter.getInstance().build("/promote/taskList").withInt("task_type", 0).navigation();
            }
        });
        layoutMyPartake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/promote/taskList").withInt("task_type", 1).navigation();
            }
        });
    }

    @Override
    public void showIndexStats(FlowResult result) {
        // If the index model is null, the header keeps whatever numbers it showed before.
        if (result.mFlowIndexModel != null) {
            mySendNumber.setText(String.valueOf(result.mFlowIndexModel.getMyPublishCnt()));
            myPartakeNumber.setText(String.valueOf(result.mFlowIndexModel.getMyParticipateCnt()));
            exposureNumber.setText(result.mFlowIndexModel.getGainExposureCnt());
            goldNumber.setText(String.valueOf(result.mFlowIndexModel.getGainGoldCnt()));
        }

    }

    @Override
    public void showTaskLists(List<FlowTaskModel> putData, List<FlowTaskModel> partakeData) {
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
        putTasks.clear();
        if (ListUtils.isNotEmpty(putData)) {
            putTasks.addAll(putData);
            layoutPut.setVisibility(View.VISIBLE);
        } else {
            layoutPut.setVisibility(View.GONE);
        }
        putAdapter.notifyDataSetChanged();

        partakeTasks.clear();
        if (ListUtils.isNotEmpty(partakeData)) {
            partakeTasks.addAll(partakeData);
            layoutPartake.setVisibility(View.VISIBLE);
        } else {
            layoutPartake.setVisibility(View.GONE);
        }
        partakeAdapter.notifyDataSetChanged();
        // Resetting the page and starting an INIT load here chains the new-task reload onto every
        // task-list load, including refreshes and broadcasts.
        page = 1;
        presenter.loadNewTasks(LoadStatus.DataReqType.INIT, page, pageSize);
    }

    @Override
    public void onTaskListLoaded(LoadStatus.DataReqType type, List<FlowTaskModel> list, boolean hasMore) {
        newLoadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
        if (type == LoadStatus.DataReqType.INIT || type == LoadStatus.DataReqType.REFRESH) {
            newTasks.clear();
            newTasks.addAll(list);
            scrollView.scrollTo(0, 0);
        } else if (type == LoadStatus.DataReqType.MORE) {
            newTasks.addAll(list);
        }
        if (hasMore) {
            scrollView.setPullLoadEnable(true);
            // page moves on only when the server reports more data, and onLoadMore sends the
            // current value. For example, INIT asks for page 1, hasMore makes page 2, and the
            // next pull fetches page 2.
            page++;
        } else {
            scrollView.setPullLoadEnable(false);
        }
        newAdapter.notifyDataSetChanged();
        // When all three lists are empty, the whole index becomes one empty state. The default
        // image and texts are set again because showUnReceiveEmpty may have swapped them. For
        // example, with 0 new and 2 published tasks, only the next branch runs, and it keeps
        // whatever image and text the new section already has.
        if (newAdapter.getCount() + partakeAdapter.getCount() + putAdapter.getCount() <= 0) {
            newLoadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);
            newLoadStatusView.setEmptyImage(R.mipmap.promote_flow_empty_flag);
            newLoadStatusView.updateEmptyTitleDataMessage("新的任务将显示在这里");
            newLoadStatusView.updateEmptyDataMessage("参与任务，完成后可获得对应的金币奖励哦~");
            layoutPut.setVisibility(View.GONE);
            layoutPartake.setVisibility(View.GONE);
            layoutNew.setVisibility(View.VISIBLE);
        } else if (newAdapter.getCount() <= 0) {
            newLoadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);
        }
    }

    @Override
    public void setPresenter(FlowDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRequestError(ErrorItem errorItem) {
        handleErrorAction(errorItem);
    }

    @Override
    public void showUnReceiveEmpty() {
        newLoadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);
        newLoadStatusView.setEmptyImage(R.mipmap.promote_empty_un_receive_task);
        newLoadStatusView.updateEmptyTitleDataMessage(getResources().getString(R.string.promote_flow_new_task_un_receive_title));
        newLoadStatusView.updateEmptyDataMessage(getResources().getString(R.string.promote_flow_new_task_un_receive));
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.promote_layout_guide) {
            // Tapping the overlay hides it for this visit only; the flag was already cleared in
            // initData.
            guideLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.common_iv_left) {
            finish();
        } else if (view.getId() == R.id.mIvRightSecond) {
            ARouter.getInstance().build("/promote/GuideFlow").withInt("guide_show_bottom", 1).navigation();
        } else if (view.getId() == R.id.promotionButton) {
            ARouter.getInstance().build("/promote/FlowChoiceArticle").navigation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the presenter registers itself through setPresenter
        new FlowDetailPresenterImpl(this);
        // presenter becomes non-null only once the constructor above has called setPresenter, so
        // these calls must come after it.
        presenter.loadIndex();
        presenter.loadTasks();
    }

    @Override
    public void onDestroy() {
        // The null checks cover an activity destroyed before initView registered the receiver.
        if (localBroadcastManager != null && receiver != null) {
            localBroadcastManager.unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // Sends the current page, which onTaskListLoaded has already moved past the last loaded
        // page.
        presenter.loadNewTasks(LoadStatus.DataReqType.MORE, page, pageSize);
    }

    @Override
    public void onRefresh() {
        presenter.loadIndex();
        presenter.loadTasks();
    }

    @Override
    public void onBroadcastReceived(String broadcastAction) {
        // Any other action reaching the listener is ignored.
        if ("flow_index_refresh_PROMOTE_RECEIVER".equals(broadcastAction)) {
            presenter.loadIndex();
            presenter.loadTasks();
        }
    }

}
