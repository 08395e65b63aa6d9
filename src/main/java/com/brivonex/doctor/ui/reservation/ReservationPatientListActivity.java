/*
 * Shows the patients of one outpatient schedule in two lists: pending requests that the doctor
 * accepts or rejects, and reserved patients whose visit is confirmed or marked absent. Each resume
 * or retry asks the presenter to load the schedule; onLoadSuccess then fills the summary views,
 * both lists and the header counts, and reattaches the reused header and footer. Row actions
 * arrive in onAction, open a confirmation dialog and call the presenter; its callbacks patch the
 * lists and the string counters locally or reload the page. The field lists given to the adapters
 * are only cleared and refilled, never replaced.
 */
package com.brivonex.doctor.ui.reservation;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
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
import com.brivonex.doctor.api.model.OutpatientServiceModel;
import com.brivonex.doctor.api.model.ReservationPatientModel;
import com.brivonex.doctor.api.reservation.data.ReservationPatientListResult;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.PermissionsChecker;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BottomFunctionDialog;
import com.brivonex.doctor.ui.widgets.dialog.ConfirmDialog;

import com.brivonex.doctor.ui.adapter.NoReservationPatientAdapter;
import com.brivonex.doctor.ui.adapter.PatientItemCallback;
import com.brivonex.doctor.ui.adapter.ReservedPatientAdapter;
import com.brivonex.doctor.utils.TimeUtil;
import com.brivonex.doctor.presenter.reservation.MedicalRecordsContract;
import com.brivonex.doctor.presenter.reservation.ReservationPatientPresenter;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.string.StringUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.toast.comm.ToastUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 预约患者列表
 * 1，患者列表提供接受或者拒绝
 * 2，确认到诊（扫码或输入患者编码）。
 */
