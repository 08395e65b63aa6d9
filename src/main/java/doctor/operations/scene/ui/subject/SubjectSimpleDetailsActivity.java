/*
 * Shows a summary of one activity, found by trading id, and the doctor's status in it. initView
 * binds views, hides every status area and sets up the description WebView, and initData creates
 * the presenter. On each resume a loading dialog may appear and details for tradingId are
 * requested again. onSuccess fills the title, description, end time, article type, HTML
 * description, a status-specific layout and a styled reward. Both the bottom button and the look
 * button open the full details screen for the same tradingId, and onNewIntent swaps tradingId so
 * the next resume loads the new item.
 */
package doctor.operations.scene.ui.subject;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;

import doctor.operations.scene.BaseSceneActivity;
import doctor.operations.scene.R;
import doctor.operations.scene.model.SubjectTradeSimpleModel;
import doctor.operations.scene.presenter.subject.SubjectContract;
import doctor.operations.scene.presenter.subject.SubjectPresenter;
import doctor.operations.scene.widgets.SceneWebView;

/**
 * @desc 业务管理(活动) SubjectSimpleDetailsActivity
 */
@Route(path = "/scene/SubjectSimpleDetailsActivity")
public class SubjectSimpleDetailsActivity extends BaseSceneActivity implements View.OnClickListener, SubjectContract.SimpleTradeDetailsView {

    /**
     * Same view as imageLoad (both scene_load_image). Its visibility decides whether onResume
     * shows the loading dialog.
     */
    public ImageView mLoadImage;
    /**
     * Null until setPresenter runs, and onResume skips the request while it is empty.
     */
    public SubjectContract.Presenter mPersenter;
    /**
     * Read from the "trading_id" extra in initView and replaced in onNewIntent. It is sent to the
     * presenter and passed on to the details screen.
     */
    public String tradingId;
    public TextView tvButton;
    public TextView tvActiveTitle, tvActiveContent, tvReward, tvSignUpTime;
    public LinearLayout stateLayout;
    public ImageView ivBottomImage;
    public TextView stateContent;
    public TextView submitText;
    public RelativeLayout rlBottomLayout;
    public TextView lookButton;
    public ImageView imageLoad;
    /**
     * Same view as tvButton (scene_button), so text and click listeners set through either field
     * act on one button.
     */
    public TextView submitButton;
    public RelativeLayout layoutSubject;
    public TextView signUpText;
    public ImageView ivStateImage;
    public SceneWebView operationDescriptionWb;
    public TextView articleTypeContent;
    public LinearLayout layoutDescription;

    @Override
    public int getLayout_id() {
        return R.layout.scene_activity_event_details;
    }

    @Override
    public void initView() {
        layoutSubject = getView(R.id.scene_layout_subject);
        layoutSubject.setVisibility(View.VISIBLE);
        submitButton = getView(R.id.scene_button);
        imageLoad = getView(R.id.scene_load_image);
        submitText = getView(R.id.scene_bottom_text);
        submitText.setText(getResources().getString(R.string.scene_subject_please_end_complete));
        imageLoad.setVisibility(View.GONE);
        submitButton.setOnClickListener(this);
        tradingId = getIntent().getStringExtra("trading_id");
        mTitleBar = getView(R.id.scene_my_resources_title);
        tvButton = getView(R.id.scene_button);
        tvButton.setText(getResources().getString(R.string.scene_go_complete));
        tvActiveTitle = getView(R.id.scene_trading_title);
        tvActiveContent = getView(R.id.scene_trading_description);
        tvReward = getView(R.id.scene_trading_reward);
        tvSignUpTime = getView(R.id.scene_trading_time);
        stateLayout = getView(R.id.scene_bottom);
        ivBottomImage = getView(R.id.scene_image);
        stateContent = getView(R.id.scene_content);
        rlBottomLayout = getView(R.id.scene_bottom_layout);
        lookButton = getView(R.id.scene_tv_look);
        mLoadImage = getView(R.id.scene_load_image);
        signUpText = getView(R.id.scene_trading_time_hint);
        signUpText.setText(getResources().getString(R.string.scene_subject_end_time));
        ivStateImage = getView(R.id.scene_state_image);
        operationDescriptionWb = getView(R.id.scene_description_web);
        articleTypeContent = getView(R.id.scene_article_type_text);
        layoutDescription = getView(R.id.operation_description_layout);
        // Status areas stay hidden until onSuccess chooses which to show for doctorStatus.
        stateLayout.setVisibility(View.GONE);
        rlBottomLayout.setVisibility(View.GONE);
        lookButton.setVisibility(View.GONE);
        ivBottomImage.setVisibility(View.GONE);
        lookButton.setOnClickListener(this);
        tvButton.setOnClickListener(this);

        mTitleBar.getCommonLeftIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The WebView is configured here, before onSuccess loads any HTML into it.
        initWebView();
    }

