/*
 * Screen for adding or editing one work (type 13) or award (type 14) entry made of a name and a
 * date, started with the type and a DoctorExperienceModel as intent extras. initData fills the
 * form from the model, either empty with hints for a new entry or prefilled with a delete button
 * for an existing one, then sets up the title bar's cancel and save texts. Save writes the form
 * into the model and hands it to the presenter, while delete asks for confirmation and passes only
 * the model's id. The presenter reports back through onSaveSuccess, onDeleteSuccess or onError,
 * and both success callbacks return the model to the caller as the activity result and close the
 * screen.
 */
package doctor.user.module.ui.doctordata.personagedata.achievement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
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
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.entity.DoctorExperienceModel;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorTextView;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BottomFunctionDialog;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import doctor.user.module.R;
import doctor.user.module.ui.BaseUserActivity;
import doctor.user.module.view.ChooseYearAndMonthDialog;

import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.string.StringUtils;
import com.brivonex.toast.comm.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import doctor.user.module.mvp.achievement.AchievementPresenterImpl;
import doctor.user.module.mvp.achievement.contract.AchievementPresenter;
import doctor.user.module.mvp.achievement.contract.AchievementView;

/**
 * 新增获奖、新增作品
 */
@Route(path = "/user/AddAchievementActivity")
@NBSInstrumented
public class AddAchievementActivity extends BaseUserActivity implements AchievementView, View.OnClickListener {


    /**
     * Name entry, capped at 30 characters in initData; any edit switches its text to the darker
     * colour and rechecks whether save is allowed.
     */
    private LimitEditorTextView nameInput;

    /**
     * Shows the chosen date; its displayed text is exactly what save stores as the model's start
     * time.
     */
    private TextView timeView;

    // 13 作品, 14 奖项
    private int achievementType;

    /**
     * Made visible in initData only when an existing entry is being edited.
     */
    private TextView deleteButton;

    private TextView nameHintView;

    private TextView timeHintView;

    /**
     * Entry passed in by the caller; save overwrites its type, start time and name in place, and
     * delete uses its id.
     */
    private DoctorExperienceModel experienceModel;

    /**
     * Assigned only through setPresenter; the save and delete handlers call it directly, so it has
     * to be set before those handlers run.
     */
    private AchievementPresenter presenter;

    private DoctorTitleBar titleBar;

