/*
 * Shows the current-period public welfare leaderboard for one activity, with a summary line under
 * it giving the user's love points, percentile and donation. initData reads the activity id and
 * name from the intent, attaches the adapter to mData, puts the status view into loading with a
 * custom empty image and message, and asks the presenter for the "Current" list. getListSucceed
 * formats the summary, replaces mData and shows the share icon only when there are rows. Tapping
 * the icon opens the share screen with the same list type and activity id.
 */
package com.brivonex.doctor.ui.consult.love;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.api.love.data.PublicWelfareListResult;
import com.brivonex.doctor.api.model.PublicWelfareListModel;
import com.brivonex.doctor.presenter.love.PublicWelfareListContract;
import com.brivonex.doctor.presenter.love.PublicWelfareListPresenter;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.ui.adapter.PublicWelfareListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CurrentListActivity extends BaseDoctorActivity implements PublicWelfareListContract.View {
    public List<PublicWelfareListModel> mData = new ArrayList<>();
    public PublicWelfareListAdapter adapter;
    public ListView mListView;
    public ScrollView mSctollView;
    public LoadStatusView loadStatusView;
    public TextView bottomHintTv;
    public String activityId;
    public String activityName;
    public PublicWelfareListContract.Presenter mPresenter;
    public PublicWelfareListResult result;

    @Override
    public void initView() {
        mListView = (ListView) findViewById(R.id.current_list_listView);
        mSctollView = (ScrollView) findViewById(R.id.current_scrollView);
        bottomHintTv = (TextView) findViewById(R.id.current_list_hint);
        loadStatusView = (LoadStatusView) findViewById(R.id.load_status_view);
        loadStatusView.mNormalDataView = mListView;
    }

    @Override
    public void initData() {
        initTopTitle("公益风云榜");
        rightImageView.setImageResource(R.drawable.common_share_image);
        // The share icon stays hidden until getListSucceed finds at least one row.
        rightImageView.setVisibility(View.GONE);
        new PublicWelfareListPresenter(this);
        activityId = getIntent().getStringExtra("public_welfare_projects_ID");
        activityName = getIntent().getStringExtra("public_welfare_projects_NAME");

        // Scrolls the page back to its top before the list is filled.
        mSctollView.smoothScrollTo(0, 0);
        adapter = new PublicWelfareListAdapter(this, mData);
        mListView.setAdapter(adapter);
        /**
         * 设置页面状态
         */
        loadStatusView.setEmptyImage(R.mipmap.current_list_empty);
        loadStatusView.updateEmptyDataMessage("榜单生成中\n快去回复患者的咨询获取爱心点吧！");
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
        mPresenter.getList("Current", activityId, "");
    }

    /**
     * The fixed texts are 7, 7 and 6 characters long, and each span enlarges the value after one
     * of them to 16dip. With lovePoint "12", percentage "80%" and docEarn "5", the spans cover 7
     * to 9, 16 to 19 and 25 to 26. All three arguments must be non-null, because their lengths set
     * the offsets.
     */
    public final void initBottomLayout(String lovePoint, String percentage, String docEarn) {
        StringBuffer mSb = new StringBuffer();
        mSb.append("您在本期共获得").append(lovePoint).append("个爱心点，高于").append(percentage).append("的医生，捐款").append(docEarn).append("元");
        SpannableString spannableString = new SpannableString(mSb);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), 7, 7 + lovePoint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), 7 + lovePoint.length() + 7, 7 + lovePoint.length() + 7 + percentage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), 7 + lovePoint.length() + 7 + percentage.length() + 6, 7 + lovePoint.length() + 7 + percentage.length() + 6 + docEarn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bottomHintTv.setText(spannableString);

    }

    @Override
    public void getListSucceed(PublicWelfareListResult result) {
        // The summary is built from the result before the status changes, so a null total,
        // percentage or donation stops the update here.
        initBottomLayout(result.totalLovePoint, result.percentage, result.donateAmount);
        this.result = result;
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
        mData.clear();
        mData.addAll(result.data);
        adapter.notifyDataSetChanged();
        // An empty result switches the view to EMPTY after NORMAL was set above and keeps the
        // share icon hidden.
        if (BeanUtils.isEmpty(mData)) {
            loadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);
            rightImageView.setVisibility(View.GONE);
        } else {
            rightImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPresenter(PublicWelfareListContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }


    /**
     * @Description 跳转到分享页面
     */
    @Override
    public void onRightIvClick() {
        // Passes the same list type that initData used for the request.
        goActivityShareActivity("Current", activityId);
    }

    @Override
    public void getError(ErrorItem error) {
        handleErrorAction(error);
    }

    @Override
    public int getLayout_id() {
        return R.layout.activity_current_list;
    }
}