@NBSInstrumented
public class ReservationPatientListActivity extends BaseDoctorActivity
        implements View.OnClickListener, PatientItemCallback.ActionListener, MedicalRecordsContract.View,
        AdapterView.OnItemClickListener, LoadStatusView.OnLoadDataListener {
    /**
     * Sent as the reply value to replyAppointment, and matched as the state in
     * onAppointmentUpdated and onStateChanged, alongside STATE_REJECT.
     */
    public static final String STATE_ACCEPT = "1";
    public static final String STATE_REJECT = "0";
    public NBSTraceUnit _nbs_trace;
    private TextView titleText;
    private TextView hospitalText;
    private TextView feeText;
    private TextView allTimeText;
    private TextView seeDoctorFrequencyText;
    private TextView insuranceText;
    private TextView allPeopleNumText;
    private TextView waitPatientText;
    private LinearLayout confirmClinicLayout;
    private LinearLayout moneyLayout;
    private ScrollView scrollView;
    private ListView noReservationListView;
    private ListView reservationListView;
    private ReservedPatientAdapter reservedAdapter;
    private NoReservationPatientAdapter noReservationAdapter;
    /**
     * Pending requests, the list given to noReservationAdapter; refilled on load and shrunk one
     * row per rejection.
     */
    private List<ReservationPatientModel> noReservationList = new ArrayList<>();
    /**
     * Reserved patients, the list given to reservedAdapter; refilled in place on each load and
     * whenever the filter box toggles.
     */
    private List<ReservationPatientModel> reservationList = new ArrayList<>();
    /**
     * Scratch list for the kept subset, rebuilt each time the filter box is checked.
     */
    private List<ReservationPatientModel> filteredReservationList = new ArrayList<>();
    /**
     * Snapshot of the whole reserved list taken when the filter is checked; unchecking restores
     * it, and visit confirmations made while filtered are marked here.
     */
    private List<ReservationPatientModel> allReservationList = new ArrayList<>();
    private MedicalRecordsContract.Presenter presenter;

    private ImageView typeImage;
    //服务ID
    private String outpatientServiceId;
    /**
     * Schedule time from the last load, set only when the loaded time is non-empty; scan entry,
     * typed-code entry and the download name all depend on it.
     */
    private String serviceTime;
    /**
     * Schedule type from the last load; "3" hides the scan entry and passes a different view
     * status to the typed-code entry.
     */
    private String serviceType;
    /**
     * Pending-request count as a string, counted down locally after each rejection.
     */
    private String waitAcceptNum;
    /**
     * Visit counters that buildStatusText fills only for type "3"; visit confirmations then adjust
     * them locally without a reload.
     */
    private String hasVisitedNum;
    private String notVisitedNum;
    private LoadStatusView loadStatusView;
    private View headerView;
    /**
     * Header and footer are inflated once in initView and reattached to reservationListView on
     * every successful load.
     */
    private View footerView;
    private View scanLineView;
    private TextView scanCodeText;
    private TextView headerCountText;
    private CheckBox filterCheckBox;
    /**
     * Back destination from the intent, compared in onBackPressedAction with
     * BACK_TO_OUTPATIENT_DETAILS and BACK_TO_EVALUATE.
     */
    private String backType;

    //供本包中的未到诊对话框显示加载框
    void showDialogLoading() {
        showLoading();
    }

    /**
     * Package-private so the absent-reason listeners send their updates through the same
     * presenter; it is null until setPresenter has run.
     */
    MedicalRecordsContract.Presenter getPresenter() {
        return presenter;
    }

    /**
     * 按门诊类型生成列表头部的到诊统计文字，类型3时同时记录到诊与待确认人数
     *
     * @param type
     * @param model
     */
    private SpannableString buildStatusText(String type, OutpatientServiceModel model) {
        StringBuffer statusBuffer = new StringBuffer();
        SpannableString spanColorKey;
        switch (type) {
            //已预约
            case "1":
                statusBuffer.append("预约成功");
                statusBuffer.append(model.getAlreadyReservationNum());
                statusBuffer.append("人");
                spanColorKey = new SpannableString(statusBuffer);
                // "预约成功" is four characters, so the red span starts at 4 and covers the number;
                // for "7" it colours index 4 to 5.
                spanColorKey.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_app_red)), 4, 4 + model.getAlreadyReservationNum().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "2":
                statusBuffer.append("已");
                statusBuffer.append(model.getHasVisitedNum());
                statusBuffer.append("人到诊");
                // A missing or zero waiting count leaves only the visited part, with no red span.
                if (StringUtils.isEmpty(model.getNotVisitedNum()) || "0".equals(model.getNotVisitedNum())) {
                    spanColorKey = new SpannableString(statusBuffer);
                } else {
                    statusBuffer.append(",待到诊");
                    statusBuffer.append(model.getNotVisitedNum());
                    statusBuffer.append("人");
                    spanColorKey = new SpannableString(statusBuffer);
                    // The prefix "已" (1) + visited count + "人到诊" (3) + ",待到诊" (4) puts the waiting
                    // count at visited length + 8; with 12 and 3 the text is 已12人到诊,待到诊3人 and red
                    // covers 10 to 11.
                    spanColorKey.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_app_red)),
                            model.getHasVisitedNum().length() + 1 + 7, model.getHasVisitedNum().length() + 1 + 7 + model.getNotVisitedNum().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            case "3":
                // Only type "3" stores the counts into the fields, and onLoadSuccess reads
                // notVisitedNum right after this call to decide whether the filter box shows.
                hasVisitedNum = model.getHasVisitedNum();
                notVisitedNum = model.getNotVisitedNum();
                statusBuffer.append("共");
                statusBuffer.append(model.getHasVisitedNum());
                statusBuffer.append("人到诊");
                if (StringUtils.isEmpty(model.getNotVisitedNum()) || "0".equals(model.getNotVisitedNum())) {
                    spanColorKey = new SpannableString(statusBuffer);
                } else {
                    statusBuffer.append(",待确认到诊");
                    statusBuffer.append(model.getNotVisitedNum());
                    statusBuffer.append("人");
                    spanColorKey = new SpannableString(statusBuffer);
                    // The prefix "共" (1) + visited count + "人到诊" (3) + ",待确认到诊" (6) puts the count
                    // at visited length + 10; 12 and 3 give 共12人到诊,待确认到诊3人 with red at 12 to 13.
                    spanColorKey.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_app_red)),
                            9 + model.getHasVisitedNum().length() + 1, 9 + model.getHasVisitedNum().length() + 1 + model.getNotVisitedNum().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            default:
                // Any other type yields empty header text.
                spanColorKey = new SpannableString("");
                break;
        }
        return spanColorKey;
    }

    /**
     * Joins the counts as num1/num2 and darkens only num1: 5 and 20 give 5/20 with index 0 to 1
     * coloured. onLoadSuccess uses it for reserved over total places.
     */
    private SpannableString buildCountText(String num1, String num2) {
        StringBuffer detailBuffer = new StringBuffer();
        detailBuffer.append(num1);
        detailBuffer.append("/");
        detailBuffer.append(num2);
        SpannableString spanColorKey = new SpannableString(detailBuffer);
        spanColorKey.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_333333)), 0, num1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanColorKey;
    }

    @Override
    public void setPresenter(MedicalRecordsContract.Presenter obj) {
        // Every presenter call in this class goes through this field.
        this.presenter = ListUtils.checkNotNull(obj);
    }

    @Override
    public void initData() {
        //关联presenter
        new ReservationPatientPresenter(this);
        //初始化数据
        Intent intent = getIntent();
        // The schedule id used for every load, the scanning screen, the details screen and the
        // download request.
        outpatientServiceId = intent.getStringExtra("outpatient_service_id");
        backType = getIntent().getStringExtra("outpatient_patient_list_back_type");
        // Uses noReservationListView and scrollView, so initView must have run first. The adapters
        // get the field lists themselves, and later code only clears and refills those lists.
        noReservationAdapter = new NoReservationPatientAdapter(this, noReservationList);
        reservedAdapter = new ReservedPatientAdapter(this, reservationList);
        noReservationAdapter.setActionListener(this);
        reservedAdapter.setActionListener(this);
        // Only the pending list gets its adapter here; reservationListView gets reservedAdapter in
        // onLoadSuccess once reserved rows arrive.
        noReservationListView.setAdapter(noReservationAdapter);
        scrollView.smoothScrollTo(0, 0);
    }

    public void initEvents() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reservation_patient_list;
    }

    @Override
    public void onBackPressedAction() {
        // A backType matching neither constant skips the navigation, and finish still runs after
        // the switch.
        switch (backType) {
            case BACK_TO_OUTPATIENT_DETAILS:
                backToOutpatientDetails();
                break;
            case BACK_TO_EVALUATE:
                backToEvaluate();
                break;
        }
        finish();
    }

    @Override
    public void initView() {
        titleText = (TextView) findViewById(R.id.two_title_text);
        hospitalText = (TextView) findViewById(R.id.outpatient_service_hospital);
        feeText = (TextView) findViewById(R.id.outpatient_service_money);
        allTimeText = (TextView) findViewById(R.id.outpatient_service_all_time);
        seeDoctorFrequencyText = (TextView) findViewById(R.id.see_doctor_frequency);
        insuranceText = (TextView) findViewById(R.id.outpatient_insurance);
        allPeopleNumText = (TextView) findViewById(R.id.outpatient_all_people_num);
        confirmClinicLayout = (LinearLayout) findViewById(R.id.code_confirm_clinic_layout);
        noReservationListView = (ListView) findViewById(R.id.no_reservation_patient_list);
        reservationListView = (ListView) findViewById(R.id.reservation_patient_list);
        waitPatientText = (TextView) findViewById(R.id.wait_patient_text);
        typeImage = findViewById(R.id.outpatient_type);
        scrollView = findViewById(R.id.reservation_scrollView);
        moneyLayout = findViewById(R.id.money_layout);
        loadStatusView = findViewById(R.id.mLoadStatus);
        // The scan entry and its divider line are shown or hidden together in onLoadSuccess by
        // schedule type.
        scanLineView = findView(R.id.scan_line);
        scanCodeText = (TextView) findView(R.id.scan_code);
        scanCodeText.setOnClickListener(this);
        findViewById(R.id.edit_code).setOnClickListener(this);
        findViewById(R.id.reservation_cardView).setOnClickListener(this);
        noReservationListView.setOnItemClickListener(this);
        // Hands reservationListView to loadStatusView as its normal-data view; the empty-state
        // message is set next.
        loadStatusView.mNormalDataView = reservationListView;
        loadStatusView.updateEmptyDataMessage("无患者预约");
        // The header carries the filter box and the count text; both views are attached only in
        // onLoadSuccess.
        footerView = View.inflate(this, R.layout.reservition_patient_list_footview, null);
        headerView = View.inflate(this, R.layout.item_reservation_patient_list_text, null);
        filterCheckBox = headerView.findViewById(R.id.item_reservation_patient_filter_button);
        headerCountText = headerView.findViewById(R.id.item_reservation_patient_text);
        // Retry from the load status view comes back through onLoadData.
        loadStatusView.setOnLoadData(this);
    }

    @Override
    public void onLoadData() {
        // Shows the loading state before reloading; the result arrives in onLoadSuccess or
        // onLoadError.
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
        //重试重新加载
        presenter.loadPatientList(outpatientServiceId);
    }

    @Override
    public void onEmptyReload() {
        // The empty page (无患者预约) offers nothing to reload.
    }

    @Override
    public void onLoadError(ErrorItem errorItem) {
        hideLoading();
        showError(errorItem);
        // The error page replaces the content only when both lists are empty; after an earlier
        // good load the old rows stay and only the error message shows.
        if (ListUtils.isEmpty(noReservationList) && ListUtils.isEmpty(reservationList)) {
            loadStatusView.updateDataStatus(LoadStatus.DataStatus.ERROR);
        }
    }

    @Override
    public void onLoadSuccess(ReservationPatientListResult data) {
        hideLoading();
        // This method runs on every reload (resume, retry, accepted request), so the header and
        // footer from the previous load are removed first; otherwise they would stack up.
        if (reservationListView.getFooterViewsCount() != 0) {
            reservationListView.removeFooterView(footerView);
        }
        if (reservationListView.getHeaderViewsCount() != 0) {
            reservationListView.removeHeaderView(headerView);
        }
        if (data.showDoctorConfirmButton) {
            confirmClinicLayout.setVisibility(View.VISIBLE);
        } else {
            confirmClinicLayout.setVisibility(View.GONE);
        }
        OutpatientServiceModel outpatientServiceModel = data.outpatientServiceModel;
        // Kept for onClick, where type "3" changes the typed-code entry.
        serviceType = outpatientServiceModel.getType();
        //类型3不显示扫码功能
        if ("3".equals(serviceType)) {
            scanCodeText.setVisibility(View.GONE);
            scanLineView.setVisibility(View.GONE);
        } else {
            scanLineView.setVisibility(View.VISIBLE);
            scanCodeText.setVisibility(View.VISIBLE);
        }

        //标题的时间
        if (StringUtils.isNotEmpty(outpatientServiceModel.getTime())) {
            // The title reads date, weekday and 门诊 separated by tabs. serviceTime is set only
            // here, so an empty time keeps the earlier value.
            StringBuffer timeBuffer = new StringBuffer();
            timeBuffer.append(TimeUtil.formatDate(outpatientServiceModel.getTime()));
            timeBuffer.append("\t");
            timeBuffer.append(TimeUtil.formatWeek(outpatientServiceModel.getTime()));
            timeBuffer.append("\t");
            timeBuffer.append("门诊");
            titleText.setText(timeBuffer);
            serviceTime = outpatientServiceModel.getTime();
        }
        //医院专科
        StringBuffer hospitalBuffer = new StringBuffer();
        hospitalBuffer.append(outpatientServiceModel.getPracticePoints().getPracticePointName());
        hospitalBuffer.append("\t\t");
        hospitalBuffer.append(outpatientServiceModel.getDepartment().getName());
        SpannableString foregroundColorSpan = new SpannableString(hospitalBuffer);
        // The grey 13dp style covers the two tabs plus the department: for a 4-character hospital
        // name and 2-character department it runs 4 to 8. It is skipped when either name is empty.
        if (StringUtils.isNotEmpty(outpatientServiceModel.getPracticePoints().getPracticePointName())
                && StringUtils.isNotEmpty(outpatientServiceModel.getDepartment().getName())) {
            foregroundColorSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_999999)),
                    outpatientServiceModel.getPracticePoints().getPracticePointName().length(),
                    outpatientServiceModel.getPracticePoints().getPracticePointName().length()
                            + outpatientServiceModel.getDepartment().getName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //字号
            foregroundColorSpan.setSpan(new AbsoluteSizeSpan(13, true),
                    outpatientServiceModel.getPracticePoints().getPracticePointName().length(),
                    outpatientServiceModel.getPracticePoints().getPracticePointName().length()
                            + outpatientServiceModel.getDepartment().getName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        hospitalText.setText(foregroundColorSpan);
        //信息
        StringBuffer allTimeBuffer = new StringBuffer();
        if (StringUtils.isNotEmpty(outpatientServiceModel.getShift())) {
            // Shift 1, 2 and 3 prefix morning, afternoon and evening; any other number adds
            // nothing before the period text.
            switch (Integer.parseInt(outpatientServiceModel.getShift())) {
                case 1:
                    allTimeBuffer.append("上午\t");
                    break;
                case 2:
                    allTimeBuffer.append("下午\t");
                    break;
                case 3:
                    allTimeBuffer.append("晚上\t");
                    break;
            }
        }
        allTimeBuffer.append(outpatientServiceModel.getPeriodOfTime());
        allTimeText.setText(allTimeBuffer);

        if (StringUtils.isNotEmpty(outpatientServiceModel.getSeeDoctorTime())) {
            StringBuffer seeDoctorBuffer = new StringBuffer();
            seeDoctorBuffer.append("[");
            seeDoctorBuffer.append(outpatientServiceModel.getSeeDoctorTime());
            seeDoctorBuffer.append("分钟/人]");
            seeDoctorFrequencyText.setText(seeDoctorBuffer);
        }
        // The money row hides only when both fee and bond are empty; otherwise each amount hides
        // on its own when empty.
        if (StringUtils.isEmpty(outpatientServiceModel.getHospitalFee()) && StringUtils.isEmpty(outpatientServiceModel.getBondAmount())) {
            moneyLayout.setVisibility(View.GONE);
        } else {
            moneyLayout.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(outpatientServiceModel.getHospitalFee())) {
                feeText.setVisibility(View.GONE);
            } else {
                feeText.setVisibility(View.VISIBLE);
                feeText.setText("￥" + outpatientServiceModel.getHospitalFee());
            }
            if (StringUtils.isEmpty(outpatientServiceModel.getBondAmount())) {
                insuranceText.setVisibility(View.GONE);
            } else {
                insuranceText.setVisibility(View.VISIBLE);
                insuranceText.setText("￥" + outpatientServiceModel.getBondAmount());
            }
        }

        //等待接受数
        waitAcceptNum = outpatientServiceModel.getWaitAcceptNum();
        //已预约人数
        allPeopleNumText.setText(buildCountText(outpatientServiceModel.getAlreadyReservationNum(), outpatientServiceModel.getAllReservationNum()));
        // Appoint type "1" picks the accurate icon; any other value picks the ordinary one.
        if ("1".equals(outpatientServiceModel.getAppointType())) {
            typeImage.setImageResource(R.mipmap.outpatient_accurate);
        } else {
            typeImage.setImageResource(R.mipmap.outpatient_ordinary);
        }
        // EMPTY only when both lists came back empty; a page holding just pending requests counts
        // as NORMAL.
        if (ListUtils.isEmpty(data.noReservationData) && ListUtils.isEmpty(data.reservationData)) {
            loadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);
        } else {
            loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
        }
        if (ListUtils.isNotEmpty(data.noReservationData)) {
            noReservationListView.setVisibility(View.VISIBLE);
            waitPatientText.setVisibility(View.VISIBLE);
            //待接受人数
            SpannableString waitAcceptText = new SpannableString("待确认" + outpatientServiceModel.getWaitAcceptNum() + "人");
            // "待确认" is three characters, so the count is coloured from 3: "4" colours 3 to 4.
            waitAcceptText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_app_red)), 3, 3 + outpatientServiceModel.getWaitAcceptNum().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            waitPatientText.setText(waitAcceptText);
            // Cleared and refilled in place, because this is the list noReservationAdapter was
            // given.
            noReservationList.clear();
            noReservationList.addAll(data.noReservationData);
            noReservationAdapter.notifyDataSetChanged();
        } else {
            noReservationListView.setVisibility(View.GONE);
            waitPatientText.setVisibility(View.GONE);
        }
        if (ListUtils.isNotEmpty(data.reservationData)) {
            // A fresh model carries only the five counts into buildStatusText.
            OutpatientServiceModel headerModel = new OutpatientServiceModel();
            headerModel.setWaitAcceptNum(outpatientServiceModel.getWaitAcceptNum());
            headerModel.setNotVisitedNum(outpatientServiceModel.getNotVisitedNum());
            headerModel.setHasVisitedNum(outpatientServiceModel.getHasVisitedNum());
            headerModel.setAllReservationNum(outpatientServiceModel.getAllReservationNum());
            headerModel.setAlreadyReservationNum(outpatientServiceModel.getAlreadyReservationNum());
            // Must run before the filter check below, because for type "3" it sets notVisitedNum
            // and hasVisitedNum.
            headerCountText.setText(buildStatusText(outpatientServiceModel.getType(), headerModel));
            // Detaching the listener before unchecking keeps the reset from firing the old
            // listener, which would refill reservationList from a stale snapshot.
            filterCheckBox.setOnCheckedChangeListener(null);
            filterCheckBox.setChecked(false);
            // The filter shows only for type "3" with a pending count other than "0"; a null count
            // is not "0", so it still shows.
            if ("3".equals(outpatientServiceModel.getType()) && !"0".equals(notVisitedNum)) {
                filterCheckBox.setVisibility(View.VISIBLE);
                filterCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
                        if (isChecked) {
                            // Checking snapshots the full list, keeps rows in states 5, 61, 70, 72
                            // and 73, and refills reservationList with them. addAll copies
                            // references, so both lists share the same model objects and state
                            // changes made while filtered still hold after unchecking.
                            allReservationList.clear();
                            filteredReservationList.clear();
                            allReservationList.addAll(reservationList);
                            for (ReservationPatientModel reservationPatientModel : reservationList) {
                                String userStateStr = reservationPatientModel.getUserState();
                                //只保留以下状态的患者
                                switch (userStateStr) {
                                    case "5":
                                    case "61":
                                    case "70":
                                    case "72":
                                    case "73":
                                        filteredReservationList.add(reservationPatientModel);
                                        break;
                                }
                            }
                            reservationList.clear();
                            reservationList.addAll(filteredReservationList);
                            //患者状态显示
                            if (StringUtils.isNotEmpty(notVisitedNum)) {
                                StringBuffer statusBuffer = new StringBuffer();
                                statusBuffer.append("待确认到诊");
                                statusBuffer.append(notVisitedNum);
                                statusBuffer.append("人");
                                SpannableString spanColorKey = new SpannableString(statusBuffer);
                                spanColorKey.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_app_red)), 5, 5 + notVisitedNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                headerCountText.setText(spanColorKey);
                            }
                        } else {
                            // Unchecking restores the snapshot taken when the box was checked.
                            reservationList.clear();
                            reservationList.addAll(allReservationList);
                            //患者状态显示
                            if (StringUtils.isNotEmpty(hasVisitedNum) && StringUtils.isNotEmpty(notVisitedNum)) {
                                StringBuffer statusBuffer = new StringBuffer();
                                statusBuffer.append("已");
                                statusBuffer.append(hasVisitedNum);
                                statusBuffer.append("人到诊");
                                SpannableString spanColorKey;
                                if (StringUtils.isEmpty(notVisitedNum) || "0".equals(notVisitedNum)) {
                                    spanColorKey = new SpannableString(statusBuffer);
                                } else {
                                    statusBuffer.append(",待确认到诊");
                                    statusBuffer.append(notVisitedNum);
                                    statusBuffer.append("人");
                                    spanColorKey = new SpannableString(statusBuffer);
                                    spanColorKey.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_app_red)),
                                            9 + hasVisitedNum.length() + 1, 9 + hasVisitedNum.length() + 1 + notVisitedNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                headerCountText.setText(spanColorKey);
                            }
                        }
                        // Both branches refill reservationList, so one refresh covers either case.
                        reservedAdapter.notifyDataSetChanged();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                filterCheckBox.setVisibility(View.GONE);
            }
            // The download footer and its click handler are added only when the result sets
            // showDown; passing false keeps the footer row itself unselectable.
            if (data.showDown) {
                footerView.findViewById(R.id.down_patient_list_layout).setOnClickListener(this);
                reservationListView.addFooterView(footerView, null, false);
            }
            // The header is added before setAdapter, which ListView on older Android versions
            // requires.
            reservationListView.addHeaderView(headerView, null, false);
            reservationList.clear();
            reservationList.addAll(data.reservationData);
            reservationListView.setAdapter(reservedAdapter);
            reservedAdapter.notifyDataSetChanged();
        } else {
            //隐藏
            reservationListView.setVisibility(View.GONE);
        }
        // Scrolls back to the top after the content changes.
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onAction(int action, final Object data) {
        // Row buttons from the adapters land here. data is the appointment id (String) for 0, 1,
        // 10 and 11 and the row's ReservationPatientModel for 2; it is final so the dialog
        // listeners can capture it.
        switch (action) {
            //确定已到诊
            case 0:
                ConfirmDialog absentConfirmDialog = new ConfirmDialog(this, "确定已到诊？", "确定患者到诊后，若患者缴纳了预约保证金将如数退还给患者。","取消", "确定");
                absentConfirmDialog.setDialogListener(new BaseDialog.DialogListener() {
                    @Override
                    public void onConfirm(int pos, Object d) {
                        String appointId = (String) data;
                        // Loading stays up until a presenter callback hides it; onStateChanged and
                        // onLoadError both call hideLoading.
                        showLoading();
                        presenter.updateVisitState("2","1", "",appointId);
                    }

                    @Override
                    public void onCancel(int pos) {
                    }
                });
                absentConfirmDialog.show();

                break;
            case 1:
                // Three choices; the picked position goes to AbsentReasonListener, which acts only
                // on positions 1 and 2.
                List<String> contentList = new ArrayList<>();
                contentList.add("患者原因未到诊");
                contentList.add("医生原因未到诊");
                contentList.add("取消");
                BottomFunctionDialog bottomFunctionDialog = new BottomFunctionDialog(this, contentList);
                bottomFunctionDialog.setTitleText("请选择未到诊原因");
                bottomFunctionDialog.setDialogListener(new AbsentReasonListener(this, data));
                bottomFunctionDialog.show();
                break;
            case 2:
                ReservationPatientModel entity = (ReservationPatientModel) data;
                // Opens the visit information only for rows that have a non-empty id and have been
                // appointed.
                if (!StringUtils.isNotEmpty(entity.getOutPatientAppointId()) || !entity.isHasAppointed()) {
                    break;
                }
                openAppointment(entity.getOutPatientAppointId());
                break;
            //拒绝
            case 10:
                ConfirmDialog refuseDialog = new ConfirmDialog(this, "确定拒绝？", "","取消", "确定");
                refuseDialog.setDialogListener(new BaseDialog.DialogListener() {
                    @Override
                    public void onConfirm(int pos, Object d) {
                        String appointId = (String) data;
                        showLoading();
                        // The reply is sent as STATE_REJECT; onAppointmentUpdated handles that
                        // state by removing the row locally.
                        presenter.replyAppointment(appointId, STATE_REJECT);
                    }

                    @Override
                    public void onCancel(int pos) {

                    }
                });
                refuseDialog.show();
                break;
            //接受
            case 11:
                ConfirmDialog acceptDialog = new ConfirmDialog(this, "确定接受？", "","取消", "确定");
                acceptDialog.setDialogListener(new BaseDialog.DialogListener() {
                    @Override
                    public void onConfirm(int pos, Object d) {
                        String appointId = (String) data;
                        showLoading();
                        // The reply is sent as STATE_ACCEPT; onAppointmentUpdated handles that
                        // state by reloading the page.
                        presenter.replyAppointment(appointId, STATE_ACCEPT);
                    }

                    @Override
                    public void onCancel(int pos) {

                    }
                });
                acceptDialog.show();
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.scan_code:
                PermissionsChecker permissionsChecker = new PermissionsChecker(this);
                // Without camera permission it requests it and returns early, so the tracking exit
                // calls at the end are repeated here first.
                if (permissionsChecker.lacksPermissions(Manifest.permission.CAMERA)) {
                    requestPermissions(Manifest.permission.CAMERA);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // Scan and typed entry both need serviceTime from a completed load; before that
                // these taps do nothing.
                if (StringUtils.isNotEmpty(serviceTime)) {
                    openVisitConfirm(0, 0, serviceTime);
                }
                break;
            case R.id.edit_code:
                if (StringUtils.isNotEmpty(serviceTime)) {
                    // Type "3" passes view status 2 to the entry screen; all other types pass 0.
                    if ("3".equals(serviceType)) {
                        openVisitConfirm(1, 2, serviceTime);
                    } else {
                        openVisitConfirm(1, 0, serviceTime);
                    }
                }

                break;
            case R.id.reservation_cardView:
                openOutpatientService(outpatientServiceId);
                break;
            // Reachable only when the footer was attached because the load set showDown.
            case R.id.down_patient_list_layout:
                presenter.requestDownloadUrl(outpatientServiceId, serviceTime);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // Rows come from the pending list; a row without an appointment id opens nothing.
        ReservationPatientModel modelEntity = (ReservationPatientModel) parent.getAdapter().getItem(position);
        if (StringUtils.isNotEmpty(modelEntity.getOutPatientAppointId())) {
            openAppointment(modelEntity.getOutPatientAppointId());
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        NBSActionInstrumentation.onItemClickExit();
    }

    //开始下载
    @Override
    public void onDownloadUrl(String url) {
        hideLoading();
        // An empty URL ends with a toast; otherwise a new loading message stays until onFileExists
        // or onDownloadFailed hides it.
        if (StringUtils.isEmpty(url)) {
            ToastUtils.show("获取下载地址失败");
            return;
        }
        showLoadingMessage("下载中...");
        // The file name joins serviceTime and the current time text with an underscore, so each
        // name carries the schedule and the moment of download.
        StringBuffer fileNameBuffer = new StringBuffer();
        fileNameBuffer.append(serviceTime);
        fileNameBuffer.append("_");
        fileNameBuffer.append(TimeUtil.currentTimeText());
        presenter.downloadFile(this, url, "", fileNameBuffer.toString());
    }

    @Override
    public void onFileExists(String fileUrl) {
        hideLoading();
        ToastUtils.show("文件已经保存在目录:" + fileUrl);
    }

    @Override
    public void onDownloadFailed(String error) {
        ToastUtils.show("下载失败:" + error);
        hideLoading();
    }

    @Override
    public void onAppointmentUpdated(String appointId, String state) {
        // A rejection is applied locally, but an acceptance reloads the whole page; the loading
        // shown for that request is hidden by onLoadSuccess or onLoadError.
        switch (state) {
            case STATE_REJECT:
                // Loading is hidden before the search, so an id that is not found still clears it.
                hideLoading();
                //更改UI，移除列表
                for (int i = 0; i < noReservationList.size(); i++) {
                    if (noReservationList.get(i).getOutPatientAppointId().equals(appointId)) {
                        noReservationList.remove(i);
                        // Removing the last request hides the pending list and its label.
                        if (noReservationList.size() == 0) {
                            noReservationListView.setVisibility(View.GONE);
                            waitPatientText.setVisibility(View.GONE);
                        }
                        if (StringUtils.isNotEmpty(waitAcceptNum)) {
                            // The pending count drops by one: "4" becomes "3", giving 待确认3人 with
                            // red at 3 to 4.
                            waitAcceptNum = (Integer.parseInt(waitAcceptNum) - 1) + "";
                            SpannableString waitAcceptText = new SpannableString("待确认" + waitAcceptNum + "人");
                            waitAcceptText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_app_red)), 3, 3 + waitAcceptNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            waitPatientText.setText(waitAcceptText);
                        }
                        noReservationAdapter.notifyDataSetChanged();
                        // Stops after the first matching row.
                        return;
                    }
                }

                break;
            case STATE_ACCEPT:
                //全部刷新一次
                presenter.loadPatientList(outpatientServiceId);
                break;
        }
    }

    @Override
    public void onStateChanged(String appointId, String state, String secondState) {
        // Patches the reserved rows in place instead of reloading.
        hideLoading();
        switch (state) {
            //未到诊
            case STATE_REJECT:
                //医生原因未到诊
                if ("2".equals(secondState)) {
                    // A doctor-caused absence sets the row to state 61, any other absence to 70.
                    // Both are kept states, so the row stays visible while the filter is checked.
                    for (int i = 0; i < reservationList.size(); i++) {
                        if (reservationList.get(i).getOutPatientAppointId().equals(appointId)) {
                            ReservationPatientModel entity = reservationList.get(i);
                            entity.setUserState("61");
                            reservedAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                } else {
                    for (int i = 0; i < reservationList.size(); i++) {
                        if (reservationList.get(i).getOutPatientAppointId().equals(appointId)) {
                            ReservationPatientModel entity = reservationList.get(i);
                            entity.setUserState("70");
                            reservedAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
                break;
            //确定到诊
            case STATE_ACCEPT:
                //第二阶段state ，1：已到诊，0未到诊
                if (filterCheckBox.isChecked()) {
                    // While filtered, the row is marked visited (state 8) in the snapshot. Because
                    // 8 is not a kept state, the row is then dropped from the visible list.
                    for (int i = 0; i < allReservationList.size(); i++) {
                        ReservationPatientModel entity = allReservationList.get(i);
                        //已到诊
                        if (entity.getOutPatientAppointId().equals(appointId)) {
                            entity.setUserState("8");
                        }
                    }
                    //已过滤列表到诊则删除
                    for (int i = 0; i < reservationList.size(); i++) {
                        ReservationPatientModel entity = reservationList.get(i);
                        if (entity.getOutPatientAppointId().equals(appointId)) {
                            reservationList.remove(i);
                            reservedAdapter.notifyDataSetChanged();
                            // hasVisitedNum counts up here as well, so unchecking later shows the
                            // new total.
                            if (StringUtils.isNotEmpty(hasVisitedNum)) {
                                hasVisitedNum = (Integer.parseInt(hasVisitedNum) + 1) + "";
                            }
                            if (StringUtils.isNotEmpty(notVisitedNum)) {
                                // The pending count drops by one: "3" becomes "2", shown as
                                // 待确认到诊2人 with red at 5 to 6.
                                notVisitedNum = (Integer.parseInt(notVisitedNum) - 1) + "";
                                StringBuffer statusBuffer = new StringBuffer();
                                statusBuffer.append("待确认到诊");
                                statusBuffer.append(notVisitedNum);
                                statusBuffer.append("人");
                                SpannableString spanColorKey = new SpannableString(statusBuffer);
                                spanColorKey.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_app_red)), 5, 5 + notVisitedNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                headerCountText.setText(spanColorKey);
                            }
                            return;
                        }
                    }
                } else {
                    for (int i = 0; i < reservationList.size(); i++) {
                        ReservationPatientModel entity = reservationList.get(i);
                        //已到记录
                        if (entity.getOutPatientAppointId().equals(appointId)) {
                            // Unfiltered, the row is marked state 8 in place and stays in the
                            // list.
                            entity.setUserState("8");
                            reservedAdapter.notifyDataSetChanged();
                            //修改计数值
                            if (StringUtils.isNotEmpty(hasVisitedNum) && StringUtils.isNotEmpty(notVisitedNum)) {
                                hasVisitedNum = (Integer.parseInt(hasVisitedNum) + 1) + "";
                                notVisitedNum = (Integer.parseInt(notVisitedNum) - 1) + "";
                                StringBuffer statusBuffer = new StringBuffer();
                                statusBuffer.append("共");
                                statusBuffer.append(hasVisitedNum);
                                statusBuffer.append("人到诊");
                                SpannableString spanColorKey;
                                if (StringUtils.isEmpty(notVisitedNum) || "0".equals(notVisitedNum)) {
                                    spanColorKey = new SpannableString(statusBuffer);
                                } else {
                                    statusBuffer.append(",待确认到诊");
                                    statusBuffer.append(notVisitedNum);
                                    statusBuffer.append("人");
                                    spanColorKey = new SpannableString(statusBuffer);
                                    spanColorKey.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_app_red)),
                                            9 + hasVisitedNum.length() + 1, 9 + hasVisitedNum.length() + 1 + notVisitedNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                headerCountText.setText(spanColorKey);
                            }
                            return;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Values of the outpatient_patient_list_back_type extra that onBackPressedAction acts on.
     */
    public static final String BACK_TO_OUTPATIENT_DETAILS = "back_outpatient_details";
    public static final String BACK_TO_EVALUATE = "back_evaluate";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setTitleText("患者列表");
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Reloads on every resume, so coming back from the scanning or details screens shows fresh
        // states; presenter must be set by this point.
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
        presenter.loadPatientList(outpatientServiceId);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        // The first back press (no repeat) goes through onBackPressedAction and is consumed; other
        // keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressedAction();
            return true;
        }
        return false;
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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

    /** The reservation-code entry of this schedule: scan (0) or typed number (1), viewStatus which switch it hides. */
    private void openVisitConfirm(int viewType, int viewStatus, String time) {
        startActivity(new Intent(this, ScanningActivity.class)
                .putExtra("scanning_view_type", viewType)
                .putExtra("scanning_view_status", viewStatus)
                .putExtra("out_patient_id", outpatientServiceId)
                .putExtra("input_view_time", time));
    }

    /** The details of one outpatient schedule. */
    private void openOutpatientService(String outpatientServiceId) {
        Bundle bundle = new Bundle();
        bundle.putString("outpatient_service_id", outpatientServiceId);
        ARouter.getInstance().build("/outpatient/OutpatientServiceDetailsActivity")
                .withBundle("router_bundle", bundle)
                .navigation(this);
    }

    /** The visit information of one appointment (the patient's description, records and comment). */
    private void openAppointment(String outPatientAppointId) {
        ARouter.getInstance().build("/app/ConditionDescriptionActivity")
                .withString("patient_id", outPatientAppointId)
                .navigation(this);
    }

    /** Back leads to the details of this schedule: the one below when there is one, else a new one. */
    private void backToOutpatientDetails() {
        Bundle bundle = new Bundle();
        bundle.putString("outpatient_service_id", outpatientServiceId);
        ARouter.getInstance().build("/outpatient/OutpatientServiceDetailsActivity")
                .withBundle("router_bundle", bundle)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(this);
    }

    /** Back leads to the ended outpatients, where the visits are evaluated. */
    private void backToEvaluate() {
        startActivity(new Intent(this, ReservationHistoryActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
