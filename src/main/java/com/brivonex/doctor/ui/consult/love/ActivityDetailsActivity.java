/*
 * Shows one charity ("love") activity to a doctor and lets the doctor sign up, open the activity
 * settings, view the donation record and the participant list, open received consults, and share
 * the activity to Weibo or WeChat. initView inflates the scroll content and binds its views.
 * initData then creates the presenter and the three list adapters, so initView must run first.
 * mPresenter is assigned only in setPresenter, so the presenter built in initData has to hand
 * itself back before onResume calls getData. Each getDataSucceed result fills the header, the
 * status panels, the counters, the donation project and the sponsor/star lists, and rewrites
 * shareModel, which the share dialog reads later. For statuses 1 and 2 it also requests the
 * consult list, which arrives in getDataListSucceed.
 */
package com.brivonex.doctor.ui.consult.love;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.love.data.ActivityDetailsResult;
import com.brivonex.doctor.api.model.LoveActivityModel;
import com.brivonex.doctor.api.model.LoveActivityShareModel;
import com.brivonex.doctor.api.model.PublicWelfareProjectsModel;
import com.brivonex.doctor.commonlibrary.entity.ConsultListModel;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.ShareOldCommonDialog;
import com.brivonex.doctor.presenter.love.ActivityDetailsContract;
import com.brivonex.doctor.presenter.love.ActivityDetailsPresenter;
import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.ActivityUtils;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.ListViewInScrollView;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshScrollView;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.ui.adapter.ConsultActivityAdapter;
import com.brivonex.doctor.ui.adapter.StarSponsorAdapter;
import com.brivonex.doctor.ui.widgets.EventRelativeLayout;
import com.brivonex.doctor.commonlibrary.widgets.MiddleImageSpan;
import com.brivonex.doctor.ui.widgets.textview.EllipsisComplexTextView;
import com.brivonex.doctor.utils.StringUtil;
import com.brivonex.image.loader.ImageLoader;
import com.brivonex.imageloader.listener.ImageListener;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.wechat_export.service.WeChatService;
import com.brivonex.weibo_export.data.ShareCard;
import com.brivonex.weibo_export.data.WeiBoShareData;
import com.brivonex.weibo_export.service.WeiBoService;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmField;

/**
 * 爱心活动详情
 */
@Route(path = "/app/ActivityDetailsActivity")
public class ActivityDetailsActivity extends BaseDoctorActivity implements View.OnClickListener, ActivityDetailsContract.View, AdapterView.OnItemClickListener, RefreshScrollView.IXScrollViewListener {
    public RefreshScrollView mScrollView;
    public ImageView mDetails_pic;
    public TextView mDetails_title;
    public TextView mDetails_content;
    public TextView mPatients_questions_time;
    public TextView mDoctor_answer_time;
    public LinearLayout questionsLayout;
    public LinearLayout answerLayout;
    public RelativeLayout mDetailsPicLayout;
    public LinearLayout mGo_to_apply_layout;
    public TextView mConsult_activity_instructions_one;
    public TextView mConsult_activity_instructions_two;
    public LinearLayout mActivity_sign_up_layout;
    public LinearLayout mActivity_close_layout;
    public TextView mActivity_close_instructions;
    public LinearLayout mActivity_ongoing_layout;
    public TextView mDetails_shrink_hint;
    public TextView mExposure_num;  //曝光数
    public TextView mPatients_num;
    public TextView mMoney_num;
    public TextView mExperience_num;
    public ListViewInScrollView mActivity_consult_list;
    public ConsultActivityAdapter consultAdapter;
    /**
     * The consult adapter holds this same list instance. getDataListSucceed clears and refills it
     * in place so the adapter keeps seeing the current rows.
     */
    public List<ConsultListModel> dataList = new ArrayList<ConsultListModel>();
    public ImageView mDonate_project_picture;
    public TextView mDonate_project_name;
    public EllipsisComplexTextView mDonate_project_content;
    public ImageView mDonate_project_platform;
    public TextView donationRecord;
    public LoadStatusView mLoadStatusView;
    public LinearLayout goSettingLayout;
    public EventRelativeLayout donationData;
    public RelativeLayout donationLayout;
    public TextView mShareTv;
    public ImageView loadingImage;
    /**
     * Read from the intent only in initData. It is sent to the presenter and forwarded under the
     * same extra key to the list and donation-record screens.
     */
    public String activityId;
    public ListViewInScrollView sponsorList;//赞助商
    public ListViewInScrollView starList;//明星医院
    public TextView tvSponsor;//赞助商
    public TextView tvStar;//明星医院
    public StarSponsorAdapter sponsorAdapter;
    public StarSponsorAdapter starAdapter;
    public List<PublicWelfareProjectsModel> sponsorData;
    public List<PublicWelfareProjectsModel> starData;
    public TextView tvState;
    public LinearLayout layout_status;
    /**
     * Set only on INIT loads, in initDataAndLayout. It stays null until the first load and is
     * passed to CurrentListActivity as the name extra.
     */
    public String activityTitle;
    /**
     * Assigned only on INIT results, just after initDataAndLayout. getDataSucceed dereferences it
     * in the sign-up branch and in the donation section, so an INIT result must be handled before
     * any REFRESH result.
     */
    public PublicWelfareProjectsModel projectsModel;
    /**
     * A single instance that every successful load overwrites. The share callbacks read whatever
     * the latest load stored.
     */
    public LoveActivityShareModel shareModel = new LoveActivityShareModel();

