/*
 * Shows a summary of one trading activity chosen by the "trading_id" intent extra. initView binds
 * the widgets, hides the status and action areas and configures the description WebView. initData
 * creates a TradingPresenter, which registers itself through setPresenter, and every onResume asks
 * it for the details again. The result comes back through setSimpleDetailsData, which fills the
 * texts, loads the HTML description and picks the bottom bar or the status panel from
 * doctorStatus; failures come back through getError. Both action buttons open the full details
 * screen with the same id, and onNewIntent swaps that id so the next onResume loads the new
 * activity.
 */
package doctor.operations.scene.ui.trading;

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
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;

import doctor.operations.scene.BaseSceneActivity;
import doctor.operations.scene.R;
import doctor.operations.scene.api.trading.data.ActiveDetailsResult;
import doctor.operations.scene.presenter.trading.TradingContract;
import doctor.operations.scene.presenter.trading.TradingPresenter;
import doctor.operations.scene.widgets.SceneWebView;

/**
 * 活动详情
 *
 */
@Route(path = "/scene/ActiveSimpleDetailsActivity")
public class ActiveSimpleDetailsActivity extends BaseSceneActivity implements View.OnClickListener, TradingContract.DetailsSimpleView {
    public TextView tvButton;
    public TextView tvActiveTitle;
    public TextView tvActiveContent;
    public TextView tvReward;
    public TextView tvSignUpTime;
    public LinearLayout stateLayout;
    public RelativeLayout rlBottomLayout;
    public ImageView mLoadImage;
    public TextView lookButton;
    /**
     * 查看活动详情需要的trading_id
     */
    public String tradingId;
    public TextView bottonText;
    public ImageView ivStateImage;
    public TextView stateContent;
    public ImageView ivBottomImage;
    public TextView signUpText;
    public SceneWebView operationDescriptionWb;
    /**
     * Stays null until setPresenter runs, which is why onResume checks it before requesting data.
     */
    public TradingContract.Presenter mPersenter;

    @Override
    public int getLayout_id() {
        return R.layout.scene_activity_event_details;
    }

    @Override
    public void initView() {
        // The id is read as it is; a missing extra leaves it null and it is still passed to the
        // presenter.
        tradingId = getIntent().getStringExtra("trading_id");
        mTitleBar = (DoctorTitleBar) getView(R.id.scene_my_resources_title);
        tvButton = (TextView) getView(R.id.scene_button);
        tvActiveTitle = (TextView) getView(R.id.scene_trading_title);
        tvActiveContent = (TextView) getView(R.id.scene_trading_description);
        tvReward = (TextView) getView(R.id.scene_trading_reward);
        tvSignUpTime = (TextView) getView(R.id.scene_trading_time);
        stateLayout = (LinearLayout) getView(R.id.scene_bottom);
        ivBottomImage = (ImageView) getView(R.id.scene_image);
        stateContent = (TextView) getView(R.id.scene_content);
        rlBottomLayout = (RelativeLayout) getView(R.id.scene_bottom_layout);
        bottonText = (TextView) getView(R.id.scene_bottom_text);
        lookButton = (TextView) getView(R.id.scene_tv_look);
        mLoadImage = (ImageView) getView(R.id.scene_load_image);
        signUpText = (TextView) getView(R.id.scene_trading_time_hint);
        ivStateImage = (ImageView) getView(R.id.scene_state_image);
        operationDescriptionWb = (SceneWebView) getView(R.id.scene_description_web);
        // Status panel, action bar and look button start hidden, so nothing shows until a result
        // picks what to display.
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
        // The WebView is configured here, before any result can call loadHtmlData.
        initWebView();

    }

