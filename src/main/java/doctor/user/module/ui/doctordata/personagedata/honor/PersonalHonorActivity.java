/*
 * Shows a doctor's honor entries as a list that ends with an extra "add new honor" row, and lets
 * the user add, edit or delete entries on another screen. initData reads the doctor record stored
 * under "key_doctor_data", copies its honor list into the displayed list and appends the add row.
 * initData uses the title bar and list view that initView looks up. Tapping any row opens the
 * editor with request code 10056. onActivityResult merges the returned entry into the record's
 * honor list, rebuilds the displayed list and writes the record back under the same key. The
 * lifecycle overrides wrap each super call with NBS tracing calls.
 */
package doctor.user.module.ui.doctordata.personagedata.honor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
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

@Route(path = "/user/PersonalHonorActivity")
@NBSInstrumented
public class PersonalHonorActivity extends BaseUserActivity implements AdapterView.OnItemClickListener {
    private DoctorTitleBar titleBar;
    public NBSTraceUnit nbsTraceUnit;
    private ListView listView;

    /**
     * 实体集合
     */
    private List<DoctorExperienceModel> experienceModels;

    /**
     * 医生数据
     */
    private DoctorDetailDataModel doctorDetailData;

    /**
     * 适配器
     */
    private ExperienceAdapter adapter;

    public PersonalHonorActivity() {
        // Created here so initData can fill it. The adapter is given this same list, so refilling
        // it and calling notifyDataSetChanged updates the screen.
        this.experienceModels = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_personal_honor;
    }

    @Override
    public void initData() {
        titleBar.setTitle("个人荣誉");
        doctorDetailData = DoctorDetailDataModel.deSerialization(AppContextHolder.getString("key_doctor_data"));
        // A record without honors gets an empty list attached, so onActivityResult has a list to
        // insert into. Otherwise the entries are copied into the display list, which stays a
        // separate list from the record's.
        if (doctorDetailData.getHonorExperienceModels() == null) {
            doctorDetailData.setHonorExperienceModels(new ArrayList<DoctorExperienceModel>());
        } else {
            experienceModels.addAll(doctorDetailData.getHonorExperienceModels());
        }
        // The add row goes in last, so it always sits below the real entries.
        addNewHonorItem();
        adapter = new ExperienceAdapter(this,experienceModels);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        titleBar.getCommonLeftIv().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                PersonalHonorActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 加入新增个人荣誉按钮项
     */
    private void addNewHonorItem() {
        // The add row is a placeholder with model type 2 and a fixed label. It is never stored in
        // the record's honor list, only in the display list.
        DoctorExperienceModel experienceModel = new DoctorExperienceModel(0);
        experienceModel.setModelType(2);
        experienceModel.setName("新增个人荣誉");
        experienceModels.add(experienceModel);
    }

    @Override
    public void initView() {
        listView = (ListView) findViewById(R.id.personage_honor_list);
        titleBar = (DoctorTitleBar) findViewById(R.id.titleBar);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // The tapped row's model is sent to the editor, including the placeholder when the add row
        // is tapped. Either way the editor gets achievement type 2, and its result comes back with
        // request code 10056.
        DoctorExperienceModel model = (DoctorExperienceModel) parent.getAdapter().getItem(position);
        ARouter.getInstance().build("/user/AddScientificPayoffsActivity")
                .withInt("add_achievement_type",2)
                .withSerializable("add_achievement_model",model)
                .navigation(this, 10056);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        NBSActionInstrumentation.onItemClickExit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled. notifyDataSetChanged still runs when the intent or returned
        // model is missing, even though nothing changed then.
        if (resultCode == Activity.RESULT_OK) {
            if (ListUtils.isNotNull(data)) {
                DoctorExperienceModel model = (DoctorExperienceModel) data.getSerializableExtra("add_experience_model");
                boolean isDelete = data.getBooleanExtra("is_delete", false);
                // The model must be present and the request code must match the one used in
                // onItemClick.
                if (ListUtils.isNotNull(model) &&
                        requestCode == 10056) {
                    //判断是否存在,存在修改，不存在往前插入
                    List<DoctorExperienceModel> doctorExperienceModels = doctorDetailData.getHonorExperienceModels();
                    if (doctorExperienceModels != null) {
                        // This loop has no end condition and leaves only through one of the two
                        // breaks. Example: with three stored honors and no matching id, i reaches
                        // 3 and the returned model is inserted at index 0.
                        for (int i = 0; ; i++) {
                            if (i >= doctorExperienceModels.size()) {
                                // New entries go to the front. The display list then becomes [new,
                                // h0, h1, h2, add row].
                                doctorExperienceModels.add(0, model);
                                experienceModels.clear();
                                experienceModels.addAll(doctorExperienceModels);
                                addNewHonorItem();
                                // Scrolls to the top, where a newly inserted entry now appears.
                                listView.setSelection(0);
                                break;
                            }

                            // Entries whose type is 0 are never matched by id, so they cannot be
                            // edited or removed through this path.
                            if (doctorExperienceModels.get(i).getType() != 0 &&
                                    doctorExperienceModels.get(i).getId().equals(model.getId())) {
                                // A delete removes the stored entry. An edit copies only the photo
                                // and remarks onto the existing entry; any other field of the
                                // returned model is ignored.
                                if (isDelete) {
                                    doctorExperienceModels.remove(i);
                                } else {
                                    doctorExperienceModels.get(i).setHonorPhoto(model.getHonorPhoto());
                                    doctorExperienceModels.get(i).setRemarks(model.getRemarks());
                                }
                                // The display list is rebuilt from the record's list, and the add
                                // row is re-appended at the end.
                                experienceModels.clear();
                                experienceModels.addAll(doctorExperienceModels);
                                addNewHonorItem();
                                listView.setSelection(0);
                                break;
                            }
                        }
                    }

                    //保存医生数据
                    String serialize = DoctorDetailDataModel.serialize(doctorDetailData);
                    // The whole record is serialized and saved back, so the next time initData
                    // reads it, the change is included.
                    AppContextHolder.putString("key_doctor_data", serialize);
                }
            }
            //更新列表
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that base class setup falls inside the traced
        // span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported before default handling, and the super result is returned
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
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
        // The monitor is notified before super.onStart, and the start end mark is recorded after
        // it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Stop is reported to the monitor before the super call, mirroring onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
