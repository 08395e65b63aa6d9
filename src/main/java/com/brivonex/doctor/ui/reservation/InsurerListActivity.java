/*
 * Shows a list of insurance companies that the user can tick, and returns the ticked ones to the
 * caller under the "insure_select" extra. onCreate starts loading through the presenter, and
 * onInsurersLoaded fills the shared insurers list. It then re-marks the entries passed in through
 * the same extra: back-end entries are matched by insuranceId, and manually added ones are
 * appended. Item taps, the select-all icon and the add dialog all change the selection flags on
 * the models in insurers directly. Each of them then refreshes the adapter and recounts the
 * selection for the complete button, which collects every selected model and finishes.
 */
package com.brivonex.doctor.ui.reservation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.InsuranceCompanyModel;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.CommonInputDialog;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.ui.BaseDoctorActivity;

import com.brivonex.doctor.presenter.reservation.OutpatientServicePresenterImpl;
import com.brivonex.doctor.presenter.reservation.InsurerListView;
import com.brivonex.doctor.presenter.reservation.OutpatientServicePresenter;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.doctor.ui.adapter.InsurerListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 选择保险列表
 */

@NBSInstrumented
public class InsurerListActivity extends BaseDoctorActivity implements InsurerListView {

    private ListView listView;
    private TextView completeText;
    private InsurerListAdapter adapter;
    /**
     * Backing list for the adapter and the only place selection state lives; it is cleared,
     * refilled and appended in place and never reassigned, so the adapter built from it in
     * initData keeps seeing the same list object.
     */
    private List<InsuranceCompanyModel> insurers = new ArrayList<>();

    /**
     * Insurers chosen on a previous visit, read from the "insure_select" extra; it stays null if
     * the extra is absent, which onInsurersLoaded tolerates through its emptiness check.
     */
    private List<InsuranceCompanyModel> selectedInsurers;
    private ImageView selectAllIcon;
    /**
     * Mirrors the select-all icon; only the select-all click changes it, so single item taps leave
     * it as it was.
     */
    private boolean allSelected = false;

    @Override
    public void setPresenter(OutpatientServicePresenter presenter) {
        this.presenter = presenter;
    }

    private OutpatientServicePresenter presenter;

