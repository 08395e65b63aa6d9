/*
 * Shows the charity home screen: a header with the doctor's love points, medal level, progress to
 * the next level and activity statistics, a list of charity activities, and a once-a-day tip
 * banner. onCreate asks the presenter for the header data, and the presenter answers through
 * refreshLevelData. The activity list is fetched separately through indexActivity and delivered to
 * refreshActivity, which fills the shared data list behind the adapter. Pull-to-refresh requests
 * the header again with isRefresh false, and that request then chains a list reload. onResume
 * reloads the list and re-evaluates the tip banner against the stored close time and the login
 * join state.
 */
package com.brivonex.doctor.ui.consult.love;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elvishew.xlog.XLog;
import com.brivonex.basenet.H5UrlConfig;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.love.data.LoveIndexResult;
import com.brivonex.doctor.api.model.LoveActivityModel;
import com.brivonex.doctor.api.model.MedalModel;
import com.brivonex.doctor.presenter.love.LoveContract;
import com.brivonex.doctor.presenter.love.LovePresenter;
import com.brivonex.doctor.sdk.base.config.BrivoNexConfig;
import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.DateUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.ListViewInScrollView;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshScrollView;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.ui.adapter.LoveActivityAdapter;
import com.brivonex.doctor.utils.ActivityUtils;
import com.brivonex.doctor.utils.PicUtil;
import com.brivonex.doctor.utils.StringUtil;
import com.brivonex.login_export.service.LoginService;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述  公益首页
 */
@Route(path = "/app/LoveIndexActivity")
public class LoveIndexActivity extends BaseDoctorActivity implements View.OnClickListener, AdapterView.OnItemClickListener, LoveContract.ViewIndex {
    public ListViewInScrollView mListView;
    public LoveActivityAdapter mAdapter;
    /**
     * Backing list handed to mAdapter; refreshActivity clears and refills this same instance, so
     * the adapter never needs a new list.
     */
    public List<LoveActivityModel> data = new ArrayList<>();
    public ImageView mIvImage;
    public ImageView mIvLoveIntroduce;
    public ImageView mIvMedal, mIvLoading;
    public ProgressBar mProgressBar;
    /**
     * 爱心值
     */
    public TextView mTvLoveValue;
    public TextView mTvLevelCurrent;
    /**
     * 累计入驻:
     */
    public TextView mTvJoinNumber;
    public TextView mTvPv, mTvPatient;
    public TextView mTvDonateAmount;
    public TextView mTvLevelNext, mTvLevelNextValue;
    public TextView mHistoryAction;
    public RefreshScrollView mRefreshScrollView;
    public LoadStatusView load_view;

