/*
 * Shows the business-activity home screen. It has a header of four counts fetched through the
 * trading presenter, and two paged lists (latest and history) that custom tabs switch between.
 * initData wires the fragments, pager, tabs and scrollable header in a fixed order, then asks the
 * presenter for the header data. getIndexDataSuccess fills the counts and may mark trading as
 * closed. Item taps from the child fragments arrive in onFragmentInteraction and are routed to
 * detail screens by trade type and status. isOpenTrading and showPopup are shared by the data
 * callback, the settings result and onWindowFocusChanged to decide when the closed-switch hint
 * appears.
 */
package com.brivonex.doctor.ui.trading;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.google.android.material.tabs.TabLayout;
import com.brivonex.basenet.H5UrlConfig;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.TradingModel;
import com.brivonex.doctor.api.trading.data.TradingIndexListResult;
import com.brivonex.doctor.presenter.trading.TradingContract;
import com.brivonex.doctor.presenter.trading.TradingPresenter;
import com.brivonex.doctor.sdk.base.ui.BaseFragment;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.doctor.ui.BaseDoctorFragment;
import com.brivonex.doctor.ui.BaseDoctorFragmentActivity;
import com.brivonex.doctor.ui.adapter.GuideArticleAdapter;
import com.brivonex.doctor.ui.trading.fragment.TradingIndexBaseFragment;
import com.brivonex.doctor.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商业活动首页
 */
