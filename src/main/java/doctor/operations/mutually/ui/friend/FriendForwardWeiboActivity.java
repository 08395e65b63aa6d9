/*
 * Lets the user forward an article as a feed post with an optional comment. onCreate attaches a
 * presenter through DoctorHomeHelper and, when a key_id extra is present, requests a preview,
 * which onWeiboFeedLoaded shows as either a small-cover or a big-cover card. The attached
 * InputFragment collects the comment and reports input state, which enables or disables the
 * publish button in the title bar. Publishing sends the article id, a sync flag from the checkbox
 * and the trimmed text. Success returns the result data and the doctor name to the caller, while
 * error code 1098 swaps the preview for an empty layout.
 */
package doctor.operations.mutually.ui.friend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import doctor.operations.mutually.BaseMutuallyActivity;
import doctor.operations.mutually.R;
import doctor.operations.mutually.api.friend.data.FriendWeiboFeedResult;

import lib.base.common.utils.image.ImageLoader;
import com.brivonex.doctor.sdk.utils.StringUtils;
import lib.base.common.ui.input.InputFragment;
import com.brivonex.utils.log.LogUtils;
import com.brivonex.toast.comm.ToastUtils;

import module.operation.mutual.presenter.friend.DoctorHomeHelper;
import module.operation.mutual.presenter.friend.contract.DoctorHomePresenter;
import module.operation.mutual.presenter.friend.contract.FriendForwardWeiboView;

@Route(path = "/mutually/FriendForwardWeiboActivity")
@NBSInstrumented
public class FriendForwardWeiboActivity extends BaseMutuallyActivity implements InputFragment.Callback, FriendForwardWeiboView  {

    private DoctorTitleBar titleBar;
    private TextView feedContentView;
    private TextView doctorNameView;
    private RelativeLayout iaskLayout;
    private LinearLayout toutiaoLayout;
    private ImageView bigCoverView;
    private ImageView coverView;
    private TextView iaskTitleView;
    private TextView iaskContentView;
    private TextView toutiaoTitleView;
    private LinearLayout emptyLayout;
    private RelativeLayout contentLayout;

    /**
     * Sync option sent as needFlag: checked gives "1" and unchecked gives "0". It is hidden when
     * the feed reports the user as a follower.
     */
    private CheckBox syncCheckBox;

    /**
     * Id from the key_id extra, used both for the preview request and for the forward request.
     */
    private String articleId;
    private DoctorHomePresenter presenter;
    /**
     * Assigned in onAttachFragment when the InputFragment attaches. initListeners and
     * onActivityResult dereference it, so the fragment must be attached before either runs.
     */
    private InputFragment forwardFragment;
    public NBSTraceUnit traceUnit;

    @Override
    public void initView() {

        titleBar = (DoctorTitleBar) findView(R.id.doctorTitleBar);
        feedContentView = (TextView) findView(R.id.feedContent);
        doctorNameView = (TextView) findView(R.id.textViewName);

        iaskLayout = (RelativeLayout) findView(R.id.typeIask);
        toutiaoLayout = (LinearLayout) findView(R.id.typeWeiboToutiao);
        bigCoverView = (ImageView) findView(R.id.mTitlePageBig);
        coverView = (ImageView) findView(R.id.imageViewCoverIask);
        iaskTitleView = (TextView) findView(R.id.textViewTitleIask);
        iaskContentView = (TextView) findView(R.id.tvContentIask);
        toutiaoTitleView = (TextView) findView(R.id.tvTitleToutiao);

        syncCheckBox = (CheckBox) findView(R.id.checkbox);

        emptyLayout = (LinearLayout) findView(R.id.layoutFeedEmpty);
        contentLayout = (RelativeLayout) findView(R.id.layoutFeedOk);

        // The publish action is the title bar's right text view. It is made visible here and
        // disabled in initListeners until the input fragment reports a state change.
        titleBar.getCommonRightTv().setVisibility(View.VISIBLE);
        titleBar.setCommonRightText(getResources().getString(R.string.mutually_forward_publish));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mutually_activity_friend_forward_weibo;
    }

