/*
 * Shows one promotion task the user has joined: the avatar, reward, end time, the card for the
 * shared article, the text to forward and a status panel picked by task state. onCreate builds the
 * presenter and reads the task id from the intent, then asks the presenter to load. showFlowDetail
 * fills views that initView looked up earlier, and it stores the title feed that the click
 * handlers and showForwardContent read later. The submit button opens the forward screen with
 * request code 1006. When that screen returns OK, the details reload and a local broadcast tells
 * the task list to refresh.
 */
package doctor.operations.promote.ui.flow;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.api.flow.data.FlowDetailResult;
import doctor.operations.promote.model.TitleFeedEntity;

import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;

import doctor.operations.promote.presenter.flow.FlowDetailPresenterImpl;
import doctor.operations.promote.presenter.flow.contract.FlowDetailPresenter;
import doctor.operations.promote.presenter.flow.contract.FlowView;

/**
 * Other screens reach this page by this ARouter path, and it expects the task id in the "task_id"
 * extra.
 */
@Route(path = "/promote/PartakeDetails", extras = 299)
@NBSInstrumented
public class PartakeDetailsActivity extends BaseOperationsActivity implements FlowView, View.OnClickListener {
    private TextView submitButton;
    private RelativeLayout statusLayout;
    private ImageView statusBottomImage;
    private TextView bottomContent;
    private ImageView personImage;
    private TextView nickNameText;
    private ImageView statusImage;
    private TextView forwardContent;
    private ImageView titlePageBigImage;

    private ImageView smallImage;
    private TextView jiujiuTitleText;

    private RelativeLayout typeOneLayout;
    private RelativeLayout typeTwoLayout;

    private TextView timeNumText;
    private TextView goldNumText;
    private DoctorTitleBar titleBar;
    private FlowDetailPresenter presenter;
    private LoadStatusView loadStatusView;
    /**
     * Set in onCreate and again in onNewIntent. It is passed to every detail load and to the
     * forward screen.
     */
    private String taskId;
    /**
     * Replaced on each successful load and may be empty. onClick checks it before use, and
     * showForwardContent is only reached once it is known to be non-empty.
     */
    private TitleFeedEntity titleFeed;

    private TextView bigContentText;

    public NBSTraceUnit traceUnit;

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadError(ErrorItem errorItem) {

    }

    @Override
    public void onFlowDetailEmpty(int errno, FlowDetailResult errmsg) {

    }

