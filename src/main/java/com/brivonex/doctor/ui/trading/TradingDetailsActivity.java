/*
 * Shows the details of one trading activity whose id arrives in the "trading_id" extra, and lets
 * the user sign up for it or complete it. Each onResume asks the presenter for details.
 * getDataSuccess then draws the reward, the status-specific banner and button, and either an HTML
 * description in a WebView or, for type "1", a further presenter request whose Weibo content
 * onInitSuccess renders. The bottom button, the authorization dialog and the sign-up and error
 * callbacks share tradingModel, signOrComplete and needAuthorization. Leaving the screen returns
 * the id and latest status to the caller.
 */
package com.brivonex.doctor.ui.trading;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.TradingModel;
import com.brivonex.doctor.api.trading.data.TradingBlogResult;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.presenter.trading.TradingContract;
import com.brivonex.doctor.presenter.trading.TradingPresenter;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.ui.adapter.FilletImageAdapter;
import com.brivonex.doctor.commonlibrary.widgets.DoctorWebView;
import com.brivonex.doctor.ui.widgets.dialog.AuthorizationBusinessActivityDialog;
import com.brivonex.doctor.ui.widgets.dialog.ConfirmDialog;

/**
 * The ARouter path is how other screens open this activity. The class is both the presenter's
 * DetailsView callback target and the click handler for the bottom button.
 */
@Route(path = "/app/TradingDetailsActivity")
public class TradingDetailsActivity extends BaseDoctorActivity implements TradingContract.DetailsView, View.OnClickListener {
    public TextView hintTv;
    public TextView titleTv;
    public TextView descriptionTv;
    public TextView rewardTv;
    public TextView timeHintTv;
    public TextView timeTv;
    public TextView bottomBt;
    public LinearLayout secondHintLayout;
    public ImageView hintImage;
    public TextView hintTvTwo;
    public LinearLayout operationDescriptionLayout;
    public DoctorWebView operationDescriptionWb;
    public ImageView loadImage;
    public LinearLayout weiBoDescriptionLayout;
    public TextView weiboDescriptionTitle;
    public TextView addText;
    public TextView addTextHint;
    public GridView imageGrid;
    public TextView forwardContent;
    public View line;
    public TextView twoAddHint;

