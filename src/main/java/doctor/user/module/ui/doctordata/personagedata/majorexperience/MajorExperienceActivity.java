/*
 * Shows one of the doctor's two experience lists, work or education, chosen by the "go_edit_data"
 * extra, and lets the user add, edit or delete entries. initData reads the doctor record from the
 * string stored under "key_doctor_data" and copies the chosen list into a display list with one
 * placeholder row at the end. Tapping any row opens AddExperienceActivity for a result with the
 * row's model. onActivityResult merges the returned model into the record's list, rebuilds the
 * display list and writes the whole record back under the same key. The lifecycle overrides only
 * wrap the super calls with NBS monitoring.
 */
package doctor.user.module.ui.doctordata.personagedata.majorexperience;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.commonlibrary.entity.DoctorDetailDataModel;
import com.brivonex.doctor.commonlibrary.entity.DoctorExperienceModel;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;

import doctor.user.module.R;
import doctor.user.module.ui.BaseUserActivity;

import com.brivonex.app.context.AppContextHolder;
import com.brivonex.utils.list.ListUtils;

import java.util.ArrayList;
import java.util.List;

import doctor.user.module.ui.adapter.ExperienceAdapter;

/**
 * Desc 专业经历
 */
@Route(path = "/user/MajorExperienceActivity")
@NBSInstrumented
public class MajorExperienceActivity extends BaseUserActivity {

    public NBSTraceUnit traceUnit;

    private DoctorTitleBar titleBar;
    private ListView workListView;
    private ListView eduListView;

    private DoctorDetailDataModel doctorData;
    /**
     * Display lists bound to the adapters: the record's entries in the same order, then one
     * placeholder row. They are separate lists from the ones inside doctorData, so every change is
     * made on the record first and then copied here before notifyDataSetChanged.
     */
    private List<DoctorExperienceModel> workExperiences = new ArrayList<>();
    private List<DoctorExperienceModel> eduExperiences = new ArrayList<>();

    private ExperienceAdapter workAdapter;
    private ExperienceAdapter eduAdapter;