    public NBSTraceUnit traceUnit;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_add_achievement;
    }

    @Override
    public void onPhotosLoaded(List<PhotoModel> arrayList) {

    }

    /**
     * Sends back the model the presenter reports, under add_experience_model with RESULT_OK, then
     * closes the screen.
     */
    @Override
    public void onSaveSuccess(DoctorExperienceModel model) {
        hideLoading();
        ToastUtils.show(getResources().getString(R.string.common_save_success_text));
        Intent intent = new Intent();
        intent.putExtra("add_experience_model", model);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The result string is ignored; the activity's own model is returned with is_delete set to
     * true so the caller can tell a removal from a save.
     */
    @Override
    public void onDeleteSuccess(String result) {
        hideLoading();
        ToastUtils.show(getResources().getString(R.string.common_has_delete));
        Intent intent = new Intent();
        intent.putExtra("add_experience_model", experienceModel);
        intent.putExtra("is_delete", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Only the date row and the delete button route clicks to this activity's onClick; the title
     * bar texts get their own listeners in initData.
     */
    @Override
    public void initView() {
        nameInput = (LimitEditorTextView) findViewById(R.id.add_achievement_name);
        nameHintView = (TextView) findViewById(R.id.add_achievement_name_hint);
        timeView = (TextView) findViewById(R.id.add_achievement_time);
        timeHintView = (TextView) findViewById(R.id.add_achievement_time_hint);
        deleteButton = (TextView) findViewById(R.id.delete_achievement);
        findViewById(R.id.choose_time_layout).setOnClickListener(this);
        titleBar = (DoctorTitleBar) findViewById(R.id.titleBar);
    }

    /**
     * A model type of 0 means a new entry, shown with empty fields and hints, while any other
     * value shows the stored name and date in light grey and reveals the delete button. A type
     * other than 13 or 14 leaves the title and labels unchanged.
     */
    @Override
    public void initData() {
        // The instance is not kept here; the presenter field is filled only when setPresenter is
        // called.
        new AchievementPresenterImpl(this);
        achievementType = getIntent().getIntExtra("add_achievement_type", 0);
        experienceModel = (DoctorExperienceModel) getIntent().getSerializableExtra("add_achievement_model");
        switch (achievementType) {
            case 13:
                titleBar.setTitle("新增作品");
                nameHintView.setText("作品名称");
                timeHintView.setText("发表日期");
                if (experienceModel.getType() == 0) {
                    nameInput.setHint("请填写您的作品名称");
                    timeView.setHint("请选择您的发表日期");
                } else {
                    nameInput.setText(experienceModel.getName());
                    nameInput.setTextColor(getResources().getColor(R.color.common_c_999999));
                    timeView.setText(experienceModel.getStartTime());
                    timeView.setTextColor(getResources().getColor(R.color.common_c_999999));
                    deleteButton.setText("删除作品");
                    deleteButton.setVisibility(View.VISIBLE);
                }
                break;
            case 14:
                titleBar.setTitle("获得奖项");
                nameHintView.setText("奖项名称");
                timeHintView.setText("获得日期");
                if (experienceModel.getType() == 0) {
                    nameInput.setHint("请填写您的奖项名称");
                    timeView.setHint("请选择您的获奖日期");
                } else {
                    nameInput.setText(experienceModel.getName());
                    nameInput.setTextColor(getResources().getColor(R.color.common_c_999999));
                    timeView.setText(experienceModel.getStartTime());
                    timeView.setTextColor(getResources().getColor(R.color.common_c_999999));
                    deleteButton.setText("删除奖项");
                    deleteButton.setVisibility(View.VISIBLE);
                }
                break;
        }
        deleteButton.setOnClickListener(this);
        nameInput.setMaxLength(30);
        titleBar.getCommonLeftTv().setText("取消");
        titleBar.getCommonLeftTv().setVisibility(View.VISIBLE);
        titleBar.getCommonLeftIv().setVisibility(View.GONE);
        titleBar.getCommonRightTv().setText("保存");
        titleBar.getCommonRightTv().setVisibility(View.VISIBLE);

        // Attached after any prefilled setText above, so loading an existing entry neither
        // recolours the name nor enables save.
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                nameInput.setTextColor(getResources().getColor(R.color.common_c_333333));
                updateSaveEnabled();
            }
        });

        // Save rechecks both fields even though the button is only enabled when both are filled;
        // empty input shows a toast and returns without touching the model.
        titleBar.getCommonRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                String time = timeView.getText().toString();
                String name = nameInput.getText().toString();
                if (StringUtils.isEmpty(time) || StringUtils.isEmpty(name)) {
                    ToastUtils.show("请填写完所有选项");
                    // Every exit path repeats the tracking calls so each onClickEventEnter is
                    // matched by an onClickEventExit.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Type 1 is a non-zero value, which initData treats as an existing entry.
                experienceModel.setType(1);
                experienceModel.setStartTime(time);
                experienceModel.setName(name);
                // Loading stays visible until a presenter callback hides it, as onSaveSuccess
                // does.
                showLoading();
                switch (achievementType) {
                    case 13:
                        presenter.saveOpus(experienceModel);
                        break;
                    case 14:
                        presenter.saveAward(experienceModel);
                        break;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Cancel closes the screen without setting a result.
        titleBar.getCommonLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Save starts disabled even when the fields were prefilled, so saving an existing entry
        // first needs a name edit or a newly picked date; updateSaveEnabled turns it back on.
        titleBar.getCommonRightTv().setEnabled(false);
    }


    /**
     * Handles the delete button and the date row; each path ends with the same tracking exit calls
     * at the bottom.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.delete_achievement) {
            // With no model there is nothing to delete, so the click ends here after the tracking
            // calls.
            if (ListUtils.isNull(experienceModel)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            List<String> list = new ArrayList<>();
            list.add("确定删除");
            list.add("取消");
            BottomFunctionDialog bottomFunctionDialog = new BottomFunctionDialog(this, list);
            bottomFunctionDialog.setTitleText("确定删除？");
            bottomFunctionDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onItemClick(int position, Object val) {
                    // Only position 1 starts deletion; the request is chosen by achievementType
                    // and sends just the model's id, with loading shown until a callback.
                    if (position == 1) {
                        showLoading();
                        switch (achievementType) {
                            case 13:
                                presenter.deleteOpus(experienceModel.getId());
                                break;
                            case 14:
                                presenter.deleteAward(experienceModel.getId());
                                break;
                        }
                    }
                }

                @Override
                public void onCancelClick(int position) {

                }
            });
            bottomFunctionDialog.show();
        } else if (v.getId() == R.id.choose_time_layout) {
            // On confirm the picker's display text, not its date argument, goes into timeView and
            // so becomes the saved start time.
            ChooseYearAndMonthDialog chooseYearAndMonthDialog = new ChooseYearAndMonthDialog(this);
            chooseYearAndMonthDialog.setListener(new ChooseYearAndMonthDialog.DateSelectListener() {
                @Override
                public void onNow(String date) {

                }

                @Override
                public void onConfirm(String date, String text) {
                    timeView.setText(text);
                    timeView.setTextColor(getResources().getColor(R.color.common_c_333333));
                    // Picking a date can be the change that enables save, for example when the
                    // name was already filled.
                    updateSaveEnabled();
                }

                @Override
                public void onCancel() {

                }
            });
            chooseYearAndMonthDialog.showWithDayOption(false, true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onError(ErrorItem item) {
        handleError(item);
    }

    @Override
    public void setPresenter(AchievementPresenter presenter) {
        // Stores the presenter after passing it through ListUtils.checkNotNull.
        this.presenter = ListUtils.checkNotNull(presenter);
    }

    /**
     * Save is enabled only when both the name text and the date text are non-empty; a name with no
     * date, for example, keeps it disabled.
     */
    private void updateSaveEnabled() {
        boolean nameNotEmpty = !StringUtils.isEmpty(nameInput.getText().toString());
        boolean timeNotEmpty = !StringUtils.isEmpty(timeView.getText().toString());
        titleBar.getCommonRightTv().setEnabled(nameNotEmpty && timeNotEmpty);
    }

    /**
     * The lifecycle overrides below place the base call between the NBS tracing begin and end
     * hooks so the trace brackets the base work.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Stop reports the state change before the base call and has no end hook after it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