    @Override
    public void initListeners() {
        forwardFragment.setHint(getResources().getString(R.string.mutually_activity_share_hint));
        // Caps the comment at 1000 characters.
        forwardFragment.setMaxLength(1000);
        forwardFragment.setActionText(getResources().getString( R.string.common__label_forward));

        // Publish starts disabled, and only onInputStateChanged turns it on.
        titleBar.getCommonRightTv().setEnabled(false);
        titleBar.setOnTitleClickListener(new DoctorTitleBar.OnTitleClickListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        titleBar.getCommonRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);

                LogUtils.tag(logTag).log("用户输入内容:" + forwardFragment.getInputText());

                String needFlag = syncCheckBox.isChecked() ? "1" : "0";
                // The loading indicator stays up until onForwardSuccess or onError calls
                // hideLoading.
                showLoading();
                // The text is trimmed, so input made only of whitespace is sent as an empty
                // string.
                presenter.forwardArticle(articleId, needFlag, forwardFragment.getInputText().toString().trim());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void onForwardSuccess(String data) {
        hideLoading();
        // The result carries the presenter's data string under key_value_string and the displayed
        // doctor name under key_doctor_name. That name is read from the view filled by
        // onWeiboFeedLoaded.
        Intent it = new Intent();
        it.putExtra("key_value_string", data);
        it.putExtra("key_doctor_name", doctorNameView.getText().toString());
        setResult(Activity.RESULT_OK, it);
        finish();
    }

    @Override
    public void onInputStateChanged(boolean enable) {
        // The button state is the inverse of the flag: true disables publishing and false enables
        // it.
        if (enable) {
            titleBar.getCommonRightTv().setEnabled(false);
        } else {
            titleBar.getCommonRightTv().setEnabled(true);
        }
    }

    @Override
    public void onShowMessage(String err) {
        ToastUtils.show(err);
    }

    /**
     * Left empty, because this screen shows and hides loading itself around the forward request.
     */
    @Override
    public void onShowLoading() {

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void setPresenter(DoctorHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ErrorItem rsp) {

        hideLoading();

        showError(rsp);
        // For error code "1098" (compared as a string), the preview card is hidden and the empty
        // layout is shown. The error message is shown first for every code.
        if (rsp.getErrorCode().equals(String.valueOf(1098))) {
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);
        LogUtils.tag(logTag).log("requestCode:" + requestCode + ", resultCode:" + resultCode + ", data:" + returnedIntent);
        // Only successful results are passed on to the input fragment, and cancelled or failed
        // ones are dropped.
        if ( Activity.RESULT_OK == resultCode) {
            forwardFragment.onActivityResult(requestCode, resultCode, returnedIntent);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Captures the comment input fragment as it attaches. If more than one InputFragment
        // attaches, the last one is kept.
        if (fragment instanceof InputFragment) {
            forwardFragment = (InputFragment) fragment;
        }
    }

    @Override
    public void onWeiboFeedLoaded(FriendWeiboFeedResult rs) {

        doctorNameView.setText(rs.getDoctName());

        // shareCardType "1" shows the small-cover card with a title and a description. Any other
        // value, null included, shows the big-cover card with a title only.
        if ("1".equals(rs.getShareCardType())) {
            iaskLayout.setVisibility(View.VISIBLE);
            toutiaoLayout.setVisibility(View.GONE);
            ImageLoader.loadImage(rs.getCoverPicture(), coverView);
            iaskTitleView.setText(rs.getTitle());
            iaskContentView.setText(rs.getDesc());
        } else {
            iaskLayout.setVisibility(View.GONE);
            toutiaoLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(rs.getCoverPicture(), bigCoverView);
            toutiaoTitleView.setText(rs.getTitle());
        }

        // 是用户的粉丝
        if (rs.isFollow()) {
            // The hidden box keeps whatever checked state it had, and that state still sets
            // needFlag on publish.
            syncCheckBox.setVisibility(View.GONE);
        } else {
            // For non-followers the sync option is shown and pre-checked, so publishing sends
            // needFlag "1" unless the user unticks it.
            syncCheckBox.setVisibility(View.VISIBLE);
            syncCheckBox.setChecked(true);
        }

        setHtmlText(feedContentView, rs.getFeed());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)  {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        new DoctorHomeHelper(this);
        articleId = getIntent().getStringExtra("key_id");
        // No preview is requested without a key_id, and the empty and content layouts are left as
        // the layout defines them.
        if (StringUtils.isNotEmpty(articleId)) {
            presenter.loadWeiboFeed(articleId);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This and the lifecycle overrides below only add tracing hooks around the superclass
        // call.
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
        // Reports the stop to the app-state monitor before the superclass handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
