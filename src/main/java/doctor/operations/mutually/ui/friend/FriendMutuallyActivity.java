/*
 * Shows a friend-interaction screen with three swipeable tabs (new, reply, other) under a title
 * bar that links to friend management and user search. initView resolves the views, then
 * bindListeners builds the fragments, the pager adapter, the custom tab views and the click and
 * tab listeners. The hasNewPoint flag controls a red dot on the tab at index 1 and is updated
 * through onEventReceived. That same callback also starts a forward screen with request code 4,
 * whose OK result shows a success dialog that closes itself after two seconds. The lifecycle
 * overrides wrap the superclass calls in NBS tracing hooks.
 */
package doctor.operations.mutually.ui.friend;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;

import doctor.operations.mutually.BaseMutuallyFragmentActivity;
import doctor.operations.mutually.R;
import doctor.operations.mutually.ui.widgets.dialog.ForwardSuccessDialog;

import app.base.common.core.config.AppConfigManager;
import shared.base.common.ui.tab.FriendTabFragment;
import shared.base.common.ui.tab.adapter.FriendTabPagerAdapter;
import app.base.common.lib.event.bus.listener.FriendListView;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

import module.friend.mutually.ui.tab.fragment.NewTabFragment;
import module.friend.mutually.ui.tab.fragment.OtherTabFragment;
import module.friend.mutually.ui.tab.fragment.RepTabFragment;

/**
 * @description: 亲友互动
 */
@Route(path = "/mutually/FriendMutuallyActivity")
@NBSInstrumented
public class FriendMutuallyActivity extends BaseMutuallyFragmentActivity implements FriendListView {

    /**
     * Compared with the what argument in onEventReceived; a match means the payload is a person id
     * to forward, and any other what value is read as a red-dot update.
     */
    public static final int REQUEST_CODE_FORWARD = 111;

    private DoctorTitleBar titleBar;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Filled by initTabFragments; its order fixes the tab positions (0 new, 1 reply, 2 other) that
     * createTabView, selectTab, resetTab and setTabCustomViews all rely on.
     */
    private List<FriendTabFragment> tabFragments = new ArrayList<>();
    private FriendTabPagerAdapter pagerAdapter;
    //是否显示小红点
    private boolean hasNewPoint;
    /**
     * Only shown and filled by showForwardSuccessTip.
     */
    private LinearLayout successLayout;
    public NBSTraceUnit _nbsTraceUnit;
    //名字
    private TextView nameTextView;
    //转发成功弹窗
    private ForwardSuccessDialog forwardDialog;

    /**
     * Must run before bindListeners and the body of onCreate, because both dereference the fields
     * assigned here without null checks.
     */
    @Override
    public void initView() {
        titleBar = (DoctorTitleBar) findView(R.id.doctorTitleBar);
        viewPager = (ViewPager) findView(R.id.viewPager);
        tabLayout = (TabLayout) findView(R.id.tabLayout);
        successLayout = (LinearLayout) findView(R.id.layoutSuccess);
        nameTextView = (TextView) findView(R.id.textViewName);

        titleBar.getCommonRightIv().setVisibility(View.VISIBLE);
        titleBar.getCommonRightIv().setImageResource(R.drawable.mutually_nav_user);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mutually_activity_friend_mutually;
    }

