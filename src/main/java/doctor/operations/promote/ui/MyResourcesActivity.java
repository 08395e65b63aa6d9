/*
 * Shows five MyResourcesFragment pages in a pager linked to a custom tab layout, one tab per page.
 * initView finds the title bar, tabs and pager. initData then fills the titles and fragments in
 * matching order, adds one tab per title and attaches a FragmentPagerAdapter over the same lists.
 * onItemClick routes a clicked value by its kind code, either to the resource detail screen or to
 * the monthly summary screen. The lifecycle and key overrides add tracing around the base class's
 * behaviour.
 */
package doctor.operations.promote.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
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
import com.brivonex.doctor.commonlibrary.widgets.EnhanceTabLayout;

import common.doctor.sdk.base.ui.list.contract.FriendListView;

import doctor.operations.promote.BaseOperationsFragmentActivity;
import doctor.operations.promote.R;

import java.util.ArrayList;
import java.util.List;

import operations.promote.module.PromoteFragment;
import operations.promote.module.adapter.PromoteHistoryAdapter;
import operations.promote.module.ui.fragment.MyResourcesFragment;

@Route(path = "/promote/myResources", extras = 299)
@NBSInstrumented
public class MyResourcesActivity extends BaseOperationsFragmentActivity implements FriendListView {

    private DoctorTitleBar titleBar;
    private EnhanceTabLayout tabLayout;
    private ViewPager viewPager;
    private List<PromoteFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Kind codes that arrive as the index argument of onItemClick. 1 opens resource details, 2
     * opens the monthly summary, and any other value does nothing.
     */
    public static final int RESOURCE_TYPE = 1;
    public static final int LAST_MONTH_TYPE = 2;

    public NBSTraceUnit _nbs_trace;
    private PromoteHistoryAdapter pagerAdapter;
    private FragmentPagerAdapter fragmentAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.promote_activity_my_resources;
    }

    /**
     * Five titles in the same order as the fragments from initFragments; the adapter's
     * getPageTitle reads this list by position.
     */
    private void initTitles(){
        titles.add("\u672a\u4f7f\u7528");
        titles.add("\u5f85\u6295\u653e");
        titles.add("\u5df2\u6295\u653e");
        titles.add("\u6295\u653e\u5931\u8d25");
        titles.add("\u5df2\u8fc7\u671f");
    }

    @Override
    public void initData() {

        initTitles();
        initFragments();
        // Adds one tab per title in list order, so tab i lines up with page i.
        for (String title:titles) {
            tabLayout.addTab(title);
        }
        // getItem returns the prebuilt fragment at that index instead of creating a new one.
        // getCount is the size of the fragment list, which is five here.
        fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        viewPager.setAdapter(fragmentAdapter);
        // With five pages, a limit of five keeps every other page alive, so swiping never destroys
        // and rebuilds a page's fragment.
        viewPager.setOffscreenPageLimit(5);
        // Keeps the inner tab layout's selection and indicator in step while the pages are swiped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initView() {
        titleBar = findView(R.id.promote_my_resources_title);
        tabLayout = findView(R.id.promote_my_resources_tabLayout);

        titleBar.setCommonLeftIv(R.drawable.common_nav_back);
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
        // The pager is found here and used by initData, so initView must run first.
        viewPager = findView(R.id.promote_my_resources_viewPager);
    }

    @Override
    public void onItemClick(Object o, int index) {
        // The value is cast to String, so it must be a String or null; any other type throws
        // ClassCastException at the cast.
        switch (index){
            case RESOURCE_TYPE:
                // The value is passed on as the "resource_id" extra of the resource detail route.
                ARouter.getInstance().build("/promote/resourcesDetails")
                        .withString("resource_id", (String) o)
                        .navigation();
                break;
            case LAST_MONTH_TYPE:
                // Opens the route of LastMonthAchievementsActivity, and the value becomes its
                // "resource_time" extra.
                ARouter.getInstance().build("/promote/lastMonth")
                        .withString("resource_time", (String) o)
                        .navigation();
                break;
        }
    }

    /**
     * Page i gets the argument at position i, so the second page is created with "3" and the
     * fourth with "4". The order is not numeric and must stay aligned with initTitles.
     */
    public void initFragments(){
        fragments.add(MyResourcesFragment.newInstance("1"));
        fragments.add(MyResourcesFragment.newInstance("3"));
        fragments.add(MyResourcesFragment.newInstance("5"));
        fragments.add(MyResourcesFragment.newInstance("4"));
        fragments.add(MyResourcesFragment.newInstance("2"));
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