    /**
     * True means the bottom button signs up, and false means it starts the completion flow chosen
     * by tradingModel's type. It is set from status "1" or "2" in getDataSuccess and cleared by
     * signUpSuccess.
     */
    public boolean signOrComplete = true;
    /**
     * This is the last model received from getDataSuccess. signUpSuccess and getError change its
     * status locally so the result returned on exit reflects them without a reload.
     */
    public TradingModel tradingModel;
    /**
     * Starts true, so a click before any data arrives shows the authorization dialog. It is
     * recomputed from the model and cleared once authorizationOnSuccess reports true.
     */
    public boolean needAuthorization = true;
    /**
     * The activity id is sent with every presenter call and returned to the caller on exit.
     */
    public String id;
    public TradingContract.Presenter mPresenter;
    /**
     * Created on first use in showAuthorizationDialog and reused afterwards, so it may be null
     * until then.
     */
    public AuthorizationBusinessActivityDialog mAuthorizationBusinessActivityDialog;
    public ImageView statusImage;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadImage must already be bound when super.onCreate returns, since it is dereferenced
        // here. The loading image stays visible until the description or Weibo content has been
        // shown.
        loadImage.setVisibility(View.VISIBLE);
        // Read here, before onResume, which uses it to fetch the details.
        id = getIntent().getStringExtra("trading_id");
    }

    @Override
    public int getLayout_id() {
        return R.layout.activity_trading_details;
    }

    @Override
    public void initView() {
        hintTv = (TextView) getView(R.id.trading_details_hint);
        titleTv = (TextView) getView(R.id.trading_title);
        descriptionTv = (TextView) getView(R.id.trading_description);
        statusImage = (ImageView) getView(R.id.trading_status_image);
        rewardTv = (TextView) getView(R.id.trading_reward);
        timeHintTv = (TextView) getView(R.id.trading_time_hint);
        timeTv = (TextView) getView(R.id.trading_time);
        bottomBt = (TextView) getView(R.id.trading_bottom_button);
        secondHintLayout = (LinearLayout) getView(R.id.hint_layout_two);
        hintTvTwo = (TextView) getView(R.id.trading_details_hint_two);
        hintImage = (ImageView) getView(R.id.trading_details_hint_image);
        operationDescriptionLayout = (LinearLayout) getView(R.id.operation_description_layout);
        loadImage = (ImageView) findViewById(R.id.load_image);
        operationDescriptionWb = (DoctorWebView) getView(R.id.operation_description_web);
        weiBoDescriptionLayout = (LinearLayout) getView(R.id.weibo_description_layout);
        weiboDescriptionTitle = (TextView) getView(R.id.weibo_description_title);
        addText = (TextView) getView(R.id.add_send_text);
        addTextHint = (TextView) getView(R.id.add_send_text_hint);
        twoAddHint = (TextView) getView(R.id.two_add_hint);
        forwardContent = (TextView) getView(R.id.forward_content);
        imageGrid = (GridView) getView(R.id.trading_details_grid);
        line = getView(R.id.line);

        // The bottom button is the only view wired to onClick, so that switch handles a single id.
        bottomBt.setOnClickListener(this);
    }

    @Override
    public void initData() {
        initTopTitle("活动详情");
        // the presenter registers itself through setPresenter
        new TradingPresenter(this);
        // An alpha of 200 out of 255 makes the hint background about 78% opaque.
        hintTv.getBackground().setAlpha(200);
        initWebView();
    }

    private void initWebView() {
        operationDescriptionWb.setMinimumHeight(300);
        operationDescriptionWb.getSettings().setDefaultTextEncodingName("utf-8");// 设置默认为utf-8
        //支持缩放
        operationDescriptionWb.getSettings().setSupportZoom(true);
        operationDescriptionWb.getSettings().setUseWideViewPort(true);
        operationDescriptionWb.getSettings().setJavaScriptEnabled(true);
        operationDescriptionWb.getSettings().setDomStorageEnabled(true);
        operationDescriptionWb.getSettings().setUseWideViewPort(true);
        operationDescriptionWb.getSettings().setLoadWithOverviewMode(true);


        operationDescriptionWb.getSettings().setUseWideViewPort(true);
        // This call comes after setSupportZoom(true), so zooming ends up disabled. The repeated
        // setUseWideViewPort(true) calls have no further effect.
        operationDescriptionWb.getSettings().setSupportZoom(false);
        // 控制页面能否缩放
        operationDescriptionWb.getSettings().setBuiltInZoomControls(false);
        operationDescriptionWb.getSettings().setPluginState(WebSettings.PluginState.ON);

        // TEXT_AUTOSIZING lets the WebView enlarge small text so it stays readable in overview
        // mode.
        operationDescriptionWb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

        // A transparent colour lets the page background show through.
        operationDescriptionWb.setBackgroundColor(Color.TRANSPARENT);
        // Loading every link in this same view and returning true keeps navigation inside the
        // description area rather than handing it to another app.
        operationDescriptionWb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // The console callback only defers to the default handling, which leaves JavaScript
        // console output unchanged.
        operationDescriptionWb.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });
    }

    /**
     * Wraps an HTML fragment in a full page and loads it into the description WebView.
     */
    public final void loadHtmlData(String data) {
        // A null or empty description is replaced by a fixed welcome line, so the WebView never
        // renders an empty body.
        if (BeanUtils.isEmpty(data)) {
            data = "爱问医生欢迎您";
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(data);
        String substring = stringBuffer.toString();
        // The viewport meta fits the page to the device width. The img rule shrinks wide images to
        // the container, and word-break wraps long unbroken strings such as URLs.
        String webDetail_data = "<html><head><meta name=\"viewport\" " +
                "content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}" +
                "</style></head><body><div  style=\"word-break:break-all; word-wrap:break-word;\">" +
                substring +
                "</div></body></html>";
        // With a null base URL the page has no origin of its own, so relative links and images in
        // the fragment have nothing to resolve against.
        operationDescriptionWb.loadDataWithBaseURL(null, webDetail_data, "text/html", "charset=UTF-8", null);
    }

    /**
     * Redraws the whole screen from a fresh model. It runs on every onResume reload, so each
     * branch sets the views it needs after the common reset below.
     */
    @Override
    public void getDataSuccess(TradingModel model) {
        // An empty model leaves the previous screen and state untouched.
        if (BeanUtils.isEmpty(model)) {
            return;
        }
        tradingModel = model;
        // The server flag means "already authorized", so the click path needs the dialog only when
        // it is false.
        needAuthorization = !model.isAuthorization();
        titleTv.setText(model.getTitle());
        descriptionTv.setText(model.getDescription());
        // Reward display depends on the type string. "money" gets a currency prefix, "1" a unit
        // suffix, "2" the raw value, and any other type leaves the previous text.
        switch (model.getRewardType()) {
            case "money":
                rewardTv.setText("￥" + model.getRewardNum());
                break;
            case "1":
                StringBuffer rewardText = new StringBuffer();
                rewardText.append(model.getRewardNum()).append("元");
                SpannableString spannableString = new SpannableString(rewardText);
                // The span covers the single character after the number, the appended unit. For a
                // reward of "50" the text is "50元" and the grey span runs from index 2 to 3.
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_999999)), model.getRewardNum().length(), model.getRewardNum().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                rewardTv.setText(spannableString);
                break;
            case "2":
                rewardTv.setText(model.getRewardNum());
                break;
            default:
                break;
        }

        // These four views are reset first so that a status switching on fewer views still shows a
        // consistent screen after a reload.
        statusImage.setVisibility(View.VISIBLE);
        bottomBt.setVisibility(View.GONE);
        hintTv.setVisibility(View.GONE);
        secondHintLayout.setVisibility(View.GONE);

        // Type "1" selects the Weibo task flow. This flag picks both the completion button text
        // and which description section is shown.
        boolean downloadData = "1".equals(model.getType());

        // Status codes select the banner image, hint text and which deadline is shown. Only "1"
        // and "2" show the bottom button, and only they change signOrComplete.
        switch (model.getStatus()) {
            // The sign-up state keeps the status image's space with INVISIBLE and shows the
            // sign-up deadline from getTime.
            case "1":
                statusImage.setVisibility(View.INVISIBLE);
                bottomBt.setVisibility(View.VISIBLE);
                bottomBt.setText("立即报名");
                timeHintTv.setText("报名截止时间：");
                timeTv.setText(model.getTime());
                signOrComplete = true;
                break;
            // In the to-complete state the button text depends on the task type. Only non-Weibo
            // tasks also show the top hint.
            case "2":
                statusImage.setImageResource(R.mipmap.to_be_completed);
                if (downloadData) {
                    bottomBt.setText("立即完成");
                } else {
                    bottomBt.setText("我已完成");
                    hintTv.setVisibility(View.VISIBLE);

                }
                bottomBt.setVisibility(View.VISIBLE);
                timeHintTv.setText("活动结束时间：");
                timeTv.setText(model.getEndTime());
                signOrComplete = false;
                break;
            case "3":
                statusImage.setImageResource(R.mipmap.to_be_confirmed);
                secondHintLayout.setVisibility(View.VISIBLE);
                hintImage.setImageResource(R.mipmap.trading_complete_hint);
                hintTvTwo.setText("我们已收到您的活动完成确认请求，3个工作日内客服会对您做的活动做确认，若确认已完成，会尽快为您结算本次活动的奖励！");
                timeHintTv.setText("活动结束时间：");
                timeTv.setText(model.getEndTime());
                break;
            case "5":
                statusImage.setImageResource(R.mipmap.to_be_settled);
                secondHintLayout.setVisibility(View.VISIBLE);
                hintImage.setImageResource(R.mipmap.trading_has_complete);
                hintTvTwo.setText("恭喜您已完成本次活动，本次活动的奖励我们最迟在活动结束后第5个工作日结算，敬请留意短信、私信通知！");
                timeHintTv.setText("活动结束时间：");
                timeTv.setText(model.getEndTime());
                break;
            case "6":
                statusImage.setImageResource(R.mipmap.has_been_settled);
                secondHintLayout.setVisibility(View.VISIBLE);
                hintImage.setImageResource(R.mipmap.trading_has_complete);
                // This reads the reward text drawn by the reward switch above, so that switch must
                // run first. Newlines are removed before the text is embedded in the banner.
                String rTx = rewardTv.getText().toString();
                rTx = rTx.replaceAll("\n", "");
                if (("2").equals(model.getRewardType())) {
                    hintTvTwo.setText("恭喜您已完成本次活动，本次活动的奖励【" + rTx + "】已结算完毕，有疑问请咨询【医生助理】或者私信@示例客服账号！");
                } else {
                    hintTvTwo.setText("恭喜您已完成本次活动，本次活动的奖励【" + rTx + "】我们已打入您的钱包账户，请注意查收！");
                }
                timeHintTv.setText("活动结束时间：");
                timeTv.setText(model.getEndTime());
                break;
            case "4":
                statusImage.setImageResource(R.mipmap.undone_image);
                secondHintLayout.setVisibility(View.VISIBLE);
                hintImage.setImageResource(R.mipmap.trading_no_complete_hint);
                hintTvTwo.setText("很遗憾，您由于【" + model.getNoCompletedReason() + "】未完成本次活动，不能获得相应奖励，请知悉！");
                timeHintTv.setText("活动结束时间：");
                timeTv.setText(model.getEndTime());
                break;
            case "9":
                statusImage.setImageResource(R.mipmap.quota_is_full);
                secondHintLayout.setVisibility(View.VISIBLE);
                hintImage.setImageResource(R.mipmap.trading_no_complete_hint);
                hintTvTwo.setText("很抱歉，本次活动参与名额已满，如参与名额增加，欢迎您再次报名！");
                timeHintTv.setText("报名截止时间：");
                timeTv.setText(model.getTime());
                break;
            case "7":
                statusImage.setImageResource(R.mipmap.has_been_expired);
                secondHintLayout.setVisibility(View.VISIBLE);
                hintImage.setImageResource(R.mipmap.trading_no_complete_hint);
                hintTvTwo.setText("很遗憾，报名时间已截止，本活动已过期，期待与您下次合作！");
                timeHintTv.setText("活动结束时间：");
                timeTv.setText(model.getEndTime());
                break;
            case "8":
                statusImage.setImageResource(R.mipmap.has_been_close);
                secondHintLayout.setVisibility(View.VISIBLE);
                hintImage.setImageResource(R.mipmap.trading_no_complete_hint);
                hintTvTwo.setText("尊敬的医生，我们很抱歉的通知您，由于【" + model.getNoCompletedReason() + "】本次活动已被关闭，请知悉！");
                timeHintTv.setText("活动结束时间：");
                timeTv.setText(model.getEndTime());
                break;
            // An unknown status keeps the reset state: status image visible, button and both hints
            // hidden.
            default:
                break;
        }

        // Weibo tasks hide the HTML section and ask the presenter for more content, leaving the
        // loading image visible for onInitSuccess to hide. Other tasks render the HTML description
        // and hide the loading image at once.
        if (downloadData) {
            operationDescriptionLayout.setVisibility(View.GONE);
            mPresenter.requestType(id);
        } else {
            operationDescriptionLayout.setVisibility(View.VISIBLE);
            weiBoDescriptionLayout.setVisibility(View.GONE);
            loadHtmlData(model.getTaskDescribeDetailed());
            loadImage.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the four content strings into HTML with tappable links, then shows the sections the
     * task type needs.
     */
    @Override
    public void onInitSuccess(TradingBlogResult tradingModel) {
        String forwardConetntpreContent = tradingModel.prefixContentApp;
        if (StringUtils.isNotEmpty(forwardConetntpreContent)) {
            // The (?is) flags make matching case-insensitive and let . match newlines. The
            // lookbehind skips a URL directly after a quote, so an address already inside href='…'
            // is not wrapped again. The body allows only slashes, dots, word characters,
            // semicolons and parentheses.
            String regex_tag = "(?is)(?<!')((http://|https://|javascript:)[/\\.\\w;\\(\\)]+)";
            String forwardConetntpreContentPostUrl = forwardConetntpreContent.replaceAll(regex_tag, "<a class='news_link' href='$1' >网页链接</a>");
            forwardConetntpreContent = forwardConetntpreContentPostUrl;
        }
        String forwardConetntAfterfixContent = tradingModel.suffixContentApp;
        if (StringUtils.isNotEmpty(forwardConetntAfterfixContent)) {
            String regex_tag = "(?is)(?<!')((http://|https://|javascript:)[/\\.\\w;\\(\\)]+)";
            String forwardConetntAfterfixContentPostUrl = forwardConetntAfterfixContent.replaceAll(regex_tag, "<a class='news_link' href='$1' >网页链接</a>");
            forwardConetntAfterfixContent = forwardConetntAfterfixContentPostUrl;
        }
        String sendContentApp = tradingModel.sendContentApp;
        if (StringUtils.isNotEmpty(sendContentApp)) {
            String regex_tag = "(?is)(?<!')((http://|https://|javascript:)[/\\.\\w;\\(\\)]+)";
            String sendContentAppPostUrl = sendContentApp.replaceAll(regex_tag, "<a class='news_link' href='$1' >网页链接</a>");
            sendContentApp = sendContentAppPostUrl;
        }
        String forwardConetntsendContent = tradingModel.forwardConetntsendContent;
        if (StringUtils.isNotEmpty(forwardConetntsendContent)) {
            String regex_tag = "(?is)(?<!')((http://|https://|javascript:)[/\\.\\w;\\(\\)]+)";
            String forwardConetntsendContentUrl = forwardConetntsendContent.replaceAll(regex_tag, "<a class='news_link' href='$1' >网页链接</a>");
            forwardConetntsendContent = forwardConetntsendContentUrl;
        }

        // Every optional view is hidden first, and the switch turns back on only what has content.
        // The separator starts visible.
        addText.setVisibility(View.GONE);
        addTextHint.setVisibility(View.GONE);
        twoAddHint.setVisibility(View.GONE);
        imageGrid.setVisibility(View.GONE);
        forwardContent.setVisibility(View.GONE);
        // In each of cases 1 to 4, any empty block sets the separator GONE, so it stays visible
        // only when both blocks under the title are shown.
        line.setVisibility(View.VISIBLE);
        weiBoDescriptionLayout.setVisibility(View.GONE);
        // Cases 1 and 3 show prefix and suffix text, and cases 2 and 4 show sendContentApp. The
        // second block is the forwarded post in cases 1 and 2 and the image grid in cases 3 and 4.
        switch (tradingModel.taskType) {
            case 1:
                weiboDescriptionTitle.setText("转发内容");
                if (StringUtils.isEmpty(forwardConetntpreContent) && StringUtils.isEmpty(forwardConetntAfterfixContent)) {
                    line.setVisibility(View.GONE);

                } else {
                    weiBoDescriptionLayout.setVisibility(View.VISIBLE);
                    addText.setVisibility(View.VISIBLE);
                    addTextHint.setVisibility(View.VISIBLE);
                    addTextHint.setText("您转发微博时不可修改的分享语：");
                    // The labelled parts are joined with a <br> only when both exist. With only a
                    // suffix the text starts directly at the suffix label.
                    StringBuffer stringBuffer = new StringBuffer();
                    if (StringUtils.isNotEmpty(forwardConetntpreContent)) {
                        stringBuffer.append("前缀不可改内容：");
                        stringBuffer.append(forwardConetntpreContent);
                    }
                    if (StringUtils.isNotEmpty(forwardConetntAfterfixContent)) {
                        if (StringUtils.isNotEmpty(stringBuffer.toString())) {
                            stringBuffer.append("<br>");
                        }
                        stringBuffer.append("后缀不可改内容：");
                        stringBuffer.append(forwardConetntAfterfixContent);
                    }
                    // Html.fromHtml turns the anchors added above into URLSpans, which setUrlClick
                    // then replaces with clickable spans.
                    addText.setText(Html.fromHtml(stringBuffer.toString(), Html.FROM_HTML_MODE_COMPACT));
                    setUrlClick(addText);
                }
                if (StringUtils.isNotEmpty(forwardConetntsendContent)) {
                    weiBoDescriptionLayout.setVisibility(View.VISIBLE);
                    twoAddHint.setVisibility(View.VISIBLE);
                    twoAddHint.setText("您要转发的是下面这条微博：");
                    forwardContent.setVisibility(View.VISIBLE);
                    forwardContent.setText(Html.fromHtml(forwardConetntsendContent, Html.FROM_HTML_MODE_COMPACT));
                    setUrlClick(forwardContent);
                } else {
                    line.setVisibility(View.GONE);

                }
                break;
            // Here the first block shows sendContentApp as HTML without setUrlClick, so its links
            // are styled but not wired to MyURLSpan.
            case 2:
                weiboDescriptionTitle.setText("转发内容");
                if (StringUtils.isNotEmpty(sendContentApp)) {
                    weiBoDescriptionLayout.setVisibility(View.VISIBLE);
                    addTextHint.setVisibility(View.VISIBLE);
                    addTextHint.setText("您转发微博时不可修改的分享语：");
                    addText.setVisibility(View.VISIBLE);
                    addText.setText(Html.fromHtml(sendContentApp, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    line.setVisibility(View.GONE);

                }
                if (StringUtils.isNotEmpty(forwardConetntsendContent)) {
                    weiBoDescriptionLayout.setVisibility(View.VISIBLE);
                    twoAddHint.setVisibility(View.VISIBLE);
                    twoAddHint.setText("您要转发的是下面这条微博：");
                    forwardContent.setVisibility(View.VISIBLE);
                    forwardContent.setText(Html.fromHtml(forwardConetntsendContent, Html.FROM_HTML_MODE_COMPACT));
                    setUrlClick(forwardContent);
                } else {
                    line.setVisibility(View.GONE);

                }
                break;
            // The same prefix and suffix layout as case 1, but with a different title and hint for
            // content the user publishes.
            case 3:
                weiboDescriptionTitle.setText("微博内容");
                if (StringUtils.isEmpty(forwardConetntpreContent) && StringUtils.isEmpty(forwardConetntAfterfixContent)) {
                    line.setVisibility(View.GONE);

                } else {
                    weiBoDescriptionLayout.setVisibility(View.VISIBLE);
                    addText.setVisibility(View.VISIBLE);
                    addTextHint.setVisibility(View.VISIBLE);
                    addTextHint.setText("您发布的内容将自动为您添加以下内容：");
                    StringBuffer stringBuffer = new StringBuffer();
                    if (StringUtils.isNotEmpty(forwardConetntpreContent)) {
                        stringBuffer.append("前缀不可改内容：");
                        stringBuffer.append(forwardConetntpreContent);
                    }
                    if (StringUtils.isNotEmpty(forwardConetntAfterfixContent)) {
                        if (StringUtils.isNotEmpty(stringBuffer.toString())) {
                            stringBuffer.append("<br>");
                        }
                        stringBuffer.append("后缀不可改内容：");
                        stringBuffer.append(forwardConetntAfterfixContent);
                    }
                    addText.setText(Html.fromHtml(stringBuffer.toString(), Html.FROM_HTML_MODE_COMPACT));
                    setUrlClick(addText);
                }
                // The grid is given a new adapter on every call, so a reload replaces the images
                // instead of appending to them.
                if (BeanUtils.isNotEmpty(tradingModel.imgs)) {
                    weiBoDescriptionLayout.setVisibility(View.VISIBLE);
                    imageGrid.setVisibility(View.VISIBLE);
                    twoAddHint.setVisibility(View.VISIBLE);
                    twoAddHint.setText("您发布的内容将自动为您添加以下图片：");
                    FilletImageAdapter adapter = new FilletImageAdapter(this, tradingModel.imgs);
                    imageGrid.setAdapter(adapter);
                    imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // The tapped position is passed as the starting index into the same
                            // image list the adapter shows.
                            goImageActivity(tradingModel.imgs, i, false, false);
                        }
                    });
                } else {
                    line.setVisibility(View.GONE);

                }
                break;
            // Like case 2 for the text block, plus the image grid from case 3.
            case 4:
                weiboDescriptionTitle.setText("微博内容");
                if (StringUtils.isNotEmpty(sendContentApp)) {
                    weiBoDescriptionLayout.setVisibility(View.VISIBLE);
                    addTextHint.setText("您要发布的内容如下：");
                    addTextHint.setVisibility(View.VISIBLE);
                    addText.setVisibility(View.VISIBLE);
                    addText.setText(Html.fromHtml(sendContentApp, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    line.setVisibility(View.GONE);

                }
                if (BeanUtils.isNotEmpty(tradingModel.imgs)) {
                    weiBoDescriptionLayout.setVisibility(View.VISIBLE);
                    twoAddHint.setVisibility(View.VISIBLE);
                    twoAddHint.setText("您发布的内容将自动为您添加以下图片：");
                    imageGrid.setVisibility(View.VISIBLE);
                    FilletImageAdapter adapter = new FilletImageAdapter(this, tradingModel.imgs);
                    imageGrid.setAdapter(adapter);
                    imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            goImageActivity(tradingModel.imgs, i, false, false);
                        }
                    });
                } else {
                    line.setVisibility(View.GONE);

                }
                break;
            default:
                break;
        }
        // Runs for every task type, including unknown ones, so the loading image always ends
        // hidden here.
        loadImage.setVisibility(View.GONE);
    }

    /**
     * Makes the links in a TextView open through MyURLSpan instead of the default URLSpan
     * handling.
     */
    public final void setUrlClick(TextView tx) {
        tx.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = tx.getText();
        // Text that is not Spannable only gets the movement method, and its spans are left as they
        // are.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) tx.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // clearSpans removes every span on the copy, including any bold or colour from the
            // HTML. Only the link ranges are restored below.
            style.clearSpans();
            for (URLSpan url : urls) {
                // Each new span takes the old span's URL and exact start and end, so the tappable
                // ranges match the HTML anchors.
                MyURLSpan myURLSpan = new MyURLSpan(url.getURL());
                style.setSpan(myURLSpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tx.setText(style);
        }
    }

    /**
     * A clickable span that opens its URL with a generic view intent. As an inner class it starts
     * the activity from the enclosing screen.
     */
    public class MyURLSpan extends ClickableSpan {

        public String mUrl;

        public MyURLSpan(String url) {
            mUrl = url;
        }

        @Override
        public void onClick(View widget) {
            // The stored string is parsed as-is, so whatever scheme the regex wrapped decides
            // which app handles the tap.
            Uri uri = Uri.parse(mUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * Handles a reuse of this activity with a new extra by switching to the new id and showing the
     * loading image again.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the first intent and the old id would be
        // reloaded.
        setIntent(intent);
        loadImage.setVisibility(View.VISIBLE);
        id = getIntent().getStringExtra("trading_id");
    }

    /**
     * Android calls onNewIntent before onResume, so the request always uses the current id.
     * Reloading here also refreshes the status after returning from the completion screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getDetailsData(id);
    }

    /**
     * Applies the to-complete state locally instead of waiting for a reload, and closes the submit
     * dialog opened by the click path.
     */
    @Override
    public void signUpSuccess() {
        dismissCommonSubmiDialog();
        statusImage.setVisibility(View.VISIBLE);
        statusImage.setImageResource(R.mipmap.to_be_completed);
        bottomBt.setVisibility(View.VISIBLE);
        timeHintTv.setText("活动结束时间：");
        signOrComplete = false;
        // Without a model the view changes above still apply, but the button text and end time
        // cannot be filled in.
        if (BeanUtils.isEmpty(tradingModel)) {
            return;
        }
        // Records the new status so the result returned on exit reports "2" even before any
        // refresh.
        tradingModel.setStatus("2");
        switch (tradingModel.getType()) {
            case "1":
                bottomBt.setText("立即完成");
                break;
            case "2":
                bottomBt.setText("我已完成");
                hintTv.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        timeTv.setText(tradingModel.getEndTime());
    }

    /**
     * A false result does nothing, so the dialog stays open. On true the dialog closes and the
     * click the user originally made runs as if authorization had not been needed.
     */
    @Override
    public void authorizationOnSuccess(boolean resultAuthorization) {
        if (!resultAuthorization) {
            return;
        }
        if (mAuthorizationBusinessActivityDialog != null) {
            mAuthorizationBusinessActivityDialog.dismiss();
        }
        needAuthorization = false;
        // This mirrors the non-authorization branch of onClick, so both paths sign up or complete
        // in the same way.
        if (signOrComplete) {
            showCommonSubmitDialog();
            mPresenter.signUpTrading(id);
        } else {
            if (BeanUtils.isEmpty(tradingModel)) {
                return;
            }
            switch (tradingModel.getType()) {
                case "1":
                    goMicroblogActivity(id);
                    break;
                case "2":
                    goCompleteConfirmationActivity(id);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stores the presenter through which every request in this class is made.
     */
    @Override
    public void setPresenter(TradingContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    /**
     * Closes the submit dialog first, since a sign-up failure would otherwise leave it open.
     */
    @Override
    public void getError(ErrorItem errorItem) {
        dismissCommonSubmiDialog();
        // Error code 1067 redraws the screen like status "9" and records "9". Code 1068 redraws it
        // like status "7" and records "7", so the result returned on exit carries the new state.
        if (String.valueOf(1067).equals(errorItem.getErrorCode())) {
            //参与名额已满
            ConfirmDialog confirmDialog = new ConfirmDialog(this, "很抱歉，该活动参与名额已满，期待与您下次合作！", "", "", "我知道了");
            confirmDialog.setType_dialog(ConfirmDialog.TYPE_ONE);
            confirmDialog.show();
            statusImage.setImageResource(R.mipmap.quota_is_full);
            secondHintLayout.setVisibility(View.VISIBLE);
            statusImage.setVisibility(View.VISIBLE);
            hintImage.setImageResource(R.mipmap.trading_no_complete_hint);
            hintTvTwo.setText("很抱歉，本次活动参与名额已满，如参与名额增加，欢迎您再次报名！");
            timeHintTv.setText("报名截止时间：");
            bottomBt.setVisibility(View.GONE);
            timeTv.setText(tradingModel.getTime());
            if (BeanUtils.isNotEmpty(tradingModel)) {
                tradingModel.setStatus("9");
            }
        } else if (String.valueOf(1068).equals(errorItem.getErrorCode())) {
            //报名时间已截止
            ConfirmDialog confirmDialog = new ConfirmDialog(this, "很抱歉，该活动报名时间已截止，期待与您下次合作！", "", "", "我知道了");
            confirmDialog.setType_dialog(ConfirmDialog.TYPE_ONE);
            confirmDialog.show();
            statusImage.setImageResource(R.mipmap.has_been_expired);
            secondHintLayout.setVisibility(View.VISIBLE);
            statusImage.setVisibility(View.VISIBLE);
            bottomBt.setVisibility(View.GONE);
            hintImage.setImageResource(R.mipmap.trading_no_complete_hint);
            hintTvTwo.setText("很遗憾，报名时间已截止，本活动已过期，期待与您下次合作！");
            timeHintTv.setText("活动结束时间：");
            timeTv.setText(tradingModel.getEndTime());
            if (BeanUtils.isNotEmpty(tradingModel)) {
                tradingModel.setStatus("7");
            }
        } else {
            // All other error codes go to the shared error handling.
            handleErrorAction(errorItem);
        }
    }

    /**
     * The toolbar back action returns the id and, when known, the current status so the caller can
     * update its list entry.
     */
    @Override
    public void onLeftIvClick() {
        Intent data = new Intent();
        data.putExtra("trading_id", id);
        if (BeanUtils.isNotEmpty(tradingModel)) {
            data.putExtra("trading_states", tradingModel.getStatus());
        }
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Only the first back press is handled, ignoring repeats, and it returns the same result as
     * the toolbar back action.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent data = new Intent();
            data.putExtra("trading_id", id);
            if (BeanUtils.isNotEmpty(tradingModel)) {
                data.putExtra("trading_states", tradingModel.getStatus());
            }
            setResult(RESULT_OK, data);
            finish();
            return true;
        }
        // Other keys report unhandled without calling the superclass.
        return false;
    }

    /**
     * An unauthorized user gets the dialog and nothing else, and authorizationOnSuccess later
     * continues the action. Otherwise the button signs up or opens the completion screen for type
     * "1" or "2".
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.trading_bottom_button:
                if (needAuthorization) {
                    // With no model yet, the dialog is shown with an empty description.
                    showAuthorizationDialog(BeanUtils.isEmpty(tradingModel) ? "" : tradingModel.getAuthorizationDescribe());
                    return;
                }
                if (signOrComplete) {
                    showCommonSubmitDialog();
                    mPresenter.signUpTrading(id);
                } else {
                    if (BeanUtils.isEmpty(tradingModel)) {
                        return;
                    }
                    switch (tradingModel.getType()) {
                        case "1":
                            goMicroblogActivity(id);
                            break;
                        case "2":
                            goCompleteConfirmationActivity(id);
                            break;
                        default:
                            break;
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the single reused authorization dialog with the given description text.
     */
    public final void showAuthorizationDialog(String describe) {
        if (mAuthorizationBusinessActivityDialog == null) {
            mAuthorizationBusinessActivityDialog = new AuthorizationBusinessActivityDialog(this);
        }
        mAuthorizationBusinessActivityDialog.setAuthorizationText(describe);
        mAuthorizationBusinessActivityDialog.show();
        // The callback is set again on every show and reads id when invoked, so it always reports
        // for the current activity id.
        mAuthorizationBusinessActivityDialog.setCallback(new BaseDialog.IDialogCallback() {
            @Override
            public void onConfirm(int confirm, Object data) {
                // Confirm does not close the dialog here. authorizationOnSuccess closes it only if
                // the presenter reports success.
                mPresenter.authorization(true, id);
            }

            @Override
            public void onCancel(int cancel) {
                // Cancel closes the dialog at once and still tells the presenter the user
                // declined.
                mAuthorizationBusinessActivityDialog.dismiss();
                mPresenter.authorization(false, id);
            }
        });
    }
}
