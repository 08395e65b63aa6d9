/*
 * Shows a charity leaderboard with two tabs, the previous month and all time, each backed by its
 * own fragment in the same frame. The fragments report their loaded results back through
 * onFragmentInteraction, tagged MONTH_DATA or TOTAL_DATA. The activity caches each result and uses
 * the one for the visible tab to build the bottom summary sentence, with enlarged numbers, and to
 * decide whether the share icon appears. Switching tabs creates the missing fragment the first
 * time, shows one and hides the other, and redraws the summary from the cache.
 */
package com.brivonex.doctor.ui.consult.love;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.api.love.data.PublicWelfareListResult;
import com.brivonex.doctor.sdk.base.ui.BaseFragment;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.ui.BaseDoctorFragmentActivity;
import com.brivonex.doctor.ui.consult.love.fragment.MonthPublicListFragment;
import com.brivonex.doctor.ui.consult.love.fragment.TotalPublicListFragment;
import com.brivonex.doctor.utils.DateUtil;

public class PublicListActivity extends BaseDoctorFragmentActivity implements RadioGroup.OnCheckedChangeListener, BaseFragment.OnFragmentInteractionListener {
    public RadioGroup commentsGroup;
    /**
     * Tab identifiers kept in currentType; they select the fragment and the share type.
     */
    public static final int MONTH_FRAGMENT = 1;
    public static final int TOTAL_FRAGMENT = 2;
    public int currentType = MONTH_FRAGMENT;
    public MonthPublicListFragment monthPublicListFragment;
    public TotalPublicListFragment totalPublicListFragment;
    public ScrollView scrollView;
    public TextView bottomHintTv;
    public RadioButton monthButton;
    public TextView topHint;

    /**
     * Codes the fragments pass as "from" so onFragmentInteraction knows which cache to fill.
     */
    public static final int MONTH_DATA = 121;
    public static final int TOTAL_DATA = 122;
    public PublicWelfareListResult monthResult;
    public PublicWelfareListResult totalResult;
    /**
     * The previous calendar month, shown in the tab title and the monthly summary.
     */
    public int month;

    @Override
    public void initView() {
        commentsGroup = (RadioGroup) findViewById(R.id.public_list_radio_group);
        commentsGroup.setOnCheckedChangeListener(this);
        scrollView = (ScrollView) findViewById(R.id.mScrollView);
        bottomHintTv = (TextView) findViewById(R.id.public_list_hint);
        monthButton = (RadioButton) findViewById(R.id.public_list_month);
        topHint = (TextView) findViewById(R.id.top_hint_text);
    }

