/*
 * Lets the user forward a shared feed card to Weibo with their own added text. initView looks up
 * every view, creates the presenter and wires the listeners. initData then fills those views from
 * the intent extras, so it must run after initView. Each onResume re-reads the Weibo binding from
 * LoginService into bound, so a binding made on the account page shows once the user comes back.
 * The publish button is enabled only while the editor holds text, and a click calls
 * presenter.forward only when bound is true; the presenter answers through onSuccess or showError.
 */
package doctor.operations.promote.ui.flow;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.login_export.service.LoginService;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.model.TitleFeedEntity;

import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.toast.comm.ToastUtils;

import doctor.operations.promote.presenter.flow.FlowDetailPresenterImpl;
import doctor.operations.promote.presenter.flow.contract.FlowDetailPresenter;
import doctor.operations.promote.presenter.flow.contract.FlowDetailView;

@Route(path = "/promote/ForwardWeibo", extras = 299)
@NBSInstrumented
public class ForwardWeiboActivity extends BaseOperationsActivity implements TextWatcher, FlowDetailView {
    private TextView bindTip;
    private TextView bindButton;
    private DoctorTitleBar titleBar;
    private TextView weiboName;
    private TextView forwardContent;
    private RelativeLayout typeOneLayout;
    private RelativeLayout typeTwoLayout;
    private ImageView bigImage;
    private ImageView smallImage;
    private TextView titleText;
    private TextView bigContent;
    /**
     * Card data read from the "flow_share_mode" extra in initData; its card type, picture, title,
     * share content and nick name fill the preview.
     */
    private TitleFeedEntity feed;
    private FlowDetailPresenter presenter;
    /**
     * Task id from the "task_id" extra, passed unchanged to presenter.forward.
     */
    private String taskId;
    private LimitEditorView editor;
    /**
     * Weibo binding state, refreshed on every onResume and checked when publish is clicked.
     */
    private boolean bound;
    public NBSTraceUnit traceUnit;

    @Override
    public int getLayout_id() {
        return R.layout.promote_activity_forward_weibo;
    }

