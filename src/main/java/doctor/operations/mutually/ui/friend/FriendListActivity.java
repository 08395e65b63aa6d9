/*
 * Hosts two list fragments in a ViewPager under a TabLayout with custom tab views: index 0 the
 * following list and index 1 the follower list, with a count badge on tab 1. bindListeners builds
 * the fragments, adapter and tabs in that order, then wires the header buttons to other routed
 * screens. Selecting tab 1 clears the badge both in memory and in the saved app config.
 * onEventReceived takes events by code and edits the fragments' public lists, adapters and count
 * labels directly, or, for an unmatched code, treats the data as a new badge count.
 */
package doctor.operations.mutually.ui.friend;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.brivonex.doctor.commonlibrary.entity.DoctorAppConfigModel;

import doctor.operations.mutually.BaseMutuallyFragmentActivity;
import doctor.operations.mutually.R;
import doctor.operations.mutually.model.MutuallyFriendModel;

import app.base.common.core.config.AppConfigManager;
import shared.base.common.ui.tab.FriendTabFragment;
import shared.base.common.ui.tab.adapter.FriendTabPagerAdapter;
import app.base.common.lib.event.bus.listener.FriendListView;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import feature.mutual.friend.list.ui.fragment.FollowerFragment;
import feature.mutual.friend.list.ui.fragment.FollowingFragment;

@Route(path = "/mutually/FriendListActivity")
@NBSInstrumented
public class FriendListActivity extends BaseMutuallyFragmentActivity implements FriendListView {

    private ImageView backButton;
    private TextView addButton;
    private TextView settingButton;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private FriendTabPagerAdapter pagerAdapter;
    public FollowingFragment followingFragment;
    public FollowerFragment followerFragment;
    private List<FriendTabFragment> fragments = new ArrayList<>();
    /**
     * Pending count shown on tab 1's badge; the badge is visible only while it is above zero, and
     * selecting tab 1 resets it to 0.
     */
    private int newFriendCount = 0;
    public NBSTraceUnit traceUnit;

    /**
     * Codes compared in onEventReceived; any code other than these four is read as a new badge
     * count, so a new code must be added to that chain or its data will be cast to int.
     */
    public static final int CODE_REMOVE_FRIEND = 0X00DE;
    public static final int CODE_ADD_FRIEND = 0X014D;
    public static final int CODE_UPDATE_RELATION = 0X01BC;
    public static final int CODE_NOOP = 0X022B;

    /**
     * Greys the title and, for tab 1 only, shows or hides the badge from newFriendCount; tab 0
     * never carries a badge. Relies on the custom view set by initTabViews, since getCustomView
     * returns null for a tab without one.
     */
    private void updateTabUnselectedStyle(TabLayout.Tab tab){
        View view = tab.getCustomView();
        TextView textView = view.findViewById(R.id.textViewTitle);
        textView.setTextColor(getResources().getColor(R.color.common_c_999999));

        TextView textViewNumber = view.findViewById(R.id.textViewNumber);
        RelativeLayout layoutPoint = view.findViewById(R.id.layoutPoint);
        if(tab.getPosition() == 1){
            if(newFriendCount > 0){
                layoutPoint.setVisibility(View.VISIBLE);
                textViewNumber.setText(String.valueOf(newFriendCount));
            }else{
                layoutPoint.setVisibility(View.GONE);
            }
        }
    }