    @Override
    public void initData() {
        // the presenter registers itself through setPresenter
        new TradingPresenter(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // mLoadImage is hidden only after the first successful result, so the dialog appears on
        // later refreshes and not on the first load.
        if (mLoadImage.getVisibility() == View.GONE) {
            showCommonSubmitDialog();
        }
        // Skips the request when no presenter has been registered yet; the details are refetched
        // on every resume, not only once.
        if (BeanUtils.isNotEmpty(mPersenter))
            mPersenter.getSimpleDetails(tradingId);
    }

    @Override
    public void onClick(View v) {
        // Both the action button and the look button open the same full details route with the
        // current tradingId.
        if (v.getId() == R.id.scene_button || v.getId() == R.id.scene_tv_look) {
            //查看活动详情,去报名
            ARouter.getInstance().build("/scene/ActiveDetailsActivity").withString("trading_id", tradingId).navigation();
        }
    }

    @Override
    public void setPresenter(TradingContract.Presenter presenter) {
        mPersenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void getError(ErrorItem errorItem) {
        // Dismissing here and in setSimpleDetailsData closes the dialog shown in onResume whether
        // the request fails or succeeds.
        dismissCommonSubmiDialog();
        handleErrorAction(errorItem);
    }

    @Override
    public void setSimpleDetailsData(ActiveDetailsResult result) {
        //显示详情
        dismissCommonSubmiDialog();
        mLoadImage.setVisibility(View.GONE);
        tvActiveTitle.setText(result.title);
        tvActiveContent.setText(result.description);
        loadHtmlData(result.taskDescribeDetailed);
        // Statuses 1 and 2 show the bottom action bar and hide the status panel; 5 to 9 (except 3
        // and 4, which have no case) hide the bar and show the panel with an image and a message.
        // Any other value changes no visibility, and a view a case does not set keeps whatever an
        // earlier result or initView left.
        switch (result.doctorStatus) {
            case 1:
                lookButton.setVisibility(View.GONE);
                stateLayout.setVisibility(View.GONE);
                // Status 1 shows the sign-up deadline from joinTime; the other statuses show
                // endTime, except 9, which also uses joinTime.
                tvButton.setText("去报名");
                signUpText.setText("报名截止时间：");
                bottonText.setVisibility(View.GONE);
                rlBottomLayout.setVisibility(View.VISIBLE);
                tvSignUpTime.setText(result.joinTime);
                break;
            case 2:
                //已报名未完成
                lookButton.setVisibility(View.GONE);
                rlBottomLayout.setVisibility(View.VISIBLE);
                stateLayout.setVisibility(View.GONE);
                ivStateImage.setImageResource(R.mipmap.scene_to_be_completed);
                tvButton.setText("立即完成");
                signUpText.setText("活动结束时间：");
                // The extra bottom text is shown only for status 2.
                bottonText.setVisibility(View.VISIBLE);
                tvSignUpTime.setText(result.endTime);
                break;
            case 5:
                //待确认收益
                rlBottomLayout.setVisibility(View.GONE);
                ivStateImage.setImageResource(R.mipmap.scene_to_be_settled);
                stateLayout.setVisibility(View.VISIBLE);
                // For statuses 5, 6 and 8 the look button stays visible so the user can still
                // reach the full details screen.
                lookButton.setVisibility(View.VISIBLE);
                stateContent.setText("3个工作日内客服会对您做的活动做确认，若确认已完成，系统会为您结算本次活动的奖励！");

                signUpText.setText("活动结束时间：");
                tvSignUpTime.setText(result.endTime);
                break;
            case 6:
                //已结算
                ivStateImage.setImageResource(R.mipmap.scene_has_been_settled);
                rlBottomLayout.setVisibility(View.GONE);
                stateLayout.setVisibility(View.VISIBLE);
                lookButton.setVisibility(View.VISIBLE);
                ivBottomImage.setVisibility(View.VISIBLE);
                ivBottomImage.setImageResource(R.mipmap.scene_trading_ic_state);
                signUpText.setText("活动结束时间：");
                tvSignUpTime.setText(result.endTime);
                // Each reward is wrapped in its own brackets, e.g. rewardList ["A","B"] and
                // totalGold 10 give "…您本次活动【A】【B】被确认完成，结算金额【10】已打入…".
                StringBuilder builder = new StringBuilder();
                builder.append("恭喜您，经业务人员确认，您本次活动");
                for (int i = 0; i < result.rewardList.size(); i++) {
                    builder.append("【").append(result.rewardList.get(i)).append("】");
                }
                builder.append("被确认完成，结算金额")
                        .append("【").append(result.totalGold).append("】")
                        .append("已打入您的钱包账户，请注意查收");
                stateContent.setText(builder.toString());
                break;
            case 7:
                //已过期
                rlBottomLayout.setVisibility(View.GONE);
                ivStateImage.setImageResource(R.mipmap.scene_has_been_expired);
                stateLayout.setVisibility(View.VISIBLE);
                lookButton.setVisibility(View.GONE);
                ivBottomImage.setVisibility(View.GONE);

                stateContent.setText("很遗憾，报名时间已截止，本活动已过期，期待与您下次合作！");
                signUpText.setText("活动结束时间：");

                tvSignUpTime.setText(result.endTime);
                break;
            case 8:


                rlBottomLayout.setVisibility(View.GONE);
                ivStateImage.setImageResource(R.mipmap.scene_has_been_close);
                stateLayout.setVisibility(View.VISIBLE);
                lookButton.setVisibility(View.VISIBLE);
                ivBottomImage.setVisibility(View.GONE);

                // closeReason is inserted between the brackets as received.
                stateContent.setText("尊敬的医生，我们很抱歉的通知您，由于【" + result.closeReason + "】本次活动已被关闭，请知悉。");
                signUpText.setText("活动结束时间：");

                tvSignUpTime.setText(result.endTime);
                break;
            case 9:
                //名额已满
                lookButton.setVisibility(View.GONE);
                ivStateImage.setImageResource(R.mipmap.scene_quota_is_full);
                rlBottomLayout.setVisibility(View.GONE);
                stateLayout.setVisibility(View.VISIBLE);
                stateContent.setText("很抱歉，本次活动参与名额已满，如参与名额增加，欢迎您再次报名！");
                signUpText.setText("报名截止时间：");
                tvSignUpTime.setText(result.joinTime);
                break;
        }

        // The reward text is rewardNum followed by the unit character, e.g. "50" gives "50元".
        StringBuffer buffer = new StringBuffer().append(result.rewardNum).append("元");
        SpannableString spannableString = new SpannableString(buffer);
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(mContext, R.style.scene_trading_index_style);
        // The span runs from rewardNum.length() to one past it, so only the unit character gets
        // the index style; for "50元" that is range 2 to 3.
        spannableString.setSpan(textAppearanceSpan, result.rewardNum.length(), result.rewardNum.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvReward.setText(spannableString);
    }

    /**
     * Some settings are set more than once; the last call wins.
     */
    private void initWebView() {
        operationDescriptionWb.setMinimumHeight(300);
        operationDescriptionWb.getSettings().setDefaultTextEncodingName("utf-8");
        operationDescriptionWb.getSettings().setSupportZoom(true);
        operationDescriptionWb.getSettings().setUseWideViewPort(true);
        operationDescriptionWb.getSettings().setJavaScriptEnabled(true);
        operationDescriptionWb.getSettings().setDomStorageEnabled(true);
        //适应内容大小
        operationDescriptionWb.getSettings().setUseWideViewPort(true);
        operationDescriptionWb.getSettings().setLoadWithOverviewMode(true);
        //适应内容大小
        operationDescriptionWb.getSettings().setUseWideViewPort(true);
        // Overrides the earlier setSupportZoom(true), so zooming stays off together with the
        // built-in zoom controls.
        operationDescriptionWb.getSettings().setSupportZoom(false);
        operationDescriptionWb.getSettings().setBuiltInZoomControls(false);
        operationDescriptionWb.getSettings().setPluginState(WebSettings.PluginState.ON);

        // TEXT_AUTOSIZING lets the WebView scale text paragraphs for readability on the narrow
        // screen.
        operationDescriptionWb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

        // A transparent colour lets the page background show through the WebView.
        operationDescriptionWb.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        // Returning true cancels every navigation, so tapping a link in the description leaves the
        // injected page in place.
        operationDescriptionWb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });

        // Console messages are only passed on to the default handling.
        operationDescriptionWb.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });

    }


    /**
     * Wraps the description fragment in a full page whose viewport matches the device width, whose
     * images shrink to at most the screen width and whose long words wrap; an empty description is
     * replaced by a fixed greeting.
     */
    private void loadHtmlData(String html) {
        if (BeanUtils.isEmpty(html)) {
            html = "爱问医生欢迎您";
        }
        StringBuffer sb = new StringBuffer();
        sb.append(html);
        String htmlTxt = "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; " +
                "height:auto;}</style></head><body>" +
                "<div  style=\"word-break:break-all; word-wrap:break-word;\">"
                + sb.toString() + "</div></body></html>";
        // A null base URL means relative links and images in the fragment have no base to resolve
        // against.
        operationDescriptionWb.loadDataWithBaseURL(null, htmlTxt, "text/html", "charset=UTF-8", null);
    }

    /**
     * Only the id is replaced here; the reload for it happens in onResume, which follows
     * onNewIntent when the activity is brought back to the front.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        tradingId = getIntent().getStringExtra("trading_id");

    }
}
