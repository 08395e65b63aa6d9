/*
 * Runs the certification step where a doctor picks a professional title or grade and attaches one
 * certificate photo, then submits both for review. initData builds a
 * CertifiedIdentityPresenterImpl and asks it to load existing data, which comes back in
 * showCertifiedData to prefill the photo, the title text and the profession code. Submitting calls
 * presenter.uploadPhotos with photoList; the presenter then calls submitPhotos with the uploaded
 * models, which sends the title and picture id through submitCertification, and onSubmitSuccess
 * moves on to the review status screen. photoList and the title text together decide whether the
 * next button is enabled.
 */
package doctor.user.module.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.permissionx.guolindev.PermissionX;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.dialog.comm.CommDialog;
import com.brivonex.doctor.commonlibrary.entity.ProfTitleModel;
import com.brivonex.doctor.commonlibrary.utils.ImageLoaderUtils;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.DoctorUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.jump.JumpUtil;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.utils.density.DensityUtils;

import doctor.user.module.R;
import doctor.user.module.api.data.CertifiedDataResult;
import doctor.user.module.mvp.certified.CertifiedIdentityPresenterImpl;
import doctor.user.module.mvp.certified.contract.CertifiedIdentityPresenter;
import doctor.user.module.mvp.certified.contract.CertifiedIdentityView;
import doctor.user.module.ui.BaseUserActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 认证身份 - 职称
 */
@Route(path = "/user/CertifiedJobTitleActivity")
public class CertifiedJobTitleActivity extends BaseUserActivity implements CertifiedIdentityView {
    private TextView titleText;
    private TextView nextText;
    private RelativeLayout chooseIdGradeLayout;
    private TextView chooseGradeText;
    private RelativeLayout chooseImageLayout;
    private ImageView gradeImageView;
    private TextView identityGradeTitleText;
    private TextView jumpOverText;
    private LinearLayout registeredTopLayout;

    private ImageView gradeHintImage;
    private TextView hintText;

    /**
     * Read from the "certify_enter" extra: 0 and 1 show the skip link, 1 and 2 hide the
     * registration header, and 0 also reopens the login screen when leaving.
     */
    private int certifyEnter;//认证入口

    /**
     * Holds the certificate photo; the picker result and showCertifiedData each leave at most one
     * entry, and submitPhotos reads only the first uploaded model.
     */
    private List<PhotoModel> photoList = new ArrayList<>();

    /**
     * Profession code parsed from the loaded data; stays 0 until showCertifiedData sets it, and is
     * also passed to the title chooser.
     */
    private int profession;

    private String profTitle;

    private ImageView rightImage;

    /**
     * Assigned only in setPresenter; every call through it depends on that having happened first.
     */
    private CertifiedIdentityPresenter presenter;

    @Override
    public void setPresenter(CertifiedIdentityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_certified_job_title;
    }

    @Override
    public void initView() {
        rightImage = findViewById(R.id.rightIv);
        chooseGradeText = findViewById(R.id.chooseGradeTv);
        chooseIdGradeLayout = findViewById(R.id.chooseIdGradleLayout);
        chooseImageLayout = findViewById(R.id.chooseImageLayout);
        gradeImageView = findViewById(R.id.gradeImage);
        nextText = findViewById(R.id.nextTv);
        identityGradeTitleText = findViewById(R.id.identityGradeTitle);
        jumpOverText = findViewById(R.id.jumpOverTv);
        registeredTopLayout = findViewById(R.id.registeredTop);
        titleText = findViewById(R.id.titleTv);
        gradeHintImage = (ImageView) getView(R.id.gradeHintImageThree);
        hintText = (TextView) getView(R.id.tv_hint);

    }


