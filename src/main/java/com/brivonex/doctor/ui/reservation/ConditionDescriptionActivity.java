/*
 * Shows one reservation patient's visit information: profile, condition description, medical
 * records and the rating the patient left, with its appeal state. The presenter field is assigned
 * only in setPresenter and patientId only in initData, and onCreate calls
 * presenter.loadPatientInfo(patientId) right after super.onCreate, so both must be set by then.
 * The presenter answers through showPatientInfo or onLoadError. showPatientInfo stores
 * patientModel, which the click handlers and onActivityResult read, and those code paths do
 * nothing until that check passes. Editing records opens AddMedicalRecordsActivity under request
 * 38, and its result is applied to the records section in onActivityResult.
 */
package com.brivonex.doctor.ui.reservation;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.commbean.DescriptionModel;
import com.brivonex.commbean.PatientModel;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.ReservationPatientModel;
import com.brivonex.doctor.commonlibrary.entity.CommentsModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.commonlibrary.widgets.CircleImageView;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.ui.widgets.dialog.ConfirmDialog;

import com.brivonex.doctor.presenter.reservation.MedicalRecordsContract;
import com.brivonex.doctor.presenter.reservation.ReservationPatientPresenter;
import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.jump.flutter.JumpFlutter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.string.StringUtils;
import com.brivonex.doctor.commonlibrary.ui.PhotoAdapter;
import com.brivonex.doctor.ui.adapter.StarRatingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Reachable through ARouter by this path; the launching intent should carry the patient id under
 * the "patient_id" extra, which initData reads.
 */
@Route(path = "/app/ConditionDescriptionActivity")
@NBSInstrumented
public class ConditionDescriptionActivity extends BaseDoctorActivity implements View.OnClickListener, MedicalRecordsContract.View2 {
    private CircleImageView headImage;
    private TextView nameText;
    private TextView sexText;
    private TextView ageText;
    private TextView emptyText;
    private LinearLayout dataLayout;
    private TextView descriptionText;
    private GridView descriptionGrid;
    private RelativeLayout recordsEmpty;
    private TextView recordsHint;
    private LinearLayout recordsLayout;
    private TextView recordsText;
    private GridView recordsGrid;
    private TextView commentTitle;
    private LinearLayout commentLayout;
    private RecyclerView commentList;
    private TextView commentText;
    private ImageView loadingImage;
    private TextView appealButton;
    private ImageView arrowImage;
    /**
     * Read once from the intent in initData; used both to load the patient and as the target id
     * when submitting an appeal.
     */
    private String patientId;
    private MedicalRecordsContract.Presenter presenter;
    /**
     * Backing lists handed to the two PhotoAdapters in initData; they are refilled in place
     * (clear, addAll, notify) and never replaced, so the adapters keep seeing the current photos.
     */
    private List<PhotoModel> descriptionImages = new ArrayList<>();
    private List<PhotoModel> recordImages = new ArrayList<>();
    private PhotoAdapter descriptionAdapter;
    private PhotoAdapter recordsAdapter;
    /**
     * Null until showPatientInfo runs; the click handlers and onActivityResult check it before
     * use.
     */
    private ReservationPatientModel patientModel;

    private void showComments(CommentsModel commentsModel) {
        // Rebuilds the star row on every call: a new StarRatingAdapter sized by the star count,
        // laid out horizontally, replacing any previous adapter.
        StarRatingAdapter adapter = new StarRatingAdapter(this, commentsModel.getCommentStart());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        commentList.setLayoutManager(layoutManager);
        commentList.setAdapter(adapter);
        commentText.setText(commentsModel.getContent());
    }

