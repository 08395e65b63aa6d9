/*
 * Hosts a scrollable row of five friend-finding tabs over a ViewPager, with a search entry point.
 * initView looks up the views, and initEvent builds the tab fragments, wires them into the pager
 * and attaches click handlers. The contract tab fragment is kept in a public field so that the
 * runtime permission result for request code 5 can be handed back to it. Activity results all go
 * to the injected WeiBoService. The lifecycle overrides wrap each super call in instrumentation
 * begin/end markers.
 */
package doctor.operations.mutually.ui.friend;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.brivonex.weibo_export.service.WeiBoService;

import doctor.operations.mutually.BaseMutuallyFragmentActivity;
import doctor.operations.mutually.R;

import androidx.annotation.NonNull;
import com.alibaba.android.arouter.launcher.ARouter;

import shared.base.common.ui.tab.FriendTabFragment;
import shared.base.common.ui.tab.adapter.FriendTabPagerAdapter;
import com.brivonex.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

import feature.friend.core.ui.add.tab.CityTabFragment;
import feature.friend.core.ui.add.tab.ContractTabFragment;
import feature.friend.core.ui.add.tab.DepartmentTabFragment;
import feature.friend.core.ui.add.tab.HospitalTabFragment;
import feature.friend.core.ui.add.tab.WeiboTabFragment;

@Route(path = "/mutually/FriendAddListActivity")
@NBSInstrumented
public class FriendAddListActivity extends BaseMutuallyFragmentActivity {

    /**
     * Kept apart from tabFragments so that onRequestPermissionsResult can reach it. It stays null
     * until initEvent runs, which is why that method checks it before use.
     */
    public ContractTabFragment contractFragment;
    public NBSTraceUnit traceUnit;

    private DoctorTitleBar titleBar;
    /**
     * The order of this list is the page order in the pager. It is only ever appended to, so
     * filling it twice would duplicate every page.
     */
    private List<FriendTabFragment> tabFragments = new ArrayList<>();
    private FriendTabPagerAdapter tabAdapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * Filled by FriendAddListActivity$$ARouter$$Autowired.inject. It is null until that runs, and
     * onActivityResult dereferences it without a check.
     */
    @Autowired
    @kotlin.jvm.JvmField
    public WeiBoService weiBoService;

    /**
     * Creates the pages in a fixed order: contract (0), weibo (1), hospital (2), department (3),
     * city (4). Each page is given its title through setTabTitle before it is added, so the
     * adapter receives fully titled fragments.
     */
    private void initTabFragments() {
        contractFragment = ContractTabFragment.newInstance();
        contractFragment.setTabTitle(getResources().getString(R.string.mutually_tab_contract));
        tabFragments.add(contractFragment);

        FriendTabFragment weiboFragment = WeiboTabFragment.newInstance();
        weiboFragment.setTabTitle(getResources().getString(R.string.mutually_tab_weibo));
        tabFragments.add(weiboFragment);

        FriendTabFragment hospitalFragment = HospitalTabFragment.newInstance();
        hospitalFragment.setTabTitle(getResources().getString(R.string.mutually_tab_hospital));
        tabFragments.add(hospitalFragment);

        FriendTabFragment departmentFragment = DepartmentTabFragment.newInstance();
        departmentFragment.setTabTitle(getResources().getString(R.string.mutually_tab_department));
        tabFragments.add(departmentFragment);

        FriendTabFragment cityFragment = CityTabFragment.newInstance();
        cityFragment.setTabTitle(getResources().getString(R.string.mutually_tab_city));
        tabFragments.add(cityFragment);
    }




    /**
     * Adds five tabs whose titles and order match the pages built in initTabFragments. Changing
     * the order in one place without the other would pair tab labels with the wrong pages.
     */
    private void initTabTitles() {
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.mutually_tab_contract)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.mutually_tab_weibo)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.mutually_tab_hospital)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.mutually_tab_department)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.mutually_tab_city)));



    }

    /**
     * Relies on initView having already set titleBar, viewPager and tabLayout. Any of them still
     * null would throw here.
     */
    @Override
    public void initEvent() {
        initTabFragments();

        // The adapter takes the list that initTabFragments just filled, so that call must come
        // first or the pager would have no pages.
        tabAdapter = new FriendTabPagerAdapter(fragmentManager, tabFragments);
        viewPager.setAdapter(tabAdapter);
        // Links the tab strip and the pager so that selecting a tab changes the page and swiping
        // changes the selected tab.
        tabLayout.setupWithViewPager(viewPager);
        // Scrollable mode lets five tabs overflow the screen width and scroll, instead of being
        // squeezed to fit.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // The left button closes the screen. The generic onClick only records instrumentation and
        // analytics events.
        titleBar.setOnTitleClickListener(new DoctorTitleBar.OnTitleClickListener() {
            @Override
            public void onClickLeft() {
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

        // Opens the user search screen through its ARouter route, without extras.
        findView(R.id.tv_user_search).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ARouter.getInstance().build("/mutually/FriendUserSearchActivity").navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });


    }

    @Override
    public void initView() {
        titleBar = (DoctorTitleBar) findView(R.id.doctorTitleBar);
        viewPager = (ViewPager) findView(R.id.viewPager);
        tabLayout = (TabLayout) findView(R.id.tabLayout);
        // A transparent ripple colour removes the visible touch ripple on the tabs.
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mutually_activity_friend_add_list;
    }


    /**
     * Every result, whatever its request code, is handed to weiBoService after the base class has
     * seen it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        weiBoService.onWeiBoActivityResult(this, requestCode, resultCode, data);
    }



    /**
     * Only request code 5 is handled here, and its outcome goes to the contract tab. Every other
     * code is passed to the base class and then logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {

            case 5:
                // Only the first entry decides the outcome. An empty grantResults array, for
                // example from an interrupted request, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    LogUtils.withTag(logTag).log("permission 申请成功");
                    // Guards against the permission result arriving before initEvent has created
                    // the fragment.
                    if (contractFragment != null) {
                        contractFragment.onPermissionResult(true);
                    }
                } else {
                    // Permission Denied
                    LogUtils.withTag(logTag).log("permission denied, 申请 被拒绝");
                    if (contractFragment != null) {
                        contractFragment.onPermissionResult(false);
                    }
                }

                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                LogUtils.withTag(logTag).log("onRequestPermissionsResult");
                break;
        }
    }

    /**
     * Tracing starts before super.onCreate so that the measured creation time includes the
     * base-class setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then leaves the handling to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Begin and end markers around super.onRestart time the restart step.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Begin and end markers around super.onResume time the resume step.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Reports the activity as started to the state monitor before the base start runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the activity as stopped to the state monitor before the base stop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
