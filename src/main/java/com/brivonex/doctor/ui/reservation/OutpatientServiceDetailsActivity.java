/*
 * Displays one outpatient schedule and lets the doctor publish, edit, copy, delete or cancel it.
 * onCreate takes the schedule id from the router bundle, each onResume with a non-empty id asks
 * the presenter to load it, and the presenter answers through the view callbacks showDetail,
 * onPublishSuccess, onCancelSuccess, onDeleteSuccess and onError. showDetail stores the model,
 * fills the views by status code and rebuilds menuItems, which the title-bar menu offers and
 * dispatches by label. Edits and copies open the release screen through ARouter with a modify
 * type, and cancelling goes through CancelOutpatientActivity and comes back as request 33.
 */
package com.brivonex.doctor.ui.reservation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.brivonex.doctor.api.model.OutpatientServiceModel;
import com.brivonex.doctor.api.model.TimeLineModel;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BottomFunctionDialog;
import com.brivonex.doctor.ui.widgets.dialog.ConfirmDialog;


import com.brivonex.doctor.presenter.reservation.OutpatientServicePresenterImpl;
import com.brivonex.doctor.presenter.reservation.OutpatientServicePresenter;
import com.brivonex.doctor.presenter.reservation.OutpatientServiceView;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.string.StringUtils;
import com.brivonex.doctor.ui.adapter.OutpatientTimeAdapter;
import com.brivonex.doctor.utils.TimeUtil;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.commonlibrary.entity.AddressModel;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