    public ActivityDetailsContract.Presenter mPresenter;

    @Override
    public int getLayout_id() {
        return R.layout.activity_activity_details;
    }

    @Override
    public void initView() {
        // Fills weiBoSer through the Autowired injector. onActivityResult calls it, so this has to
        // happen before any result is delivered.
        ARouter.getInstance().inject(this);
        mScrollView = (RefreshScrollView) findViewById(R.id.refreshScrollView);
        loadingImage = findViewById(R.id.loading_image);
        mScrollView.setIXScrollViewListener(this);
        // The detail widgets live in this inflated view, which becomes the scroll view's content,
        // so they are looked up on root. The scroll view and the loading image come from the
        // activity layout itself.
        View root = View.inflate(this, R.layout.activty_consult_details_scrollview, null);
        mScrollView.setView(root);
        mDetails_pic = root.findViewById(R.id.details_pic);
        tvState = root.findViewById(R.id.tv_status);
        mDetailsPicLayout = root.findViewById(R.id.rl_details_pic);
        mDetails_title = root.findViewById(R.id.details_title);
        mDetails_content = root.findViewById(R.id.details_content);
        mPatients_questions_time = root.findViewById(R.id.patients_questions_time);
        mDoctor_answer_time = root.findViewById(R.id.doctor_answer_time);
        mGo_to_apply_layout = root.findViewById(R.id.go_to_apply_layout);
        mConsult_activity_instructions_one = root.findViewById(R.id.consult_activity_instructions_one);
        mConsult_activity_instructions_two = root.findViewById(R.id.consult_activity_instructions_two);
        mActivity_sign_up_layout = root.findViewById(R.id.activity_sign_up_layout);
        mActivity_close_layout = root.findViewById(R.id.activity_close_layout);
        mActivity_close_instructions = root.findViewById(R.id.activity_close_instructions);
        mActivity_ongoing_layout = root.findViewById(R.id.activity_ongoing_layout);
        mDetails_shrink_hint = root.findViewById(R.id.details_shrink_hint);
        mExposure_num = root.findViewById(R.id.exposure_num);
        mPatients_num = root.findViewById(R.id.patients_num);
        mMoney_num = root.findViewById(R.id.money_num);
        mExperience_num = root.findViewById(R.id.experience_num);
        mActivity_consult_list = root.findViewById(R.id.activity_consult_list);
        mDonate_project_picture = root.findViewById(R.id.donate_project_picture);
        mDonate_project_name = root.findViewById(R.id.donate_project_name);
        mDonate_project_content = root.findViewById(R.id.donate_project_content);
        mDonate_project_platform = root.findViewById(R.id.donate_project_platform);
        questionsLayout = root.findViewById(R.id.patients_questions_time_layout);
        answerLayout = root.findViewById(R.id.doctor_answer_time_layout);
        donationRecord = root.findViewById(R.id.go_donation_record);
        mLoadStatusView = root.findViewById(R.id.mLoadStatusView);
        goSettingLayout = root.findViewById(R.id.love_doctor_day_setting_layout);
        donationData = root.findViewById(R.id.donation_project_layout);
        donationLayout = root.findViewById(R.id.scene_donation_layout);
        sponsorList = root.findViewById(R.id.list_sponsor);
        starList = root.findViewById(R.id.list_star);
        tvSponsor = root.findViewById(R.id.tv_sponsor);
        tvStar = root.findViewById(R.id.tv_star);
        layout_status = root.findViewById(R.id.layout_status);
        donationRecord.setOnClickListener(this);
        root.findViewById(R.id.consult_activity_apply).setOnClickListener(this);
        root.findViewById(R.id.activity_ongoing_shrinkage_layout).setOnClickListener(this);
        donationData.setOnClickListener(this);
        root.findViewById(R.id.go_to_current_list).setOnClickListener(this);
        root.findViewById(R.id.go_setting_bt).setOnClickListener(this);
        mLoadStatusView.setEmptyImage(R.mipmap.readme_no_comments);
        mLoadStatusView.updateEmptyDataMessage("活动开始后收到的咨询将会显示在这里！");
        mLoadStatusView.setEmptyImageNoPading(0, ActivityUtils.dpToPx(this, 20), 0, ActivityUtils.dpToPx(this, 20));
        // Links the consult list to the status view as its normal-data view. The loading, empty
        // and normal states set later in getDataSucceed and getDataListSucceed apply to this list.
        mLoadStatusView.mNormalDataView = mActivity_consult_list;
    }