    @Override
    public void showFlowDetail(int errno, FlowDetailResult errmsg) {
        // Hidden before the emptiness check, so the loader also goes away when the result is
        // empty.
        loadStatusView.setVisibility(View.GONE);
        // For an empty result it returns here, and every field shown earlier keeps its old value.
        if (ListUtils.isEmpty(errmsg)) {
            return;
        }
        // Kept in a field because the card click, the submit click and showForwardContent all read
        // it after this method returns.
        titleFeed = errmsg.getTitleFeed();
        //加载头像
        IAskImageLoader.displayImage(errmsg.getHeaderPic(), personImage);
        //获取转赞币数
        goldNumText.setText(String.valueOf(errmsg.getReward()));
        //获取过期时间
        timeNumText.setText(errmsg.getEndTime());
        // Nickname, card and forward text are only updated when a title feed is present; otherwise
        // they keep whatever they showed before.
        if (ListUtils.isNotEmpty(titleFeed)) {
            nickNameText.setText(titleFeed.getNickName());
            //根据shareCardType 处理 显示隐藏
            switch (errmsg.getTitleFeed().getShareCardType()) {
                case "1":
                    IAskImageLoader.displayImage(errmsg.getTitleFeed().getArticlePic(), smallImage);
                    jiujiuTitleText.setText(errmsg.getTitleFeed().getTitle());

                    typeOneLayout.setVisibility(View.GONE);
                    typeTwoLayout.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    bigContentText.setText(errmsg.getTitleFeed().getTitle());
                    IAskImageLoader.displayImage(errmsg.getTitleFeed().getArticlePic(), titlePageBigImage);

                    typeOneLayout.setVisibility(View.VISIBLE);
                    typeTwoLayout.setVisibility(View.GONE);
                    break;
            }
            // 处理转发的内容
            showForwardContent(errmsg.getTitleFeed().getShareContent());
        }
        //处理状态
        switch (errmsg.getTaskState()) {
            case 0:
                statusImage.setVisibility(View.GONE);
                submitButton.setVisibility(View.VISIBLE);
                statusLayout.setVisibility(View.GONE);
                break;
            case 6:
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageResource(R.mipmap.promote_label_20);
                submitButton.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                statusBottomImage.setImageResource(R.mipmap.promote_no_complete_hint);
                // The reason text from the server is put between the brackets exactly as received.
                bottomContent.setText("很遗憾，您由于【" + errmsg.getNoFinishReason() + "】未完成本次任务，不能获取相应奖励，请知悉！");
                // 6-未完成
                break;
            case 10:
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageResource(R.mipmap.promote_label_close);
                submitButton.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                statusBottomImage.setImageResource(R.mipmap.promote_no_complete_hint);
                bottomContent.setText("由于【" + errmsg.getCloseReason() + "】本次任务已关闭，如有问题请联系医助！");
                // 10-已关闭
                break;
            case 7:
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageResource(R.mipmap.promote_state_08);
                submitButton.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                statusBottomImage.setImageResource(R.mipmap.promote_trading_ic_state);
                bottomContent.setText("恭喜您顺利完成本次任务，奖励已发送给您，请注意查收!");
                // 7-完成
                break;
            case 9:
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageResource(R.mipmap.promote_label_09);
                submitButton.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                statusBottomImage.setImageResource(R.mipmap.promote_no_complete_hint);
                bottomContent.setText("很遗憾，任务已截止，期待与您下次合作！");
                // 9-已截止
                break;
            case 2:
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageResource(R.mipmap.promote_wait_balance);
                submitButton.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                statusBottomImage.setImageResource(R.mipmap.promote_complete_hint);
                bottomContent.setText("您已完成任务，请耐心等待我们发放奖励");
                // 2-待发放奖励
                break;
            case 1:
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageResource(R.mipmap.promote_state_98);
                submitButton.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                statusBottomImage.setImageResource(R.mipmap.promote_complete_hint);
                bottomContent.setText("我们已收到您的帮转微博，客服会在7个工作日内确认完成情况，请勿删除此条转发的微博。");
                // 1-待确认
                break;
            case 8:
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageResource(R.mipmap.promote_label_18);
                submitButton.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                statusBottomImage.setImageResource(R.mipmap.promote_no_complete_hint);
                bottomContent.setText("很抱歉，该任务医生已满，期待与您下次合作！");
                // 8-参与医生已满
                break;
            default:
                statusImage.setVisibility(View.GONE);
                submitButton.setVisibility(View.GONE);
                statusLayout.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Layout resource for this screen; every id that initView looks up must exist in it.
     */
    @Override
    public int getLayout_id() {
        return R.layout.promote_activity_partake_details;
    }

    @Override
    public void initData() {
    }

    public void showForwardContent(String shareContent) {
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isNotEmpty(titleFeed.getNickName())) {
            sb.append("@").append(TextUtils.htmlEncode(titleFeed.getNickName())).append(": ");
        }
        // Length of the "@nickname: " prefix as shown, after Html.fromHtml. The nickname is
        // escaped so it is shown as plain text. It is 0 when the
        // nickname is empty.
        int nickNameEnd = Html.fromHtml(sb.toString()).length();
        // This append changes sb, so nickNameEnd has to be measured before it. shareContent is not
        // encoded, so its own tags, including links, take effect.
        String contentString = sb.append(shareContent).toString();
        forwardContent.setText(Html.fromHtml(contentString));
        // Without LinkMovementMethod, taps on the ClickableSpans set below would not reach their
        // onClick.
        forwardContent.setMovementMethod(LinkMovementMethod.getInstance());

        // Html.fromHtml 会去掉所有的标签，这里对 UrlSpan 做处理
        CharSequence html = forwardContent.getText();
        // If the TextView does not hold a Spannable, the plain parsed text stays as it is, with no
        // custom link handling and no grey prefix.
        if (html instanceof Spannable) {
            int len = html.length();
            Spannable sp = (Spannable) forwardContent.getText();
            // Link positions are read from the old text before the copy's spans are cleared, and
            // they stay valid because the characters themselves do not change.
            URLSpan[] urlSpans = sp.getSpans(0, len, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(html);
            // Clearing removes the original URLSpans, so a tap fires only UrlClickableSpan and not
            // the default link handler as well.
            style.clearSpans();//should clear old spans
            for (URLSpan urlSpan : urlSpans) {
                style.setSpan(new UrlClickableSpan(urlSpan.getURL()),
                        sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#0099ff")),
                        sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //给 @昵称 做处理
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                    0, nickNameEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Replaces the text set above with the restyled copy.
            forwardContent.setText(style);
        }

    }

    /**
     * Must run before showFlowDetail, which writes to these view fields without null checks.
     */
    @Override
    public void initView() {
        titleBar = (DoctorTitleBar) getView(R.id.promote_flow_title);
        submitButton = (TextView) getView(R.id.promote_submit_button);
        statusLayout = (RelativeLayout) getView(R.id.promote_layout_status);
        statusBottomImage = (ImageView) getView(R.id.promote_status_bottom_image);
        bottomContent = (TextView) getView(R.id.promote_bottom_content);
        personImage = (ImageView) getView(R.id.promote_flow_person_image);
        nickNameText = (TextView) getView(R.id.promote_flow_who);
        statusImage = (ImageView) getView(R.id.promote_status_image);
        forwardContent = (TextView) getView(R.id.promote_forward_content);
        titlePageBigImage = (ImageView) getView(R.id.promote_mTitlePageBig);

        smallImage = (ImageView) getView(R.id.promote_iv_small_image);
        typeOneLayout = (RelativeLayout) getView(R.id.promote_type_one);
        typeTwoLayout = (RelativeLayout) getView(R.id.promote_type_two);

        bigContentText = (TextView) getView(R.id.tv_big_content);
        jiujiuTitleText = (TextView) getView(R.id.promote_tv_jiujiu_title);

        goldNumText = (TextView) getView(R.id.promote_goldNum);
        timeNumText = (TextView) getView(R.id.promote_timeNum);
        loadStatusView = (LoadStatusView) getView(R.id.promote_mLoadsStautsView);

        submitButton.setOnClickListener(this);
        typeOneLayout.setOnClickListener(this);
        typeTwoLayout.setOnClickListener(this);
        // The title bar's left icon closes this screen.
        titleBar.getCommonLeftIv().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Keeps the big image's height at two fifths of its width on each layout pass. The
        // division is done first, so a width of 1083 gives 216 * 2 = 432.
        titlePageBigImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) titlePageBigImage.getLayoutParams();
                lp.height = (titlePageBigImage.getWidth() / 5) * 2;
                titlePageBigImage.setLayoutParams(lp);
            }

        });

    }