    @Override
    public void showPatientInfo(ReservationPatientModel patientModel) {
        // Kept so later clicks and the records-editor result can work from the loaded data.
        this.patientModel = patientModel;
        // Falls back to the default patient drawable as placeholder for the head image.
        IAskImageLoader.displayImage(patientModel.getHeadimage(), headImage, R.drawable.icon_default_patient);
        nameText.setText(patientModel.getRealName());
        ageText.setText(patientModel.getAge());
        sexText.setText(patientModel.getSex());

        // The arrow and the details row are enabled only when a doctor relationship exists, so
        // onClick's details branch can only be reached in that case.
        if (patientModel.isHasCreatedDrRelationShip()) {
            arrowImage.setVisibility(View.VISIBLE);
            findViewById(R.id.go_to_patient_details).setEnabled(true);
        } else {
            arrowImage.setVisibility(View.GONE);
            findViewById(R.id.go_to_patient_details).setEnabled(false);
        }

        // getDescription() is dereferenced directly, so the model must carry a description object.
        // The empty notice shows only when both its text and its images are empty.
        if (StringUtils.isEmpty(patientModel.getDescription().getText()) && ListUtils.isEmpty(patientModel.getDescription().getImage())) {
            emptyText.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);
            // Text and images are toggled separately, so a description with images but no text
            // shows just the grid.
            if (StringUtils.isEmpty(patientModel.getDescription().getText())) {
                descriptionText.setVisibility(View.GONE);
            } else {
                descriptionText.setVisibility(View.VISIBLE);
                descriptionText.setText(patientModel.getDescription().getText());
            }

            if (ListUtils.isEmpty(patientModel.getDescription().getImage())) {
                descriptionGrid.setVisibility(View.GONE);
            } else {
                descriptionGrid.setVisibility(View.VISIBLE);
                descriptionImages.clear();
                descriptionImages.addAll(patientModel.getDescription().getImage());
                descriptionAdapter.notifyDataSetChanged();
            }
        }

        // Records count as empty when ListUtils.isEmpty flags the records object itself or when
        // both their text and image list are empty; then the clickable empty placeholder and hint
        // replace the records layout.
        if (ListUtils.isEmpty(patientModel.getMedicalRecords()) || (StringUtils.isEmpty(patientModel.getMedicalRecords().getText()) && ListUtils.isEmpty(patientModel.getMedicalRecords().getImage()))) {
            recordsEmpty.setVisibility(View.VISIBLE);
            recordsHint.setVisibility(View.VISIBLE);
            recordsLayout.setVisibility(View.GONE);
        } else {
            recordsEmpty.setVisibility(View.GONE);
            recordsHint.setVisibility(View.GONE);
            recordsLayout.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(patientModel.getMedicalRecords().getText())) {
                recordsText.setVisibility(View.GONE);
            } else {
                recordsText.setVisibility(View.VISIBLE);
                recordsText.setText(patientModel.getMedicalRecords().getText());
            }

