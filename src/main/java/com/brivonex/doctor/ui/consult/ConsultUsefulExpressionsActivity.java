/*
 * Shows the doctor's saved expressions, either to pick one for the caller or, in manage mode, to
 * add, edit and delete them. initData wires the paged list, its adapter and a load-status view,
 * then asks the presenter for the first page. Pages return through onDataLoaded, which replaces or
 * extends the expressions list the adapter shows. In picking mode a tap returns the model under
 * "consult_useful" with RESULT_OK. In manage mode a tap opens ConsultEditUsefulActivity, whose
 * result onActivityResult applies, and a long press offers deletion, which takes effect in
 * onDeleteSuccess.
 */
package com.brivonex.doctor.ui.consult;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.UsefulExpressionModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.FunctionListDialog;

import core.shared.app.api.model.page.ExpressionPageData;
import core.shared.app.mvp.consult.useful.ConsultUsefulPresenterImpl;
import core.shared.app.mvp.consult.useful.ConsultUsefulContract.ConsultUsefulPresenter;
import core.shared.app.mvp.consult.useful.ConsultUsefulContract.ConsultUsefulView;
import com.brivonex.utils.list.ListUtils;
import core.shared.app.ui.adapter.UsefulExpressionAdapter;
import com.brivonex.toast.comm.ToastUtils;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/consultUsefulExpressionsActivity", extras = 299)
@NBSInstrumented
public class ConsultUsefulExpressionsActivity extends BaseDoctorActivity implements AdapterView.OnItemClickListener,
        ConsultUsefulView, RefreshListView.RefreshListener, AdapterView.OnItemLongClickListener {
    /**
     * When false, tapping an item returns it to the caller; when true, tapping edits it and a long
     * press may delete it. onRightClick, onLeftClick and the back key switch it, and each switch
     * also updates the title bar and the adapter.
     */
    private boolean manageMode;
    private RefreshListView listView;
    /**
     * Backing list passed to the adapter; every change to it below is followed by
     * notifyDataSetChanged.
     */
    private List<UsefulExpressionModel> expressions;
    private UsefulExpressionAdapter adapter;
    private ConsultUsefulPresenter presenter;
    private LoadStatusView loadStatusView;
    /**
     * Built on the first delete request and reused after that.
     */
    private FunctionListDialog functionDialog;

    public NBSTraceUnit _nbs_trace;

    /**
     * Request codes that tell onActivityResult whether the editor was opened to add (REQUEST_ADD)
     * or to edit (REQUEST_EDIT).
     */
    private static final int REQUEST_ADD = 0x044e;
    private static final int REQUEST_EDIT = 0x044f;

    public ConsultUsefulExpressionsActivity() {
        expressions = new ArrayList<>();
        manageMode = false;
    }


    @Override
    public void onLeftClick() {
        // Leaves manage mode. onKeyDown repeats these same steps for the back key, so the two
        // places must be changed together.
        manageMode = false;
        rightTextView.setText("管理");
        setTitleText("选择常用语");
        backButton.setVisibility(View.VISIBLE);
        leftTextView.setVisibility(View.GONE);
        adapter.setManageMode(manageMode);
    }

    @Override
    public void onRightClick() {
        // The first press enters manage mode; while in manage mode, the same button opens the
        // editor to add.
        if (!manageMode) {
            manageMode = true;
            rightTextView.setText("新增");
            backButton.setVisibility(View.GONE);
            leftTextView.setText("取消");
            setTitleText("管理常用语");
            leftTextView.setVisibility(View.VISIBLE);
            adapter.setManageMode(manageMode);
        } else {
            // No extra is passed, so the editor starts empty, and its result comes back under
            // REQUEST_ADD.
            Intent intent = new Intent(ConsultUsefulExpressionsActivity.this, ConsultEditUsefulActivity.class);
            startActivityForResult(intent, REQUEST_ADD);
        }
    }

    @Override
    public void onDataLoaded(ExpressionPageData data, LoadStatus.DataReqType reqType) {
        listView.stopRefresh();
        // hasNext and page are fields of the base activity; page goes up only when the server
        // reports more.
        hasNext = data.hasMore;
        // INIT and REFRESH replace the list, while MORE appends to it. For example, 20 items
        // followed by a MORE page of 20 gives 40 rows.
        switch (reqType) {
            case INIT:
                expressions.clear();
                break;
            case REFRESH:
                expressions.clear();
                break;
            case MORE:
                break;
        }
        expressions.addAll(data.list);
        // An empty result shows the empty message instead of the list.
        if (ListUtils.isEmpty(expressions)) {
            loadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);
        } else {
            // Pull-to-load is enabled only while more pages exist, and page is counted up once for
            // each such page received.
            if (hasNext) {
                listView.setPullLoadEnable(true);
                page++;
            } else {
                listView.setPullLoadEnable(false);
            }
            adapter.notifyDataSetChanged();
            loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
        }
    }

    @Override
    public void bindPresenter(ConsultUsefulPresenter presenter) {
        this.presenter = ListUtils.checkNotNull(presenter);
    }

    @Override
    public void initData() {
        new ConsultUsefulPresenterImpl(this);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        listView.setXListViewListener(this);
        loadStatusView.mNormalDataView = listView;
        adapter = new UsefulExpressionAdapter(ConsultUsefulExpressionsActivity.this, expressions);
        listView.setAdapter(adapter);
        presenter.loadExpressions(LoadStatus.DataReqType.INIT);
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
        loadStatusView.updateEmptyDataMessage("您可以新增一些常用语，将显示在这里");

    }

    @Override
    public void initView() {
        listView = (RefreshListView) findViewById(R.id.consult_choose_expression);
        loadStatusView = (LoadStatusView) bindView(R.id.article_load_status_view);
    }

    @Override
    public void onError(ErrorItem error) {
        // Ends the loading state. With nothing loaded the empty view is shown, otherwise the
        // existing rows stay visible, and the error is reported either way.
        listView.stopLoading();
        if (ListUtils.isEmpty(expressions)) {
            loadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);
        } else {
            loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
        }
        showError(error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ListUtils.isEmpty(data)) {
            return;
        }
        UsefulExpressionModel model = (UsefulExpressionModel) data.getSerializableExtra("consult_useful");
        // Only RESULT_OK results are applied; a cancelled editor changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ADD:
                // New expressions go to the top of the list
                List<UsefulExpressionModel> models = new ArrayList<>();
                models.add(model);
                models.addAll(expressions);
                expressions.clear();
                expressions.addAll(models);
                break;
            case REQUEST_EDIT:
                String id = model.getId();
                // Every row with the matching id is replaced; unlike removeExpression, the loop
                // does not stop at the first match.
                for (int i = 0; i < expressions.size(); i++) {
                    if (expressions.get(i).getId().equals(id)) {
                        expressions.set(i, model);
                    }
                }
                break;
        }
        // After an add or edit, the status view follows the list size.
        if (expressions.size() == 0) {
            loadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);
        } else {
            loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        NBSActionInstrumentation.onItemClickEnter(view, index, this);
        // The item is taken from the adapter the list view reports, so the position maps to the
        // row that was tapped.
        UsefulExpressionModel model = (UsefulExpressionModel) adapterView.getAdapter().getItem(index);
        if (manageMode) {
            Intent intent = new Intent(ConsultUsefulExpressionsActivity.this, ConsultEditUsefulActivity.class);
            intent.putExtra("consult_useful", model);
            startActivityForResult(intent, REQUEST_EDIT);
        } else {
            Intent intent = new Intent();
            intent.putExtra("consult_useful", model);
            // Picking mode ends here, and the caller gets the model under the same
            // "consult_useful" key the editor uses.
            setResult(RESULT_OK, intent);
            ConsultUsefulExpressionsActivity.this.finish();
        }
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, index);
        NBSActionInstrumentation.onItemClickExit();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_consult_useful_expressions;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing wraps super.onCreate and the title bar setup below.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setTitleText("选择常用语");
        rightTextView.setText("管理");
        rightTextView.setVisibility(View.VISIBLE);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int index, long l) {
        // A long press acts only in manage mode. It returns true either way, so the long press is
        // consumed and is not also delivered as a click.
        if (manageMode) {
            showDeleteDialog(((UsefulExpressionModel) adapterView.getAdapter().getItem(index)).getId());
        }
        return true;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // Back leaves manage mode first, then closes the screen
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (manageMode) {
                manageMode = false;
                rightTextView.setText("管理");
                setTitleText("选择常用语");
                backButton.setVisibility(View.VISIBLE);
                leftTextView.setVisibility(View.GONE);
                adapter.setManageMode(manageMode);
                return true;
            }
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * The dialog is built once with its single action. The listener is reset on each call, so
     * onResult deletes the id of the row that was long-pressed most recently.
     */
    private void showDeleteDialog(final String id) {
        if (functionDialog == null) {
            List<String> data = new ArrayList<>();
            data.add("删除常用语");
            functionDialog = new FunctionListDialog(this, data);
            functionDialog.setDialogWidth(150);
            functionDialog.setCanceledOnTouchOutside(true);
        }
        functionDialog.show();
        functionDialog.setDialogListener(new BaseDialog.DialogListener() {
            @Override
            public void onResult(int code, Object result) {
                // The list is not changed here; the row is removed only when the presenter reports
                // success through onDeleteSuccess.
                presenter.deleteExpression(id);
                functionDialog.dismiss();
            }

            @Override
            public void onCancel(int code) {

            }
        });
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public void onDeleteSuccess(String id) {
        ToastUtils.show("删除成功");
        removeExpression(id);
    }

    private void removeExpression(String id) {
        // Stops at the first row whose id matches.
        for (int i = 0; i < expressions.size(); i++) {
            if (expressions.get(i).getId().equals(id)) {
                expressions.remove(i);
                break;
            }
        }
        // Only the empty state is set here; a list that still has rows keeps its current status.
        if (expressions.size() == 0) {
            loadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Called by the list on pull-to-load, which onDataLoaded enables only while more pages
        // exist. The result comes back in onDataLoaded as MORE.
        presenter.loadExpressions(LoadStatus.DataReqType.MORE);
    }
}