    /**
     * Tip banner whose visibility is set only by refreshTip and by the close button in onClick.
     */
    public RelativeLayout layout_tip;
    public TextView mTvJoinTip;
    public ImageView mIvClose;
    public ImageView mIvRightSecond;
    public LovePresenter mLovePresenter;
    /**
     * Assigned only in setPresenter; every data request in this class goes through it.
     */
    public LoveContract.Presenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so mPresenter must already be set by then; passing true
        // makes refreshLevelData only clear the loading indicators, because the list is requested
        // in onResume.
        mPresenter.indexData(true);
    }

    @Override
    public void initView() {
        initTopTitle("公益咨询");
        mIvRightSecond = (ImageView) getView(R.id.mIvRightSecond);
        mLovePresenter = new LovePresenter(this);
        mRefreshScrollView = (RefreshScrollView) getView(R.id.mScrollView);
        mIvLoading = (ImageView) getView(R.id.mIvLoading);
        layout_tip = (RelativeLayout) getView(R.id.layout_tip);
        mTvJoinTip = (TextView) getView(R.id.mTvJoinTip);
        mIvClose = (ImageView) getView(R.id.mIvClose);
        // Only pull-to-refresh is enabled, which is why onLoadMore in initData does nothing.
        mRefreshScrollView.setPullLoadEnable(false);
        mRefreshScrollView.setPullRefreshEnable(true);
        // The scrollable content is inflated on its own and handed to the refresh view, so the
        // views below are looked up on contentView.
        View contentView = View.inflate(mContext, R.layout.love_index_content, null);
        mRefreshScrollView.setView(contentView);

        mListView = (ListViewInScrollView) contentView.findViewById(R.id.mListView);
        load_view = (LoadStatusView) contentView.findViewById(R.id.load_view);
        // Registering the list as the normal view lets load_view switch between it and its loading
        // and empty states; it starts in LOADING until refreshActivity runs.
        load_view.mNormalDataView = mListView;
        //加载
        load_view.updateDataStatus(LoadStatus.DataStatus.LOADING);
        load_view.setEmptyBackground(R.drawable.common_shape_white_common);
        load_view.setEmptyImage(R.mipmap.img_lovelist_empty);
        load_view.updateEmptyDataMessage("暂无新活动");

        mIvImage = (ImageView) contentView.findViewById(R.id.mIvImage);
        mIvMedal = (ImageView) contentView.findViewById(R.id.mIvMedal);


        mIvLoveIntroduce = (ImageView) contentView.findViewById(R.id.mIvLoveIntroduce);
        mProgressBar = (ProgressBar) contentView.findViewById(R.id.mProgressbar);
        mIvLoveIntroduce.setOnClickListener(this);
        mIvRightSecond.setOnClickListener(this);
        mTvLoveValue = (TextView) contentView.findViewById(R.id.mTvLoveValue);
        mTvLevelCurrent = (TextView) contentView.findViewById(R.id.mTvLevelCurrent);
        mTvLevelNext = (TextView) contentView.findViewById(R.id.mTvLevelNext);
        mTvLevelNextValue = (TextView) contentView.findViewById(R.id.mTvLevelNextValue);
        mTvJoinNumber = (TextView) contentView.findViewById(R.id.mTvJoinNumber);
        mTvPv = (TextView) contentView.findViewById(R.id.mTvPv);
        mTvPatient = (TextView) contentView.findViewById(R.id.mTvPatient);
        mTvDonateAmount = (TextView) contentView.findViewById(R.id.mTvDonateAmount);
        mHistoryAction = (TextView) contentView.findViewById(R.id.mBtnAction);
        mHistoryAction.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mListView.setOnItemClickListener(this);

        // Top-right action that opens the doctor-day settings screen.
        findViewById(R.id.mIv_Tvright).setOnClickListener(this);//右上角
        findViewById(R.id.go_to_public_list).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The adapter is built once over the shared data list, so a second initData call reuses
        // it.
        if (mAdapter == null) {
            mAdapter = new LoveActivityAdapter(LoveIndexActivity.this, data);
        }
        mListView.setAdapter(mAdapter);
        mRefreshScrollView.setIXScrollViewListener(new RefreshScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh requests the header with false, so refreshLevelData also asks
                // for a fresh activity list afterwards.
                mPresenter.indexData(false);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mIv_Tvright:
                goLoveDoctorDaySettingActivity();
                break;
            case R.id.mIvRightSecond:
                ARouter.getInstance().build("/app/DoctorWebViewActivity")
                        .withString("web_url", H5UrlConfig.INSTANCE.getCommonWealGuided())
                        .navigation();
                break;
            case R.id.mBtnAction:
                startActivity(new Intent(this, ActivityHistoryActivity.class));
                break;
            case R.id.go_to_public_list:
                startActivity(new Intent(this, PublicListActivity.class));
                break;
            case R.id.mIvClose:
                // Saves the current time under the same key that refreshTip reads, so the banner
                // stays hidden for the rest of that day.
                BrivoNexConfig.setSPValue("key_time_close_loveindex_tip", DateUtils.getNowTime());
                layout_tip.setVisibility(View.GONE);
                break;
            case R.id.mIvLoveIntroduce:
                //跳转介绍界面
                ARouter.getInstance().build("/app/DoctorWebViewActivity")
                        .withString("web_url", H5UrlConfig.INSTANCE.getCommonWealIndex())
                        .navigation();
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the model at the tapped position from the adapter and opens its detail page by
        // activity id.
        goActivityDetailsActivity(((LoveActivityModel) parent.getAdapter().getItem(position)).getActivityId());
    }

    @Override
    public void refreshLevelData(boolean isRefresh, LoveIndexResult result) {
        // onCreate requests with true and pull-to-refresh with false; only the false path chains
        // the list request, and the list's own callback then stops the refresh animation.
        if (isRefresh) {
            mRefreshScrollView.onFinish();
            mIvLoading.setVisibility(View.GONE);
        } else {
            //加载列表
            mPresenter.indexActivity();
        }
        //刷新头部信息
        IAskImageLoader.displayImage(result.commonWealActivityBannerPic, mIvImage, R.drawable.icon_default_ad);
        // nextProgress and medalLevel arrive as strings; Integer.parseInt throws
        // NumberFormatException if either is null or not a decimal integer.
        mProgressBar.setProgress(Integer.parseInt(result.nextProgress));
        mTvLoveValue.setText(String.valueOf(result.lovePoint));
        //当前公益等级
        mIvMedal.setImageResource(PicUtil.getLevelDrabable(Integer.parseInt(result.medalLevel)));
        //当前公益等级名称
        MedalModel medalModel = PicUtil.getLevelInfo(Integer.parseInt(result.medalLevel));
        // The brackets are shown only when the level has a name, so an empty name leaves the
        // previous text in place.
        if (StringUtils.isNotEmpty(medalModel.getLevel_name())) {
            mTvLevelCurrent.setText("(" + medalModel.getLevel_name() + ")");
        }
        //下一个等级名称
        mTvLevelNextValue.setText(PicUtil.getLevelInfo(Integer.parseInt(result.medalLevel) + 1).getLevel_name());
        mTvJoinNumber.setText(result.joinDateCount);
        mTvPv.setText(StringUtil.getExposureNum(result.exposureCount));
        mTvPatient.setText(result.getPatientCount);
        mTvDonateAmount.setText(result.donateAmount);
        mTvLevelNext.setText("您还差" + result.nextLevellovePoint + "爱心点升级");
        // Colours just the number: "您还差" is three characters, so for 120 points the text reads
        // "您还差120爱心点升级" and the span covers indices 3 to 6.
        ActivityUtils.setSpannableText(mTvLevelNext, 3, String.valueOf(result.nextLevellovePoint).length() + 3, Color.parseColor("#333333"));
        // The history button is shown only when the server reports past activity records.
        if (result.hasHistoryActivityRecord) {
            mHistoryAction.setVisibility(View.VISIBLE);
        } else {//否则隐藏
            mHistoryAction.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新活动
     *
     * @param result
     */
    @Override
    public void refreshActivity(LoveIndexResult result) {
        mRefreshScrollView.onFinish();
        load_view.updateDataStatus(LoadStatus.DataStatus.NORMAL);
        // A non-empty result replaces the whole list; an empty one switches load_view to its empty
        // state but leaves the old items in data.
        if (BeanUtils.isNotEmpty(result.mActivityModels)) {
            data.clear();
            data.addAll(result.mActivityModels);
        } else {
            load_view.updateDataStatus(LoadStatus.DataStatus.EMPTY);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getError(ErrorItem errorItem) {
        // Stops the pull animation before the shared error handling, so a failed request does not
        // leave the header spinning.
        mRefreshScrollView.onFinish();
        handleErrorAction(errorItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list and the tip are refreshed every time the screen comes back to the foreground.
        mPresenter.indexActivity();
        refreshTip();
    }


    /**
     * Shows the banner only if the user has not closed it today: inSameDay compares the stored
     * close time with now, and the text depends on the join state taken from LoginService.
     */
    public final void refreshTip() {
        String key_time_close_loveindex_tip = BrivoNexConfig.getString("key_time_close_loveindex_tip");
        boolean isInSame = DateUtils.inSameDay(key_time_close_loveindex_tip, DateUtils.getNowTime());
        LoginService baseService = ARouter.getInstance().navigation(LoginService.class);
        if (!isInSame) {
            XLog.tag(TAG).d("今天用户还没点击过关闭提示语按钮");
            // Join state "2" shows the all-joined text, "0" shows the doctor-day invitation with
            // two highlighted ranges, and any other value hides the banner.
            if ("2".equals(baseService.getLoginData().getJoinDoctorDayState())) {
                mTvJoinTip.setText(getResources().getString(R.string.tip_love_all_join));
                layout_tip.setVisibility(View.VISIBLE);
            } else if ("0".equals(baseService.getLoginData().getJoinDoctorDayState())) {
                layout_tip.setVisibility(View.VISIBLE);
                mTvJoinTip.setText(getResources().getString(R.string.tip_love_doctorday_join));
                // Fixed offsets into the resource text, one from the start and one counted back
                // from the end, so editing that string means adjusting these numbers too.
                ActivityUtils.setSpannableText(mTvJoinTip, 6, 9, getResources().getColor(R.color.c_ff5a00));
                ActivityUtils.setSpannableText(mTvJoinTip, mTvJoinTip.length() - 11, mTvJoinTip.length() - 6, getResources().getColor(R.color.c_ff5a00));
            } else {
                layout_tip.setVisibility(View.GONE);
            }
        } else {
            XLog.tag(TAG).d("今天用户已经点击过关闭提示语按钮");
            //关闭
            layout_tip.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayout_id() {
        return R.layout.activity_love_index;
    }


    @Override
    public void setPresenter(LoveContract.Presenter presenter) {
        // The only place mPresenter is set; onCreate, initData, onResume and refreshLevelData all
        // rely on it.
        mPresenter = presenter;
    }
}