    @Override
    public void initData() {
        new SubjectPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // initView and onSuccess both hide this view, so the dialog normally appears. getError or
        // onSuccess closes it.
        if (mLoadImage.getVisibility() == View.GONE) {
            showCommonSubmitDialog();
        }
        // Reloads on every resume, so returning from the details screen refreshes the status.
        if (BeanUtils.isNotEmpty(mPersenter))
            mPersenter.getSimpleDetails(tradingId);
    }

    @Override
    public void onClick(View v) {
        // Both buttons open the same full details screen for the current tradingId.
        if (v.getId() == R.id.scene_button || v.getId() == R.id.scene_tv_look) {
            ARouter.getInstance().build("/scene/SubjectDetailsActivity").withString("trading_id",
                    tradingId).navigation();
        }
    }


    /***
     * 初始化H5显示内容
     */
    private void initWebView() {
        // Reserves at least 300 pixels before the content loads.
        operationDescriptionWb.setMinimumHeight(300);
        operationDescriptionWb.getSettings().setDefaultTextEncodingName("utf-8");
        operationDescriptionWb.getSettings().setSupportZoom(true);      //支持缩放
        operationDescriptionWb.getSettings().setUseWideViewPort(true);  //将图片调整到适合WebView的大小
        operationDescriptionWb.getSettings().setJavaScriptEnabled(true);// 能够执行Javascript脚本
        // 开启DOM storage API 功能
        operationDescriptionWb.getSettings().setDomStorageEnabled(true);
        operationDescriptionWb.getSettings().setUseWideViewPort(true);
        operationDescriptionWb.getSettings().setLoadWithOverviewMode(true);
        operationDescriptionWb.getSettings().setUseWideViewPort(true);
        // Of the two setSupportZoom calls this later one, false, is the one in effect.
        operationDescriptionWb.getSettings().setSupportZoom(false);
        operationDescriptionWb.getSettings().setBuiltInZoomControls(false);
        operationDescriptionWb.getSettings().setPluginState(WebSettings.PluginState.ON);
        // TEXT_AUTOSIZING lets the WebView enlarge small text to stay readable on narrow screens.
        operationDescriptionWb.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

        operationDescriptionWb.setBackgroundColor(Color.TRANSPARENT);// 设置背景色
        operationDescriptionWb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading tapped links, so the description
                // never navigates away.
                return true;
            }
        });

        operationDescriptionWb.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Console messages get the default handling.
                return super.onConsoleMessage(consoleMessage);
            }
        });
    }

    @Override
    public void setPresenter(SubjectContract.Presenter presenter) {
        mPersenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void getError(ErrorItem item) {
        dismissCommonSubmiDialog();
        handleErrorAction(item);
    }

    @Override
    public void onSuccess(SubjectTradeSimpleModel simpleModel) {
        dismissCommonSubmiDialog();
        // An empty model only closes the dialog, leaving earlier content and visibility as they
        // were.
        if (BeanUtils.isEmpty(simpleModel))
            return;

        mLoadImage.setVisibility(View.GONE);
        tvActiveTitle.setText(simpleModel.getTaskTitle());
        tvActiveContent.setText(simpleModel.getTaskDescription());
        tvSignUpTime.setText(simpleModel.getTaskEndTime());
        articleTypeContent.setText(simpleModel.getArticleType());
        // The description block is hidden when empty, yet loadHtmlData still runs and loads its
        // fallback text into the hidden WebView.
        if (StringUtils.isEmpty(simpleModel.getActionDescription()))
            layoutDescription.setVisibility(View.GONE);

        //html
        loadHtmlData(simpleModel.getActionDescription());

        //医生的活动状态，为空时按未完成处理
        int doctorStatus = StringUtils.isNotEmpty(simpleModel.getDoctorStatus()) ? Integer.parseInt(simpleModel.getDoctorStatus()) : 4;
        // An empty status counts as 4 (not completed). Text that is not a number makes
        // Integer.parseInt throw NumberFormatException. Values without a case leave the layout as
        // initView or an earlier call set it. Only status 2 shows the bottom submit bar; every
        // other case shows the look button and the state image instead.
        switch (doctorStatus) {
            case 2: //已经参与，显示提交完成按钮
                lookButton.setVisibility(View.GONE);
                rlBottomLayout.setVisibility(View.VISIBLE);
                stateLayout.setVisibility(View.GONE);
                ivStateImage.setVisibility(View.GONE);
                break;
            case 3: //等待确认
                lookButton.setVisibility(View.VISIBLE);
                rlBottomLayout.setVisibility(View.GONE);
                stateLayout.setVisibility(View.VISIBLE);
                ivStateImage.setVisibility(View.VISIBLE);
                ivStateImage.setImageResource(R.mipmap.scene_to_be_confirmed);
                ivBottomImage.setVisibility(View.GONE);
                stateContent.setText(getResources().getString(R.string.scene_subject_complete_wait_confirm));
                break;
            case 4: //未完成
                lookButton.setVisibility(View.VISIBLE);
                rlBottomLayout.setVisibility(View.GONE);
                stateLayout.setVisibility(View.VISIBLE);
                ivStateImage.setVisibility(View.VISIBLE);
                ivStateImage.setImageResource(R.mipmap.scene_no_complete);
                ivBottomImage.setVisibility(View.VISIBLE);
                ivBottomImage.setImageResource(R.mipmap.scene_no_mark);
                // The reason from the model is put inside 【】 within a fixed notice.
                stateContent.setText("很遗憾，您由于【" + simpleModel.getNoCompleteReason() + "】未完成本次活动，不能获取相应奖励，请知悉！");
                break;
            case 5: //待结算
                lookButton.setVisibility(View.VISIBLE);
                rlBottomLayout.setVisibility(View.GONE);
                stateLayout.setVisibility(View.VISIBLE);
                ivStateImage.setVisibility(View.VISIBLE);
                ivStateImage.setImageResource(R.mipmap.scene_to_be_settled);
                ivBottomImage.setVisibility(View.GONE);
                stateContent.setText(getResources().getString(R.string.scene_subject_balance_content));
                break;
            case 6: //结算完成
                lookButton.setVisibility(View.VISIBLE);
                rlBottomLayout.setVisibility(View.GONE);
                stateLayout.setVisibility(View.VISIBLE);
                ivStateImage.setVisibility(View.VISIBLE);
                ivStateImage.setImageResource(R.mipmap.scene_has_been_settled);
                ivBottomImage.setVisibility(View.VISIBLE);
                ivBottomImage.setImageResource(R.mipmap.scene_trading_ic_state);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("恭喜您，经业务人员确认，您在本次活动");
                // For rewards "A" and "B" and a total of 50, the text reads
                // …本次活动【A】【B】被确认完成，结算金额【50】已打入…. With no reward list the reward brackets are
                // skipped.
                if (BeanUtils.isNotEmpty(simpleModel.getRewardList()))
                    for (int i = 0; i < simpleModel.getRewardList().size(); i++) {
                        stringBuilder.append("【" + simpleModel.getRewardList().get(i).getReward() + "】");
                    }
                stringBuilder.append("被确认完成，结算金额").append("【").append(simpleModel.getTotalGold()).append("】").append("已打入您的钱包账户，请注意查收");
                stateContent.setText(stringBuilder.toString());
                break;
            case 7: //活动已过期
                lookButton.setVisibility(View.VISIBLE);
                rlBottomLayout.setVisibility(View.GONE);
                stateLayout.setVisibility(View.VISIBLE);
                ivStateImage.setVisibility(View.VISIBLE);
                ivStateImage.setImageResource(R.mipmap.scene_has_been_expired);
                ivBottomImage.setVisibility(View.GONE);
                stateContent.setText(getResources().getString(R.string.scene_subject_trade_over_content));
                break;
            case 8: //活动已关闭
                lookButton.setVisibility(View.VISIBLE);
                rlBottomLayout.setVisibility(View.GONE);
                stateLayout.setVisibility(View.VISIBLE);
                ivStateImage.setVisibility(View.VISIBLE);
                ivStateImage.setImageResource(R.mipmap.scene_has_been_close);
                ivBottomImage.setVisibility(View.GONE);
                // The close reason from the model is put inside 【】 within a fixed notice.
                stateContent.setText("尊敬的医生，我们很抱歉的通知您，由于【" + simpleModel.getCloseReason() + "】本次活动已被关闭，请知悉。");
                break;
        }
        // Skipped when reward is empty, leaving tvReward unchanged.
        if (StringUtils.isNotEmpty(simpleModel.getReward())) {
            StringBuffer rewardBuffer = new StringBuffer();
            rewardBuffer.append(simpleModel.getReward()).append("元");
            // For reward "20" the text is "20元". The span covers indices 2 to 3, so only the unit
            // character gets the style, and SPAN_EXCLUSIVE_EXCLUSIVE keeps it from growing over
            // inserted text.
            SpannableString spannableString = new SpannableString(rewardBuffer);
            // style only the trailing unit character
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.scene_trading_index_style), simpleModel.getReward().length(),
                    simpleModel.getReward().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvReward.setText(spannableString);
        }

    }

    /**
     * Wraps the description in a minimal page. The viewport meta fits the device width and blocks
     * user scaling, and CSS caps images at 100% width and breaks long words. Empty content is
     * replaced by a fixed welcome text.
     */
    private void loadHtmlData(String content) {
        String html = content;
        if (BeanUtils.isEmpty(html))
            html = "爱问医生欢迎您";
        StringBuffer htmlString = new StringBuffer();
        htmlString.append("<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">")
                .append(" <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body><div  style=\"word-break:break-all; word-wrap:break-word;\">").
                append(html).append("</div></body></html>");

        // A null base URL means the page has no base for resolving relative links or images.
        operationDescriptionWb.loadDataWithBaseURL(null, htmlString.toString(), "text/html", "charset=UTF-8", null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so tradingId is updated and the
        // onResume that follows fetches the new item.
        setIntent(intent);
        tradingId = getIntent().getStringExtra("trading_id");
    }
}
