/*
 * Hosts three article list pages in a ViewPager, with a tab bar, inside a ScrollableLayout, plus a
 * doctor-profile overlay and four forwarding counters. The page fragments report back through
 * onDataResult with a key constant. Depending on the key, the activity opens the article page
 * (request 46), opens the Weibo share page (request 32), fills and shows the overlay, or writes
 * the counters. The position of the last article chosen is kept in currentPosition, so that when
 * either page returns RESULT_OK, page 0 can update that row and page 2 can reload. initData uses
 * tabLayout, viewPager and the text views that initView binds, so initView has to have run first.
 */
package com.brivonex.doctor.ui.bloc;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.google.android.material.tabs.TabLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.BlocArticleDetailsModel;
import com.brivonex.doctor.ui.BaseDoctorFragmentActivity;
import com.brivonex.doctor.commonlibrary.widgets.CircleImageView;

import common.core.doctor.bloc.BlocListFragment;
import common.core.doctor.bloc.adapter.ArticlePagerAdapter;
import common.core.doctor.bloc.fragment.article.ForwardedArticleFragment;
import common.core.doctor.bloc.fragment.article.ForwardedStatsFragment;
import common.core.doctor.bloc.fragment.article.LatestArticleFragment;
import common.core.doctor.bloc.fragment.article.RefreshableFragment;
import app.core.doctor.model.bloc.entity.BlocData;
import common.core.doctor.format.EmailUtils;
import com.brivonex.doctor.sdk.image.ImageLoader;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.string.StringUtils;
import common.core.doctor.support.view.list.contract.FriendListView;
import com.cpoopc.scrollablelayoutlib.ScrollableHelper;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
@Route(path = "/app/BlocArticleListActivity", extras = 199)
public class BlocArticleListActivity extends BaseDoctorFragmentActivity implements FriendListView, View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ScrollableLayout scrollableLayout;
    /**
     * The list order is the tab order. Indices 0, 1 and 2 are the fragments added in
     * initFragments, and reloadData, onActivityResult and the tab titles address pages by these
     * fixed indices.
     */
    private List<BlocListFragment> fragments = new ArrayList<>();
    private ArticlePagerAdapter pagerAdapter;
    private TextView personNameText, positionText, departmentText, allForwardText, doctorAddressText, specialtyText;
    private TextView dateBeenForwardText, allBeenForwardText, dateForwardText;
    private CircleImageView doctorLogoImage;//医生Logo
    private RelativeLayout coverLayout, informationLayout;//覆盖布局
    private ImageView deleteImage;//删除
    /**
     * Position carried by the last article model handled in onDataResult. onActivityResult reads
     * it back to tell page 0 which row to update after the detail or share page returns.
     */
    private int currentPosition;
    public NBSTraceUnit traceUnit;
    /**
     * These are the keys onDataResult accepts. TYPE_ARTICLE_DETAIL and TYPE_ARTICLE_SHARE are also
     * sent to the article page as its caseDetailsType extra.
     */
    public static final int TYPE_FORWARD_ARTICLE = 3;
    public static final int TYPE_ARTICLE_SHARE = 4;
    /**
     * 转发数据统计
     */
    public static final int TYPE_FORWARD_STATS = 5;
    public static final int TYPE_ARTICLE_DETAIL = 1;
    /**
     * 医生简介
     */
    public static final int TYPE_DOCTOR_INFO = 2;

    /**
     * Static bridge to the private loadPage; the title-bar icon listener in initView goes through
     * it with page 1.
     */
    public static void selectPage(BlocArticleListActivity blocArticleListActivity, int position) {
        blocArticleListActivity.loadPage(position);
    }

    public static ViewPager getViewPager(BlocArticleListActivity blocArticleListActivity) {
        return blocArticleListActivity.viewPager;
    }

    /**
     * Returns the activity's own list rather than a copy, so a caller's changes reach the same
     * list the pager adapter was built with.
     */
    public static List getFragments(BlocArticleListActivity blocArticleListActivity) {
        return blocArticleListActivity.fragments;
    }

    public static ScrollableLayout getScrollableLayout(BlocArticleListActivity blocArticleListActivity) {
        return blocArticleListActivity.scrollableLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bloc_article_list;
    }

    /**
     * Keeps the ScrollableLayout's scroll target in step with the tabs: each selection moves the
     * pager and hands the matching fragment to the layout's helper.
     */
    private void setupTabListener() {
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // The cast requires every fragment in the list to implement
                // ScrollableHelper.ScrollableContainer; otherwise selecting its tab throws
                // ClassCastException.
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(tab.getPosition()));
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void reloadData() {
        // Reloading targets page 1, the second tab, whichever tab is showing.
        loadPage(1);
    }

    /**
     * Grays the first three characters and leaves the rest in the default color; null or empty
     * input yields an empty builder. Example: "医院：" plus a hospital name is longer than 3, so just
     * the 3-character label is grayed. Text of three characters or fewer gets no span.
     */
    public SpannableStringBuilder highlightPrefix(String realData) {
        realData = StringUtils.isEmpty(realData) ? "" : realData;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(realData);
        if (realData.length() > 3) {
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return stringBuilder;
    }

    /**
     * The add order fixes each page's tab index, and the titles set in initData at indices 0 to 2
     * rely on it.
     */
    public void initFragments() {
        LatestArticleFragment latestArticleFragment = LatestArticleFragment.newInstance();
        ForwardedArticleFragment forwardedArticleFragment = ForwardedArticleFragment.newInstance();
        ForwardedStatsFragment forwardedStatsFragment = ForwardedStatsFragment.newInstance();
        fragments.add(latestArticleFragment);
        fragments.add(forwardedArticleFragment);
        fragments.add(forwardedStatsFragment);
    }

    @Override
    public void initData() {
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.common_c_423BB8));
        tabLayout.setSelectedTabIndicatorHeight(1);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));
        initFragments();
        pagerAdapter = new ArticlePagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With only three pages, a limit of 3 keeps all of them alive, so switching tabs never
        // recreates a fragment and drops its loaded list.
        viewPager.setOffscreenPageLimit(3);
        // setupWithViewPager rebuilds the tabs from the adapter. The titles below must therefore
        // be set after it, or they would be replaced.
        tabLayout.setupWithViewPager(viewPager);
        setupTabListener();
        viewPager.setCurrentItem(0);
        // getTabAt returns null for a missing index, so these three calls depend on the three
        // fragments added above having produced three tabs.
        tabLayout.getTabAt(0).setText("最新文章");
        tabLayout.getTabAt(1).setText("被转发文章");
        tabLayout.getTabAt(2).setText("已转发文章");
        // The tab listener only updates the container on later selections, so the container for
        // the starting page 0 is set here directly.
        scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(0));
        // Applies the gray label to whatever text the layout already holds in these two views,
        // before any doctor data arrives.
        doctorAddressText.setText(highlightPrefix(doctorAddressText.getText().toString()));
        specialtyText.setText(highlightPrefix(specialtyText.getText().toString()));
    }

    @Override
    public void initView() {
        setTitleText("团队互推");
        rightImageView.setVisibility(View.VISIBLE);
        rightImageView.setImageResource(R.drawable.common_index_top_logo);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.interview_mTabLayout);
        scrollableLayout = findViewById(R.id.scrollableLayout);
        doctorAddressText = bindView(R.id.tv_doctor_address);
        specialtyText = bindView(R.id.tv_specialty);
        doctorLogoImage = bindView(R.id.iv_person_logo);
        personNameText = bindView(R.id.tv_person_name);
        positionText = bindView(R.id.tv_position);
        departmentText = bindView(R.id.tv_department_name);
        deleteImage = bindView(R.id.iv_delete);
        coverLayout = bindView(R.id.rl_cover);
        dateBeenForwardText = bindView(R.id.date_been_forward);
        allBeenForwardText = bindView(R.id.all_been_forward);
        dateForwardText = bindView(R.id.date_forward);
        allForwardText = bindView(R.id.all_forward);
        informationLayout = bindView(R.id.rl_information);
        // Marked clickable so it consumes taps that land on it, even though it has no listener.
        informationLayout.setClickable(true);
        coverLayout.setClickable(true);
        // The overlay starts hidden. Only TYPE_DOCTOR_INFO in onDataResult shows it; back, the
        // delete icon or a tap on it hides it again.
        coverLayout.setVisibility(View.GONE);
        coverLayout.setOnClickListener(this);
        deleteImage.setOnClickListener(this);
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                selectPage(BlocArticleListActivity.this, 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void onDataResult(Object result, int key) {
        // The result is cast per key, so each key must come with the matching type,
        // BlocArticleDetailsModel for keys 1 to 4 and BlocData for key 5; otherwise the cast
        // throws ClassCastException.
        switch (key) {
            case TYPE_ARTICLE_DETAIL:
                BlocArticleDetailsModel articleDetailsModel = (BlocArticleDetailsModel) result;
                currentPosition = articleDetailsModel.position;
                openArticleDetails(articleDetailsModel, TYPE_ARTICLE_DETAIL);
                break;
            case TYPE_DOCTOR_INFO:
                BlocArticleDetailsModel model = (BlocArticleDetailsModel) result;
                if (ListUtils.isValid(model)) {
                    // Models with articleType 7 return early, leaving the overlay and its texts as
                    // they were.
                    if (model.articleType == 7) {
                        return;
                    }
                    coverLayout.setVisibility(View.VISIBLE);
                    personNameText.setText(model.personName);
                    positionText.setText(model.positions);
                    departmentText.setText(model.department);
                    // Both labels, "医院：" and "擅长：", are exactly three characters. highlightPrefix
                    // therefore grays just the label and leaves the hospital name and skill text
                    // in the default color.
                    doctorAddressText.setText(highlightPrefix("医院：" + model.personHospital));
                    specialtyText.setText(highlightPrefix("擅长：" + model.skill));
                    ImageLoader.loadImage(model.personImage, doctorLogoImage);
                }
                break;

            case TYPE_FORWARD_ARTICLE:
                BlocArticleDetailsModel blocArticleDetailsModel = (BlocArticleDetailsModel) result;
                currentPosition = blocArticleDetailsModel.position;
                // For an article already forwarded, nothing opens; only currentPosition is
                // updated.
                if (!blocArticleDetailsModel.isForward) {
                    forwardArticle(blocArticleDetailsModel);
                }
                break;
            case TYPE_ARTICLE_SHARE:
                BlocArticleDetailsModel blocArticleDetailsModel1 = (BlocArticleDetailsModel) result;
                currentPosition = blocArticleDetailsModel1.position;
                openArticleDetails(blocArticleDetailsModel1, TYPE_ARTICLE_SHARE);
                break;

            case TYPE_FORWARD_STATS:
                BlocData blocData = (BlocData) result;
                dateBeenForwardText.setText(EmailUtils.format(blocData.dateBeenForward));
                dateForwardText.setText(EmailUtils.format(blocData.dateForward));
                allBeenForwardText.setText(EmailUtils.format(blocData.allBeenForward));
                allForwardText.setText(EmailUtils.format(blocData.allForward));
                break;
        }
    }

    /** Shows the tab at position and reloads its list. */
    private void loadPage(int position) {
        // Both the cast and the index are unchecked: each fragment must implement
        // RefreshableFragment, and an index outside 0 to 2 throws IndexOutOfBoundsException.
        viewPager.setCurrentItem(position);
        ((RefreshableFragment) fragments.get(position)).refreshData();
    }

    /**
     * The article page (BlocArticleDetailActivity); it answers request 46 with isFlog when the
     * article changed there.
     */
    private void openArticleDetails(BlocArticleDetailsModel model, int caseDetailsType) {
        Intent intent = new Intent();
        // The target is named by a string, not a class reference, so a missing or renamed activity
        // surfaces only at launch, as ActivityNotFoundException.
        intent.setClassName(this, "com.brivonex.doctor.ui.bloc.BlocArticleDetailActivity");
        intent.putExtra("bloc_information", model);
        intent.putExtra("caseDetailsType", caseDetailsType);
        // Request code 46 is what onActivityResult matches to decide whether the list pages
        // refresh.
        startActivityForResult(intent, 46);
    }

    /** Forwards an article through its share page (BlocArticleShareActivity), request 32. */
    private void forwardArticle(BlocArticleDetailsModel model) {
        Intent intent = new Intent();
        intent.setClassName(this, "com.brivonex.doctor.ui.bloc.BlocArticleShareActivity");
        intent.putExtra("bloc_information", model);
        // Request code 32 makes onActivityResult refresh the pages whenever this page ends with
        // RESULT_OK.
        startActivityForResult(intent, 32);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including a cancelled page, leaves the lists untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // After a forward, page 0 updates the row at currentPosition and page 2 reloads;
                // page 1 is not refreshed.
                case 32:
                    ((RefreshableFragment) fragments.get(0)).updateCurrentPosition(currentPosition);
                    ((RefreshableFragment) fragments.get(2)).refreshData();
                    break;
                case 46:
                    if (ListUtils.isValid(data)) {
                        // The article page triggers the same refresh only when its result carries
                        // a true isFlog extra; a missing extra counts as false.
                        if (data.getBooleanExtra("isFlog", false)) {
                            ((RefreshableFragment) fragments.get(0)).updateCurrentPosition(currentPosition);
                            ((RefreshableFragment) fragments.get(2)).refreshData();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the doctor overlay; only a press with the overlay hidden finishes the
        // activity. finish is called directly instead of super.onBackPressed.
        if (coverLayout.getVisibility() == View.VISIBLE) {
            coverLayout.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The delete icon and a tap on the overlay itself both simply hide the overlay.
        switch (view.getId()) {
            case R.id.iv_delete:
            case R.id.rl_cover:
                coverLayout.setVisibility(View.GONE);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override here brackets the super call with the NBS agent's begin and end
        // hooks and otherwise leaves behavior to the superclass.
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
