/*
 * Lets the user edit a subject's share text and post it to Weibo. initData builds the presenter,
 * reads the subject id and type, and sets the editor fragment's placeholder and 1000-character
 * limit. It then requests preset share text, showing a loading dialog until setShareContent or
 * getError dismisses it. The fragment reference comes from onAttachFragment, so the fragment must
 * be attached before initData runs. Share is enabled through isEmpty callbacks; tapping it checks
 * the Weibo binding and calls shareWeibo, and onSuccess toasts, returns RESULT_OK and finishes.
 */
package doctor.operations.scene.ui.subject;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.commonlibrary.ui.ShareEditorFragmentAbstract;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.toast.comm.ToastUtils;

import doctor.operations.scene.BaseSceneActivity;
import doctor.operations.scene.R;
import doctor.operations.scene.presenter.subject.SubjectContract;
import doctor.operations.scene.presenter.subject.SubjectPresenter;

/**
 * @Description 活动分享 SubjectShareActivity
 */
@Route(path = "/scene/SubjectShareActivity")
public class SubjectShareActivity extends BaseSceneActivity implements ShareEditorFragmentAbstract.ShareEditorListener, SubjectContract.ShareWeiboView {

    public DoctorTitleBar doctorTitleBar;
    public SubjectContract.Presenter mPresenter;
    /**
     * Assigned only in onAttachFragment. initData, the share click and onActivityResult all
     * dereference it.
     */
    public ShareEditorFragmentAbstract mShareEditorFragmentAbstract;
    public String subjectId;
    public int subjectType;

    @Override
    public int getLayout_id() {
        return R.layout.scene_activity_subject_share;
    }

    @Override
    public void initView() {
        doctorTitleBar = getView(R.id.doctorTitleBar);
        doctorTitleBar.getCommonRightTv().setVisibility(View.VISIBLE);
        doctorTitleBar.setCommonRightText(getResources().getString(R.string.scene_share));
        doctorTitleBar.getCommonLeftIv().setVisibility(View.GONE);
        doctorTitleBar.getCommonLeftTv().setVisibility(View.VISIBLE);
        doctorTitleBar.getCommonLeftTv().setText(getResources().getString(R.string.scene_cancel));
        // Share starts disabled until isEmpty reports content.
        doctorTitleBar.getCommonRightTv().setEnabled(false);
    }

    @Override
    public void initData() {
        new SubjectPresenter(this);
        subjectId = getIntent().getStringExtra("intent_key_scene_subject_id");
        // subjectType falls back to 1 and is sent to the presenter as a string.
        subjectType = getIntent().getIntExtra("subject_type", 1);
        mShareEditorFragmentAbstract.setContentPlaceholder(getResources().getString(R.string.scene_share_language_not_null));
        mShareEditorFragmentAbstract.setMaxLength(1000);
        doctorTitleBar.getCommonLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        doctorTitleBar.getCommonRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the login module's service through ARouter to read the Weibo binding
                // state.
                LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
                boolean result = loginService.isBindWeiBo();
                if (result) {
                    // The dialog opens before the request and is closed in onSuccess or getError.
                    showCommonSubmitDialog();
                    mPresenter.shareWeibo(subjectId, mShareEditorFragmentAbstract.getContent().toString());
                } else {
                    // Without a bound Weibo account only a toast appears, asking the user to bind
                    // first, and nothing is sent.
                    ToastUtils.show("请先绑定微博");
                }
            }
        });
        // The loading dialog covers the fetch of the preset text and closes in setShareContent or
        // getError.
        showCommonSubmitDialog();
        mPresenter.getShareContent(subjectId, String.valueOf(subjectType));
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof ShareEditorFragmentAbstract) {
            mShareEditorFragmentAbstract = (ShareEditorFragmentAbstract) fragment;
        }
    }

    @Override
    public void onShowLoading() {
        showCommonSubmitDialog();
    }

    @Override
    public void onDismissLoading() {

    }

    @Override
    public void isEmpty(boolean empty) {
        // Keeps the share button enabled only while the editor has content.
        if (empty) {
            doctorTitleBar.getCommonRightTv().setEnabled(false);
        } else {
            doctorTitleBar.getCommonRightTv().setEnabled(true);
        }
    }

    @Override
    public void onBindSuccess() {
        // Only closes the loading dialog.
        dismissCommonSubmiDialog();
    }

    @Override
    public void onBindFailed(String errorString) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands every activity result to the editor fragment so it can process the results it
        // needs.
        mShareEditorFragmentAbstract.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setPresenter(SubjectContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void getError(ErrorItem item) {
        handleErrorAction(item);
        // Closes the dialog after handling the error so loading does not stay on screen.
        dismissCommonSubmiDialog();
    }

    @Override
    public void onSuccess() {
        dismissCommonSubmiDialog();
        ToastUtils.show(getResources().getString(R.string.scene_share_success));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setShareContent(String content) {
        dismissCommonSubmiDialog();
        // Fills the editor with the server-provided text, which the user can then change.
        mShareEditorFragmentAbstract.setContent(content);
    }
}