@Route(path = "/app/TradingIndexActivity")
public class TradingIndexActivity extends BaseDoctorFragmentActivity implements BaseFragment.OnFragmentInteractionListener
        , View.OnClickListener, TradingContract.IndexDataView {
    /**
     * Event types the child fragments pass to onFragmentInteraction; any other value falls through
     * the switch and is ignored.
     */
    public static final int GO_NEXT = 11;
    public static final int REFRESH_DATA = 12; //刷新首页数据和列表
    public static final int GO_NEXT_BOTTOM = 13; //最底部活动列表条目事件

    public TabLayout mTabLayout;
    /**
     * Unselected tab icons; the index matches titles and the pager position (0 latest, 1 history).
     */
    public int[] tabIcons = {R.mipmap.trading_new_activity,
            R.mipmap.consult_history};

    /**
     * Selected counterparts of tabIcons, in the same index order.
     */
    public int[] tabIconsPressed = {R.mipmap.trading_new_activity_check,
            R.mipmap.consult_check_history};
    public List<String> titles = new ArrayList<>();
    public ViewPager mViewPager;
    public TextView toBeCompletedNum, waitSettledNum, hasBeenSettledNum, getGoldCoinsNum;
    public List<BaseDoctorFragment> mFragmentList = new ArrayList<>();
    public GuideArticleAdapter mAdapter;
    public ScrollableLayout scrollableLayout;
    /**
     * showPopup arms the closed-switch hint for one showing; isOpenTrading holds the switch state
     * from the server or the settings screen and decides whether the hint is needed.
     */
    public boolean showPopup = true, isOpenTrading = true; //默认为true 是开启 false时关闭
    public TradingContract.Presenter mPresenter;
    public TradingIndexBaseFragment newFragment, historyFragment;

    @Override
    public void initView() {
        initTopTitle("商业活动");
        mTabLayout = getView(R.id.trading_mTabLayout);
        toBeCompletedNum = getView(R.id.to_be_completed);
        waitSettledNum = getView(R.id.wait_settled);
        hasBeenSettledNum = getView(R.id.has_been_settled);
        getGoldCoinsNum = getView(R.id.get_gold_coins);
        mViewPager = getView(R.id.viewpager);
        scrollableLayout = getView(R.id.scrollableLayout);
        findViewById(R.id.mIvRightSecond).setOnClickListener(this);
        rightImageView.setImageResource(R.drawable.common_consult_setting);
        rightImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        titles.add("最新活动");
        titles.add("历史活动");
        // The instance is not kept here; mPresenter is assigned only in setPresenter, and
        // getIndexData at the end of this method relies on it being set by then.
        new TradingPresenter(this);
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.common_c_423BB8));
        mTabLayout.setSelectedTabIndicatorHeight(1);
        mTabLayout.setTabRippleColor(ColorStateList.valueOf(this.getResources().getColor(R.color.transparent)));
        // Fragments must exist before the adapter is built from mFragmentList.
        initFragment();
        //初始化并组装viewPager
        mAdapter = new GuideArticleAdapter(this.getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views are set
        // only afterwards in setupTabIcons.
        mTabLayout.setupWithViewPager(mViewPager);
        initEvent();
        mViewPager.setCurrentItem(0); //设定初始界面
        setupTabIcons(); //设置Tab样式
        // The fragment is cast to ScrollableContainer, so every page must implement it; the header
        // scroll follows the first page until another tab is selected.
        scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) mFragmentList.get(0));
        mPresenter.getIndexData();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Example: settings returns false, so onActivityResult sets isOpenTrading false and
        // showPopup true. On the next focus gain the hint shows and showPopup goes false, so later
        // focus changes don't repeat it.
        if (hasFocus && showPopup && !isOpenTrading) {
            showPopupWindow();
            showPopup = false;
        }
    }

    private void showPopupWindow() {
        // The view is measured before the window is built so its wrap-content size is known.
        View popView = LayoutInflater.from(this).inflate(R.layout.popup_consult_setting_hint, null, true);
        TextView textView = popView.findViewById(R.id.setting_hint_text);
        textView.setText("您已关闭了接收开关，再次开启点击这里");
        popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置popupWindow外部可点击
        popupWindow.setOutsideTouchable(true);
        // 设置popupWindow弹出窗体的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 在底部显示
        popupWindow.showAsDropDown(rightImageView);
    }

    /**
     * 初始化Fragment
     */
    public void initFragment() {
        // Insertion order fixes the pager positions that titles, tabIcons and the tab listener
        // index into.
        newFragment = TradingIndexBaseFragment.newInstance("new");
        historyFragment = TradingIndexBaseFragment.newInstance("history");
        mFragmentList.add(newFragment);
        mFragmentList.add(historyFragment);
    }

    private void initEvent() {
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabNormal(tab);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabSelect(tab);
                // Points the scrollable header at the newly shown page, so header scrolling
                // follows that page's content.
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) mFragmentList.get(tab.getPosition()));
            }
        });
    }

    /**
     * 选项卡选中
     */
    private void changeTabSelect(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        ImageView mImg = view.findViewById(R.id.img_title);
        TextView mText = view.findViewById(R.id.txt_title);
        mText.setTextColor(getResources().getColor(R.color.common_c_423BB8));
        // The tab is identified by comparing its label text with titles, not by its position; a
        // label matching neither title changes only the text color.
        if (mText.getText().toString().equals(titles.get(0))) {
            mImg.setImageResource(tabIconsPressed[0]);
            // Also moves the pager, keeping it in step with the tab that was chosen.
            mViewPager.setCurrentItem(0);
        } else if (mText.getText().toString().equals(titles.get(1))) {
            mImg.setImageResource(tabIconsPressed[1]);
            mViewPager.setCurrentItem(1);
        }

    }

    /**
     * 选项卡未选中
     */
    private void changeTabNormal(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        ImageView mImg = view.findViewById(R.id.img_title);
        TextView mText = view.findViewById(R.id.txt_title);
        mText.setTextColor(getResources().getColor(R.color.common_c_666666));
        if (mText.getText().toString().equals(titles.get(0))) {
            mImg.setImageResource(tabIcons[0]);
        } else if (mText.getText().toString().equals(titles.get(1))) {
            mImg.setImageResource(tabIcons[1]);
        }
    }

    /**
     * Both tabs exist at this point because the adapter holds two fragments.
     */
    private void setupTabIcons() {
        //最新活动tab自定义样式
        mTabLayout.getTabAt(0).setCustomView(getTabView(0));
        //历史活动tab自定义样式
        mTabLayout.getTabAt(1).setCustomView(getTabView(1));
    }

    /**
     * 拿到tab的view，第一个为选中样式
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        TextView mTxt = view.findViewById(R.id.txt_title);
        mTxt.setText(titles.get(position));
        ImageView mImg = view.findViewById(R.id.img_title);
        mImg.setImageResource(tabIcons[position]);
        // Position 0 starts in the selected style because the pager opens on page 0; from then on
        // the tab listener switches the styles.
        if (position == 0) {
            mTxt.setTextColor(getResources().getColor(R.color.common_c_423BB8));
            mImg.setImageResource(tabIconsPressed[position]);
        } else {
            mTxt.setTextColor(getResources().getColor(R.color.common_c_666666));
            mImg.setImageResource(tabIcons[position]);
        }
        return view;

    }

    @Override
    public void onFragmentInteraction(Object object, int type) {
        switch (type) {
            case GO_NEXT: //最新、历史活动条目点击事件
                // For this event type object must be a TradingModel, or the cast throws.
                TradingModel tradingModel = (TradingModel) object;
                int tradeType = tradingModel.getTradeType(); // 5互动活动 8专题活动
                // Example: tradeType 5 opens the interactive simple detail, 8 opens the topic
                // simple detail, and any other value opens the generic trading detail, each given
                // the model id as trading_id.
                switch (tradeType) {
                    case 5:
                        ARouter.getInstance().build("/scene/ActiveSimpleDetailsActivity")
                                .withString("trading_id", tradingModel.getId())
                                .navigation();
                        break;
                    case 8:
                        ARouter.getInstance().build("/scene/SubjectSimpleDetailsActivity")
                                .withString("trading_id", tradingModel.getId())
                                .navigation();
                        break;
                    default:
                        goTradingDetailsActivity(tradingModel.getId());
                        break;

                }
                break;
            case REFRESH_DATA: //刷新数据
                mPresenter.getIndexData();
                break;
            case GO_NEXT_BOTTOM: //最底部活动列表条目事件
                TradingModel tradingModelBottom = (TradingModel) object;
                String tradingModelBottomStatus = tradingModelBottom.getStatus();
                int tradingModelBottomTradeType = tradingModelBottom.getTradeType(); // 5互动活动 8专题活动
                switch (tradingModelBottomTradeType) {
                    case 5:
                        // Interactive items with status 7 or 9 open the simple detail; every other
                        // status, including null, opens the full interactive detail.
                        if ("7".equals(tradingModelBottomStatus)
                                || "9".equals(tradingModelBottomStatus)) { //状态7、9跳转至互动活动简版详情
                            ARouter.getInstance().build("/scene/ActiveSimpleDetailsActivity")
                                    .withString("trading_id", tradingModelBottom.getId())
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/scene/ActiveDetailsActivity")
                                    .withString("trading_id", tradingModelBottom.getId())
                                    .navigation();
                        }
                        break;
                    case 8:
                        // Topic items from the bottom list open the full topic detail, unlike
                        // GO_NEXT, which opens the simple one.
                        ARouter.getInstance().build("/scene/SubjectDetailsActivity")
                                .withString("trading_id", tradingModelBottom.getId())
                                .navigation();
                        break;
                    default:
                        goTradingDetailsActivity(tradingModelBottom.getId());
                        break;

                }
                break;

        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.mIvRightSecond) {
            // The second right icon opens the trading guide page in the web view.
            ARouter.getInstance().build("/app/DoctorWebViewActivity")
                    .withString("web_url", H5UrlConfig.INSTANCE.getTradingGuide())
                    .navigation();
        }
    }

    /**
     * Tapping the right image passes the current isOpenTrading state on to the settings screen.
     */
    @Override
    public void onRightIvClick() {
        //跳转交易设置
        goTradingSettingActivity(isOpenTrading);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 40 reads the same "trading_setting" extra that TradingSettingActivity
                // returns on save; a missing extra counts as closed, and the hint is re-armed
                // either way.
                case 40:
                    if (BeanUtils.isNotEmpty(data)) {
                        isOpenTrading = data.getBooleanExtra("trading_setting", false);
                        showPopup = true;
                    }
                    break;
                // Request 44 hands the returned intent only to the latest-activity page; the
                // history page is not refreshed.
                case 44:
                    if (BeanUtils.isNotEmpty(data)) {
                        if (BeanUtils.isNotEmpty(newFragment)) {
                            newFragment.refreshData(data);
                        }
                    }
                    break;
            }

        }
    }


    @Override
    public void getIndexDataSuccess(TradingIndexListResult tradingIndexListResult) {
        toBeCompletedNum.setText(tradingIndexListResult.toBeCompletedNum);
        waitSettledNum.setText(tradingIndexListResult.waitSettledNum);
        hasBeenSettledNum.setText(tradingIndexListResult.hasBeenSettledNum);
        // Only the gold-coin count is formatted through getExposureNum; the other three counts are
        // shown as received.
        getGoldCoinsNum.setText(StringUtil.getExposureNum(tradingIndexListResult.getGoldCoinsNum));
        // Only the close value "1" changes isOpenTrading here; an empty status or any other value
        // leaves the flag as it was.
        if (StringUtils.isNotEmpty(tradingIndexListResult.settingStatus)) {
            if (tradingIndexListResult.settingStatus.equals(TradingSettingActivity.TRADING_CLOSE)) { //关闭商务活动
                isOpenTrading = false;
            }
        }
    }


    @Override
    public int getLayout_id() {
        return R.layout.activity_trading_index;
    }

    @Override
    public void setPresenter(TradingContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void getError(ErrorItem errorItem) {
        handleErrorAction(errorItem);
    }
}