    @Override
    public void initData() {
        // The new instance is not kept here; the presenter field is filled only when setPresenter
        // is called with it.
        new CertifiedIdentityPresenterImpl(this);
        // A launch without the extra defaults to 0, so it behaves like entry 0: skip shown, and
        // back goes to the login screen.
        certifyEnter = getIntent().getIntExtra("certify_enter", 0);
        if (certifyEnter == 0 || certifyEnter == 1) {
            jumpOverText.setVisibility(View.VISIBLE);
        } else {
            jumpOverText.setVisibility(View.GONE);
        }

        // For example, entry 1 shows skip and hides the header, entry 2 hides both, and entry 0
        // keeps the header with skip shown.
        if (certifyEnter == 1 || certifyEnter == 2) {
            registeredTopLayout.setVisibility(View.GONE);
            titleText.setText(getResources().getString(R.string.user_complete_certified));
        }

        rightImage.setOnClickListener(v -> {
            navigateBack();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //选择等级
        chooseIdGradeLayout.setOnClickListener(v -> {
            // Request code 10051 is the one matched in onActivityResult; if tapped before data
            // loads, profession is still 0.
            ARouter.getInstance().build("/app/chooseListActivity")
                    .withString("choose_list_type", "4")
                    .withInt("doctor_profession", profession)
                    .navigation(CertifiedJobTitleActivity.this, 10051);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //选择图片
        chooseImageLayout.setOnClickListener(v -> {

            // choosePhoto runs only when every permission in mPermissionsRWC is granted; any
            // denial shows a toast and opens nothing.
            PermissionX.init(CertifiedJobTitleActivity.this).permissions(mPermissionsRWC).request((allGranted, grantedList, deniedList) -> {
                if (allGranted) {
                    choosePhoto();
                } else {
                    ToastUtils.show("请在设置中打开存储及相机权限");
                }
            });

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //点击看大图
        gradeImageView.setOnClickListener(v -> {
            previewImages(photoList, 0, true);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //提交审核
        nextText.setOnClickListener(v -> {
            // The loading dialog shown here is hidden by onSubmitSuccess or showError; the button
            // can only be tapped once photoList and the title are both set.
            showLoadingWithText(getResources().getString(R.string.user_submit));
            presenter.uploadPhotos(photoList);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        jumpOverText.setOnClickListener(v -> {
            //先不认证弹窗提醒
            new CommDialog.Builder(CertifiedJobTitleActivity.this).setContentPadding(DensityUtils.INSTANCE.dip2px(this, 15.0F), DensityUtils.INSTANCE.dip2px(this, 15.0F))
                    .setMessage("若不认证，无法获得患者订单和参与平台活动哦！")
                    .setNegativeButton("先不认证", dialog -> {
                        dialog.dismiss();
                        // requestHome reports back through goToHome, which hides this loading and
                        // goes to the home page, or through showError.
                        showLoading();
                        presenter.requestHome();

                    })
                    .setNegativeTextColor(getResources().getColor(R.color.C_423BB8))
                    .setPositiveButton("去认证", dialog -> dialog.dismiss()).show();

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //下一步是否可点击
        updateNextButtonState();

        // Answered by showCertifiedData on success or showError on failure, both of which hide the
        // loading.
        showLoading();
        presenter.loadCertifiedData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the current photo and title stay as they were.
        if (resultCode == RESULT_OK) {
            List<PhotoModel> list;
            switch (requestCode) {
                case 10051:
                    // Only the text view changes here, not profTitle; submitPhotos reads the text
                    // view, so this chosen title is what gets submitted.
                    ProfTitleModel profTitleModel = (ProfTitleModel) data.getSerializableExtra("choose_list_result");
                    chooseGradeText.setText(profTitleModel.getTitle());
                    updateNextButtonState();
                    break;
                case 1544:
                    List<PhotoModel> tList = (List<PhotoModel>) data.getSerializableExtra("image_select_model");
                    // A null or empty list leaves the current photo in place, but the button state
                    // is still recomputed.
                    if (DoctorUtils.isNotEmpty(tList)) {
                        gradeImageView.setVisibility(View.VISIBLE);
                        // Only the first returned image is used, and it replaces any photo
                        // already in photoList.
                        photoList.clear();
                        photoList.add(tList.get(0));
                        ImageLoaderUtils.loadPhoto(tList.get(0), gradeImageView);
                    }

                    updateNextButtonState();
                    break;
                case 3335:
                    // The returned list replaces photoList wholesale; if it is empty the image is
                    // hidden and the button becomes disabled.
                    list = (List<PhotoModel>) data.getSerializableExtra("intent_photolist_key");
                    photoList.clear();
                    photoList.addAll(list);
                    if (photoList.size() == 0) {
                        gradeImageView.setVisibility(View.GONE);
                    }
                    updateNextButtonState();
                    break;
                default:
                    break;
            }
        }
    }

    private void updateNextButtonState() {
        // Enabled only when both a photo and a non-empty title exist; for example, a photo with a
        // blank title keeps the button disabled.
        if (DoctorUtils.isEmpty(photoList) || StringUtils.isEmpty(chooseGradeText.getText().toString())) {
            nextText.setEnabled(false);
        } else {
            nextText.setEnabled(true);
        }
    }

    @Override
    public void onSubmitSuccess() {
        hideLoading();
        // Passes submit_success true and the same certify_enter, so the status screen shows the
        // submitted state and keeps the same back behaviour; finish removes this screen.
        ARouter.getInstance().build("/user/ReviewStatusActivity")
                .withBoolean("submit_success", true)
                .withInt("certify_enter", certifyEnter)
                .navigation();
        finish();
    }

    @Override
    public void showCertifiedData(CertifiedDataResult result) {
        hideLoading();
        // Clearing first means the server's photo replaces any local one, and a response without a
        // picture id leaves the list empty.
        photoList.clear();
        PhotoModel photoModel = new PhotoModel();
        //1图片
        if (result.getProfessionPic() != null && StringUtils.isNotEmpty(result.getProfessionPic().getPicId())) {
            photoModel.setPic_Id(result.getProfessionPic().getPicId());
            photoModel.setUrl(result.getProfessionPic().getOPicId());
            photoModel.setUrl_large(result.getProfessionPic().getBPicId());
            photoModel.setUrl_medium(result.getProfessionPic().getMPicId());
            photoModel.setUrl_small(result.getProfessionPic().getSPicId());

            gradeImageView.setVisibility(View.VISIBLE);
            photoList.add(photoModel);
            ImageLoaderUtils.loadPhoto(photoList.get(0), gradeImageView);
        }
        //2职称标识
        if (StringUtils.isNotEmpty(result.getProfession())) {
            profession = (Integer.parseInt(result.getProfession()));
        }

        //3职称
        profTitle = result.getProfTitle();
        // An empty title leaves the text view untouched, so its hint stays visible.
        if (StringUtils.isNotEmpty(profTitle)) {
            chooseGradeText.setText(profTitle);
        }

        // Codes 4, 5 and 6 get grade wording and the level card; any other code, including the
        // default 0, gets job title wording.
        if (profession == 5 || profession == 4 || profession == 6) {
            identityGradeTitleText.setText(getResources().getString(R.string.user_certification_grade));
            chooseGradeText.setHint(getResources().getString(R.string.user_certification_grade_hint));
            hintText.setText("完成等级认证通过后，您将有资格参与奖励颇丰的社区活动；同时，您的等级信息将在患者端进行展示，也能让患者更好地找到您~");

            gradeHintImage.setImageResource(R.drawable.user_level_card);
        } else {
            identityGradeTitleText.setText(getResources().getString(R.string.user_certification_job_title));
            chooseGradeText.setHint(getResources().getString(R.string.user_certification_job_title_hint));
            gradeHintImage.setImageResource(R.drawable.user_job_card);
            hintText.setText("完成职称认证通过后，您将有资格参与奖励颇丰的社区活动；同时，您的职称信息将在患者端进行展示，也能让患者更好地找到您~");
        }


        // Recomputed after prefilling, so a server photo plus a title enables submission at once.
        updateNextButtonState();
    }

    @Override
    public void submitPhotos(List<PhotoModel> photoModelList) {
        // Expects at least one uploaded model, since get(0) on an empty list throws
        // IndexOutOfBoundsException.
        HashMap<String, String> params = new HashMap<>();
        params.put("profTitle", chooseGradeText.getText().toString());
        params.put("professionPic", photoModelList.get(0).getPic_Id());
        presenter.submitCertification(params);
    }

    @Override
    public void goToHome() {
        hideLoading();
        JumpUtil.Companion.get().jumpToHomePage();
        finish();
    }

    @Override
    public void showError(ErrorItem errorItem) {
        hideLoading();
        // Hides whichever loading is showing before the base class handles the error.
        handleErrorAction(errorItem);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, navigateBack also opens the login screen for entry 0.
        navigateBack();
    }

    private void navigateBack() {
        // Only entry 0 routes to LoginActivity; every other entry just finishes.
        if (certifyEnter == 0) {
            ARouter.getInstance().build("/login/LoginActivity").navigation();
        }

        finish();
    }



    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class setup falls inside the traced
        // span, which activityCreateEndIns closes.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    /**
     * NBS插桩代码
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle hook brackets the super call with NBS begin and end markers so the agent
        // can time that phase.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The state monitor is told about the start before super.onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