    @Override
    public void bindListeners() {
        // Runs before the adapter is built so the adapter gets all three fragments; a second call
        // to bindListeners would append another three to the same list.
        initTabFragments();
        pagerAdapter = new FriendTabPagerAdapter(fragmentManager, tabFragments);
        viewPager.setAdapter(pagerAdapter);
        // Creates one tab per adapter page, so tabs 0 to 2 exist when setTabCustomViews calls
        // getTabAt on them.
        tabLayout.setupWithViewPager(viewPager);
        //禁用水波纹效果
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));
        // selectTab and resetTab read tab.getCustomView() without a null check, so the custom
        // views must be set before any tab event fires.
        setTabCustomViews();

        //tab切换
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // Selection restyles the new tab and moves the pager to it; unselection below
                // restyles the old one.
                selectTab(tab);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                resetTab(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //好友管理
        titleBar.getCommonRightIv().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Hides the new-friend dot that onCreate may have shown, once the user opens
                // friend management.
                titleBar.getCommonRightTvPoint().setVisibility(View.GONE);
                ARouter.getInstance()
                        .build("/mutually/FriendListActivity")
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        titleBar.setOnTitleClickListener(new DoctorTitleBar.OnTitleClickListener() {
            @Override
            public void onClickLeft() {
                // The left title button closes the screen.
                FriendMutuallyActivity.this.finish();
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //用户搜索
        findView(R.id.tv_user_search).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ARouter.getInstance()
                        .build("/mutually/FriendUserSearchActivity")
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Greys the title; only the tab at position 1 has its dot set from hasNewPoint, so the dots on
     * tabs 0 and 2 keep whatever state they had.
     */
    private void resetTab(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        ((TextView) view.findViewById(R.id.textViewTitle)).setTextColor(getResources().getColor(R.color.common_c_999999));
        ImageView imageView = view.findViewById(R.id.imageViewPoint);
        if (tab.getPosition() == 1) {
            if (hasNewPoint) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Darkens the title and shows the dot only on position 1 when hasNewPoint is true, hiding it
     * on other tabs, then syncs the pager; called from both the listener and onEventReceived.
     */
    private void selectTab(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        ((TextView) view.findViewById(R.id.textViewTitle)).setTextColor(getResources().getColor(R.color.common_c_2d2d2d));
        ImageView imageView = view.findViewById(R.id.imageViewPoint);
        if (tab.getPosition() == 1) {
            if (hasNewPoint) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onEventReceived(Object object, int what) {

        // Example: what == 111 with payload "abc" opens the forward screen with key_id "abc"; any
        // other what value falls through to the red-dot branch.
        if (what == REQUEST_CODE_FORWARD) {
            // The payload must be a String here, or the cast throws.
            String personIdNum = (String) object;
            ARouter.getInstance().build("/mutually/FriendForwardWeiboActivity")
                    .withString("key_id", personIdNum)
                    .navigation(this, 4);
        } else {
            // Null payloads and events that arrive while the activity is finishing are ignored
            // before any view is touched.
            if (object == null) {
                return;
            }
            if (isFinishing()) {
                LogUtils.tag(TAG).log("isFinishing");
                return;
            }

            // The payload must be a Boolean here; the cast and unboxing fail on any other type.
            hasNewPoint = (Boolean) object;
            // Tab 1 is restyled with the method matching its state, so it keeps the right title
            // color while its dot follows the new flag; when tab 1 is selected, selectTab also
            // sets the pager to item 1, which is already current.
            if (tabLayout.getSelectedTabPosition() == 1) {
                selectTab(tabLayout.getTabAt(1));
            } else {
                resetTab(tabLayout.getTabAt(1));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The toast needs only RESULT_OK for request 4; the dialog also needs result data, since
        // the doctor name and intimacy come from its extras.
        if (RESULT_OK == resultCode && 4 == requestCode) {
            ToastUtils.show("转发成功");
            if (data != null) {
                String intimacy = data.getStringExtra("key_value_string");
                String doctorName = data.getStringExtra("key_doctor_name");
                LogUtils.tag(TAG).log("亲密度:" + intimacy);
                LogUtils.tag(TAG).log("医生姓名:" + doctorName);
                showForwardSuccessDialog(doctorName, intimacy);
            }
        }
    }

    private void showForwardSuccessTip(String doctorName, String intimacy) {
        // This listener only records analytics, but setting it makes the layout take the taps that
        // land on it.
        successLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        successLayout.setVisibility(View.VISIBLE);
        StringBuilder builder = new StringBuilder();
        String tipYou = getResources().getString(R.string.mutually_forward_success_tip_you);
        String tipWith = getResources().getString(R.string.mutually_forward_success_tip_with);
        String tipDoctor = getResources().getString(R.string.mutually_forward_success_tip_doctor);
        String tipForwarded = getResources().getString(R.string.mutually_forwarded_intimacy);
        String tipPlus = getResources().getString(R.string.mutually_forward_success_tip_plus);

        // Joins the resource strings and arguments into one sentence that ends with the intimacy
        // value.
        builder
                .append(tipYou)
                .append(tipWith)
                .append(doctorName)
                .append(tipDoctor)
                .append(tipForwarded)
                .append(tipPlus)
                .append(intimacy);

        // Example: a 30-char sentence ending in intimacy "5" gives start = 30 - 1 - 1 = 28 and end
        // = 30, so the highlight covers the character before the value as well as the value; a
        // null intimacy throws here.
        int start = builder.length() - intimacy.length() - 1;
        nameTextView.setText(builder);
        int end = builder.length();
        int color = getResources().getColor(R.color.common_c_ff5a00);
        highlightText(nameTextView, start, end, color);
    }

    /**
     * 转发成功弹窗提示
     */
    private void showForwardSuccessDialog(String doctorName, String intimacy) {
        // Created once on first use and reused for later forwards.
        if (forwardDialog == null) {
            forwardDialog = new ForwardSuccessDialog(this);
        }
        forwardDialog.showTips(doctorName, intimacy);
        // Closes the dialog 2000 ms later, unless the activity is finishing by then.
        getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && forwardDialog != null) {
                    forwardDialog.dismiss();
                }
            }
        }, 2 * 1000L);
    }

    /**
     * Adds the tabs in the order new, reply, other; the adapter and the fixed index checks in this
     * class depend on that order.
     */
    private void initTabFragments() {
        FriendTabFragment tabNew = NewTabFragment.newInstance();
        tabNew.setTitle(getResources().getString(R.string.mutually_tab_new));
        tabFragments.add(tabNew);

        FriendTabFragment tabReply = RepTabFragment.newInstance();
        tabReply.setTitle(getResources().getString(R.string.mutually_tab_rep));
        tabFragments.add(tabReply);

        FriendTabFragment tabOther = OtherTabFragment.newInstance();
        tabOther.setTitle(getResources().getString(R.string.mutually_tab_other));
        tabFragments.add(tabOther);
    }

    /**
     * Expects the adapter to have produced exactly these three tabs; getTabAt returns null for a
     * missing index, so fewer tabs would throw.
     */
    private void setTabCustomViews() {
        tabLayout.getTabAt(0).setCustomView(createTabView(0));
        tabLayout.getTabAt(1).setCustomView(createTabView(1));
        tabLayout.getTabAt(2).setCustomView(createTabView(2));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Reads titleBar after super.onCreate, so initView must already have assigned it; a
        // new-friend count above zero shows the title bar dot, and zero or less hides it.
        if (AppConfigManager.getInstance().getConfig().mutuallyFriendNewFriend > 0) {
            titleBar.getCommonRightTvPoint().setVisibility(View.VISIBLE);
        } else {
            titleBar.getCommonRightTvPoint().setVisibility(View.GONE);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * create tab custom view
     */
    public View createTabView(final int position) {
        // Inflated with a null parent because TabLayout attaches the view itself when it becomes a
        // tab's custom view.
        View view = LayoutInflater.from(this).inflate(R.layout.mutually_tab_layout_point, null);
        TextView tv = (TextView) view.findViewById(R.id.textViewTitle);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageViewPoint);
        if (position == 0) {
            tv.setText(getResources().getString(R.string.mutually_tab_new));
            tv.setTextColor(getResources().getColor(R.color.common_c_2d2d2d));
            imageView.setVisibility(View.GONE);
        } else if (position == 1) {
            tv.setText(getResources().getString(R.string.mutually_tab_rep));
            tv.setTextColor(getResources().getColor(R.color.common_c_999999));
            if (hasNewPoint) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        } else {
            tv.setText(getResources().getString(R.string.mutually_tab_other));
            tv.setTextColor(getResources().getColor(R.color.common_c_999999));
            imageView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each lifecycle and key override below calls its NBS hook and then the superclass, and
        // changes no screen behavior.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop to the NBS state monitor before the superclass runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