    @Override
    public void initData() {

        // Unchecked cast of the list the caller put in; the complete button returns its result
        // under the same key, so a caller can feed the result back in on the next visit.
        selectedInsurers = (List<InsuranceCompanyModel>) getIntent().getSerializableExtra("insure_select");

        // listView must already have been set by initView, or the setAdapter call below throws; an
        // existing adapter is reused if this runs again.
        if (adapter == null) {
            adapter = new InsurerListAdapter(this, insurers);
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                InsuranceCompanyModel model = (InsuranceCompanyModel) parent.getAdapter().getItem(position);
                // Toggles the flag on the model itself, so the selection survives adapter
                // refreshes and is read back from insurers by the complete button and
                // updateCompleteText.
                if (model.isSelect()) {
                    model.setSelect(false);
                } else {
                    model.setSelect(true);
                }
                adapter.notifyDataSetChanged();
                updateCompleteText();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        completeText = (TextView) findView(R.id.tv_complete);
        completeText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Gathers selected models in list order, including manually added ones, into an
                // ArrayList, which can be put into the Intent as a Serializable extra.
                ArrayList<InsuranceCompanyModel> list = new ArrayList<>();
                for (InsuranceCompanyModel model : insurers) {
                    if (model.isSelect()) {
                        list.add(model);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("insure_select", list);
                setResult(Activity.RESULT_OK, intent);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The dialog's save action hands back the typed name as the extra of onConfirm;
                // cancelling adds nothing.
                CommonInputDialog dialog = new CommonInputDialog(InsurerListActivity.this)
                        .setDialogTitle(getResources().getString(R.string.common_add_insure))
                        .setInputHint(getResources().getString(R.string.common_add_insure_hint))
                        .setSaveText(getResources().getString(R.string.common_add_and_sel));
                dialog.setDialogListener(new BaseDialog.OnDialogListener() {
                    @Override
                    public void onCancel(int which) {

                    }

                    @Override
                    public void onConfirm(int which, Object extra) {
                        InsuranceCompanyModel model = new InsuranceCompanyModel();
                        // The extra is cast to String and used as the company name without any
                        // check for blank or duplicate names.
                        String insureName = (String) extra;
                        model.setCompanyName(insureName);
                        model.setSelect(true);
                        model.setIsBrivonexSystem("0");// 标记手动添加的，非后台数据
                        // Appended at the end and preselected, so it is counted and returned on
                        // completion; its flag "0" makes onInsurersLoaded re-append it rather than
                        // match it by id on a later visit.
                        insurers.add(model);
                        adapter.notifyDataSetChanged();
                        updateCompleteText();
                    }
                });
                dialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void initView() {
        setTitleText("添加保险公司");
        rightImageView.setVisibility(View.VISIBLE);
        rightImageView.setImageResource(R.drawable.common_square_add);
        listView = (ListView) findView(R.id.mLv);

        selectAllIcon = (ImageView) findView(R.id.iv_sel_all);
        selectAllIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // When everything is marked selected, a tap clears every flag and resets the icon;
                // otherwise it selects all only if the list has entries, so on an empty list
                // nothing changes and allSelected stays false.
                if (allSelected) {
                    // 取消全选
                    if (insurers != null && insurers.size() > 0) {
                        for (InsuranceCompanyModel model : insurers) {
                            model.setSelect(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    selectAllIcon.setImageResource(R.drawable.common_btn_chb_no_selected);
                    allSelected = false;
                } else if (insurers != null && insurers.size() > 0) {
                    // 全选
                    for (InsuranceCompanyModel model : insurers) {
                        model.setSelect(true);
                    }
                    adapter.notifyDataSetChanged();
                    selectAllIcon.setImageResource(R.drawable.common_btn_chb_selected);
                    allSelected = true;
                }
                updateCompleteText();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    private void updateCompleteText() {
        int selectNum = 0;
        // Counts selected models each time rather than keeping a counter, so any path that flips
        // flags only needs to call this afterwards.
        if (insurers != null && insurers.size() > 0) {
            for (InsuranceCompanyModel model : insurers) {
                if (model.isSelect()) {
                    selectNum++;
                }
            }
        }
        // With no selection the button reads plain 完成; with three selected models it reads 完成(3).
        if (selectNum == 0) {
            completeText.setText("完成");
        } else {
            completeText.setText("完成("+selectNum+")");
        }

    }

    @Override
    public void onError(ErrorItem item) {
        showError(item);

    }

    @Override
    public void onInsurersLoaded(List<InsuranceCompanyModel> companyList) {
        // An empty or null response leaves the current list untouched instead of clearing it.
        if (ListUtils.isNotEmpty(companyList)) {
            insurers.clear();
            insurers.addAll(companyList);
        }
        if (ListUtils.isNotEmpty(selectedInsurers)) {
            // 从后台获取的保险数据先判断已选的是不是后台数据
            for (InsuranceCompanyModel inSelectedMode : selectedInsurers) {
                // Example: the previous selection holds a back-end entry with id A and a manual
                // entry X, and the loaded list is [A, B]; A gets selected in place, X is appended,
                // the list becomes [A, B, X] and the button shows 完成(2).
                if ("1".equals(inSelectedMode.getIsBrivonexSystem())) {
                    for (InsuranceCompanyModel inMode : insurers) {
                        // Only back-end entries are matched by id, so getInsuranceId is called on
                        // them alone; manual entries are never compared.
                        if (inSelectedMode.getInsuranceId().equals(inMode.getInsuranceId())) {
                            inMode.setSelect(true);
                        }
                    }

                } else {
                    // 非后台数据，标记选中状态
                    inSelectedMode.setSelect(true);
                    insurers.add(inSelectedMode);
                }
            }
        }

        // Recounts after both the refill and the re-marking so the button matches the restored
        // selection.
        updateCompleteText();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // 构造时回调 setPresenter
        new OutpatientServicePresenterImpl(this);
        // Loads once per creation; the result arrives in onInsurersLoaded, and a failure in
        // onError.
        presenter.loadInsuranceCompanies();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_insurer_list;
    }


    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Reports the key code to the tracing agent, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onRestart() {
        // Lifecycle overrides wrap the super call with the tracing agent's begin and end hooks and
        // add no behaviour of their own.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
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
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }


    public NBSTraceUnit traceUnit;
}
