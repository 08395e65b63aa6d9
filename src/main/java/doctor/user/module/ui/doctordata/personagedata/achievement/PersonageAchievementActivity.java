/*
 * Shows a doctor's honor text and three editable lists of experience entries, all taken from a
 * serialized doctor record stored under "key_doctor_data" in AppContextHolder. initView finds the
 * views. initData then deserializes the record, copies each of its three lists into a field list,
 * appends one placeholder row to each and gives each list its own ExperienceAdapter. Tapping a row
 * or the honor title opens an edit page through ARouter with a request code. onActivityResult uses
 * that code to re-read the stored record, merge the returned entry into the matching list by id,
 * rebuild the shown list with its placeholder and write the record back. The remaining overrides
 * wrap the lifecycle and key callbacks with NBS tracing calls around the base class work.
 */
package doctor.user.module.ui.doctordata.personagedata.achievement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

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
 * Registered with ARouter under this path; the pages it opens report back to onActivityResult with
 * request codes 10056 to 10059.
 */
@Route(path = "/user/PersonageAchievementActivity")
@NBSInstrumented
public class PersonageAchievementActivity extends BaseUserActivity implements View.OnClickListener {
    private TextView honorText;
    private ListView productionList, achievementList, awardsList;
    /**
     * Each of these three lists backs one adapter and holds the stored entries of one kind
     * followed by a single placeholder row; they are only cleared and refilled, never reassigned,
     * so the objects handed to the adapters in initData stay the ones being updated.
     */
    private List<DoctorExperienceModel> productionModels = new ArrayList<>();
    private List<DoctorExperienceModel> achievementModels = new ArrayList<>();
    private List<DoctorExperienceModel> awardsModels = new ArrayList<>();
    private ExperienceAdapter productionAdapter, achievementAdapter, awardsAdapter;
    private DoctorTitleBar titleBar;
    /**
     * Deserialized copy of the stored record, replaced on every RESULT_OK result; its lists are
     * the ones edited and serialized back.
     */
    private DoctorDetailDataModel doctorDetail;
    public NBSTraceUnit nbsTraceUnit;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_personage_achievement;
    }

    @Override
    public void initData() {
        titleBar.setTitle("个人成就");
        // Loads the stored record; the code below also relies on titleBar and honorText having
        // been found in initView.
        doctorDetail = DoctorDetailDataModel.deSerialization(AppContextHolder.getString("key_doctor_data"));
        honorText.setText(doctorDetail.getHonor());
        // The honor text starts in the lighter color; after a 10059 result it switches to the
        // darker one.
        honorText.setTextColor(getResources().getColor(R.color.common_c_999999));

        // A missing list is replaced with an empty one only on the in-memory record and is not
        // saved here. In either case the field list starts empty, so a record with no entries of
        // this kind shows just the placeholder.
        if (doctorDetail.getAchieventExperienceModels() == null) {
            doctorDetail.setAchieventExperienceModels(new ArrayList<DoctorExperienceModel>());
        } else {
            achievementModels.addAll(doctorDetail.getAchieventExperienceModels());
        }

        if (doctorDetail.getProductionExperienceModels() == null) {
            doctorDetail.setProductionExperienceModels(new ArrayList<DoctorExperienceModel>());
        } else {
            productionModels.addAll(doctorDetail.getProductionExperienceModels());
        }

        if (doctorDetail.getAwardsExperienceModels() == null) {
            doctorDetail.setAwardsExperienceModels(new ArrayList<DoctorExperienceModel>());
        } else {
            awardsModels.addAll(doctorDetail.getAwardsExperienceModels());
        }

        // Placeholders are added after the stored entries, so each list shows its placeholder
        // last.
        addScientificAchievementHint();
        addProductionHint();
        addAwardHint();
        productionAdapter = new ExperienceAdapter(this, productionModels);
        productionList.setAdapter(productionAdapter);

        achievementAdapter = new ExperienceAdapter(this, achievementModels);
        achievementList.setAdapter(achievementAdapter);

        awardsAdapter = new ExperienceAdapter(this, awardsModels);
        awardsList.setAdapter(awardsAdapter);

        bindItemClickListeners();

        // The title bar's left icon closes the page without returning a result.
        titleBar.getCommonLeftIv().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Each list opens its edit page with the tapped row's model, a type value and its own request
     * code, which onActivityResult maps back to that list: production 10058, achievement 10056,
     * awards 10057. The placeholder row takes the same path, so its model is sent as well.
     */
    private void bindItemClickListeners() {
        productionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                DoctorExperienceModel doctorExperienceModel = (DoctorExperienceModel) parent.getAdapter().getItem(position);
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/AddAchievementActivity").withInt("add_achievement_type", 13)
                        .withSerializable("add_achievement_model", doctorExperienceModel)
                        .navigation(PersonageAchievementActivity.this, 10058);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        achievementList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                DoctorExperienceModel doctorExperienceModel = (DoctorExperienceModel) parent.getAdapter().getItem(position);
                // This list opens a different route from the other two, and its extras are added
                // in the opposite order, which makes no difference to the intent.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/AddScientificPayoffsActivity").withSerializable("add_achievement_model", doctorExperienceModel)
                        .withInt("add_achievement_type", 12).navigation(PersonageAchievementActivity.this, 10056);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        awardsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                DoctorExperienceModel doctorExperienceModel = (DoctorExperienceModel) parent.getAdapter().getItem(position);
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/AddAchievementActivity").withSerializable("add_achievement_model", doctorExperienceModel)
                        .withInt("add_achievement_type", 14).navigation(PersonageAchievementActivity.this, 10057);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    @Override
    public void initView() {
        productionList = (ListView) findViewById(R.id.production_list);
        achievementList = (ListView) findViewById(R.id.achievement_list);
        awardsList = (ListView) findViewById(R.id.awards_list);

        // Taps on the honor title are handled by this class's onClick, which opens the honor
        // editor.
        findViewById(R.id.add_doctor_title).setOnClickListener(this);

        honorText = (TextView) findViewById(R.id.add_doctor_title_tv);
        titleBar = (DoctorTitleBar) findViewById(R.id.titleBar);
    }

    // Each list ends with a placeholder entry that opens the "add" page.
    private void addScientificAchievementHint() {
        // Only this placeholder also sets a model type, 12, the same value this list sends as
        // add_achievement_type; the other two placeholders set only a name.
        DoctorExperienceModel doctorExperienceModel = new DoctorExperienceModel(0);
        doctorExperienceModel.setModelType(12);
        doctorExperienceModel.setName("新增科研成果");
        achievementModels.add(doctorExperienceModel);
    }

    private void addAwardHint() {
        DoctorExperienceModel doctorExperienceModel = new DoctorExperienceModel(0);
        doctorExperienceModel.setName("新增获得奖项");
        awardsModels.add(doctorExperienceModel);
    }

    private void addProductionHint() {
        DoctorExperienceModel doctorExperienceModel = new DoctorExperienceModel(0);
        doctorExperienceModel.setName("新增发表的作品");
        productionModels.add(doctorExperienceModel);
    }

    /**
     * Anything but RESULT_OK is ignored. Code 10059 only refreshes the honor text. Any other code
     * merges the returned entry into one list, saves the record and notifies all three adapters.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The stored record is read again instead of reusing the earlier copy, and the merge
            // below works on this fresh copy.
            doctorDetail = DoctorDetailDataModel.deSerialization(AppContextHolder.getString("key_doctor_data"));
            if (requestCode == 10059) {
                honorText.setText(doctorDetail.getHonor());
                honorText.setTextColor(getResources().getColor(R.color.common_c_333333));
            } else {
                // Without result data the lists are left unchanged, but the record is still
                // written back and the adapters notified below.
                if (ListUtils.isNotEmpty(data)) {
                    // is_delete defaults to false, so a result without it updates or inserts.
                    boolean isDelete = data.getBooleanExtra("is_delete", false);
                    DoctorExperienceModel experienceModel = (DoctorExperienceModel) data.getSerializableExtra("add_experience_model");
                    // An entry with the same id is updated or deleted; otherwise it is inserted at the top.
                    switch (requestCode) {
                        case 10056:
                            if (doctorDetail.getAchieventExperienceModels() == null) {
                                doctorDetail.setAchieventExperienceModels(new ArrayList<DoctorExperienceModel>());
                            }
                            List<DoctorExperienceModel> achievemets = doctorDetail.getAchieventExperienceModels();

                            // When the stored data has no list of this kind, an empty one is set
                            // first, so the result is applied and the data saved below.
                            if (achievemets != null) {
                                // The loop has no exit condition of its own: it ends either at a
                                // matching id or when i passes the end. Example: stored [A id 5, B
                                // id 7]. A returned id 7 matches at i=1, giving [A, B,
                                // placeholder], or [A, placeholder] if deleted. A returned id 9
                                // reaches i=2, is inserted to give [C, A, B], and the shown list
                                // becomes [C, A, B, placeholder].
                                for (int i = 0; ; i++) {
                                    if (i >= achievemets.size()) {
                                        // New entries go to index 0, so they show first and the
                                        // placeholder is appended after them.
                                        achievemets.add(0, experienceModel);
                                        achievementModels.clear();
                                        achievementModels.addAll(achievemets);

                                        addScientificAchievementHint();
                                        // Scrolls the list back to its first row after each
                                        // change.
                                        achievementList.setSelection(0);
                                        break;
                                    }

                                    // Rows whose type is 0 never match. This list copies name and
                                    // remarks, while the awards and production cases copy name and
                                    // start time.
                                    if (achievemets.get(i).getType() != 0 && achievemets.get(i).getId().equals(experienceModel.getId())) {
                                        if (isDelete) {
                                            achievemets.remove(i);
                                        } else {
                                            achievemets.get(i).setName(experienceModel.getName());
                                            achievemets.get(i).setRemarks(experienceModel.getRemarks());
                                        }

                                        // The shown list is rebuilt from the record's list, so the
                                        // old placeholder is dropped and a fresh one appended.
                                        achievementModels.clear();
                                        achievementModels.addAll(achievemets);

                                        addScientificAchievementHint();
                                        achievementList.setSelection(0);
                                        break;
                                    }
                                }
                            }
                            break;
                        case 10057:
                            if (doctorDetail.getAwardsExperienceModels() == null) {
                                doctorDetail.setAwardsExperienceModels(new ArrayList<DoctorExperienceModel>());
                            }
                            List<DoctorExperienceModel> awards = doctorDetail.getAwardsExperienceModels();

                            // Same update, delete or insert-at-top rule as the achievement case,
                            // applied to the awards list.
                            if (awards != null) {
                                for (int i = 0; ; i++) {
                                    if (i >= awards.size()) {
                                        awards.add(0, experienceModel);
                                        awardsModels.clear();
                                        awardsModels.addAll(awards);

                                        addAwardHint();
                                        awardsList.setSelection(0);
                                        break;
                                    }

                                    // On a match, only name and start time are copied from the
                                    // returned entry onto the stored one.
                                    if (awards.get(i).getType() != 0 && awards.get(i).getId().equals(experienceModel.getId())) {
                                        if (isDelete) {
                                            awards.remove(i);
                                        } else {
                                            awards.get(i).setName(experienceModel.getName());
                                            awards.get(i).setStartTime(experienceModel.getStartTime());
                                        }

                                        awardsModels.clear();
                                        awardsModels.addAll(awards);

                                        addAwardHint();
                                        awardsList.setSelection(0);
                                        break;
                                    }
                                }
                            }
                            break;
                        case 10058:
                            if (doctorDetail.getProductionExperienceModels() == null) {
                                doctorDetail.setProductionExperienceModels(new ArrayList<DoctorExperienceModel>());
                            }
                            List<DoctorExperienceModel> productions = doctorDetail.getProductionExperienceModels();

                            // Same rule again for the production list, which also copies name and
                            // start time on a match.
                            if (productions != null) {
                                for (int i = 0; ; i++) {
                                    if (i >= productions.size()) {
                                        productions.add(0, experienceModel);
                                        productionModels.clear();
                                        productionModels.addAll(productions);

                                        addProductionHint();
                                        productionList.setSelection(0);
                                        break;
                                    }

                                    if (productions.get(i).getType() != 0 && productions.get(i).getId().equals(experienceModel.getId())) {
                                        if (isDelete) {
                                            productions.remove(i);
                                        } else {
                                            productions.get(i).setName(experienceModel.getName());
                                            productions.get(i).setStartTime(experienceModel.getStartTime());
                                        }

                                        productionModels.clear();
                                        productionModels.addAll(productions);

                                        addProductionHint();
                                        productionList.setSelection(0);
                                        break;
                                    }
                                }
                            }
                            break;
                    }
                }

                // Because this runs after the switch, the record is written for every OK result
                // except 10059, whether or not an entry matched.
                AppContextHolder.putString("key_doctor_data", DoctorDetailDataModel.serialize(doctorDetail));

                // All three adapters are notified even though at most one list changed.
                productionAdapter.notifyDataSetChanged();
                awardsAdapter.notifyDataSetChanged();
                achievementAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The honor text is edited on a separate page opened with go_edit_data set to 3; its
        // result comes back under 10059.
        if (view.getId() == R.id.add_doctor_title) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/EditDataActivity").withInt("go_edit_data", 3).navigation(PersonageAchievementActivity.this, 10059);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so it spans the base class's creation work, and
        // the end marker follows it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key event is reported, then passed to the base class unchanged, so its return value
        // decides whether the event is consumed.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart and resume are each bracketed by begin and end calls around the base class work.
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
        // Start and stop are reported to the state monitor before the base class runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
