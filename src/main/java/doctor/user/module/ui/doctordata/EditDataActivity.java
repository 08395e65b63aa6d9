/*
 * Single-text editor for one section of the doctor's profile, chosen by the section code. It
 * prefills the input from the doctor data cached under key_doctor_data and saves through the
 * AchievementPresenter under the section's field name. It then writes the saved text back into
 * that cache and finishes with RESULT_OK. The section code drives three parallel switches, in
 * initData, field() and onDoctorDataSaved, which must list the same cases. The presenter field is
 * assigned only through setPresenter.
 */
package doctor.user.module.ui.doctordata;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivonex.app.context.AppContextHolder;
import com.brivonex.doctor.commonlibrary.entity.DoctorDetailDataModel;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorTextView;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.utils.string.StringUtils;

import doctor.user.module.R;
import doctor.user.module.mvp.achievement.AchievementPresenterImpl;
import doctor.user.module.mvp.achievement.contract.AchievementPresenter;
import doctor.user.module.mvp.achievement.contract.AchievementView;
import doctor.user.module.ui.BaseUserActivity;

/**
 * Desc 编辑资料：go_edit_data 1 擅长领域, 2 个人简介, 3 荣誉称号 (GoodAtDiseaseActivity: 擅长疾病). The text is
 * prefilled from the cached doctor data and saved as the field the profile data's reload reads; the cache takes
 * the saved text, so a caller reading it on RESULT_OK shows it.
 */
@Route(path = "/user/EditDataActivity")
public class EditDataActivity extends BaseUserActivity implements AchievementView {

    private DoctorTitleBar titleBar;
    private LimitEditorTextView contentInput;
    private AchievementPresenter presenter;
    private DoctorDetailDataModel doctorData;
    /**
     * Read from editType() once in initData, so the prefill, field() and onDoctorDataSaved all
     * work on the same section.
     */
    private int editType;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_edit_data;
    }

    /** The section edited, as go_edit_data codes it. */
    protected int editType() {
        // Defaults to 1 (擅长领域) when the intent has no go_edit_data. GoodAtDiseaseActivity
        // overrides this to fix its section regardless of the intent.
        return getIntent().getIntExtra("go_edit_data", 1);
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        contentInput = findViewById(R.id.edit_data_content);
    }

    @Override
    public void initData() {
        new AchievementPresenterImpl(this);
        // The deserialized model is kept in a field, so onDoctorDataSaved can update this same
        // object and serialize it back.
        doctorData = DoctorDetailDataModel.deSerialization(AppContextHolder.getString("key_doctor_data"));
        editType = editType();
        // Any code other than 2, 3 or 7 takes the default branch and edits drInfo. For example,
        // go_edit_data 1, or an unexpected 5, both prefill and save drInfo.
        switch (editType) {
            case 2:
                titleBar.setTitle(getResources().getString(R.string.user_doctor_data_personality));
                contentInput.setHint(R.string.user_edit_personality_hint);
                contentInput.setText(doctorData.getDrIntro());
                break;
            case 3:
                titleBar.setTitle(getResources().getString(R.string.user_edit_honor));
                contentInput.setHint(R.string.user_edit_honor_hint);
                contentInput.setText(doctorData.getHonor());
                break;
            case 7:
                titleBar.setTitle(getResources().getString(R.string.user_doctor_data_good_at_disease));
                contentInput.setHint(R.string.user_edit_good_at_disease_hint);
                contentInput.setText(doctorData.getDrAdeptIllness());
                break;
            default:
                titleBar.setTitle(getResources().getString(R.string.user_doctor_data_good_at));
                contentInput.setHint(R.string.user_edit_good_at_hint);
                contentInput.setText(doctorData.getDrInfo());
                break;
        }
        // "N" is what the data answers for a section not filled in yet.
        if ("N".equals(contentInput.getText().toString())) {
            contentInput.setText("");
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
                String content = contentInput.getText().toString();
                // Empty input is refused, and the toast shows the hint set above for this section,
                // so the hint also serves as the error message.
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.show(contentInput.getHint().toString());
                } else {
                    showLoading();
                    // showLoading is paired with hideLoading in onDoctorDataSaved; on failure,
                    // onError passes the item to handleError.
                    presenter.saveDoctorData(field(), content);
                }
            }
        });
    }

    /** The field of getDoctorData that holds the section's text. */
    private String field() {
        // Must match the cases in initData and onDoctorDataSaved. A section added to only one of
        // the switches would fall into default there and use drInfo.
        switch (editType) {
            case 2:
                return "drIntro";
            case 3:
                return "honor";
            case 7:
                return "drAdeptIllness";
            default:
                return "drInfo";
        }
    }

    @Override
    public void onDoctorDataSaved() {
        hideLoading();
        // The text is taken from the input again. This switch mirrors field(), so the cached model
        // gets the same field the server saved.
        String content = contentInput.getText().toString();
        switch (editType) {
            case 2:
                doctorData.setDrIntro(content);
                break;
            case 3:
                doctorData.setHonor(content);
                break;
            case 7:
                doctorData.setDrAdeptIllness(content);
                break;
            default:
                doctorData.setDrInfo(content);
                break;
        }
        // Only this section's field differs in the reserialized model; every other field keeps
        // what initData read from the cache.
        AppContextHolder.putString("key_doctor_data", DoctorDetailDataModel.serialize(doctorData));
        setResult(Activity.RESULT_OK);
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
