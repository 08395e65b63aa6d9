/*
 * Shows the resources in one pack, named by the "pack_id" extra, in a list backed by paperList,
 * with a LoadStatusView switching between the loading and normal states. initData binds the
 * presenter, attaches the adapter and starts the load. The presenter answers with showPacks, which
 * refills the shared list, or with onError. The adapter reports item clicks back through
 * onItemClick, which opens either the resource detail screen or the monthly summary screen.
 * onNewIntent reloads for a newly delivered pack id, and the remaining overrides add tracing.
 */
package doctor.operations.promote.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;

import common.doctor.sdk.base.utils.ListUtils;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.api.packs.data.PacksData;
import doctor.operations.promote.model.PromoteResourcesModel;

import java.util.ArrayList;
import java.util.List;

import operations.promote.module.adapter.ClickListener;
import operations.promote.module.adapter.PacksAdapter;
import operations.promote.module.presenter.ActivityBinder;
import operations.promote.module.presenter.contract.PacksView;
import operations.promote.module.presenter.contract.PromotePresenter;

@Route(path = "/promote/packsDetails", extras = 299)
@NBSInstrumented
public class PacksDetailsActivity extends BaseOperationsActivity implements PacksView, ClickListener {

    private DoctorTitleBar titleBar;
    private ListView listView;
    private LoadStatusView loadStatusView;

    /**
     * The adapter is built over this same list object, so the list is cleared and refilled in
     * place rather than replaced.
     */
    private List<PromoteResourcesModel> paperList = new ArrayList<>();
    private PacksAdapter adapter;

    private PromotePresenter presenter;
    private String packId;

    public NBSTraceUnit _nbs_trace;
    @Override
    public int getLayoutId() {
        return R.layout.promote_activity_packs_details;
    }

    @Override
    public void initData() {

        // presenter is assigned only in setPresenter and is used at the end of this method, so
        // that call must have happened before the load starts.
        new ActivityBinder(this);
        adapter = new PacksAdapter(this,paperList);
        listView.setAdapter(adapter);

        // May be null when the extra is missing, and is passed to the presenter as is.
        packId = getIntent().getStringExtra("pack_id");
        loadStatusView.setDataStatus(LoadStatus.DataStatus.LOADING);
        // The listener is set before the request, so rows from the first result already report
        // clicks.
        adapter.setClickListener(this);
        presenter.loadPacksDetails(packId);
    }

    @Override
    public void onItemClick(int position, Object object) {
        // Null or empty values are dropped here, before the String casts below.
        if(ListUtils.isEmpty(object)){
            return;
        }
        // The first argument is compared as a kind code. 1 sends the value as "resource_id" to the
        // resource detail screen, 0 sends it as "resource_time" to the monthly summary, and any
        // other code does nothing.
        if(position == 1){
            ARouter.getInstance().build("/promote/resourcesDetails")
                    .withString("resource_id", (String) object)
                    .navigation();
        }else if(position == 0){
            ARouter.getInstance().build("/promote/lastMonth")
                    .withString("resource_time", (String) object)
                    .navigation();
        }
    }

    @Override
    public void setPresenter(PromotePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initView() {
        titleBar = findView(R.id.promote_packs_details_title);
        listView = findView(R.id.promote_packs_resource_list);
        loadStatusView = findView(R.id.loadStatusView);
        // Makes the list the status view's content view; the status changes in initData and later
        // depend on this being set first.
        loadStatusView.contentView = listView;

        titleBar.setCommonLeftIv(R.drawable.common_nav_back);
        titleBar.setOnTitleClickListener(new DoctorTitleBar.OnTitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    @Override
    public void onError(ErrorItem errorItem) {
        // Returns the status view to normal so the loading state does not remain after a failure.
        // The list keeps the rows it already had.
        showError(errorItem);
        loadStatusView.setDataStatus(LoadStatus.DataStatus.NORMAL);
    }

    @Override
    public void showPacks(PacksData packsData) {

        // Cleared first, so a result whose list is null or empty leaves an empty list rather than
        // the previous rows.
        paperList.clear();
        if(ListUtils.isNotEmpty(packsData.getPaperLists())){
            paperList.addAll(packsData.getPaperLists());
        }
        // The adapter reads paperList directly, so it has to be told the contents changed before
        // it redraws.
        adapter.notifyDataSetChanged();
        loadStatusView.setDataStatus(LoadStatus.DataStatus.NORMAL);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // getIntent() would still return the first intent, so the new id is read from the
        // delivered one. The adapter and listener set in initData stay in place.
        packId = intent.getStringExtra("pack_id");
        loadStatusView.setDataStatus(LoadStatus.DataStatus.LOADING);
        presenter.loadPacksDetails(packId);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the trace covers the base class's creation work;
        // the other lifecycle overrides bracket their super calls in the same way.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only records the key code; the result is whatever the base class returns.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported to the state monitor before the base class runs its own stop
        // handling.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
