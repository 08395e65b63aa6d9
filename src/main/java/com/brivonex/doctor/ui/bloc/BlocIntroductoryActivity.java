/*
 * Shows the team-recommendation introduction as a bundled HTML page loaded from the app's assets
 * into a WebView, with an action button that opens the group article list and closes this page.
 * initData reads the views that initView assigns, so initView has to run first. initView also
 * clears the first-click flag in the stored config. initData then reads caseDetailsType from the
 * intent: the introductory type, which is also the default, hides the shadow and button and
 * requests nothing, while any other value asks the presenter for the first page. Lifecycle, key
 * and click callbacks are wrapped in NBS tracing calls and Sensors Data click tracking.
 */
package com.brivonex.doctor.ui.bloc;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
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
import com.brivonex.doctor.R;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.ui.BaseDoctorActivity;

import com.brivonex.doctor.commonlibrary.common.DoctorConfig;
import com.brivonex.utils.list.ListUtils;
import app.core.doctor.model.bloc.entity.BlocData;
import app.core.doctor.presenter.bloc.BlocIntroductoryPresenterImpl;
import app.core.doctor.presenter.bloc.contract.BlocIntroductoryPresenter;
import app.core.doctor.presenter.bloc.contract.BlocIntroductoryView;
import com.brivonex.web_export.constant.WebConst;

/**
 * @Des 团医互推介绍页
 */
@Route(path = "/app/BlocIntroductoryActivity", extras = 199)
@NBSInstrumented
public class BlocIntroductoryActivity extends BaseDoctorActivity implements View.OnClickListener, BlocIntroductoryView {

    /**
     * Assigned only in setPresenter; the loadData call in initData reads it, so it must be set
     * before that branch runs.
     */
    private BlocIntroductoryPresenter presenter;

    private TextView actionButton;

    private WebView webView;
    private ImageView shadowView;

    public static final int TYPE_INTRODUCTORY = 1;//团医互推介绍页
    public static final int TYPE_OTHER = 0;//其他入口
    /**
     * Read from the "caseDetailsType" extra with default 1, so a launch without the extra behaves
     * as TYPE_INTRODUCTORY.
     */
    private int caseDetailsType;
    public NBSTraceUnit nbsTraceUnit;

    @Override
    public void setPresenter(BlocIntroductoryPresenter presenter) {
        this.presenter = ListUtils.checkNotNull(presenter);
    }

    /**
     * Loaded data leaves this page unchanged; the WebView content comes only from the asset file.
     */
    @Override
    public void onDataLoaded(BlocData data, LoadStatus.DataReqType req) {

    }

    @Override
    public void initData() {
        new BlocIntroductoryPresenterImpl(this);
        // Example: an extra of 0 (TYPE_OTHER) takes the else branch and loads data, while a
        // missing extra becomes 1 and hides the shadow and button.
        caseDetailsType = getIntent().getIntExtra("caseDetailsType",1);
        if(caseDetailsType == TYPE_INTRODUCTORY){ //团医互推介绍页 无需获取数据
            shadowView.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
        }else {
            // Requests page 1 with the inherited pageSize as an initial load.
            presenter.loadData(1, pageSize, LoadStatus.DataReqType.INIT);
        }

        // The settings are applied before loadUrl so that the first load already uses UTF-8 as the
        // default encoding, allows network images and sends the user agent that WebConst builds
        // for this WebView.
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setBlockNetworkImage(false);
        webSettings.setUserAgentString(WebConst.INSTANCE.getUserAgent(webView));
        webView.loadUrl("file:///android_asset/bloc_introductory.html");
        // Passes the same asset URL to the Sensors Data helper; the page itself is loaded by the
        // loadUrl call above.
        SensorsDataAutoTrackHelper.loadUrl2(webView, "file:///android_asset/bloc_introductory.html");
        new BlocIntroductoryPresenterImpl(this);
    }

    @Override
    public void initView() {
        setTitleText("团队互推");
        actionButton = (TextView) findView(R.id.tv_button);
        actionButton.setOnClickListener(this);
        webView = (WebView) findView(R.id.web_view);
        shadowView = (ImageView) findView(R.id.iv_shadow);

        //关闭首次点击团队互推标识
        DoctorConfig.getInstance().getDoctorAppConfigModel().setFirstClickRecommend(false);
        // Writes the whole config model to the config path so the cleared flag persists; without
        // this only the in-memory model would change.
        com.brivonex.doctor.sdk.utils.FileUtils.saveObject(DoctorConfig.getInstance().getAppConfigPath(), DoctorConfig.getInstance().getDoctorAppConfigModel());
    }

    @Override
    public void showError(ErrorItem error) {
        handleErrorAction(error);
    }

    /** 团队互推: the group-doctor article list. */
    private void openTeamRecommend() {
        // Navigates by ARouter path, with this activity as the context.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/BlocArticleListActivity").navigation(this);
    }

    @Override
    public void closeActivity() {
        this.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bloc_introductory;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the action button navigates; finish then closes the introduction so that Back does
        // not return to it.
        if (v.getId() == R.id.tv_button) {
            openTeamRecommend();
            finish();
        }
        // Tracking runs for every click, after any navigation.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base setup falls inside the measured
        // creation, which activityCreateEndIns closes afterwards.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override brackets the super call with NBS begin and end hooks and adds no
        // other behaviour.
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
        // Start and stop are reported to the NBS state monitor before super runs.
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
