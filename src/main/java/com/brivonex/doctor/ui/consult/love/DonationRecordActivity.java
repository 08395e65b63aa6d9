/*
 * Shows one project's donation history as a paged list, plus the amount donated this period, up to
 * three exposure photos and a card for the project. initView inflates the scroll content into a
 * RefreshScrollView. initData reads the intent extras, attaches the adapter, sizes the photo slots
 * and asks the presenter for the first page. Results come back through getDataSucceed. It rebuilds
 * the header on INIT and REFRESH, appends rows on every call, and moves the shared page counter
 * forward when the server reports more pages. Pull-to-refresh sets page back to 1, while load-more
 * asks for whatever page the last success left behind.
 */
package com.brivonex.doctor.ui.consult.love;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.love.data.DonationRecordResult;
import com.brivonex.doctor.api.model.DonationRecordModel;
import com.brivonex.doctor.api.model.PublicWelfareProjectsModel;
import com.brivonex.doctor.presenter.love.DonationRecordContract;
import com.brivonex.doctor.presenter.love.DonationRecordPresenter;
import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.ActivityUtils;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshScrollView;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.ui.adapter.DonationRecordAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/DonationRecordActivity")
public class DonationRecordActivity extends BaseDoctorActivity implements View.OnClickListener, RefreshScrollView.IXScrollViewListener, DonationRecordContract.View {

    public RefreshScrollView mScrollView;
    public ListView mListView;
    public LoadStatusView loadStatusView;
    public TextView moneyTv;
    /**
     * The three photo slots, in order. Slot i shows photoModels entry i, and a click on slot i
     * opens the image viewer at index i, so this order must match the onClick cases.
     */
    public List<ImageView> exposureIvList = new ArrayList<>();

    public LinearLayout exposureLayout;
    public ImageView exposureOne;
    public ImageView exposureTwo;
    public ImageView exposureThree;
    public TextView exposureTitle;

    public LinearLayout projectSponsorshipLayout;
    public ImageView mDonate_project_picture;
    public TextView mDonate_project_name, mDonate_project_content;
    public ImageView mDonate_project_platform, mDonate_project_sponsorship;

    /**
     * Backing list shared with the adapter. It is cleared on INIT and REFRESH results and appended
     * to on every successful result, including MORE.
     */
    public List<DonationRecordModel> mData = new ArrayList<>();
    public DonationRecordContract.Presenter mPresenter;
    public String activityId;
    public DonationRecordAdapter adapter;
    public ImageView loadIv;
    /**
     * The exposure photos from the latest INIT or REFRESH result, kept so onClick can pass the
     * whole list and a start index to the image viewer.
     */
    public List<PhotoModel> photoModels = new ArrayList<>();
    /**
     * Replaced on every INIT or REFRESH result and handed to the project details screen when the
     * project area is clicked.
     */
    public PublicWelfareProjectsModel projectsModel;
    /**
     * Filled from the "look_donation_type" extra, defaulting to COMMONWEAL_TYPE, and forwarded
     * unchanged on every getData call.
     */
    public int activityType = 0;

    public static final int COMMONWEAL_TYPE = 0;
    public static final int BUSINESS_TYPE = 1;

    @Override
    public int getLayout_id() {
        return R.layout.activity_donation_record;
    }

    @Override
    public void initView() {
        mScrollView = (RefreshScrollView) findViewById(R.id.donation_record_scroll);
        loadIv = (ImageView) findViewById(R.id.loading_image);
        // The content is inflated on its own and handed to mScrollView.setView below, so every
        // child lookup here must go through view rather than the activity.
        View view = View.inflate(this, R.layout.scrollview_donation_record, null);
        mListView = (ListView) view.findViewById(R.id.donation_record_list);
        moneyTv = (TextView) view.findViewById(R.id.donation_record_money);
        exposureOne = (ImageView) view.findViewById(R.id.exposure_pic_one);
        exposureTwo = (ImageView) view.findViewById(R.id.exposure_pic_two);
        exposureThree = (ImageView) view.findViewById(R.id.exposure_pic_three);
        exposureIvList.add(exposureOne);
        exposureIvList.add(exposureTwo);
        exposureIvList.add(exposureThree);
        exposureTitle = (TextView) view.findViewById(R.id.exposure_title);
        exposureLayout = (LinearLayout) view.findViewById(R.id.exposure_pic_layout);

        projectSponsorshipLayout = (LinearLayout) view.findViewById(R.id.project_sponsorship_layout);
        mDonate_project_picture = (ImageView) view.findViewById(R.id.donate_project_picture);
        mDonate_project_name = (TextView) view.findViewById(R.id.donate_project_name);
        mDonate_project_content = (TextView) view.findViewById(R.id.donate_project_content);
        mDonate_project_platform = (ImageView) view.findViewById(R.id.donate_project_platform);
        mDonate_project_sponsorship = (ImageView) view.findViewById(R.id.donate_project_sponsorship);

        loadStatusView = (LoadStatusView) view.findViewById(R.id.mLoadStatus);
        // Tells the status view which view holds real data, so it can swap the list for the
        // loading or empty messages.
        loadStatusView.mNormalDataView = mListView;
        loadStatusView.updateEmptyDataMessage("暂无捐赠记录");
        view.findViewById(R.id.donation_project_layout).setOnClickListener(this);
        mScrollView.setView(view);
        mScrollView.setIXScrollViewListener(this);
        // Load-more stays off until a result reports hasNext.
        mScrollView.setPullLoadEnable(false);

        exposureOne.setOnClickListener(this);
        exposureTwo.setOnClickListener(this);
        exposureThree.setOnClickListener(this);
    }

