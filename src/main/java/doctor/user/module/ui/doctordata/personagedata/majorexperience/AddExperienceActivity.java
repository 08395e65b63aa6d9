/*
 * Form for one work or education entry, chosen by add_experience_type. The model arrives under
 * add_experience_model and is edited in place. Save sends the whole model to saveWork or
 * saveEducation, while delete sends only its id to deleteWork or deleteEducation. Start and end
 * dates are picked with ChooseYearAndMonthDialog, and the end picker receives the start text. Both
 * outcomes close the screen with RESULT_OK and a result intent built in the presenter callbacks.
 */
package doctor.user.module.ui.doctordata.personagedata.majorexperience;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivonex.doctor.commonlibrary.entity.DoctorExperienceModel;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BottomFunctionDialog;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.utils.string.StringUtils;

import java.util.ArrayList;
import java.util.List;

import doctor.user.module.R;
import doctor.user.module.mvp.achievement.AchievementPresenterImpl;
import doctor.user.module.mvp.achievement.contract.AchievementPresenter;
import doctor.user.module.mvp.achievement.contract.AchievementView;
import doctor.user.module.ui.BaseUserActivity;
import doctor.user.module.view.ChooseYearAndMonthDialog;

/**
 * Desc 新增/编辑工作经历 (add_experience_type 10)、教育经历 (11): unit or school, post or degree, start and end.
 * A new entry comes as the list's "add" row (type 0); a stored one can also be deleted. The caller reads the
 * saved model under add_experience_model, with is_delete after a delete.
 */
@Route(path = "/user/AddExperienceActivity")
public class AddExperienceActivity extends BaseUserActivity implements AchievementView, View.OnClickListener {

    private DoctorTitleBar titleBar;
    private EditText nameInput;
    private EditText resultInput;
    private TextView startTimeView;
    private TextView endTimeView;
    private TextView deleteButton;