@Route(extras = 299, path = "/outpatient/OutpatientServiceDetailsActivity")
@NBSInstrumented
public class OutpatientServiceDetailsActivity extends BaseDoctorActivity implements
        OutpatientServiceView, View.OnClickListener {

    /**
     * Filled by the generated Autowired injector from the "router_bundle" intent extra; onCreate
     * reads "outpatient_service_id" from it, and when it is null the id stays unset and onResume
     * loads nothing.
     */
    @Autowired(name = "router_bundle")
    public Bundle routerBundle;

    private ListView periodTimeDetail;
    private TextView serviceTimeText;
    private TextView typeText;
    private TextView hospitalText;
    private TextView feeText;
    private TextView allTimeText;
    private TextView frequencyText;
    private TextView insuranceText;
    private TextView allPeopleText;
    private TextView treatmentRangeText;
    private TextView treatmentRangeHintText;
    private TextView treatmentNoticeText;
    private TextView reservationDetailText;

    private LinearLayout reservationDetailLayout;
    private LinearLayout showMoneyLayout;
    private OutpatientTimeAdapter adapter;

    /**
     * Backing list of the time-slot adapter: showDetail refills it in place and then notifies the
     * adapter, so it has to remain the same list object the adapter was built with in initData.
     */
    private List<TimeLineModel> timeList = new ArrayList<>();

    /**
     * Title-bar menu entries, each a ResultItem with "text" and "text_color"; setupMenuItems
     * rebuilds it, and while it is empty onTitleRightClick opens nothing.
     */
    private List<ResultItem> menuItems = new ArrayList<>();

    /**
     * Id that onResume reloads: set from the router bundle, emptied while a cancel request runs,
     * and set to the id returned by onCancelSuccess.
     */
    private String outpatientServiceId;
    private TextView newMessageText;
    private ImageView loadingImage;
    private CardView detailCard;

    private TextView releaseButton;
    private TextView weiboButton;

    /**
     * Set only through setPresenter; initData creates the implementation without keeping a
     * reference to it.
     */
    private OutpatientServicePresenter presenter;
    /**
     * Null until the first showDetail; the menu and click handlers check it with ListUtils.isEmpty
     * first, and publish, edit, cancel and delete all read this one object.
     */
    private OutpatientServiceModel outpatient_service_model;

    @Override
    public int getLayoutId() {
        return R.layout.activity_outpatient_service_details;
    }

    /**
     * Binds every view and registers this activity as click listener for the release, share and
     * patient-list buttons, which are the three ids onClick handles.
     */
    @Override
    public void initView() {
        periodTimeDetail = findViewById(R.id.period_time_detail);
        serviceTimeText = findViewById(R.id.outpatient_service_time);
        typeText = findViewById(R.id.outpatient_type);
        hospitalText = findViewById(R.id.outpatient_service_hospital);
        feeText = findViewById(R.id.outpatient_service_money);
        allTimeText = findViewById(R.id.outpatient_service_all_time);
        frequencyText = findViewById(R.id.see_doctor_frequency);
        insuranceText = findViewById(R.id.outpatient_insurance);
        allPeopleText = findViewById(R.id.outpatient_all_people_num);
        treatmentRangeText = findViewById(R.id.outpatient_treatmentRange);
        treatmentRangeHintText = findViewById(R.id.outpatient_treatmentRange_hint);
        treatmentNoticeText = findViewById(R.id.outpatient_treatmentNotice);
        reservationDetailText = findViewById(R.id.outpatient_reservation_detail);
        reservationDetailLayout = findViewById(R.id.outpatient_reservation_detail_layout);
        newMessageText = findViewById(R.id.outpatient_new_message);
        showMoneyLayout = findViewById(R.id.show_money_layout);
        detailCard = findViewById(R.id.mCardView);
        loadingImage = findViewById(R.id.loading_image);
        releaseButton = findViewById(R.id.outpatient_release_bt);
        weiboButton = findViewById(R.id.outpatient_show_weiBo_bt);
        releaseButton.setOnClickListener(this);
        weiboButton.setOnClickListener(this);
        findViewById(R.id.outpatient_patient_list).setOnClickListener(this);
    }

    /**
     * Builds "number1/number2" with only number1 coloured c_333333: for ("3", "10") the text is
     * "3/10" and the colour covers indexes 0 to 1. number1 is read with length(), so it must not
     * be null.
     */
    private SpannableString buildSlashSpan(String number1, String number2) {
        StringBuffer sb = new StringBuffer();
        sb.append(number1).append("/").append(number2);
        SpannableString spannableString = new SpannableString(sb);
        spannableString.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.c_333333)), 0,
                number1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Builds "已" + number1 + count suffix and, only when number2 is non-empty and not "0", appends
     * the pending label, number2 and "人" with number2 in red. The +1 in the span start is the
     * one-character "已": for state "1", number1 "3" and number2 "2" the text is "已3人预约,待接受预约2人",
     * the start is 1+1+3+6 = 11 and the red span is [11, 12). Any state other than "1", "2" or "3"
     * leaves both suffixes empty.
     */
    private SpannableString buildStatusText(String state, String number1, String number2) {
        StringBuffer sb = new StringBuffer();
        sb.append("已");
        String countSuffix = "";
        String pendingLabel = "";
        switch (state) {
            case "1":
                countSuffix = "人预约";
                pendingLabel = ",待接受预约";
                break;
            case "2":
                countSuffix = "人到诊";
                pendingLabel = ",待到诊";
                break;
            case "3":
                countSuffix = "人到诊";
                pendingLabel = ",待确认到诊";
                break;
        }
        sb.append(number1).append(countSuffix);
        SpannableString spannableString;
        if (StringUtils.isNotEmpty(number2) && !"0".equals(number2)) {
            sb.append(pendingLabel).append(number2).append("人");
            spannableString = new SpannableString(sb);
            spannableString.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.common_app_red)),
                    number1.length() + 1 + countSuffix.length() + pendingLabel.length(),
                    number1.length() + 1 + countSuffix.length() + pendingLabel.length() + number2.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableString(sb);
        }
        return spannableString;
    }

    /**
     * Chooses the menu for a status code: "0" gives edit, copy, delete and cancel; "1" gives copy,
     * cancel schedule and cancel; "2" and "3" give copy and cancel. Delete and cancel schedule are
     * the entries marked red.
     */
    private void setupMenuItems(String activityState) {
        //修改信息
        ResultItem editItem = new ResultItem();
        editItem.put("text", "修改门诊信息");
        editItem.put("text_color", R.color.black);

        //创建门诊
        ResultItem copyItem = new ResultItem();
        copyItem.put("text", "创建相同号源门诊");
        copyItem.put("text_color", R.color.black);

        //删除门诊
        ResultItem deleteItem = new ResultItem();
        deleteItem.put("text", "删除门诊");
        deleteItem.put("text_color", R.color.common_app_red);

        //取消
        ResultItem cancelItem = new ResultItem();
        cancelItem.put("text", "取消");
        cancelItem.put("text_color", R.color.black);

        //取消门诊
        ResultItem cancelServiceItem = new ResultItem();
        cancelServiceItem.put("text", "取消门诊");
        cancelServiceItem.put("text_color", R.color.common_app_red);

        // Cleared first so that a repeated call replaces the entries instead of appending to them.
        menuItems.clear();

        switch (activityState) {
            case "0": //待发布
                menuItems.add(editItem);
                menuItems.add(copyItem);
                menuItems.add(deleteItem);
                menuItems.add(cancelItem);
                break;
            case "1": //预约中
                menuItems.add(copyItem);
                menuItems.add(cancelServiceItem);
                menuItems.add(cancelItem);
                break;
            case "2": //就诊中
                menuItems.add(copyItem);
                menuItems.add(cancelItem);
                break;
            case "3": //已结束
                menuItems.add(copyItem);
                menuItems.add(cancelItem);
                break;
        }
        // Any other code leaves the list empty, so the title-bar button is hidden and the code is
        // logged.
        if (ListUtils.isEmpty(menuItems)) {
            rightImageView.setVisibility(View.GONE);
            LogUtils.tag(TAG).log("activityState = " + activityState);
        }
    }

    @Override
    public void onBackPressedAction() {
        prepareFinish();
        finish();
    }

    /**
     * Opens the bottom menu over menuItems and acts on the tapped entry; after the superclass call
     * it returns at once when there are no entries.
     */
    @Override
    public void onTitleRightClick() {
        super.onTitleRightClick();
        if (ListUtils.isEmpty(menuItems)) return;
        final BottomFunctionDialog dialog = new BottomFunctionDialog(this, menuItems, true);
        dialog.setOnDialogListener(new BaseDialog.OnDialogListener() {
            @Override
            public void onItemClick(int dialogId, Object model) {
                ResultItem item = (ResultItem) model;
                String itemText = item.getString("text");
                // Matches on the label text, so each case must equal exactly the string put in
                // setupMenuItems, or that entry stops doing anything.
                switch (itemText) {
                    case "修改门诊信息":
                        // Nothing can be edited until showDetail has stored a model.
                        if (ListUtils.isEmpty(outpatient_service_model)) return;
                        //重复排班门诊
                        if (outpatient_service_model.isRepeat()) {
                            if (outpatient_service_model.getRepeatNumber() > 1) {
                                List<String> itemList = new ArrayList<>();
                                itemList.add("修改所有相同排班门诊");
                                itemList.add("仅修改当前日期门诊");
                                itemList.add("取消");
                                BottomFunctionDialog dialog = new
                                        BottomFunctionDialog(OutpatientServiceDetailsActivity.this, itemList);
                                dialog.setTitleText("该门诊为重复排班门诊，是否修改所有相同排班的门诊");
                                dialog.setOnDialogListener(new BaseDialog.OnDialogListener() {
                                    @Override
                                    public void onCancel(int dialogId) {
                                    }

                                    @Override
                                    public void onItemClick(int dialogId, Object model) {
                                        // dialogId 1 edits the whole series (type 4) and 2 only
                                        // this date (type 3); any other id does nothing.
                                        switch (dialogId) {
                                            case 1:
                                                outpatient_service_model.setModifyType(4);//所有
                                                editOutpatient(outpatient_service_model);
                                                break;
                                            case 2:
                                                outpatient_service_model.setModifyType(3);//当前门诊
                                                editOutpatient(outpatient_service_model);
                                                break;
                                        }
                                    }
                                });
                                dialog.show();
                            } else {
                                outpatient_service_model.setModifyType(3);
                                editOutpatient(outpatient_service_model);
                            }
                        } else {
                            outpatient_service_model.setModifyType(2);//一次性门诊
                            editOutpatient(outpatient_service_model);
                        }
                        break;
                    case "创建相同号源门诊":
                        // The deep copy gets an empty time, an empty id, no repeat dates, repeat
                        // false and modify type 1, so the shown model is left unchanged and the
                        // release screen receives neither id nor time.
                        OutpatientServiceModel copyModel = null;
                        try {
                            copyModel = (OutpatientServiceModel) outpatient_service_model.deepCopy();
                            copyModel.setTime("");
                            copyModel.setId("");
                            copyModel.getRepeatTimeList().clear();
                            copyModel.setRepeat(false);
                            copyModel.setModifyType(1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        editOutpatient(copyModel);
                        break;
                    case "删除门诊":
                        final ConfirmDialog deleteDialog = new ConfirmDialog(OutpatientServiceDetailsActivity.this,
                                "确定删除门诊？", "", "取消", "确定");
                        deleteDialog.setOnDialogListener(new BaseDialog.OnDialogListener() {
                            @Override
                            public void onCancel(int dialogId) {
                            }

                            @Override
                            public void onItemClick(int dialogId, Object model) {
                                // Runs on the confirm dialog's item callback whatever its
                                // dialogId; the outcome arrives in onDeleteSuccess or onError.
                                showLoading("删除中...");
                                presenter.deleteOutpatient(outpatient_service_model.getId());
                            }
                        });
                        deleteDialog.show();
                        break;
                    case "取消":
                        break;
                    case "取消门诊":
                        cancelFromMenu();
                        break;
                }
            }

            @Override
            public void onCancel(int dialogId) {
            }
        });
        dialog.show();
    }

    @Override
    public void setPresenter(OutpatientServicePresenter presenter) {
        this.presenter = ListUtils.checkNotNull(presenter);
    }

    /**
     * Creates the presenter implementation and attaches the adapter to timeList; it uses
     * periodTimeDetail, so initView must already have bound it.
     */
    @Override
    public void initData() {
        new OutpatientServicePresenterImpl(this);
        adapter = new OutpatientTimeAdapter(this, timeList);
        periodTimeDetail.setAdapter(adapter);
    }

    /**
     * Redraws the screen from a loaded model. It first hides the state-only views (reservation
     * detail, release and share buttons) so that each status then shows only its own, and it keeps
     * the model for the menu and buttons.
     */
    @Override
    public void showDetail(OutpatientServiceModel model) {
        hideLoading();
        reservationDetailLayout.setVisibility(View.GONE);
        releaseButton.setVisibility(View.GONE);
        weiboButton.setVisibility(View.GONE);
        outpatient_service_model = model;
        // Cleared here because status "5" and any code not listed below never call setupMenuItems,
        // and in that case the menu must have nothing to offer.
        menuItems.clear();
        switch (model.getType()) {
            case "0": //待发布
                typeText.setText("待发布");
                releaseButton.setVisibility(View.VISIBLE);
                typeText.setTextColor(getResources().getColor(R.color.c_999999));
                allPeopleText.setText(buildSlashSpan("0", model.getAllReservationNum()));
                setupMenuItems("0");//待发布
                break;
            case "1": // 预约中
                reservationDetailLayout.setVisibility(View.VISIBLE);
                weiboButton.setVisibility(View.VISIBLE);
                typeText.setText("预约中");
                // Every status except "0" clears the repeat flag, so the repeat-series dialogs for
                // edit and publish appear only for schedules waiting to be published.
                outpatient_service_model.setRepeat(false);
                typeText.setTextColor(getResources().getColor(R.color.c_ff5a00));
                allPeopleText.setText(buildSlashSpan(model.getAlreadyReservationNum(),
                        model.getAllReservationNum()));
                // While booking, the line counts reservations and those waiting to be accepted;
                // statuses "2" and "3" count visited and not-yet-visited patients instead.
                reservationDetailText.setText(buildStatusText(model.getType(),
                        model.getAlreadyReservationNum(), model.getWaitAcceptNum()));
                setupMenuItems("1");//预约中
                break;
            case "2": // 就诊中
                reservationDetailLayout.setVisibility(View.VISIBLE);
                typeText.setText("就诊中");
                outpatient_service_model.setRepeat(false);
                typeText.setTextColor(getResources().getColor(R.color.common_c_423BB8));
                allPeopleText.setText(buildSlashSpan(model.getAlreadyReservationNum(),
                        model.getAllReservationNum()));
                reservationDetailText.setText(buildStatusText(model.getType(),
                        model.getHasVisitedNum(), model.getNotVisitedNum()));
                setupMenuItems("2");//就诊中
                break;
            case "3": // 已结束
                reservationDetailLayout.setVisibility(View.VISIBLE);
                typeText.setText("已结束");
                outpatient_service_model.setRepeat(false);
                typeText.setTextColor(getResources().getColor(R.color.c_999999));
                allPeopleText.setText(buildSlashSpan(model.getAlreadyReservationNum(),
                        model.getAllReservationNum()));
                reservationDetailText.setText(buildStatusText(model.getType(),
                        model.getHasVisitedNum(), model.getNotVisitedNum()));
                setupMenuItems("3");//已结束
                break;
            case "5": // 删除
                rightImageView.setVisibility(View.GONE);
                typeText.setText("已删除");
                outpatient_service_model.setRepeat(false);
                typeText.setTextColor(getResources().getColor(R.color.c_999999));
                break;
            case "6": // 过期
                typeText.setText("已过期");
                outpatient_service_model.setRepeat(false);
                typeText.setTextColor(getResources().getColor(R.color.c_999999));
                // An expired schedule gets the same menu as one waiting to be published.
                setupMenuItems("0");//待发布
                break;
        }
        //分时门诊
        if ("1".equals(model.getAppointType()) && ListUtils.isNotEmpty(model.getAccurateTimes())) {
            // Time slots appear only for appoint type "1" with a non-empty list, and timeList is
            // refilled in place so the adapter sees the change. The card colour follows the
            // count's parity: four slots give c_f0f0f0 and five give c_f7f7f7.
            periodTimeDetail.setVisibility(View.VISIBLE);
            timeList.clear();
            timeList.addAll(model.getAccurateTimes());
            adapter.notifyDataSetChanged();
            if (model.getAccurateTimes().size() % 2 == 0) {
                detailCard.setCardBackgroundColor(getResources().getColor(R.color.c_f0f0f0));
            } else {
                detailCard.setCardBackgroundColor(getResources().getColor(R.color.c_f7f7f7));
            }

        } else {
            periodTimeDetail.setVisibility(View.GONE);
        }
        //门诊时间
        StringBuffer sb = new StringBuffer();
        // An empty time skips setText, so serviceTimeText keeps whatever it showed before.
        if (StringUtils.isNotEmpty(model.getTime())) {
            sb.append(TimeUtil.formatDate(model.getTime()))
                    .append("\t").append(TimeUtil.formatWeek(model.getTime()));
            serviceTimeText.setText(sb);
        }
        //所在院区科室
        StringBuffer placeText = new StringBuffer();
        // The grey 13sp part starts right after the practice point name and runs to the end of the
        // text. With a 4-character name and a 3-character department the text is 4+2+3 = 9 long,
        // and both spans cover [4, 9), the two tabs included.
        placeText.append(model.getPracticePoints().getPracticePointName());
        placeText.append("\t\t").append(model.getDepartment().getName());
        final SpannableString spannableString = new SpannableString(placeText);
        spannableString.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.c_999999)),
                model.getPracticePoints().getPracticePointName().length(),
                model.getPracticePoints().getPracticePointName().length() +
                        model.getDepartment().getName().length() + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new AbsoluteSizeSpan(13, true), // 单位 sp
                model.getPracticePoints().getPracticePointName().length(),
                model.getPracticePoints().getPracticePointName().length() +
                        model.getDepartment().getName().length() + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hospitalText.setText(spannableString);
        //总金额
        if (StringUtils.isNotEmpty(model.getHospitalFee())) {
            // A non-empty fee is shown with "￥" in front and the money layout is left as it was.
            // An empty fee hides the fee text, and the money layout is then hidden only for bond
            // "2" and shown for any other bond.
            StringBuffer sbFee = new StringBuffer();
            sbFee.append("￥").append(model.getHospitalFee());
            feeText.setText(sbFee);
            feeText.setVisibility(View.VISIBLE);
        } else {
            feeText.setVisibility(View.GONE);
            if ("2".equals(model.getBond())) {
                showMoneyLayout.setVisibility(View.GONE);
            } else {
                showMoneyLayout.setVisibility(View.VISIBLE);
            }
        }

        //全天门诊时间
        StringBuffer sbTime = new StringBuffer();
        if (StringUtils.isNotEmpty(model.getShift())) {
            // The shift must be a numeric string; 1, 2 and 3 pick morning, afternoon or evening
            // together with that shift's own period field, and any other number leaves the text
            // empty.
            int shift = Integer.parseInt(model.getShift());
            switch (shift) {
                case 1:
                    sbTime.append("上午\t");
                    sbTime.append(model.getPeriodOfTime());
                    break;
                case 2:
                    sbTime.append("下午\t");
                    sbTime.append(model.getPeriodOfTime2());
                    break;
                case 3:
                    sbTime.append("晚上\t");
                    sbTime.append(model.getPeriodOfTime3());
                    break;
            }
        }
        allTimeText.setText(sbTime);
        //看诊频次
        if ("1".equals(model.getAppointType())) {
            // Only appoint type "1" shows minutes per patient; a value of 10 gives "[10分钟/人]".
            StringBuffer sbFrequency = new StringBuffer();
            sbFrequency.append("[").append(model.getSeeDoctorTime()).append("分钟/人]");
            frequencyText.setText(sbFrequency);
            frequencyText.setVisibility(View.VISIBLE);
        } else {
            frequencyText.setVisibility(View.GONE);
        }
        //保证金
        if ("1".equals(model.getBond())) {
            insuranceText.setText("￥" + model.getBondAmount());
            insuranceText.setVisibility(View.VISIBLE);
        } else {
            insuranceText.setVisibility(View.GONE);
        }
        // The range and its hint label are hidden or shown together, depending on whether the
        // range is empty.
        if (StringUtils.isEmpty(model.getTreatmentRange())) {
            treatmentRangeHintText.setVisibility(View.GONE);
            treatmentRangeText.setVisibility(View.GONE);
        } else {
            treatmentRangeHintText.setVisibility(View.VISIBLE);
            treatmentRangeText.setText(model.getTreatmentRange());
            treatmentRangeText.setVisibility(View.VISIBLE);
        }
        treatmentNoticeText.setText(model.getTreatmentNotice());

        // The badge shows the waiting-to-accept count only when that count is non-empty and not
        // "0".
        if (StringUtils.isEmpty(model.getWaitAcceptNum()) ||
                "0".equals(model.getWaitAcceptNum())) {
            newMessageText.setVisibility(View.GONE);
        } else {
            newMessageText.setVisibility(View.VISIBLE);
            newMessageText.setText(model.getWaitAcceptNum());
        }

        // The loading image stays on screen until a model has been drawn; onError does not hide
        // it.
        loadingImage.setVisibility(View.GONE);
    }

    /**
     * Hides the loading dialog for every error. Error code 1057 opens a dialog whose item callback
     * sends the current model to the release screen with repeat false and modify type 1; every
     * other error goes to handleErrorAction.
     */
    @Override
    public void onError(ErrorItem errorItem) {
        hideLoading();
        if (ListUtils.isEmpty(errorItem)) return;
        if (String.valueOf(1057).equals(errorItem.getErrorCode())) {
            //修改门诊,提示该门诊已经过期
            ConfirmDialog expiredDialog = new ConfirmDialog(OutpatientServiceDetailsActivity.this,
                    "门诊已过期，请前往修改日期后发布", "", "取消", "修改");
            expiredDialog.setOnDialogListener(new BaseDialog.OnDialogListener() {
                @Override
                public void onCancel(int dialogId) {
                }

                @Override
                public void onItemClick(int dialogId, Object model) {
                    outpatient_service_model.setRepeat(false);
                    outpatient_service_model.setModifyType(1);
                    editOutpatient(outpatient_service_model);
                }
            });
            expiredDialog.show();
        } else {
            handleErrorAction(errorItem);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 33:
                // A returned reason starts the cancel request. Clearing outpatientServiceId
                // matters because onResume runs right after this callback and would otherwise
                // reload the detail while the cancel is still running; onCancelSuccess sets the id
                // again.
                if (resultCode == Activity.RESULT_OK && ListUtils.isNotEmpty(data)) {
                    showLoading("取消中...");
                    String reason = data.getStringExtra("outpatient_cancel_reason");
                    presenter.cancelOutpatient(outpatient_service_model.getId(), reason);
                    outpatientServiceId = "";
                }
                break;
        }
    }

    /**
     * Handles the three buttons between the instrumentation enter and exit calls. Each early
     * return makes the same trackViewOnClick and onClickEventExit calls as the normal end, so any
     * new exit path has to repeat them.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.outpatient_release_bt://发布门诊
                if (ListUtils.isEmpty(outpatient_service_model)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                //重复排班门诊发布
                if (outpatient_service_model.isRepeat() && outpatient_service_model.getRepeatNumber() > 1) {
                    // A series of more than one date asks whether to publish all of it (batch "1")
                    // or only this date (batch "0"); dialogId values other than 1 and 2 do
                    // nothing, and pushModel "1" is set on both publishing paths.
                    List<String> itemList = new ArrayList<>();
                    itemList.add("发布所有相同排班门诊");
                    itemList.add("仅发布当前门诊");
                    itemList.add("取消");
                    BottomFunctionDialog dialog = new BottomFunctionDialog(this, itemList);
                    dialog.setTitleText("该门诊为重复排班门诊，是否发布所有相同排班的门诊？");
                    dialog.setOnDialogListener(new BaseDialog.OnDialogListener() {
                        @Override
                        public void onCancel(int dialogId) {
                        }

                        @Override
                        public void onItemClick(int dialogId, Object model) {
                            switch (dialogId) {
                                case 1:
                                    showLoading("发布中...");
                                    outpatient_service_model.setPushModel("1");//发布
                                    outpatient_service_model.setIsBatchHandle("1");// 批量
                                    presenter.publishOutpatient(outpatient_service_model);
                                    break;
                                case 2:
                                    showLoading("发布中...");
                                    outpatient_service_model.setPushModel("1");//发布
                                    outpatient_service_model.setIsBatchHandle("0");// 非批量
                                    presenter.publishOutpatient(outpatient_service_model);
                                    break;
                            }
                        }
                    });
                    dialog.show();
                } else {
                    // A single schedule is published as non-batch without asking.
                    showLoading("发布中...");
                    outpatient_service_model.setPushModel("1");//发布
                    outpatient_service_model.setIsBatchHandle("0");// 非批量
                    presenter.publishOutpatient(outpatient_service_model);
                }
                break;
            case R.id.outpatient_patient_list://患者列表
                if (ListUtils.isEmpty(outpatient_service_model)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                showPatientListRefresh(outpatient_service_model.getId(), "back_outpatient_details");
                break;
            case R.id.outpatient_show_weiBo_bt://挂微博
                if (ListUtils.isEmpty(outpatient_service_model)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                showWeiboShare(15, outpatient_service_model);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onDeleteSuccess(String id) {
        hideLoading();
        ToastUtils.show("已删除");
        // finish follows, so this screen does not remain under the index.
        notifyDeleted(id);
        finish();
    }

    /**
     * Switches the screen to the booking state using the returned model instead of reloading,
     * rebuilds the menu for status "1", then opens the release success screen.
     */
    @Override
    public void onPublishSuccess(OutpatientServiceModel model) {
        hideLoading();
        model.setRepeat(false);
        ToastUtils.show("发布成功");
        findViewById(R.id.outpatient_release_bt).setVisibility(View.GONE);
        reservationDetailLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.outpatient_show_weiBo_bt).setVisibility(View.VISIBLE);
        typeText.setText("预约中");
        typeText.setTextColor(getResources().getColor(R.color.c_ff5a00));
        allPeopleText.setText(buildSlashSpan(model.getAlreadyReservationNum(), model.getAllReservationNum()));
        reservationDetailText.setText(buildStatusText("1", model.getAlreadyReservationNum(), model.getWaitAcceptNum()));
        menuItems.clear();
        setupMenuItems("1");//预约中

        notifyPublished(model);
    }

    /**
     * Puts the screen back into the waiting-to-publish state and stores the returned id in both
     * the model and outpatientServiceId, so the next onResume reloads the schedule by that id.
     */
    @Override
    public void onCancelSuccess(String id) {
        hideLoading();
        ToastUtils.show("已取消");
        outpatient_service_model.setId(id);
        outpatientServiceId = id;
        reservationDetailLayout.setVisibility(View.GONE);
        findViewById(R.id.outpatient_release_bt).setVisibility(View.VISIBLE);
        findViewById(R.id.outpatient_show_weiBo_bt).setVisibility(View.GONE);
        typeText.setText("待发布");
        typeText.setTextColor(getResources().getColor(R.color.c_999999));
        menuItems.clear();
        setupMenuItems("0");//待发布
    }

    /**
     * This is the only place the detail is loaded: it runs on first start after onCreate and again
     * on every return, for example from the release screen, as long as the id is non-empty. The
     * NBS calls bracket the superclass call and keep their order.
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        if (StringUtils.isNotEmpty(outpatientServiceId)) {
            presenter.loadOutpatientDetail(outpatientServiceId);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setTitleText("门诊详情");
        // The title-bar button opens the action menu; setupMenuItems or status "5" may hide it
        // later.
        rightImageView.setVisibility(View.VISIBLE);
        rightImageView.setImageResource(R.mipmap.common_reservation_more_bt);
        // routerBundle holds a value only once the Autowired injector has run; with no bundle,
        // outpatientServiceId stays null and onResume loads nothing.
        Bundle bundle = routerBundle;
        if (bundle != null) {
            outpatientServiceId = bundle.getString("outpatient_service_id", "");
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Reports the start to the NBS state monitor before the superclass call and ends the start
     * trace after it.
     */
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


    /** Closes what the screen still shows (the loading dialog) before it finishes. */
    private void prepareFinish() {
        hideLoading();
    }

    /** The publish screen with the schedule to change (modifyType says how). */
    private void editOutpatient(OutpatientServiceModel model) {
        // The model travels as a Serializable extra together with its modify type, so every caller
        // sets the modify type before calling.
        ARouter.getInstance().build("/app/ReleaseOutpatientDataActivity")
                .withInt("outpatient_type", model.getModifyType())
                .withSerializable("outpatient_service_MODEL", model)
                .navigation(this);
    }

    /** The cancel reasons; the chosen one comes back under request 33. */
    private void cancelFromMenu() {
        // Request code 33 must match the case handled in onActivityResult.
        startActivityForResult(new Intent(this, CancelOutpatientActivity.class), 33);
    }

    /** The patients of this schedule; backType says where back leads. */
    private void showPatientListRefresh(String outpatientServiceId, String backType) {
        startActivity(new Intent(this, ReservationPatientListActivity.class)
                .putExtra("outpatient_service_id", outpatientServiceId)
                .putExtra("outpatient_patient_list_back_type", backType));
    }

    /**
     * Posts the schedule to Weibo (scene 15, the schedule's post): the reservation share with the
     * schedule's practice point.
     */
    private void showWeiboShare(int shareScene, OutpatientServiceModel model) {
        ArrayList<AddressModel> addresses = new ArrayList<>();
        // Without a practice point, the share screen receives an empty address list.
        if (model.getPracticePoints() != null) {
            AddressModel address = new AddressModel();
            address.setName(model.getPracticePoints().getPracticePointName());
            addresses.add(address);
        }
        ARouter.getInstance().build("/common/newShareActivity")
                .withSerializable("reservation_address", addresses)
                .withString("share_type", "3")
                .navigation(this);
    }

    /** The index drops the deleted schedule from its list (it reads the id in onNewIntent). */
    private void notifyDeleted(String id) {
        // CLEAR_TOP with SINGLE_TOP reuses an index instance that is already in the task and
        // finishes the activities above it, instead of stacking a new one.
        startActivity(new Intent(this, ReservationIndexActivity.class)
                .putExtra("outpatient_service_id", id)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /** A published schedule: the release success screen. */
    private void notifyPublished(OutpatientServiceModel model) {
        startActivity(new Intent(this, ReleaseSuccessActivity.class)
                .putExtra("outpatient_service_MODEL", model));
    }
}
