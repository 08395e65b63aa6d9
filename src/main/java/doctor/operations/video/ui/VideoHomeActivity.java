/*
 * Hosts three tabbed fragments, which the code's comments describe as published, scheduled and
 * draft articles, switched by a radio group under a header with back and upload buttons. Each
 * fragment is created the first time its tab is checked and stored in fragments, whose three slots
 * start as null. After that, switching tabs only shows the chosen fragment and hides the others.
 * The intent extra article_position picks the starting tab, and checking that button runs the same
 * listener, so even the first fragment is created through selectTab.
 */
package doctor.operations.video.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.brivonex.doctor.commonlibrary.ui.BaseCommonFragment;
import com.brivonex.doctor.commonlibrary.ui.BaseCommonFragmentActivity;
import com.brivonex.doctor.sdk.base.ui.BaseFragment;

import doctor.operations.video.R;
import doctor.operations.video.ui.fragment.ArticleFragment;
import doctor.operations.video.ui.fragment.DraftsFragment;
import doctor.operations.video.ui.fragment.TimingSendFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 我的视频页面一级页面
 *
 * */
public class VideoHomeActivity extends BaseCommonFragmentActivity implements View.OnClickListener {

    public NBSTraceUnit _nbs_trace;
    private RadioGroup radioGroup;
    private RadioButton articleSentButton;
    private RadioButton timingSendButton;
    private RadioButton draftsButton;
    private ImageView leftArrowView;
    private ImageView rightLayoutView;

    /**
     * The slots are indexed 0 to 2, matching the published, scheduled and draft tabs. A null entry
     * means that tab's fragment has not been created yet.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public int getLayout_id() {
        return R.layout.video_activity_home;
    }

    @Override
    public void initView() {
        radioGroup = (RadioGroup) getView(R.id.article_radioGroup);
        articleSentButton = (RadioButton) getView(R.id.article_sent_button);
        timingSendButton = (RadioButton) getView(R.id.timing_send_button);
        draftsButton = (RadioButton) getView(R.id.drafts_button);
        leftArrowView = (ImageView) getView(R.id.left_arrow_img);
        rightLayoutView = (ImageView) getView(R.id.right_layout);
        leftArrowView.setOnClickListener(this);
        rightLayoutView.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // The list is pre-filled with three nulls so that get(index) and set(index, …) work before
        // any fragment exists. Without this, the first selectTab would throw
        // IndexOutOfBoundsException.
        for (int i = 0; i < 3; i++) {
            fragments.add(null);
        }
        // The listener is registered before the initial setChecked below. Otherwise the starting
        // tab would be checked without ever creating or showing its fragment.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.article_sent_button) {
                    selectTab(0);
                } else if (checkedId == R.id.timing_send_button) {
                    selectTab(1);
                } else if (checkedId == R.id.drafts_button) {
                    selectTab(2);
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
        //判断进入文章页面的不同判断选择不同布局
        int article_position = getIntent().getIntExtra("article_position", 0);
        switch (article_position) {
            case 0:
                articleSentButton.setChecked(true);
                break;
            case 1:
                timingSendButton.setChecked(true);
                break;
            case 2:
                draftsButton.setChecked(true);
                break;
            default:
                break;
        }
    }

    private void selectTab(int index) {
        // Each fragment is created and added at most once. Returning to a tab only toggles
        // visibility, which keeps the fragment's state.
        if (fragments.get(index) == null) {
            createFragment(index);
        }
        showFragment(index);
    }

    /**
     * 根据参数，创建一个fragment
     *
     * @param index
     */
    public void createFragment(int index) {
        // An index other than 0, 1 or 2 leaves fragment null, so no slot is filled and no
        // transaction is started.
        BaseCommonFragment fragment = null;
        switch (index) {
            case 0://已发布文章
               fragment= new ArticleFragment();
                break;
            case 1://定时发布文章
               fragment = new TimingSendFragment();
                break;
            case 2://草稿文章
                fragment = new DraftsFragment();
                break;
        }
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // The slot is filled before the add is committed, so the showFragment call that
            // follows in selectTab already sees the new fragment.
            fragments.set(index, fragment);
            // Adding and showing are committed as two separate transactions.
            // commitAllowingStateLoss does not throw if the activity's state is already saved, but
            // such a commit can be lost.
            fragmentTransaction.add(R.id.article_frame_layout, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * 根据pos展示不同的 fragment
     *
     * @param index
     */
    public void showFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every created fragment other than the chosen one is hidden, and empty slots are skipped.
        // For example, with index 1 and fragments 0 and 1 both created, fragment 1 is shown,
        // fragment 0 is hidden, and slot 2 is ignored.
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment fragment = fragments.get(i);
            if (fragment != null) {
                //显示需要显示的fragment
                if (index == i) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Unlike the other screens, this handler does not call super.onClick, so only the back
        // arrow and the upload button are handled.
        if (v.getId() == R.id.left_arrow_img) {
            finish();
        } else if (v.getId() == R.id.right_layout) {
            // Opens the upload screen by route without a request code, so no result comes back to
            // this activity.
            ARouter.getInstance().build("/video1/ui/VideoUploadPageActivity").navigation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