    @Override
    public void initData() {
        initTopTitle("公益风云榜");
        rightImageView.setImageResource(R.drawable.common_share_image);
        rightImageView.setVisibility(View.GONE);
        month = DateUtil.getMonth();
        // This assumes getMonth is 1-based: January (1) wraps to 12, and any other month steps
        // back one, so March (3) gives 2.
        if (DateUtil.getMonth() == 1) {
            month = 12;
        } else {
            month -= 1;
        }
        StringBuffer hint = new StringBuffer(month + "").append("月公益榜单");
        monthButton.setText(hint);
        if (monthPublicListFragment == null) {
            monthPublicListFragment = new MonthPublicListFragment();
        }
        // Only the monthly fragment is added at start; the total fragment is created on the first
        // switch to its tab.
        addFragmentContent(monthPublicListFragment, R.id.mFrameLayout);
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public int getLayout_id() {
        return R.layout.activity_public_love_list;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.public_list_month:// 月公益
                currentType = MONTH_FRAGMENT;
                switchFragment(currentType);
                break;
            case R.id.public_list_total:// 累计公益
                currentType = TOTAL_FRAGMENT;
                switchFragment(currentType);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the fragment for the given tab, hides the other one, and redraws the summary from the
     * cached result, if any; otherwise the bottom text keeps whatever it showed before.
     */
    public final void switchFragment(int currentType) {
        switch (currentType) {
            case MONTH_FRAGMENT:
                if (monthPublicListFragment == null) {
                    monthPublicListFragment = new MonthPublicListFragment();
                    addFragmentContent(monthPublicListFragment, R.id.mFrameLayout);
                }
                showFragment(monthPublicListFragment);
                hideFragment(totalPublicListFragment);
                // The share icon becomes visible only when the cached result has list data.
                if (BeanUtils.isNotEmpty(monthResult)) {
                    initBottomLayout(month + "", monthResult.totalLovePoint, monthResult.percentage, monthResult.donateAmount);
                    if (BeanUtils.isNotEmpty(monthResult.data)) {
                        rightImageView.setVisibility(View.VISIBLE);
                    } else {
                        rightImageView.setVisibility(View.GONE);
                    }
                }
                topHint.setText("当月展示上个月总榜单");
                break;
            case TOTAL_FRAGMENT:
                if (totalPublicListFragment == null) {
                    totalPublicListFragment = new TotalPublicListFragment();
                    addFragmentContent(totalPublicListFragment, R.id.mFrameLayout);
                }
                showFragment(totalPublicListFragment);
                hideFragment(monthPublicListFragment);
                if (BeanUtils.isNotEmpty(totalResult)) {
                    initAllBottomLayout(totalResult.totalLovePoint, totalResult.percentage, totalResult.donateAmount);
                    if (BeanUtils.isNotEmpty(totalResult.data)) {
                        rightImageView.setVisibility(View.VISIBLE);
                    } else {
                        rightImageView.setVisibility(View.GONE);
                    }
                }
                topHint.setText("全部公益活动总榜单实时更新");
                break;
        }
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Each span start adds the literal lengths before that number: "您在" is 2 and "月份总共获得" is 6,
     * hence 5 + 3, then 7 for "个爱心点，高于" and 6 for "的医生，捐款". For date "2", points "30", percentage
     * "80%" and amount "5", the spans are 9–11, 18–21 and 27–28. No argument may be null, since
     * each one's length is used.
     */
    public final void initBottomLayout(final String date, final String totalLovePoint, final String percentage, final String donateAmount) {
        StringBuffer content = new StringBuffer("您在")
                .append(date)
                .append("月份总共获得")
                .append(totalLovePoint)
                .append("个爱心点，高于")
                .append(percentage)
                .append("的医生，捐款")
                .append(donateAmount)
                .append("元");
        SpannableString spanText = new SpannableString(content);
        spanText.setSpan(new AbsoluteSizeSpan(16, true), 5 + date.length() + 3, 5 + date.length() + 3 + totalLovePoint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new AbsoluteSizeSpan(16, true), 5 + date.length() + 3 + totalLovePoint.length() + 7, 5 + date.length() + 3 + totalLovePoint.length() + 7 + percentage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new AbsoluteSizeSpan(16, true), 5 + date.length() + 3 + totalLovePoint.length() + 7 + percentage.length() + 6, 5 + date.length() + 3 + totalLovePoint.length() + 7 + percentage.length() + 6 + donateAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bottomHintTv.setText(spanText);
    }

    /**
     * "您在全部公益活动中共获得" is 12 characters, so for points "30" the first span is 12–14; the next two
     * use the same 7 and 6 character gaps as the monthly sentence.
     */
    public final void initAllBottomLayout(final String totalLovePoint, final String percentage, final String donateAmount) {
        StringBuffer content = new StringBuffer("您在全部公益活动中共获得")
                .append(totalLovePoint)
                .append("个爱心点，高于")
                .append(percentage)
                .append("的医生，捐款")
                .append(donateAmount)
                .append("元");
        SpannableString spanText = new SpannableString(content);
        spanText.setSpan(new AbsoluteSizeSpan(16, true), 12, 12 + totalLovePoint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new AbsoluteSizeSpan(16, true), 12 + totalLovePoint.length() + 7, 12 + totalLovePoint.length() + 7 + percentage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new AbsoluteSizeSpan(16, true), 12 + totalLovePoint.length() + 7 + percentage.length() + 6, 12 + totalLovePoint.length() + 7 + percentage.length() + 6 + donateAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bottomHintTv.setText(spanText);
    }

    /**
     * Always caches the incoming result, but redraws the summary and the share icon only if that
     * result belongs to the tab currently shown.
     */
    @Override
    public void onFragmentInteraction(Object object, int from) {
        switch (from) {
            case MONTH_DATA:
                monthResult = (PublicWelfareListResult) object;
                if (currentType == MONTH_FRAGMENT && BeanUtils.isNotEmpty(monthResult)) {
                    initBottomLayout(month + "", monthResult.totalLovePoint, monthResult.percentage, monthResult.donateAmount);
                    if (BeanUtils.isNotEmpty(monthResult.data)) {
                        rightImageView.setVisibility(View.VISIBLE);
                    } else {
                        rightImageView.setVisibility(View.GONE);
                    }
                }
                break;
            case TOTAL_DATA:
                totalResult = (PublicWelfareListResult) object;
                if (currentType == TOTAL_FRAGMENT && BeanUtils.isNotEmpty(totalResult)) {
                    initAllBottomLayout(totalResult.totalLovePoint, totalResult.percentage, totalResult.donateAmount);
                    if (BeanUtils.isNotEmpty(totalResult.data)) {
                        rightImageView.setVisibility(View.VISIBLE);
                    } else {
                        rightImageView.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The share page is opened as "Month" or "Total" to match the visible tab.
     */
    @Override
    public void onRightIvClick() {
        StringBuffer content = new StringBuffer("【爱问医生公益·#");
        if (currentType == MONTH_FRAGMENT) {
            goActivityShareActivity("Month", null);
        } else {
            goActivityShareActivity("Total", null);
        }
    }
}
