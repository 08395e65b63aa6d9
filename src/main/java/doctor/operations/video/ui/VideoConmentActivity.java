/*
 * Collects a comment of at most 200 characters and sends it for an article, addressed to a user
 * whose id and name come from the launching intent. initData reads those extras. The title bar's
 * right button checks that the text is not empty and passes everything to the presenter. The
 * presenter answers through onCommentSuccess, which closes the screen, or through onError, which
 * keeps the screen and the typed text so the user can send again.
 */
package doctor.operations.video.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.CheckUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.toast.comm.ToastUtils;

import doctor.operations.video.R;
import doctor.operations.video.mvp.article.ArticleDetailPresenterImpl;
import doctor.operations.video.mvp.article.VideoShareContract;

/**
 * 评论界面
 */
@Route(path = "/video/VideoConmentActivity")
public class VideoConmentActivity extends BaseVideoActivity implements VideoShareContract.CommentView {
    public NBSTraceUnit _nbs_trace;
    private LimitEditorView commentEditor;
    /**
     * These three fields are filled in initData from intent extras. Any extra missing from the
     * intent leaves its field null, and that null is passed to sendComment unchanged.
     */
    public String article_id;
    public String to_user_id;
    public String to_user_name;
    private DoctorTitleBar titleBar;
    private VideoShareContract.ArticleDetailPresenter presenter;

    @Override
    public void setPresenterUnchecked(Object presenter) {
        setPresenter((VideoShareContract.ArticleDetailPresenter) presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_activity_comment;
    }

    @Override
    public void initView() {
        titleBar = (DoctorTitleBar) getView(R.id.title_bar);
        // The left icon is hidden and the left text ("取消", cancel) is used instead. This is why
        // onClick checks the left text view and not the left icon.
        titleBar.getCommonLeftIv().setVisibility(View.GONE);
        titleBar.getCommonLeftTv().setVisibility(View.VISIBLE);
        titleBar.getCommonRightTv().setVisibility(View.VISIBLE);
        titleBar.setCommonTilteText("发布评论");
        titleBar.setCommonLeftText("取消");
        titleBar.setCommonRightText("发送");
        titleBar.getCommonLeftTv().setOnClickListener(this);
        titleBar.getCommonRightTv().setOnClickListener(this);

        commentEditor = (LimitEditorView) getView(R.id.mEtComment);
        // The editor enforces the 200-character limit while the user types, so onClick only has to
        // check for empty input.
        commentEditor.setMaxLength(200);
    }

    @Override
    public void initData() {
        // The presenter object is not stored here. The presenter field is set only through
        // setPresenter, which must happen before the send button is used.
        new ArticleDetailPresenterImpl(this);
        article_id = getIntent().getStringExtra("article_id");
        to_user_id = getIntent().getStringExtra("comment_to_user");
        to_user_name = getIntent().getStringExtra("comment_to_user_name");
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        super.onClick(v);
        if (v.getId() == titleBar.getCommonRightTv().getId()) {
            String content = commentEditor.getEditText();
            // Empty content is stopped locally with a toast, and no request is made.
            if (StringUtils.isEmpty(content)) {
                ToastUtils.show("评论内容不能为空");
            } else {
                // The loading indicator shown here is hidden by either onCommentSuccess or
                // onError. The argument order is article id, target user id, content, then target
                // user name.
                showLoading();
                presenter.sendComment(article_id, to_user_id, content, to_user_name);
            }
        } else if (v.getId() == titleBar.getCommonLeftTv().getId()) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setPresenter(VideoShareContract.ArticleDetailPresenter presenter) {
        this.presenter = CheckUtils.checkNotNull(presenter);
    }

    @Override
    public void onError(ErrorItem errorItem) {
        // On failure the screen stays open with the text intact, so pressing send again retries
        // with the same content.
        hideLoading();
        showError(errorItem);
    }

    @Override
    public void onCommentSuccess() {
        hideLoading();
        ToastUtils.show("评论成功");
        // The screen closes only after a successful send. Cancel closes it without sending.
        finish();
    }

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
    protected void onRestart() {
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
