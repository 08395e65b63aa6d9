/*
 * Shows the outcome of a certification submission: just submitted, rejected, or still under
 * review. initView reads the intent extras and wires the back icon and the next button; initData
 * then picks the state. For a job-title certification the status and rejection reason come from
 * the intent, otherwise from LoginData supplied by LoginService. The next button sends a
 * just-submitted user home through requestHome and goToHome, sends a rejected user back to the
 * matching edit screen, and otherwise finishes.
 */
package doctor.user.module.ui.login;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.jump.JumpUtil;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;

import doctor.user.module.R;
import doctor.user.module.api.data.CertifiedDataResult;
import doctor.user.module.mvp.certified.CertifiedIdentityPresenterImpl;
import doctor.user.module.mvp.certified.contract.CertifiedIdentityPresenter;
import doctor.user.module.mvp.certified.contract.CertifiedIdentityView;
import doctor.user.module.ui.BaseUserActivity;

import java.util.List;

/**
 * 认证资料提交状态
 */
@Route(path = "/user/ReviewStatusActivity")
public class ReviewStatusActivity extends BaseUserActivity implements CertifiedIdentityView {
    private DoctorTitleBar titleBar;
    private TextView reviewTitleText;
    private TextView hintContentText;
    private ImageView statusImage;
    private TextView nextText;

    /**
     * Set from the "submit_success" extra, which CertifiedJobTitleActivity passes as true after a
     * successful submit.
     */
    private boolean submitSuccess; //true提交成功
    /**
     * Stays "" while submitSuccess is true, since initData only assigns it in the other branch;
     * the next button only reads it in that branch too.
     */
    private String auditStatus = ""; //认证状态
    private boolean certiJobTitle = false;//是否是职称认证，false否true是
    /**
     * getStringExtra gives null when the extra is absent; "N".equalsIgnoreCase(null) is false, so
     * that case shows the under-review state.
     */
    private String jobTitleStatus = "";//职称的认证状态
    private String jobTitleNotReason = "";//认证不通过的原因
    /**
     * Defaults to -1 here rather than 0, so a launch without the extra neither reopens the login
     * screen nor jumps home.
     */
    private int certifyEnter;
    private CertifiedIdentityPresenter presenter;

    @Override
    public void setPresenter(CertifiedIdentityPresenter presenter) {
        this.presenter = presenter;
    }


    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_review_status;
    }

    @Override
    public void initView() {
        // The new instance is not kept; presenter is filled only through setPresenter and is used
        // only by the next button.
        new CertifiedIdentityPresenterImpl(this);

        submitSuccess = getIntent().getBooleanExtra("submit_success", false);
        certifyEnter = getIntent().getIntExtra("certify_enter", -1);
        certiJobTitle = getIntent().getBooleanExtra("key_certi_job_title", false);
        jobTitleStatus = getIntent().getStringExtra("key_job_title_status");
        jobTitleNotReason = getIntent().getStringExtra("key_job_title_not_reason");

        titleBar = findViewById(R.id.titleBar);
        titleBar.getCommonLeftIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Back icon and system back share navigateBack, so both apply the entry 0 login
                // rule.
                navigateBack();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        reviewTitleText = findViewById(R.id.reviewTitle);
        hintContentText = findViewById(R.id.hintContent);
        statusImage = findViewById(R.id.statusImage);

        nextText = findViewById(R.id.nextTv);
        nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A just-submitted review goes home through requestHome, whose answer arrives in
                // goToHome or showError.
                if (submitSuccess) {
                    showLoading();
                    presenter.requestHome();
                } else {
                    // The comparison ignores case, so "n" also counts as rejected; each edit
                    // screen receives the same certify_enter value.
                    if ("N".equalsIgnoreCase(auditStatus)) {//重新上传资料
                        if (certiJobTitle) {//认证职称
                            ARouter.getInstance().build("/user/CertifiedJobTitleActivity")
                                    .withInt("certify_enter", certifyEnter).navigation();

                        } else {
                            ARouter.getInstance().build("/user/editBasicInformationActivity")
                                    .withInt("certify_enter", certifyEnter)
                                    .navigation();
                        }
                    } else {
                        // Not rejected: entry 0 goes to the home page, and every other entry
                        // simply closes this screen.
                        if (certifyEnter == 0) {
                            JumpUtil.Companion.get().jumpToHomePage();
                        }
                    }
                    // Runs after every branch that does not submit, so this screen is gone
                    // whichever route was taken.
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void initData() {
        if (submitSuccess) {
            titleBar.setTitle(getResources().getString(R.string.user_certified_data_submit));
            reviewTitleText.setText(getResources().getString(R.string.user_certified_submit));
            hintContentText.setText(getResources().getString(R.string.user_under_review_hint_content));
            statusImage.setImageResource(R.drawable.user_result_icon_succeed);
            nextText.setText("我知道了");
        } else {
            // Looked up through the ARouter service registry and used for the status and reason of
            // a non-job-title certification.
            LoginData loginData = ARouter.getInstance().
                    navigation(LoginService.class).getLoginData();

            if (certiJobTitle) {
                auditStatus = jobTitleStatus;
            } else {
                auditStatus = loginData.getAuditStatus();
            }

            if ("N".equalsIgnoreCase(auditStatus)) {
                String reason="";//拒绝认证的原因
                if (certiJobTitle) {
                    reason = jobTitleNotReason;
                } else {
                    reason = loginData.getReason();
                }

                titleBar.setTitle(getResources().getString(R.string.user_review_fail_tile));
                reviewTitleText.setText(getResources().getString(R.string.user_review_fail_tile));
                // The rejection reason is inserted into the string resource's format placeholder.
                String content = String.format(getResources().getString(R.string.user_review_fail_hint_content), reason);
                hintContentText.setText(content);
                statusImage.setImageResource(R.drawable.user_review_icon_fail);
                nextText.setText("重新上传资料");

            } else {//审核中
                titleBar.setTitle(getResources().getString(R.string.user_certified_data_submit));
                reviewTitleText.setText(getResources().getString(R.string.user_certified_submit));
                hintContentText.setText(getResources().getString(R.string.user_under_review_hint_content));
                statusImage.setImageResource(R.drawable.user_result_icon_succeed);
                nextText.setText("我知道了");
            }

        }
    }



    /**
     * This screen never uploads, submits or loads data, so these presenter callbacks do nothing.
     */
    @Override
    public void onSubmitSuccess() {

    }

    @Override
    public void showCertifiedData(CertifiedDataResult result) {

    }

    @Override
    public void submitPhotos(List<PhotoModel> photoModelList) {

    }

    @Override
    public void goToHome() {
        // Hides the loading shown by the next button before jumping to the home page and closing.
        hideLoading();
        JumpUtil.Companion.get().jumpToHomePage();
        finish();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        navigateBack();
    }

    private void navigateBack() {
        // Only entry 0 opens LoginActivity; with the -1 default every other case just finishes.
        if (certifyEnter == 0) {
            ARouter.getInstance().build("/login/LoginActivity").navigation();
        }

        finish();
    }

    @Override
    public void showError(ErrorItem errorItem) {
        hideLoading();
        handleErrorAction(errorItem);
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
        // Each lifecycle hook wraps the super call with NBS begin and end markers for timing.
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
        // The monitor records the start before super.onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The monitor records the stop before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