    @Override
    public void initData() {
        initTopTitle("捐赠记录");
        // mPresenter is assigned only in setPresenter, so the getData call at the end of this
        // method needs this construction to have called setPresenter.
        new DonationRecordPresenter(this);
        activityId = getIntent().getStringExtra("public_welfare_projects_ID");
        if (getIntent() != null) {
            activityType = getIntent().getIntExtra("look_donation_type", COMMONWEAL_TYPE);
        }
        adapter = new DonationRecordAdapter(this, mData);
        mListView.setAdapter(adapter);
        mScrollView.smoothScrollTo(0, 0);

        LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) exposureOne.getLayoutParams();
        // The screen width, less 72dp, is split into three equal columns, and the height is 3/4 of
        // a column. Integer division truncates: 1080px wide at density 3 gives (1080 - 216) / 3 =
        // 288, then 288 / 4 * 3 = 216.
        int width = (ActivityUtils.getDisplayPixelWidth(mContext) - ActivityUtils.dpToPx(mContext, 72)) / 3;
        int height = width / 4 * 3;
        linearParams1.height = height;
        exposureOne.setLayoutParams(linearParams1);
        // exposureThree is given the same LayoutParams object as exposureOne, so it gets the same
        // height. exposureTwo has its own params object, which is updated below.
        exposureThree.setLayoutParams(linearParams1);

        LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) exposureTwo.getLayoutParams();
        linearParams2.height = height;
        exposureTwo.setLayoutParams(linearParams2);

        // The first request uses INIT, so the result fills the header as well as the list.
        mPresenter.getData(activityId, page, LoadStatus.DataReqType.INIT, activityType);
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
    }


    /**
     * The span offset 9 is the length of the prefix "本期您已捐赠金额：". For an amount "12.5", characters
     * 9 to 13 are colored and set to 15dp (the true flag means dip units), leaving the prefix and
     * the trailing "元" unstyled.
     */
    public final void initMoneyLayout(String moneyNum) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("本期您已捐赠金额：").append(moneyNum).append("元");
        SpannableString spannableString = new SpannableString(buffer);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.c_ff5a00));
        spannableString.setSpan(foregroundColorSpan, 9, moneyNum.length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(15, true);
        spannableString.setSpan(absoluteSizeSpan, 9, moneyNum.length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        moneyTv.setText(spannableString);
    }

    @Override
    public void onClick(View view) {
        // A photo slot opens the viewer only when a photo exists at its index. Clicking an empty
        // slot does nothing.
        switch (view.getId()) {
            case R.id.donation_project_layout://点击项目相关
                goPublicWelfareProjectsDetailsActivity(projectsModel);
                break;
            case R.id.exposure_pic_one:
                if (photoModels.size() > 0) {
                    goImageActivity(photoModels, 0, false);
                }
                break;
            case R.id.exposure_pic_two:
                if (photoModels.size() > 1) {
                    goImageActivity(photoModels, 1, false);
                }
                break;
            case R.id.exposure_pic_three:
                if (photoModels.size() > 2) {
                    goImageActivity(photoModels, 2, false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Paging restarts at 1. When the REFRESH result arrives, mData is cleared before the new
        // rows are added.
        page = 1;
        mPresenter.getData(activityId, page, LoadStatus.DataReqType.REFRESH, activityType);
    }

    @Override
    public void onLoadMore() {
        // Asks for the current page, which getDataSucceed already moved forward after the last
        // result that had hasNext set.
        mPresenter.getData(activityId, page, LoadStatus.DataReqType.MORE, activityType);
    }

    @Override
    public void getDataSucceed(DonationRecordResult donationRecordResult, LoadStatus.DataReqType refresh) {
        // Stops the scroll view's refresh or load indicator and hides the loading image, whatever
        // the request type.
        mScrollView.onFinish();
        loadIv.setVisibility(View.GONE);
        switch (refresh) {
            // For MORE, the header and the existing rows stay as they are, and only the append
            // below runs.
            case MORE:
                break;
            // The REFRESH and INIT branches do the same work: rebuild the money text, the photos
            // and the project card, then clear mData.
            case REFRESH:
                initMoneyLayout(donationRecordResult.donateAmount);
                photoModels.clear();
                photoModels.addAll(donationRecordResult.exposurePicsDatas);
                //图片
                if (photoModels.size() == 0) {
                    exposureTitle.setVisibility(View.GONE);
                    exposureLayout.setVisibility(View.GONE);
                } else {
                    exposureTitle.setVisibility(View.VISIBLE);
                    exposureLayout.setVisibility(View.VISIBLE);
                    // The loop is bounded by both sizes, so photos beyond the third are not drawn
                    // but stay in photoModels for the viewer. With fewer than three photos, the
                    // unused slots keep whatever image they had before.
                    for (int i = 0; i < photoModels.size() && i < exposureIvList.size(); i++) {
                        IAskImageLoader.displayImage(photoModels.get(i).getUrl(), exposureIvList.get(i),
                                R.drawable.icon_default_ad);
                    }
                }
                //项目
                projectsModel = donationRecordResult.projectsModel;
                // The card is updated only when the model is non-empty. Otherwise the views keep
                // their earlier content, while projectsModel itself is still replaced.
                if (BeanUtils.isNotEmpty(projectsModel)) {
                    IAskImageLoader.displayImage(projectsModel.getPic_url(), mDonate_project_picture, R.drawable.icon_default_ad);
                    mDonate_project_name.setText(projectsModel.getTitle());
                    mDonate_project_content.setText(projectsModel.getContent());
                    IAskImageLoader.displayImage(projectsModel.getPlatform_pic_url(), mDonate_project_platform, R.drawable.icon_default_ad);
                    // The sponsorship row appears only when it has a non-empty image URL.
                    if (StringUtils.isNotEmpty(projectsModel.getSponsorship_pic_url())){
                        IAskImageLoader.displayImage(projectsModel.getSponsorship_pic_url(), mDonate_project_sponsorship, R.drawable.icon_default_ad);
                        projectSponsorshipLayout.setVisibility(View.VISIBLE);
                    }else {
                        projectSponsorshipLayout.setVisibility(View.GONE);
                    }
                }

                // Clearing here, after the header is built and before the shared addAll below,
                // makes INIT and REFRESH replace the list instead of appending to it.
                mData.clear();
                break;
            case INIT:
                initMoneyLayout(donationRecordResult.donateAmount);
                photoModels.clear();
                photoModels.addAll(donationRecordResult.exposurePicsDatas);
                //图片
                if (photoModels.size() == 0) {
                    exposureTitle.setVisibility(View.GONE);
                    exposureLayout.setVisibility(View.GONE);
                } else {
                    exposureTitle.setVisibility(View.VISIBLE);
                    exposureLayout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < photoModels.size() && i < exposureIvList.size(); i++) {
                        IAskImageLoader.displayImage(photoModels.get(i).getUrl(), exposureIvList.get(i),
                                R.drawable.icon_default_ad);
                    }
                }
                //项目
                projectsModel = donationRecordResult.projectsModel;
                if (BeanUtils.isNotEmpty(projectsModel)) {
                    IAskImageLoader.displayImage(projectsModel.getPic_url(), mDonate_project_picture, R.drawable.icon_default_ad);
                    mDonate_project_name.setText(projectsModel.getTitle());
                    mDonate_project_content.setText(projectsModel.getContent());
                    IAskImageLoader.displayImage(projectsModel.getPlatform_pic_url(), mDonate_project_platform, R.drawable.icon_default_ad);
                    if (StringUtils.isNotEmpty(projectsModel.getSponsorship_pic_url())){
                        IAskImageLoader.displayImage(projectsModel.getSponsorship_pic_url(), mDonate_project_sponsorship, R.drawable.icon_default_ad);
                        projectSponsorshipLayout.setVisibility(View.VISIBLE);
                    }else {
                        projectSponsorshipLayout.setVisibility(View.GONE);
                    }
                }

                mData.clear();
                break;
            default:
                break;
        }
        // This runs for all three request types. For MORE, the new rows are added after the
        // earlier pages.
        mData.addAll(donationRecordResult.mDatas);
        adapter.notifyDataSetChanged();

        // An empty list shows the empty message, and pull-load keeps its previous setting.
        if (BeanUtils.isEmpty(mData)) {
            loadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);
        } else {
            // The page only moves forward when more data exists. For example, page 1 with hasNext
            // becomes 2, so the next onLoadMore asks for page 2. Without hasNext the page stays
            // put and load-more is turned off.
            if (donationRecordResult.hasNext) {
                mScrollView.setPullLoadEnable(true);
                page++;
            } else {
                mScrollView.setPullLoadEnable(false);
            }
            adapter.notifyDataSetChanged();
            loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
        }
    }

    @Override
    public void setPresenter(DonationRecordContract.Presenter presenter) {
        // Holds the presenter that every getData call in this class goes through.
        mPresenter = BeanUtils.checkNotNull(presenter);
    }


    @Override
    public void getError(ErrorItem item) {
        // Error display is left entirely to the shared handleErrorAction.
        handleErrorAction(item);
    }
}