    private void updateTabSelectedStyle(TabLayout.Tab tab){
        View view = tab.getCustomView();
        TextView textView = view.findViewById(R.id.textViewTitle);
        textView.setTextColor(getResources().getColor(R.color.common_c_2d2d2d));

        TextView textViewNumber = view.findViewById(R.id.textViewNumber);
        RelativeLayout layoutPoint = view.findViewById(R.id.layoutPoint);
        if(tab.getPosition() == 1){
            // Viewing the follower tab clears the count: it is zeroed here and in the saved
            // config's mutuallyFriendNewFriend so both agree.
            newFriendCount = 0;
            layoutPoint.setVisibility(View.GONE);

            DoctorAppConfigModel model = AppConfigManager.getInstance().getConfig();
            model.mutuallyFriendNewFriend = 0;
            AppConfigManager.getInstance().saveConfig(model);
        }

        // Keeps the pager in step with taps on a tab; when the selection came from a swipe the
        // pager is already on this page.
        viewPager.setCurrentItem(tab.getPosition());
    }

    /**
     * The add order sets the page index: following at 0, follower at 1, which is what
     * createTabView and the position checks for tab 1 assume.
     */
    private void initFragments(){
        followingFragment = FollowingFragment.newInstance();
        followingFragment.setTitle(getResources().getString(R.string.mutually_tab_me_follow));
        fragments.add(followingFragment);

        followerFragment = FollowerFragment.newInstance();
        followerFragment.setTitle(getResources().getString(R.string.mutually_tab_follow_me));
        fragments.add(followerFragment);
    }

    /**
     * Custom views are set after setupWithViewPager, which rebuilds the tabs from the adapter;
     * views set before it would be dropped with the old tabs.
     */
    private void initTabViews(){
        tabLayout.getTabAt(0).setCustomView(createTabView(0));
        tabLayout.getTabAt(1).setCustomView(createTabView(1));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mutually_activity_friend_list;
    }

    @Override
    public void initView() {
        addButton = (TextView) findView(R.id.common_tv_add);
        settingButton = (TextView) findView(R.id.common_tv_setting);
        viewPager = (ViewPager) findView(R.id.viewPager);
        tabLayout = (TabLayout) findView(R.id.tabLayout);
        backButton = (ImageView) findView(R.id.common_iv_left);
    }