            if (ListUtils.isEmpty(patientModel.getMedicalRecords().getImage())) {
                recordsGrid.setVisibility(View.GONE);
            } else {
                recordsGrid.setVisibility(View.VISIBLE);
                recordImages.clear();
                recordImages.addAll(patientModel.getMedicalRecords().getImage());
                recordsAdapter.notifyDataSetChanged();
            }
        }

        // Ratings above 3 are shown once approved; lower, non-zero ratings show the appeal state
        CommentsModel commentsModel = patientModel.getCommentsModel();
        // mode drives both the comment title and the comment layout. It starts visible and is
        // switched off only by the cases below.
        int mode = View.VISIBLE;
        // Switching on a null string throws NullPointerException, so the appraise and appeals
        // states must be non-null. Example: 5 stars with "PASS" draws the stars and keeps the
        // section visible. 5 stars with "INIT" hides it. An unlisted state keeps the section
        // visible but draws no stars.
        if (commentsModel.getCommentStart() > 3) {
            switch (commentsModel.getAppraise()) {
                case "INIT":
                case "FAIL":
                    mode = View.GONE;
                    break;

                case "PASS":
                    showComments(commentsModel);
                    break;
            }
        } else if (commentsModel.getCommentStart() == 0) {
            mode = View.GONE;
        } else {
            // For 1 to 3 stars the appeal button is made visible before the state is checked. In
            // "PASS" the whole section is hidden. An unlisted state leaves the button with
            // whatever text and state it already had.
            appealButton.setVisibility(View.VISIBLE);
            switch (commentsModel.getAppeals()) {
                case "INIT":
                    showComments(commentsModel);
                    // "INIT" means no appeal yet, so the button stays enabled and onClick can
                    // start one.
                    appealButton.setText("差评申诉");
                    appealButton.setEnabled(true);
                    appealButton.setTextColor(this.getResources().getColor(R.color.common_c_423BB8));
                    break;
                case "AUDITING":
                    // Same label, disabled state and colour that onAppealSubmitted sets after a
                    // successful submission.
                    appealButton.setText("差评申诉中");
                    appealButton.setTextColor(this.getResources().getColor(R.color.c_ed6c15));
                    appealButton.setEnabled(false);
                    showComments(commentsModel);
                    break;
                case "FAIL":
                    appealButton.setText("差评申诉失败");
                    appealButton.setEnabled(false);
                    appealButton.setTextColor(this.getResources().getColor(R.color.common_app_red));
                    showComments(commentsModel);
                    break;

                case "PASS":
                    mode = View.GONE;
                    break;
            }
        }
        commentTitle.setVisibility(mode);
        commentLayout.setVisibility(mode);
        // The loading image is hidden only here, so it stays visible after a load error.
        loadingImage.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(MedicalRecordsContract.Presenter presenter) {
        // This is the only place the presenter field is assigned.
        this.presenter = ListUtils.checkNotNull(presenter);
    }

    @Override
    public void initData() {
        // The created presenter is not kept here; the field comes only through setPresenter.
        new ReservationPatientPresenter(this);
        patientId = getIntent().getStringExtra("patient_id");
        // Both adapters wrap the shared lists, which showPatientInfo and onActivityResult later
        // fill.
        descriptionAdapter = new PhotoAdapter(this, descriptionImages);
        recordsAdapter = new PhotoAdapter(this, recordImages);
        descriptionGrid.setAdapter(descriptionAdapter);
        recordsGrid.setAdapter(recordsAdapter);
    }

    @Override
    public void initView() {
        headImage = findViewById(R.id.patient_head_photo);
        nameText = findViewById(R.id.patient_name);
        sexText = findViewById(R.id.patient_sex);
        ageText = findViewById(R.id.patient_age);
        emptyText = findViewById(R.id.condition_empty);
        dataLayout = findViewById(R.id.condition_data_layout);
        descriptionText = findViewById(R.id.condition_description_text);
        descriptionGrid = findViewById(R.id.condition_description_image);
        recordsEmpty = findViewById(R.id.medical_records_empty);
        recordsHint = findViewById(R.id.medical_records_hint);
        recordsLayout = findViewById(R.id.medical_records_layout);
        recordsText = findViewById(R.id.medical_records_text);
        recordsGrid = findViewById(R.id.medical_records_image);
        commentTitle = findViewById(R.id.comment_title);
        commentLayout = findViewById(R.id.comment_layout);
        commentList = findViewById(R.id.comment_star);
        commentText = findViewById(R.id.comment_text);
        loadingImage = findViewById(R.id.loading_image);
        appealButton = findViewById(R.id.appeals_button);
        arrowImage = findViewById(R.id.right_arrow);
        findViewById(R.id.go_to_patient_details).setOnClickListener(this);
        findViewById(R.id.edit_medical_records).setOnClickListener(this);
        // The empty-records placeholder and the edit button both lead to the same records editor
        // in onClick.
        recordsEmpty.setOnClickListener(this);
        appealButton.setOnClickListener(this);

        descriptionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // Previews the description photos starting at the tapped position. The
                // instrumentation calls around it only wrap the tap.
                previewPhotos(descriptionImages, position, false);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        recordsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // Same preview for the medical-record photos.
                previewPhotos(recordImages, position, false);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    @Override
    public void onLoadError(ErrorItem errorItem) {
        // Dismisses the loading indicator that showLoading raised, for example after a failed
        // appeal submission, before showing the error.
        hideLoading();
        showError(errorItem);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 38 is the request code editMedicalRecords uses; with RESULT_OK the intent data is read
        // without a null check, so the editor must return it.
        if (resultCode == RESULT_OK && requestCode == 38) {
            DescriptionModel recordsModel = (DescriptionModel) data.getSerializableExtra("Description_Model");
            if (ListUtils.isNotEmpty(patientModel)) {
                // The returned records replace those in the stored model, so a later edit starts
                // from them.
                patientModel.setMedicalRecords(recordsModel);

                // Unlike showPatientInfo, the empty placeholder is hidden here without checking
                // whether the returned records have text or images.
                recordsEmpty.setVisibility(View.GONE);
                recordsHint.setVisibility(View.GONE);
                recordsLayout.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(patientModel.getMedicalRecords().getText())) {
                    recordsText.setVisibility(View.GONE);
                } else {
                    recordsText.setVisibility(View.VISIBLE);
                    recordsText.setText(patientModel.getMedicalRecords().getText());
                }

                // When the new records have no images the grid is only hidden, and recordImages
                // keeps its previous contents.
                if (ListUtils.isEmpty(patientModel.getMedicalRecords().getImage())) {
                    recordsGrid.setVisibility(View.GONE);
                } else {
                    recordsGrid.setVisibility(View.VISIBLE);
                    recordImages.clear();
                    recordImages.addAll(patientModel.getMedicalRecords().getImage());
                    recordsAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.go_to_patient_details:
                // Passes only the patient's id and real name on to the details page.
                if (ListUtils.isNotEmpty(patientModel)) {
                    PatientModel model = new PatientModel();
                    model.setMid(patientModel.getId());
                    model.setNickName(patientModel.getRealName());
                    openPatientDetails(model);
                }
                break;
            case R.id.medical_records_empty:
            case R.id.edit_medical_records:
                if (ListUtils.isNotEmpty(patientModel)) {
                    // Opens the editor with the appointment id and the current records; the result
                    // comes back through onActivityResult.
                    editMedicalRecords(patientModel.getOutPatientAppointId(), patientModel.getMedicalRecords());
                }
                break;
            case R.id.appeals_button:
                // Asks for confirmation first. Only the positive button submits, and cancelling
                // does nothing.
                ConfirmDialog dialog = new ConfirmDialog(this,
                        "确定要申诉吗？",
                        "如您认为用户恶意差评，您可以确定申诉。申诉被审核通过，平台将删除该评论",
                        "取消", "确定");
                dialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
                    @Override
                    public void onNegativeClick(int id) {

                    }

                    @Override
                    public void onPositiveClick(int id, Object param) {
                        showLoading();
                        // The appeal is filed against patientId under the fixed
                        // "dr_outpatient_appointment" type. Success arrives in onAppealSubmitted,
                        // which dismisses the loading indicator shown just before.
                        presenter.submitAppeal("dr_outpatient_appointment", patientId);
                    }
                });
                dialog.show();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation, including the base class
        // setup, is measured.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setTitleText("就诊信息");
        // Needs presenter and patientId from setPresenter and initData, so both must have run
        // inside super.onCreate.
        presenter.loadPatientInfo(patientId);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onAppealSubmitted() {
        hideLoading();
        // A single-button notice that the appeal was sent and the result will follow within three
        // working days.
        ConfirmDialog dialog = new ConfirmDialog(this, "温馨提示", "您的申诉已发送，我们会在3个工作日内将审核结果通知您", "知道了");
        dialog.setType_dialog(ConfirmDialog.TYPE_ONE);
        dialog.show();

        // Puts the button into the same in-review look as the "AUDITING" case, so a second appeal
        // can't be started from this screen.
        appealButton.setText("差评申诉中");
        appealButton.setEnabled(false);
        appealButton.setTextColor(this.getResources().getColor(R.color.c_ed6c15));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_condition_description;
    }

    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        // Reports the key press for instrumentation, then defers to the normal key handling.
        NBSActionInstrumentation.onKeyDownAction(key, getClass().getName());
        return super.onKeyDown(key, event);
    }

    public NBSTraceUnit traceUnit;

    @Override
    public void onRestart() {
        // Each lifecycle override brackets the super call with instrumentation begin and end hooks
        // and adds no behaviour of its own.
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

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /** The patient's data page (Flutter), by the patient's member id. */
    private void openPatientDetails(PatientModel model) {
        JumpFlutter.Companion.get().goToSomePage(JumpFlutter.Companion.get().goToPatientDataPage(model.getMid(), "0"));
    }

    /** The records editor of the appointment; the saved records come back under request 38. */
    private void editMedicalRecords(String outPatientAppointId, DescriptionModel records) {
        // Request code 38 must match the check in onActivityResult, or the saved records are never
        // applied to this screen.
        startActivityForResult(new Intent(this, AddMedicalRecordsActivity.class)
                .putExtra("outPatientAppointId", outPatientAppointId)
                .putExtra("patient_Record_MODEL", records), 38);
    }
}