    @Override
    public void setPresenter(FlowDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1006 matches the request code that onClick uses to open the forward screen; other
        // results are ignored.
        if (resultCode == RESULT_OK && requestCode == 1006) {
            // 转发成功，重新加载并通知列表刷新
            loadStatusView.setVisibility(View.VISIBLE);
            // Reloads with the same arguments as onCreate, so the page shows the state after
            // forwarding.
            presenter.loadFlowDetail(3, taskId);
            // The list screen only refreshes if its receiver listens for exactly this action
            // string.
            LocalBroadcastManager.getInstance(PartakeDetailsActivity.this).sendBroadcast(new Intent("flow_index_refresh_PROMOTE_RECEIVER"));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Passes the title feed as "flow_share_mode" and the task id, and asks for a result under
        // 1006, which onActivityResult handles.
        if (v.getId() == R.id.promote_submit_button) {
            ARouter.getInstance().build("/promote/ForwardWeibo").withSerializable("flow_share_mode", titleFeed)
                    .withString("task_id", taskId)
                    .navigation(PartakeDetailsActivity.this, 1006);
        } else if (v.getId() == R.id.promote_type_one || v.getId() == R.id.promote_type_two) {
            // 文章跳转
            if (ListUtils.isNotEmpty(titleFeed)) {
                goDoctorH5("", titleFeed.getWeiboUrl(), false);
            } else {
                goDoctorH5("", null, false);
            }
        }
        // Analytics tracking runs after navigation has started, for every tapped view.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // presenter 通过 setPresenter 回传
        new FlowDetailPresenterImpl(this);
        taskId = getIntent().getStringExtra("task_id");
        // With an empty id nothing is loaded, and the loader stays in whatever state the layout
        // gives it.
        if (StringUtils.isNotEmpty(taskId)) {
            presenter.loadFlowDetail(3, taskId);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 获取新的 taskId 并重新加载数据
        taskId = intent.getStringExtra("task_id");
        // Unlike onCreate, this loads without checking the id for emptiness and does not show the
        // loader first.
        presenter.loadFlowDetail(3, taskId);
    }

    /**
     * These lifecycle overrides only wrap the superclass call with performance tracing hooks:
     * begin hooks go before super and end hooks go after it.
     */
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
        // Only the stop is reported here; no end hook follows super.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Not static, so each span can call goDoctorH5 on its activity. It holds the URL copied from
     * one parsed URLSpan.
     */
    @NBSInstrumented
    public class UrlClickableSpan extends ClickableSpan {

        private String url;

        public UrlClickableSpan(String url) {
            this.url = url;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View widget) {
            NBSActionInstrumentation.onClickEventEnter(widget, this);
            // Uses the same empty title and false flag as the card clicks, so links in the forward
            // text open the same in-app way.
            goDoctorH5("", url, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            NBSActionInstrumentation.onClickEventExit();
        }

    }
}