    @Override
    public void bindListeners() {
        initFragments();
        // fragments must already be filled by initFragments, since the adapter is built from that
        // list.
        pagerAdapter = new FriendTabPagerAdapter(fragmentManager,fragments);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);
        // A transparent ripple colour removes the press ripple on tabs.
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));
        initTabViews();

        // The initial selection of tab 0 happens before this listener is set, which is why
        // createTabView gives tab 0 the selected colour itself.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabSelectedStyle(tab);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabUnselectedStyle(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ARouter.getInstance().build("/mutually/FriendAddListActivity").navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ARouter.getInstance().build("/mutually/FriendFucSettingActivity").navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        findView(R.id.tv_user_search).setOnClickListener(new View.OnClickListener(){
            @Override
            @SensorsDataInstrumented
            public void onClick(View v){
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ARouter.getInstance().build("/mutually/FriendUserSearchActivity").navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Builds a tab's view: position 0 gets the selected title colour, matching the pager's
     * starting page, and any other position gets the grey colour plus the badge from the current
     * newFriendCount; e.g. with a count of 3 tab 1 shows "3". Inflating with a null parent leaves
     * the view unattached until setCustomView adds it.
     */
    public View createTabView(int position){
        View view = LayoutInflater.from(this).inflate(R.layout.mutually_tab_layout,null);
        TextView textView = view.findViewById(R.id.textViewTitle);
        TextView textViewNumber = view.findViewById(R.id.textViewNumber);
        RelativeLayout layoutPoint = view.findViewById(R.id.layoutPoint);
        if(position == 0){
            textView.setText(getResources().getString(R.string.mutually_tab_me_follow));
            textView.setTextColor(getResources().getColor(R.color.common_c_2d2d2d));
        }else{
            textView.setText(getResources().getString(R.string.mutually_tab_follow_me));
            textView.setTextColor(getResources().getColor(R.color.common_c_999999));
            if(newFriendCount > 0){
                layoutPoint.setVisibility(View.VISIBLE);
                textViewNumber.setText(String.valueOf(newFriendCount));
            }else{
                layoutPoint.setVisibility(View.GONE);
            }
        }
        return view;
    }

    @Override
    public void onEventReceived(Object data, int code) {
        // Removes every following-list entry whose id equals docId, so duplicates go too; an empty
        // or missing list is skipped, leaving the count label as it was.
        if(CODE_REMOVE_FRIEND == code){
            String docId = (String)data;
            if(followingFragment != null && ListUtils.isNotEmpty(followingFragment.friendList)){
                Iterator<MutuallyFriendModel> it = followingFragment.friendList.iterator();
                while (it.hasNext()){
                    MutuallyFriendModel friendModel = it.next();
                    if(friendModel.getDocId().equals(docId)){
                        it.remove();
                    }
                }

                followingFragment.adapter.notifyDataSetChanged();
                // The label comes from adapter.getCount() after the refresh, so it reflects the
                // list as the adapter now sees it.
                followingFragment.countText.setText(String.valueOf(followingFragment.adapter.getCount()));
            }
        }else if(CODE_ADD_FRIEND == code){
            MutuallyFriendModel friendModel = (MutuallyFriendModel)data;
            // The entry is inserted even when the following list is still empty, once the tab's
            // view exists.
            if(followingFragment != null && followingFragment.adapter != null){
                // Builds a new list with the added friend first, then refills the fragment's
                // existing list object in place, so the newest friend heads it, e.g. [B, C]
                // becomes [A, B, C].
                List<MutuallyFriendModel> tempUsers = new ArrayList<>();
                tempUsers.add(friendModel);
                tempUsers.addAll(followingFragment.friendList);
                followingFragment.friendList.clear();
                followingFragment.friendList.addAll(tempUsers);
                followingFragment.adapter.notifyDataSetChanged();
                followingFragment.countText.setText(String.valueOf(followingFragment.adapter.getCount()));
                // The list now has at least one entry, so the empty-state text is hidden.
                followingFragment.emptyText.setVisibility(View.GONE);
            }
        }else if(CODE_UPDATE_RELATION == code){
            String docId = (String)data;
            if(followerFragment != null && ListUtils.isNotEmpty(followerFragment.friendList)){
                // Works on a copy holding the same model objects, then copies it back into the
                // fragment's list; only an entry with this docId whose relation is "3" becomes
                // "2", e.g. relation "1" for that id stays "1".
                List<MutuallyFriendModel> tempUsers = new ArrayList<>();
                tempUsers.addAll(followerFragment.friendList);

                Iterator<MutuallyFriendModel> it = tempUsers.iterator();
                while (it.hasNext()){
                    MutuallyFriendModel friendModel = it.next();
                    // equals is called on the event's docId, so a model whose id is null simply
                    // does not match.
                    if(docId.equals(friendModel.getDocId()) && "3".equals(friendModel.getFriendRelation())){
                        friendModel.setFriendRelation("2");
                    }
                }

                followerFragment.friendList.clear();
                followerFragment.friendList.addAll(tempUsers);
                followerFragment.adapter.notifyDataSetChanged();
                followerFragment.countText.setText(String.valueOf(followerFragment.adapter.getCount()));
            }
        }else if(CODE_NOOP == code){

        }else{
            // Any other code carries the new count as an Integer, unboxed here. If tab 1 is
            // showing, the selected-style path runs, which resets the count to 0 at once and hides
            // the badge; otherwise the badge shows it, e.g. data 5 while on tab 0 shows "5".
            newFriendCount = (int) data;
            LogUtils.tag(tag).log("newFriendCount:" + newFriendCount);
            if(tabLayout.getSelectedTabPosition() == 1) {
                updateTabSelectedStyle(tabLayout.getTabAt(1));
            }else{
                updateTabUnselectedStyle(tabLayout.getTabAt(1));
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and ends right after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This and the lifecycle overrides below only report to the monitoring agent around the
        // superclass call.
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
