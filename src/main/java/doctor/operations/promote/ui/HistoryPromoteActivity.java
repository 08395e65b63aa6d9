/*
 * Shows three history pages in a swipeable pager under a scrollable tab strip, one HistoryFragment
 * per page, created with the argument "0", "1" or "2". initView finds the title bar, tabs and
 * pager, and initData then builds the pages and the adapter. initData also picks the starting page
 * from the optional "index_type" intent extra, so initView has to run before it. The lifecycle and
 * key overrides only wrap the base class's behaviour with tracing calls.
 */
package doctor.operations.promote.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;

import common.doctor.sdk.base.ui.list.contract.FriendListView;
import common.doctor.sdk.base.utils.StringUtils;

import doctor.operations.promote.BaseOperationsFragmentActivity;
import doctor.operations.promote.R;

import java.util.ArrayList;
import java.util.List;

import operations.promote.module.PromoteFragment;
import operations.promote.module.adapter.PromoteHistoryAdapter;
import operations.promote.module.ui.fragment.HistoryFragment;

@Route(path = "/promote/historyPromote", extras = 299)
@NBSInstrumented
public class HistoryPromoteActivity extends BaseOperationsFragmentActivity implements FriendListView {

    private DoctorTitleBar titleBar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Pages and their titles sit in two parallel lists that initTabs fills together, so index i of
     * each list belongs to the same page; both lists are handed to the adapter.
     */
    private List<PromoteFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public NBSTraceUnit _nbs_trace;
    private PromoteHistoryAdapter pagerAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.promote_activity_history_promote;
    }

    @Override
    public void initData() {

        // The extra may be absent, and a null value is handled like "0" below.
        String indexType = getIntent().getStringExtra("index_type");

        // Must run before the adapter is made, because the adapter is given the two lists that
        // initTabs fills.
        initTabs();
        pagerAdapter = new PromoteHistoryAdapter(fragmentManager, fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager removes the tabs added in initTabs and rebuilds them from the
        // adapter's page titles, so it has to come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        // Each accepted value equals both the page index and the argument given to that page's
        // fragment, so "1" opens page 1. Any other value, such as "3", makes no setCurrentItem
        // call and leaves the pager on the page it already shows.
        if (StringUtils.isEmpty(indexType)
                || "0".equals(indexType)) {
            viewPager.setCurrentItem(0);
        } else if (StringUtils.isNotEmpty(indexType)
                && "1".equals(indexType)) {
            viewPager.setCurrentItem(1);
        } else if (StringUtils.isNotEmpty(indexType)
                && "2".equals(indexType)) {
            viewPager.setCurrentItem(2);
        }
    }

    @Override
    public void initView() {
        titleBar = findView(R.id.promote_index_title);
        tabLayout = findView(R.id.mTabLayout);
        viewPager = findView(R.id.promote_history_promote_viewPager);

        titleBar.setCommonLeftIv(R.drawable.common_nav_back);
        // The left icon closes the screen. A plain click on the bar only reports the click to the
        // tracing and analytics helpers and does nothing else.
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
    }

    /**
     * Appends rather than replaces: each call grows both lists and the tab strip by three.
     * initData calls it once.
     */
    public void initTabs(){
        titles.add(getString(R.string.promote_to));
        titles.add(getString(R.string.promote_exposure));
        titles.add(getString(R.string.promote_project));
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(2)));
        fragments.add(HistoryFragment.newInstance("0"));
        fragments.add(HistoryFragment.newInstance("1"));
        fragments.add(HistoryFragment.newInstance("2"));
    }

    @Override
    public void onItemClick(Object paper, int index) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the trace covers the base class's creation
        // work.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only records the key code; the return value is whatever the base class decides.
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