    @Override
    public void initData() {
        initTopTitle("活动详情");
        mShareTv = (TextView) getView(R.id.share_text);
        // The new presenter is not kept here. mPresenter only gets a value when the presenter
        // calls setPresenter.
        new ActivityDetailsPresenter(this);
        activityId = getIntent().getStringExtra("public_welfare_projects_ID");
        consultAdapter = new ConsultActivityAdapter(this, dataList);
        mActivity_consult_list.setAdapter(consultAdapter);
        mScrollView.smoothScrollTo(0, 0);
        // Load-more is switched off, which matches the empty onLoadMore. Only pull-to-refresh
        // reaches the presenter.
        mScrollView.setPullLoadEnable(false);

        sponsorData = new ArrayList<>();
        sponsorAdapter = new StarSponsorAdapter(this, sponsorData);
        // Both lists use the same adapter class. setType tells them apart.
        sponsorAdapter.setType(StarSponsorAdapter.SPONSOR_TYPE);
        sponsorList.setAdapter(sponsorAdapter);

        starData = new ArrayList<>();
        starAdapter = new StarSponsorAdapter(this, starData);
        starAdapter.setType(StarSponsorAdapter.STAR_TYPE);
        starList.setAdapter(starAdapter);

        // Only the sponsor list gets a row click. Star-hospital rows have no click handler on this
        // screen.
        sponsorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PublicWelfareProjectsModel serviceModel = sponsorAdapter.getItem(position);
                goPublicWelfareProjectsDetailsActivity(serviceModel);
            }
        });

        mActivity_consult_list.setOnItemClickListener(this);
        mShareTv.setOnClickListener(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the intent returned by getIntent. activityId is read from the intent only in
        // initData, so this alone does not change which activity is loaded.
        setIntent(intent);
    }

    /**
     * Wraps the stop reason in full-width parentheses. A null or empty reason still yields the
     * sentence, with empty parentheses "()".
     */
    public final void initCloseLayout(String activityStopReason) {
        StringBuffer sb = new StringBuffer();
        sb.append("尊敬的医生，很抱歉的通知您由于(");
        if (StringUtils.isNotEmpty(activityStopReason)) {
            sb.append(activityStopReason);
        }
        sb.append(")，本次活动已被关闭，感谢您的参与。");
        mActivity_close_instructions.setText(sb.toString());
    }

    /**
     * The 6 in the first span is the length of the prefix "报名即可获得". For example, lovePoint "1000"
     * gives "报名即可获得1000个爱心点" and colors characters 6 to 10. The second span starts at
     * content.length(), so only the amount before "元" is colored. Java string concatenation writes
     * a null projectName as the text "null". An empty lovePoint or donateSingle leaves that
     * TextView unchanged.
     */
    public final void initSignUpLayout(String lovePoint, String projectName, String donateSingle) {
        SpannableString spannableString;
        if (StringUtils.isNotEmpty(lovePoint)) {
            spannableString = new SpannableString("报名即可获得" + lovePoint + "个爱心点");
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_ff5a00)), 6, lovePoint.length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mConsult_activity_instructions_one.setText(spannableString);
        }

        String content = "每回答一个患者提问并获得好评，我们将以您的名义向“" + projectName + "”捐赠";
        if (StringUtils.isNotEmpty(donateSingle)) {
            spannableString = new SpannableString(content + donateSingle + "元");
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_ff5a00)), content.length(), content.length() + donateSingle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mConsult_activity_instructions_two.setText(spannableString);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "设置" button starts hidden. getDataSucceed shows it for joined sign-up, ongoing and
        // closed activities.
        rightTextView.setVisibility(View.GONE);
        rightTextView.setText("设置");
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadingImage is hidden only after a successful load. So the first resume shows the
        // full-screen loading image, and later resumes show the submit dialog instead, which
        // getDataSucceed dismisses.
        if (loadingImage.getVisibility() == View.GONE) {
            showCommonSubmitDialog();
        }
        // Every resume reloads with INIT. Returning from the sign-up or settings screens therefore
        // rebuilds the header, resets the collapsed state, and refetches the consult list for
        // ongoing or ended activities.
        mPresenter.getData(activityId, LoadStatus.DataReqType.INIT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.consult_activity_apply://参加活动
                goActivitySettingSignActivity(activityId, "sign_up");
                break;
            case R.id.activity_ongoing_shrinkage_layout://伸缩
                // Uses the picture's visibility as the expanded/collapsed flag. Collapsing hides
                // the picture, the description and both time rows, and flips the arrow to
                // consult_bottom. Expanding reverses all five and uses consult_top.
                if (mDetails_pic.getVisibility() == View.VISIBLE) {
                    mDetailsPicLayout.setVisibility(View.GONE);
                    mDetails_pic.setVisibility(View.GONE);
                    mDetails_content.setVisibility(View.GONE);
                    questionsLayout.setVisibility(View.GONE);
                    answerLayout.setVisibility(View.GONE);
                    mDetails_shrink_hint.setText("查看详情");
                    Drawable drawablespannles = ContextCompat.getDrawable(this, R.mipmap.consult_bottom);
                    drawablespannles.setBounds(0, 0, drawablespannles.getMinimumWidth(), drawablespannles.getMinimumHeight());
                    mDetails_shrink_hint.setCompoundDrawables(null, null, drawablespannles, null);
                } else {
                    mDetailsPicLayout.setVisibility(View.VISIBLE);
                    mDetails_pic.setVisibility(View.VISIBLE);
                    mDetails_content.setVisibility(View.VISIBLE);
                    questionsLayout.setVisibility(View.VISIBLE);
                    answerLayout.setVisibility(View.VISIBLE);
                    mDetails_shrink_hint.setText("点击收起");
                    Drawable drawablespanl = ContextCompat.getDrawable(this, R.mipmap.consult_top);
                    drawablespanl.setBounds(0, 0, drawablespanl.getMinimumWidth(), drawablespanl.getMinimumHeight());
                    mDetails_shrink_hint.setCompoundDrawables(null, null, drawablespanl, null);
                }
                break;
            case R.id.go_to_current_list://名单列表
                // activityTitle is null here until the first INIT load has finished.
                Intent intent = new Intent(this, CurrentListActivity.class);
                intent.putExtra("public_welfare_projects_ID", activityId);
                intent.putExtra("public_welfare_projects_NAME", activityTitle);
                startActivity(intent);
                break;
            case R.id.go_donation_record://捐赠记录
                Intent donationIntent = new Intent(this, DonationRecordActivity.class);
                donationIntent.putExtra("public_welfare_projects_ID", activityId);
                startActivity(donationIntent);
                break;
            case R.id.go_setting_bt://去设置活动
                goLoveDoctorDaySettingActivity();
                break;
            case R.id.donation_project_layout://捐赠项目
                goPublicWelfareProjectsDetailsActivity(projectsModel);
                break;
            case R.id.share_text:
                ShareOldCommonDialog shareDialog = new ShareOldCommonDialog(mContext);
                shareDialog.setShareTitle(getResources().getString(R.string.common_share_to));
                shareDialog.setDialogAnim(R.style.common_AnimBottomInBottomOut);
                // The dialog reports the chosen target as a position. Only the three listed
                // constants act; any other position does nothing.
                shareDialog.setCallback(new BaseDialog.IDialogCallback() {
                    @Override
                    public void onConfirm(int position, Object obj) {

                        switch (position) {
                            case ShareOldCommonDialog.SINA_TYPE://分享到新浪微博
                                shareToSina(shareModel);
                                break;
                            case ShareOldCommonDialog.WX_FRIEND_TYPE://分享到微信好友
                                // The same share helper is used for both WeChat targets: session
                                // sends to a chat, timeline sends to Moments.
                                shareToWeixin(shareModel, WeChatService.SceneType.session);
                                break;
                            case ShareOldCommonDialog.WX_FRIEND_CIRCLE_TYPE://分享到微信朋友圈
                                shareToWeixin(shareModel, WeChatService.SceneType.timeline);
                                break;
                        }
                    }

                    @Override
                    public void onCancel(int position) {

                    }
                });

                shareDialog.show();
                break;
        }
    }

    /**
     * Filled by the Autowired injector during the inject call in initView, not in this class.
     */
    @Autowired
    @JvmField
    public WeiBoService weiBoSer;

    /**
     * Sends a link card carrying the share message, URL and image. An empty title becomes "无标题".
     * The data object travels serialized in a Bundle under "SHARE_KEY", wrapped in "router_bundle"
     * for the Weibo share route.
     */
    public final void shareToSina(LoveActivityShareModel shareModel) {
        String title = TextUtils.isEmpty(shareModel.getTitle()) ? "无标题" : shareModel.getTitle();
        WeiBoShareData weiBoShareData = new WeiBoShareData();
        weiBoShareData.setShareType("SHARE_LINK");
        weiBoShareData.setShareContent(shareModel.getShareMessage());
        ShareCard shareCard = new ShareCard();
        shareCard.setContent(shareModel.getShareMessage());
        shareCard.setLinkUrl(shareModel.getShareUrl());
        shareCard.setTitle(title);
        shareCard.setThumbnail(shareModel.getImg());
        weiBoShareData.setShareCard(shareCard);

        Bundle bundle = new Bundle();
        bundle.putSerializable("SHARE_KEY", weiBoShareData);

        ARouter.getInstance().build("/weibo/ShareToWeiboActivity")
                .withBundle("router_bundle", bundle)
                .navigation();
    }

    /**
     * The square app logo is the fallback thumbnail. When the share URL is empty, it shares at
     * once with the logo. Otherwise it loads shareModel's image asynchronously and shares from the
     * image callback, so the share happens after this method returns.
     */
    public final void shareToWeixin(final LoveActivityShareModel shareModel, final int share_type) {
        String title = TextUtils.isEmpty(shareModel.getTitle()) ? "无标题" : shareModel.getTitle();
        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.common_logo_square);

        final String shareTitle = title;

        //导航获取WeChatService
        final WeChatService weChatSer = (WeChatService) ARouter.getInstance().build("/wechat/WeChatServiceImp").navigation();
        if (TextUtils.isEmpty(shareModel.getShareUrl())) {
            weChatSer.shareH5ToWeChat(shareModel.getShareUrl(), shareTitle, shareModel.getShareMessage(), bitmap, share_type);
        } else {

            ImageLoader.INSTANCE.getBitmap(this, shareModel.getImg(), new ImageListener<Bitmap>() {
                @Override
                public void onSuccess(Bitmap resource) {
                    // A successful load that still yields a null bitmap falls back to the logo,
                    // the same as onFailed does.
                    Bitmap cBitmap = resource == null ? bitmap : resource;

                    weChatSer.shareH5ToWeChat(shareModel.getShareUrl(), shareTitle, shareModel.getShareMessage(), cBitmap, share_type);
                }

                @Override
                public void onFailed(Exception e) {
                    weChatSer.shareH5ToWeChat(shareModel.getShareUrl(), shareTitle, shareModel.getShareMessage(), bitmap, share_type);
                }
            });
        }
    }

    @Override
    public void onRightTvClick() {
        // Opens the same settings screen as the apply button but in "setting" mode instead of
        // "sign_up".
        goActivitySettingSignActivity(activityId, "setting");
    }

    @Override
    public void setPresenter(ActivityDetailsContract.Presenter presenter) {
        // A null presenter is rejected here, so later mPresenter calls can assume it is set.
        this.mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void onRefresh() {
        // A REFRESH result skips initDataAndLayout and does not update projectsModel. The title,
        // description, collapse state and donation project stay as the last INIT load left them.
        mPresenter.getData(activityId, LoadStatus.DataReqType.REFRESH);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void getDataSucceed(ActivityDetailsResult result, LoadStatus.DataReqType dataReqType) {
        // Stops the pull-to-refresh indicator and closes the submit dialog that onResume may have
        // opened, before any views change.
        mScrollView.onFinish();
        dismissCommonSubmiDialog();
        LoveActivityModel model = result.model;
        if (dataReqType == LoadStatus.DataReqType.INIT) {
            initDataAndLayout(model);
            projectsModel = model.getProjectsModel();
        }
        shareModel.setTitle(model.getTitle());
        shareModel.setImg(model.getImgUrl());
        shareModel.setShareMessage(model.getShareMessage());
        shareModel.setShareUrl(model.getShareUrl());
        // Status -1 and 0 share the sign-up branch. 1 is ongoing, 2 is ended and 3 is closed. Any
        // other value leaves the panel visibility as it was.
        switch (model.getStatus()) {
            case -1:
            case 0://报名中
                tvState.setText("报名中");
                layout_status.setBackgroundColor(Color.parseColor("#fea802"));
                // A doctor who has joined sees the signed-up panel and the settings button. The
                // go-to-settings prompt appears only for DOCTORDAY activities while the login
                // data's joinDoctorDayState is not "1".
                if (model.isHasJoin()) {
                    mActivity_sign_up_layout.setVisibility(View.VISIBLE);
                    mGo_to_apply_layout.setVisibility(View.GONE);
                    rightTextView.setVisibility(View.VISIBLE);
                    String joinDoctorDayState = ARouter.getInstance().navigation(LoginService.class).getLoginData().getJoinDoctorDayState();
                    if ("DOCTORDAY".equals(model.getType()) && !"1".equals(joinDoctorDayState)) {
                        goSettingLayout.setVisibility(View.VISIBLE);
                    } else {
                        goSettingLayout.setVisibility(View.GONE);
                    }
                } else {
                    mGo_to_apply_layout.setVisibility(View.VISIBLE);
                    mActivity_sign_up_layout.setVisibility(View.GONE);
                    rightTextView.setVisibility(View.GONE);
                    // The love-point figure is the fixed string "1000", not a value from the
                    // model.
                    initSignUpLayout("1000", projectsModel.getTitle(), model.getDonateSingle());
                }
                donationRecord.setVisibility(View.GONE);
                mActivity_ongoing_layout.setVisibility(View.GONE);
                mActivity_close_layout.setVisibility(View.GONE);
                break;
            case 1://进行中
                mActivity_ongoing_layout.setVisibility(View.VISIBLE);
                rightTextView.setVisibility(View.VISIBLE);
                tvState.setText("进行中");
                layout_status.setBackgroundColor(Color.parseColor("#97c800"));
                // The consult list is refetched on every load. The loading state and empty message
                // are set only on INIT, so a refresh keeps the current rows visible until the new
                // list arrives.
                mPresenter.getDataList(activityId);
                if (LoadStatus.DataReqType.INIT.equals(dataReqType)) {
                    mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
                    mLoadStatusView.updateEmptyDataMessage("您还没有收到任何咨询哦！");
                }
                donationRecord.setVisibility(View.VISIBLE);
                mActivity_close_layout.setVisibility(View.GONE);
                mActivity_sign_up_layout.setVisibility(View.GONE);
                mGo_to_apply_layout.setVisibility(View.GONE);
                break;
            case 2://已结束
                mActivity_ongoing_layout.setVisibility(View.VISIBLE);
                rightTextView.setVisibility(View.GONE);
                tvState.setText("已结束");
                layout_status.setBackgroundColor(Color.parseColor("#c5c5c5"));
                mPresenter.getDataList(activityId);
                if (LoadStatus.DataReqType.INIT.equals(dataReqType)) {
                    mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
                    mLoadStatusView.updateEmptyDataMessage("本期活动未收到任何咨询！");
                }
                mActivity_close_layout.setVisibility(View.GONE);
                mActivity_sign_up_layout.setVisibility(View.GONE);
                mGo_to_apply_layout.setVisibility(View.GONE);
                donationRecord.setVisibility(View.VISIBLE);
                break;
            case 3://已关闭
                mActivity_close_layout.setVisibility(View.VISIBLE);
                rightTextView.setVisibility(View.VISIBLE);
                initCloseLayout(model.getActivityStopReason());
                tvState.setText("已关闭");
                layout_status.setBackgroundColor(Color.parseColor("#c5c5c5"));
                mActivity_ongoing_layout.setVisibility(View.GONE);
                mActivity_sign_up_layout.setVisibility(View.GONE);
                mGo_to_apply_layout.setVisibility(View.GONE);
                donationRecord.setVisibility(View.GONE);
                break;
        }

        // Sharing is offered for statuses 0, 1 and 2. Status -1 uses the sign-up panels but still
        // hides the share button, as does 3.
        if (model.getStatus() == 0 || model.getStatus() == 1 || model.getStatus() == 2) {
            mShareTv.setVisibility(View.VISIBLE);
        } else {
            mShareTv.setVisibility(View.GONE);
        }
        // Hiding the loading image marks that the first load is done. onResume checks this to
        // choose between the loading image and the submit dialog.
        loadingImage.setVisibility(View.GONE);
        mPatients_questions_time.setText(model.getActivityBeginToEndTime());
        mDoctor_answer_time.setText(model.getDrAnswerBeginToEndTime());
        mExposure_num.setText(StringUtil.getExposureNum(model.getExposureCount()));
        mPatients_num.setText(model.getGetPatientCount());
        mMoney_num.setText(model.getDonateAmount());
        mExperience_num.setText(model.getLovePoint());
        // These views are only ever hidden, never shown again on this screen. Once a load reports
        // no donation, they stay hidden for this activity instance.
        if (!model.isHasDonation()) {
            donationLayout.setVisibility(View.GONE);
            donationData.setVisibility(View.GONE);
        }

        //捐赠项目数据
        IAskImageLoader.displayImage(projectsModel.getPic_url(), mDonate_project_picture, R.drawable.icon_default_ad);
        IAskImageLoader.displayImage(projectsModel.getPlatform_pic_url(), mDonate_project_platform, R.drawable.icon_default_ad);
        mDonate_project_name.setText(projectsModel.getTitle());
        // Appends the 5-character link text "查看详情>" and colors exactly those 5 characters. For
        // example, content 20 characters long gets a span from 20 to 25.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(projectsModel.getContent() + "查看详情>");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        stringBuilder.setSpan(foregroundColorSpan, projectsModel.getContent().length(), projectsModel.getContent().length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDonate_project_content.setText(stringBuilder);

        //赞助商
        if (BeanUtils.isNotEmpty(model.getSponsorModels()) && model.getSponsorModels().size() > 0) {
            tvSponsor.setVisibility(View.VISIBLE);
            sponsorList.setVisibility(View.VISIBLE);
            sponsorData.clear();
            sponsorData.addAll(model.getSponsorModels());
            sponsorAdapter.notifyDataSetChanged();
        } else {
            tvSponsor.setVisibility(View.GONE);
            sponsorList.setVisibility(View.GONE);
        }

        //明星医院
        if (BeanUtils.isNotEmpty(model.getStarModels()) && model.getStarModels().size() > 0) {
            tvStar.setVisibility(View.VISIBLE);
            starList.setVisibility(View.VISIBLE);
            starData.clear();
            starData.addAll(model.getStarModels());
            starAdapter.notifyDataSetChanged();
        } else {
            tvStar.setVisibility(View.GONE);
            starList.setVisibility(View.GONE);
        }

    }


    /**
     * For ongoing (1) and ended (2) activities, the details start collapsed, matching the collapse
     * branch in onClick. The title gets a trailing "。", and the span from length-1 to length puts
     * the type icon over that last character. For example, "ABCD" becomes "ABCD。" with the icon
     * over index 4. Types without an icon keep the plain "。".
     */
    public final void initDataAndLayout(LoveActivityModel model) {
        if (BeanUtils.isNotEmpty(model)) {
            if (2 == model.getStatus() || 1 == model.getStatus()) {
                mDetailsPicLayout.setVisibility(View.GONE);
                mDetails_pic.setVisibility(View.GONE);
                mDetails_content.setVisibility(View.GONE);
                questionsLayout.setVisibility(View.GONE);
                answerLayout.setVisibility(View.GONE);
                mDetails_shrink_hint.setText("查看详情");
                Drawable drawable = getResources().getDrawable(R.mipmap.consult_bottom, null);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mDetails_shrink_hint.setCompoundDrawables(null, null, drawable, null);
            }
            activityTitle = model.getTitle();
            IAskImageLoader.displayImage(model.getImgUrl(), mDetails_pic, R.drawable.icon_default_ad);
            Drawable topDrawable = null;
            StringBuffer buffer = new StringBuffer(model.getTitle());
            buffer.append("。");
            SpannableString spannableString = new SpannableString(buffer);
            // Only CLINICDAY, HEALTHDAY and DOCTORDAY assign an icon. Other types get no icon
            // span.
            switch (model.getType()) {
                case "CLINICDAY":
                    topDrawable = ContextCompat.getDrawable(this, R.mipmap.clinic_day_icon);
                    break;
                case "HEALTHDAY"://健康日
                    topDrawable = ContextCompat.getDrawable(this, R.mipmap.health_day_icon);
                    break;
                case "DOCTORDAY"://爱心医生日
                    topDrawable = ContextCompat.getDrawable(this, R.mipmap.love_doctor_day_icon);
                    break;
            }
            if (topDrawable != null) {
                // The left bound of 10 shifts the icon right inside its span. The right and bottom
                // bounds use the drawable's intrinsic size.
                topDrawable.setBounds(10, 0, topDrawable.getIntrinsicWidth(), topDrawable.getIntrinsicHeight());
                spannableString.setSpan(new MiddleImageSpan(topDrawable), buffer.toString().length() - 1, buffer.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mDetails_title.setText(spannableString);
            mDetails_content.setText(model.getDesc());
        }
    }

    @Override
    public void getDataListSucceed(List<ConsultListModel> dataList) {
        // Sets NORMAL first, then switches to EMPTY when the list has no rows, so the status view
        // shows the empty message set in getDataSucceed.
        mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
        if (BeanUtils.isEmpty(dataList)) {
            mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);
        }
        this.dataList.clear();
        this.dataList.addAll(dataList);
        consultAdapter.notifyDataSetChanged();
    }

    @Override
    public void getError(ErrorItem error) {
        // Errors go to the base activity's shared error handler. No view state is changed here.
        handleErrorAction(error);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the row from the list's own adapter. Non-null rows open the consult detail screen
        // with the consult ID and the fixed type "DR_ADVICE".
        ConsultListModel item = (ConsultListModel) parent.getAdapter().getItem(position);
        if (item != null) {
            Bundle bundle = new Bundle();
            bundle.putString("CONSULT_ID", item.getId());
            bundle.putString("CONSULT_TYPE", "DR_ADVICE");
            ARouter.getInstance().build("/consult/ConsultDetailActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to the injected Weibo service after the base activity has
        // handled it. weiBoSer must have been injected by then.
        weiBoSer.onWeiBoActivityResult(this, requestCode, resultCode, data);
    }
}