    @Override
    public void initData() {
        // The extra is cast and used without a null check, so an intent without "flow_share_mode"
        // fails on the next line.
        feed = (TitleFeedEntity) getIntent().getSerializableExtra("flow_share_mode");
        taskId = getIntent().getStringExtra("task_id");
        String shareCardType = feed.getShareCardType();
        // A switch on a String throws if getShareCardType returns null. Type "1" shows the small
        // picture and title inside typeTwoLayout and hides typeOneLayout. Type "2" shows the big
        // picture and title inside typeOneLayout. Any other value leaves both layouts as the
        // layout file sets them.
        switch (shareCardType) {
            case "1":
                IAskImageLoader.displayImage(feed.getArticlePic(), smallImage);
                titleText.setText(feed.getTitle());
                typeOneLayout.setVisibility(View.GONE);
                typeTwoLayout.setVisibility(View.VISIBLE);
                break;
            case "2":
                bigContent.setText(feed.getTitle());
                IAskImageLoader.displayImage(feed.getArticlePic(), bigImage);
                typeOneLayout.setVisibility(View.VISIBLE);
                typeTwoLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Html.fromHtml turns the share content's markup into styled text, but the text is read
        // back below as a plain string, so only its characters reach the final preview.
        forwardContent.setText(Html.fromHtml(feed.getShareContent()));
        StringBuilder stringBuilder = new StringBuilder();
        if (StringUtils.isNotEmpty(feed.getNickName())) {
            stringBuilder.append("@").append(feed.getNickName()).append(": ");
        }
        // Length of the nick name prefix, the only part that turns grey: for nick name "Li" the
        // prefix "@Li: " is 5 characters, so characters 0 to 4 are grey; with no nick name it is 0
        // and the span covers nothing.
        int firstLength = stringBuilder.length();
        stringBuilder.append(forwardContent.getText().toString());
        SpannableStringBuilder builder = new SpannableStringBuilder(stringBuilder);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, firstLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Replaces the HTML-derived text set above with the prefixed, partly coloured version.
        forwardContent.setText(builder);
    }

    @Override
    public void setPresenter(FlowDetailPresenter presenter) {
        this.presenter = ListUtils.checkNotNull(presenter);
    }

    @Override
    public void initView() {
        // The presenter field is only set through setPresenter; it stays null until that call
        // happens.
        new FlowDetailPresenterImpl(this);
        titleBar = (DoctorTitleBar) getView(R.id.promote_title);
        editor = (LimitEditorView) getView(R.id.promote_task_weibo_mLimitLayout);
        // The editor accepts at most 1000 characters.
        editor.setMaxLength(1000);
        weiboName = (TextView) getView(R.id.promote_weibo_name);
        bindTip = (TextView) getView(R.id.promote_mTvWeibo);
        bindButton = (TextView) getView(R.id.promote_mBtnWeiBoDo);
        bigImage = (ImageView) getView(R.id.promote_mTitlePageBig);
        smallImage = (ImageView) getView(R.id.promote_iv_small_image);
        typeOneLayout = (RelativeLayout) getView(R.id.promote_type_one);
        typeTwoLayout = (RelativeLayout) getView(R.id.promote_type_two);
        bigContent = (TextView) getView(R.id.tv_big_content);
        titleText = (TextView) getView(R.id.promote_tv_jiujiu_title);
        forwardContent = (TextView) getView(R.id.promote_forward_content);
        // Every editor change reaches afterTextChanged, which toggles the publish button.
        editor.addTextChangedListener(this);
        titleBar.getCommonRightTv().setText("发布");
        // Publish starts disabled because the editor starts empty; afterTextChanged enables it
        // once text is typed.
        titleBar.getCommonRightTv().setEnabled(false);
        titleBar.getCommonRightTv().setVisibility(View.VISIBLE);
        bindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Opens the account info page where the binding is made; onResume refreshes the
                // binding state when the user returns.
                ARouter.getInstance().build("/mine/UserAccountInfoActivity").navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        titleBar.getCommonRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // bound holds the result of the latest onResume, so a binding made while this
                // screen was paused is already counted here.
                if (bound) {
                    presenter.forward(taskId, editor.getEditText());
                } else {
                    ToastUtils.showToast("请先绑定微博");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The left title action closes the screen; the general onClick only records the click for
        // instrumentation.
        titleBar.setOnTitleClickListener(new DoctorTitleBar.OnTitleClickListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Keep the big image at a 5:2 width to height ratio
        bigImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bigImage.getLayoutParams();
                // The width is divided by 5 before the multiply, so integer division truncates
                // first: width 1003 gives 200 * 2 = 400. The listener stays registered, so the
                // height is recomputed on every global layout pass.
                layoutParams.height = (bigImage.getWidth() / 5) * 2;
                bigImage.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void showError(ErrorItem item) {
        // Errors from the forward request go to the base activity's handleErrorAction.
        handleErrorAction(item);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Looked up on every resume instead of being cached, so the binding state and nick name
        // shown are current.
        LoginService loginService =
                ARouter.getInstance().navigation(LoginService.class);
        if (loginService.isBindWeiBo()) {
            bound = true;
            bindTip.setVisibility(View.GONE);
            bindButton.setVisibility(View.GONE);
            weiboName.setVisibility(View.VISIBLE);
            weiboName.setText(loginService.getWeiBoNickName());
        } else {
            bound = false;
            bindTip.setVisibility(View.VISIBLE);
            bindButton.setVisibility(View.VISIBLE);
            weiboName.setVisibility(View.GONE);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onSuccess() {
        // Reports success to the launching activity before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Checked after every edit, so clearing the text disables publish again.
        if (StringUtils.isEmpty(s.toString())) {
            titleBar.getCommonRightTv().setEnabled(false);
        } else {
            titleBar.getCommonRightTv().setEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and ends after it, so the base class's creation
        // work falls inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then leaves the handling to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Brackets the base restart with begin and end instrumentation calls.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // Reports the start to the app state monitor before the base class runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop to the app state monitor before the base class runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