    /**
     * Request codes that tell onActivityResult which list a returned model belongs to; each list's
     * click handler uses its own code.
     */
    private static final int REQUEST_WORK_EXPERIENCE = 1045;
    private static final int REQUEST_EDU_EXPERIENCE = 1046;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_major_experience;
    }

    @Override
    public void initData() {
        // A missing extra gives 4, which selects the work list; any other value, not only a
        // specific one, selects the education list.
        int goEditAbility = getIntent().getIntExtra("go_edit_data", 4);
        // titleBar and both list views are used below, so initView must already have assigned them
        // when this runs.
        doctorData = DoctorDetailDataModel.deSerialization(AppContextHolder.getString("key_doctor_data"));
        if (goEditAbility == 4) {
            titleBar.setTitle(getResources().getString(R.string.user_doctor_data_job));
            workListView.setVisibility(View.VISIBLE);
            eduListView.setVisibility(View.GONE);
            // When the record has no work entries, an empty list is stored in it so the non-null
            // check in onActivityResult passes and a first new entry can be added there.
            if (ListUtils.isNotEmpty(doctorData.getWorkExperienceModels())) {
                workExperiences.addAll(doctorData.getWorkExperienceModels());
            } else {
                doctorData.setWorkExperienceModels(new ArrayList<>());
            }
            // The placeholder goes last, so two saved entries give three rows, the third being the
            // add row.
            addWorkPlaceholder();
            workAdapter = new ExperienceAdapter(this, workExperiences);

            workListView.setAdapter(workAdapter);
            workListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int location, long l) {
                    NBSActionInstrumentation.onItemClickEnter(view, location, this);
                    // The placeholder row returns the placeholder model, so adding and editing
                    // open the same screen; type 10 marks a work entry and the result comes back
                    // under REQUEST_WORK_EXPERIENCE.
                    DoctorExperienceModel model = (DoctorExperienceModel) parent.getAdapter().getItem(location);
                    com.alibaba.android.arouter.launcher.ARouter
                            .getInstance()
                            .build("/user/AddExperienceActivity")
                            .withInt("add_experience_type", 10)
                            .withSerializable("add_experience_model", model)
                            .navigation(MajorExperienceActivity.this, REQUEST_WORK_EXPERIENCE);
                    SensorsDataAutoTrackHelper.trackListView(parent, view, location);
                    NBSActionInstrumentation.onItemClickExit();
                }
            });

        } else {
            titleBar.setTitle(getResources().getString(R.string.user_doctor_data_education));
            workListView.setVisibility(View.GONE);
            eduListView.setVisibility(View.VISIBLE);
            if (ListUtils.isNotEmpty(doctorData.getEduExperienceModels())) {
                eduExperiences.addAll(doctorData.getEduExperienceModels());
            } else {
                // Same reason as the work branch: gives onActivityResult a non-null list to merge
                // new education entries into.
                doctorData.setEduExperienceModels(new ArrayList<>());
            }
            addEducationPlaceholder();
            eduAdapter = new ExperienceAdapter(this, eduExperiences);
            eduListView.setAdapter(eduAdapter);

            eduListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int location, long l) {
                    NBSActionInstrumentation.onItemClickEnter(view, location, this);
                    // Same as the work handler, but with type 11 and REQUEST_EDU_EXPERIENCE, so
                    // the result is merged into the education list.
                    DoctorExperienceModel model = (DoctorExperienceModel) parent.getAdapter().getItem(location);
                    com.alibaba.android.arouter.launcher.ARouter
                            .getInstance()
                            .build("/user/AddExperienceActivity")
                            .withInt("add_experience_type", 11)
                            .withSerializable("add_experience_model", model)
                            .navigation(MajorExperienceActivity.this, REQUEST_EDU_EXPERIENCE);
                    SensorsDataAutoTrackHelper.trackListView(parent, view, location);
                    NBSActionInstrumentation.onItemClickExit();
                }
            });
        }

        // Back only finishes the screen; nothing needs saving here because onActivityResult has
        // already persisted each change.
        titleBar.getCommonLeftIv().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    // 增加工作经验占位item
    private void addWorkPlaceholder() {
        // A new placeholder object is built on each call, and each rebuild of the list calls this
        // once, so the list ends with exactly one add row.
        DoctorExperienceModel model = new DoctorExperienceModel(0);
        model.setName("新增工作经历");
        workExperiences.add(model);
    }

    // 增加教育经历占位item
    private void addEducationPlaceholder() {
        DoctorExperienceModel model = new DoctorExperienceModel(0);
        model.setName("新增教育经历");
        eduExperiences.add(model);
    }

    @Override
    public void initView() {
        workListView = findViewById(R.id.work_experience_list);
        eduListView = findViewById(R.id.education_experience_list);
        titleBar = findViewById(R.id.titleBar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are processed only for RESULT_OK with data; a cancelled edit leaves the record
        // and the lists unchanged.
        if (resultCode == RESULT_OK && ListUtils.isNotEmpty(data)) {
            boolean isDelete = data.getBooleanExtra("is_delete", false);
            // For an edit or a delete, only this model's id is used to find the stored entry; for
            // an add, the model itself is inserted.
            DoctorExperienceModel model = (DoctorExperienceModel) data.getSerializableExtra("add_experience_model");
            switch (requestCode) {
                case REQUEST_WORK_EXPERIENCE:
                    // With a null list nothing is merged, but the adapter is still refreshed and
                    // the record is still saved below.
                    if (doctorData.getWorkExperienceModels() != null) {
                        List<DoctorExperienceModel> existModels = doctorData.getWorkExperienceModels();
                        boolean isExist = false;
                        for (int i = 0; i < existModels.size(); i++) {
                            // Entries whose getType() is 0 are skipped before the id comparison;
                            // the education loop has no such skip.
                            if (existModels.get(i).getType() == 0) {
                                continue;
                            }
                            // An edit copies result, name and both times into the stored object,
                            // so the entry keeps its position; a delete removes it at i.
                            if(existModels.get(i).getId().equals(model.getId())){
                                if(isDelete){
                                    existModels.remove(i);
                                }else{
                                    existModels.get(i).setResult(model.getResult());
                                    existModels.get(i).setName(model.getName());
                                    existModels.get(i).setStartTime(model.getStartTime());
                                    existModels.get(i).setEndTime(model.getEndTime());
                                }
                                isExist = true;
                                // The display list is rebuilt from the record, not patched, so it
                                // stays in the record's order with one placeholder at the end.
                                workExperiences.clear();
                                workExperiences.addAll(existModels);
                                addWorkPlaceholder();
                                // Scrolls back to the top so the changed or newly inserted first
                                // row is visible.
                                workListView.setSelection(0);
                                // The break is needed because remove(i) shifts the later indices,
                                // and the id is expected to match only one entry.
                                break;
                            }
                        }
                        // With no id match, the model is treated as new and put at index 0: [A, B]
                        // becomes [C, A, B] plus the placeholder.
                        if (!isExist) {
                            existModels.add(0, model);
                            workExperiences.clear();
                            workExperiences.addAll(existModels);
                            addWorkPlaceholder();
                            workListView.setSelection(0);
                        }
                    }
                    workAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_EDU_EXPERIENCE:
                    // Same merge as the work case against the education list; the loop compares
                    // every entry's id, placeholders included.
                    if (doctorData.getEduExperienceModels() != null) {
                        List<DoctorExperienceModel> existModels = doctorData.getEduExperienceModels();
                        boolean isExist = false;
                        for (int i = 0; i < existModels.size(); i++) {
                            if(existModels.get(i).getId().equals(model.getId())){
                                if(isDelete){
                                    existModels.remove(i);
                                }else{
                                    existModels.get(i).setResult(model.getResult());
                                    existModels.get(i).setName(model.getName());
                                    existModels.get(i).setStartTime(model.getStartTime());
                                    existModels.get(i).setEndTime(model.getEndTime());
                                }
                                isExist = true;
                                eduExperiences.clear();
                                eduExperiences.addAll(existModels);
                                addEducationPlaceholder();
                                eduListView.setSelection(0);
                                break;
                            }
                        }
                        if (!isExist) {
                            // New education entries also go first, so the newest one appears at
                            // the top.
                            existModels.add(0, model);
                            eduExperiences.clear();
                            eduExperiences.addAll(existModels);
                            addEducationPlaceholder();
                            eduListView.setSelection(0);
                        }
                    }
                    eduAdapter.notifyDataSetChanged();
                    break;
            }
            // Saves the full record under the key it was read from, so later readers of
            // "key_doctor_data" see this change. It runs after any RESULT_OK result with data,
            // whatever the request code.
            AppContextHolder.putString("key_doctor_data", DoctorDetailDataModel.serialize(doctorData));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key to NBS first, then leaves the key handling to the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
       // Tracing starts before super.onCreate so that the superclass's setup is measured, and
       // activityCreateEndIns closes it afterwards.
       NBSTraceEngine.startTracing(((Object) this).getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStart() {
        // The start is reported to the state monitor before super.onStart, and the end mark
        // follows it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onResume() {
        // Begin and end marks surround super.onResume so the resume time can be measured.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onRestart() {
        // Begin and end marks surround super.onRestart for the same timing.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before super.onStop; no end mark follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