    // 10 工作经历, 11 教育经历
    private int experienceType;
    /**
     * Taken from the intent and used without a null check, so callers must pass a model, including
     * a type 0 model for the add row. For a stored entry, its id is what delete sends.
     */
    private DoctorExperienceModel experienceModel;
    private AchievementPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_add_experience;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        nameInput = findViewById(R.id.add_experience_name);
        resultInput = findViewById(R.id.add_experience_result);
        startTimeView = findViewById(R.id.add_experience_start_time);
        endTimeView = findViewById(R.id.add_experience_end_time);
        deleteButton = findViewById(R.id.delete_experience);
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        new AchievementPresenterImpl(this);
        // A missing extra means work (10). Every other value, not only 11, is treated as
        // education, both here and when saving or deleting.
        experienceType = getIntent().getIntExtra("add_experience_type", 10);
        experienceModel = (DoctorExperienceModel) getIntent().getSerializableExtra("add_experience_model");
        if (experienceType == 10) {
            titleBar.setTitle(getResources().getString(R.string.user_doctor_data_job));
            nameInput.setHint(R.string.user_experience_work_name_hint);
            resultInput.setHint(R.string.user_experience_work_result_hint);
        } else {
            titleBar.setTitle(getResources().getString(R.string.user_doctor_data_education));
            nameInput.setHint(R.string.user_experience_edu_name_hint);
            resultInput.setHint(R.string.user_experience_edu_result_hint);
        }
        // Type 0 is the list's "add" row: hints only. A stored entry is prefilled and can be deleted.
        if (experienceModel.getType() != 0) {
            nameInput.setText(experienceModel.getName());
            resultInput.setText(experienceModel.getResult());
            startTimeView.setText(experienceModel.getStartTime());
            endTimeView.setText(experienceModel.getEndTime());
            deleteButton.setVisibility(View.VISIBLE);
        }
        titleBar.getCommonLeftTv().setText("取消");
        titleBar.getCommonLeftTv().setVisibility(View.VISIBLE);
        titleBar.getCommonLeftIv().setVisibility(View.GONE);
        titleBar.getCommonRightTv().setText("保存");
        titleBar.getCommonRightTv().setVisibility(View.VISIBLE);
        titleBar.getCommonLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.getCommonRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameInput.getText().toString();
                String result = resultInput.getText().toString();
                String start = startTimeView.getText().toString();
                String end = endTimeView.getText().toString();
                // All four fields must be non-empty before anything is sent. One blank field stops
                // the save with a single toast and leaves the model untouched.
                if (StringUtils.isEmpty(name) || StringUtils.isEmpty(result) || StringUtils.isEmpty(start) || StringUtils.isEmpty(end)) {
                    ToastUtils.show("请填写完所有选项");
                } else {
                    // Type 1 marks a stored entry, which the list matches by id when it comes back.
                    experienceModel.setType(1);
                    experienceModel.setName(name);
                    experienceModel.setResult(result);
                    experienceModel.setStartTime(start);
                    experienceModel.setEndTime(end);
                    showLoading();
                    // This is the same experienceType test as in initData, so a screen titled as
                    // education always saves through saveEducation.
                    if (experienceType == 10) {
                        presenter.saveWork(experienceModel);
                    } else {
                        presenter.saveEducation(experienceModel);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the delete button and the two time views get this listener in initView, so any
        // other click comes from a time view.
        if (v.getId() == R.id.delete_experience) {
            List<String> list = new ArrayList<>();
            list.add("确定删除");
            list.add("取消");
            BottomFunctionDialog dialog = new BottomFunctionDialog(this, list);
            dialog.setTitleText(getResources().getString(R.string.common_how_confirm_delete));
            dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onItemClick(int position, Object val) {
                    // The dialog's title row is position 0, so 确定删除 is 1.
                    if (position == 1) {
                        showLoading();
                        if (experienceType == 10) {
                            // Only the stored id is sent. The full model goes back to the caller
                            // in onDeleteSuccess, and the caller matches entries by that id.
                            presenter.deleteWork(experienceModel.getId());
                        } else {
                            presenter.deleteEducation(experienceModel.getId());
                        }
                    }
                }

                @Override
                public void onCancelClick(int position) {
                }
            });
            dialog.show();
        } else {
            // The cast holds because only the two time views reach this branch, and the picked
            // value is written into whichever one was tapped.
            TextView timeView = (TextView) v;
            ChooseYearAndMonthDialog dialog = new ChooseYearAndMonthDialog(this);
            dialog.setListener(new ChooseYearAndMonthDialog.DateSelectListener() {
                @Override
                public void onConfirm(String type, String date) {
                    timeView.setText(date);
                }

                @Override
                public void onNow(String datetime) {
                    // For 至今 the view holds its display text, and save later sends that text as
                    // the time.
                    timeView.setText(R.string.user_experience_until_now);
                }

                @Override
                public void onCancel() {
                }
            });
            // The end is picked after the start (至今 offered); the start has no bound.
            if (v.getId() == R.id.add_experience_end_time) {
                dialog.showWithEndTime(true, startTimeView.getText().toString());
            } else {
                dialog.showWithDayOption(false, false);
            }
        }
    }

    @Override
    public void onSaveSuccess(DoctorExperienceModel model) {
        hideLoading();
        Intent intent = new Intent();
        // The caller receives the model handed to onSaveSuccess, not necessarily the instance
        // edited on this screen.
        intent.putExtra("add_experience_model", model);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDeleteSuccess(String id) {
        hideLoading();
        ToastUtils.show(getResources().getString(R.string.common_has_delete));
        Intent intent = new Intent();
        // The deleted entry goes back with is_delete true. The save path also uses RESULT_OK and
        // the same key, so this flag is what tells the caller the entry was deleted.
        intent.putExtra("add_experience_model", experienceModel);
        intent.putExtra("is_delete", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onError(ErrorItem item) {
        handleError(item);
    }

    @Override
    public void setPresenter(AchievementPresenter presenter) {
        this.presenter = presenter;
    }
}
