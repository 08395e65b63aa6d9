/*
 * Shows a summary of one month's results, fetched through a presenter for the month given in the
 * "resource_time" extra, and links to a pack detail screen when the result names a pack. initData
 * binds the presenter and starts the load behind a loading indicator. The presenter answers with
 * showDetails or onError, and both of them hide the indicator. showDetails stores the pack id in
 * gitId, which the pack row's click handler reads later. onNewIntent repeats the load for a newly
 * delivered month, and the remaining overrides add tracing around the base class's behaviour.
 */
package doctor.operations.promote.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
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

import common.doctor.sdk.base.utils.StringUtils;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.api.lastmonth.data.LastMonthDetailsData;

import operations.promote.module.presenter.ActivityBinder;
import operations.promote.module.presenter.contract.LastMonthView;
import operations.promote.module.presenter.contract.PromotePresenter;

@Route(path = "/promote/lastMonth", extras = 299)
@NBSInstrumented
public class LastMonthAchievementsActivity extends BaseOperationsActivity implements LastMonthView {

    private DoctorTitleBar titleBar;
    private TextView monthText;
    private TextView articleNumText;
    private TextView exceedText;
    private ImageView packsImage;
    private TextView packsNameText;
    private TextView resourceNumText;
    private TextView exposureText;
    private TextView emptyPacksText;
    private RelativeLayout packsLayout;

    /**
     * Assigned only in setPresenter, and every load call dereferences it.
     */
    private PromotePresenter presenter;
    private String resourceTime;
    /**
     * Pack id from the most recent showDetails. It is null until a result arrives, and while it is
     * null or empty a click on the pack row does nothing.
     */
    private String gitId;

    public NBSTraceUnit _nbs_trace;
    @Override
    public int getLayoutId() {
        return R.layout.promote_activity_last_month_achiecements;
    }

    @Override
    public void initData() {

        // presenter is read two lines below and is assigned only in setPresenter, so that call
        // must have happened by then; the binder is constructed with this view just before that
        // point.
        new ActivityBinder(this);

        // May be null when the extra is missing, and is passed to the presenter unchanged.
        resourceTime = getIntent().getStringExtra("resource_time");
        // Shown before the request so the indicator is up even if the answer arrives at once;
        // showDetails and onError take it down again.
        showLoading();
        presenter.loadLastMonthDetails(resourceTime);
    }

    @Override
    public void setPresenter(PromotePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initView() {
        titleBar = findView(R.id.promote_last_month_title);
        monthText = findView(R.id.promote_last_month);
        articleNumText = findView(R.id.promote_last_month_article_num);
        exceedText = findView(R.id.promote_last_month_exceed);
        packsImage = findView(R.id.promote_last_month_packs_image);
        packsNameText = findView(R.id.promote_last_month_packs_name);
        resourceNumText = findView(R.id.promote_last_month_resource_num);
        exposureText = findView(R.id.promote_last_month_exposure);
        emptyPacksText = findView(R.id.emptyPacks);
        packsLayout = findView(R.id.promote_last_month_packs_layout);

        titleBar.setCommonLeftIv(R.drawable.common_nav_back);
        // The left icon closes the screen. A plain click on the bar only reports the click to the
        // tracing and analytics helpers.
        titleBar.setOnTitleClickListener(new DoctorTitleBar.OnTitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The pack row opens the pack detail screen, passing the stored gitId as "pack_id", which
        // is the key PacksDetailsActivity reads.
        packsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);

                // The exit tracking call runs on the early-return path as well as the normal path,
                // so every enter call stays paired with an exit.
                if(StringUtils.isEmpty(gitId)){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                ARouter.getInstance().build("/promote/packsDetails")
                        .withString("pack_id", gitId)
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void showDetails(LastMonthDetailsData lastMonthDetailsData) {
        // Hidden first so that even a null result clears the indicator. A null result then leaves
        // every view as it was.
        hideLoading();
        if(null == lastMonthDetailsData){
            return;
        }

        // The month is substituted into a localized format string. The article count is shown
        // through String.valueOf, so a count of 12 displays as "12".
        String msg = String.format(getResources().getString(R.string.promote_last_month_achiecements_hint),lastMonthDetailsData.getMonth());
        monthText.setText(msg);
        articleNumText.setText(String.valueOf(lastMonthDetailsData.getLastMonthArticleCount()));

        // Stored before the visibility branch, so the click handler uses the same id that decides
        // whether the pack row is shown.
        gitId = lastMonthDetailsData.getGitId();
        // When the percent is empty, the exceed text is left untouched and keeps whatever it
        // showed before.
        if(StringUtils.isNotEmpty(lastMonthDetailsData.getLastMonthPercentCount())){
            msg = String.format(getResources().getString(R.string.promote_last_month_percent_count),lastMonthDetailsData.getLastMonthPercentCount());
            exceedText.setText(msg);
        }

        // Exactly one of the empty-pack hint and the pack row is visible. Without a pack id the
        // hint shows; otherwise the row is filled with the pack name, resource count and exposure.
        if(StringUtils.isEmpty(lastMonthDetailsData.getGitId())){
            emptyPacksText.setVisibility(View.VISIBLE);
            packsLayout.setVisibility(View.GONE);
        }else {
            emptyPacksText.setVisibility(View.GONE);
            packsLayout.setVisibility(View.VISIBLE);
            packsNameText.setText(lastMonthDetailsData.getLastMonthRecurceName());
            msg = String.format(getResources().getString(R.string.promote_last_month_resource_count),lastMonthDetailsData.getLastResourceCount());
            resourceNumText.setText(msg);
            msg = String.format(getResources().getString(R.string.promote_last_month_exposure),lastMonthDetailsData.getLastExposureCount());
            exposureText.setText(msg);
        }

    }

    @Override
    public void onError(ErrorItem errorItem) {
        // The indicator is hidden before the error is shown, so a failed load does not leave the
        // screen stuck loading. The details shown earlier stay in place.
        hideLoading();
        showError(errorItem);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each re-delivery shows loading again and starts a new load, which ends in showDetails or
        // onError. getIntent() still returns the first intent, so the month is read from the
        // delivered one.
        resourceTime = intent.getStringExtra("resource_time");
        showLoading();
        presenter.loadLastMonthDetails(resourceTime);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the trace covers the base class's creation work;
        // the other lifecycle overrides bracket their super calls in the same way.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only records the key code; the result is whatever the base class returns.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported to the state monitor before the base class runs its own stop
        // handling.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
