/*
 * Shows one promotion task's details and the list of doctors who forwarded it, with all data
 * fetched through the FlowDetailPresenter. onCreate and onNewIntent read the task id and request
 * the detail; onTaskDetailLoaded fills the header, picks one of two card layouts and sets the
 * bottom bar for the task's state, then requests the first page of the forward list.
 * onForwardListLoaded merges that page into the shared forwardList and refreshes the adapter.
 * Pull-to-refresh reloads the detail, and load-more asks for the page counter, which only advances
 * when the server reports more data. Unpaid tasks run a one-second Handler countdown that reloads
 * the detail when it reaches zero.
 */
package doctor.operations.promote.ui.flow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.brivonex.doctor.commonlibrary.widgets.dialog.ConfirmDialog;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus.DataReqType;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus.DataStatus;
import com.brivonex.doctor.sdk.widgets.ListViewInScrollView;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshScrollView;

import doctor.operations.promote.presenter.flow.contract.TaskContract;
import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.utils.log.LogUtils;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.adapter.ForwardInformationAdapter;
import doctor.operations.promote.api.flow.data.FlowDetailResult;
import doctor.operations.promote.model.FlowTaskModel;
import doctor.operations.promote.model.ForwardInformationModel;
import doctor.operations.promote.presenter.flow.FlowDetailPresenterImpl;
import doctor.operations.promote.presenter.flow.contract.FlowDetailPresenter;
import doctor.operations.promote.presenter.flow.contract.FlowDetailView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** 广告详情页面 */
@Route(path ="/promote/PutTaskDetails"  ,extras = 299)
@NBSInstrumented
public class PutTaskDetailsActivity extends BaseOperationsActivity implements TaskContract.FlowDetailCallback,View.OnClickListener,FlowDetailView {
    private TextView hourView;
    private TextView minuteView;
    private TextView secondView;
    private TextView bottomContentView;  //底部状态描述
    private TextView offButton;     //关闭任务按钮
    private LinearLayout bottomTimeLayout;  //支付倒计时
    private RelativeLayout statusLayout;    //底部状态部分
    private DoctorTitleBar titleBar;    //标题栏
    private ImageView shadowImage;  //底部阴影

    private TextView titleView;    //导流富文本标题
    private TextView jiujiuTitleView;
    private TextView exposureView;    //预估曝光量标题
    private TextView goldNumView;   //广告费用
    private TextView endTimeView;   //结束时间
    private TextView publishTimeView;

    private TextView transPeopleView; //转发人数
    private TextView exposureNumView; //曝光量
    private TextView consumeGoldView; //已消耗广告费用
    private TextView surplusGoldView; //剩余广告费用

    private TextView bigContentView;    //大图文内容
    private ImageView statusImage;      //任务状态图
    private TextView shrinkHintView;   //查看详情/收起
    private ImageView smallImage; //九宫格小图
    private ImageView headerImage;
    private RelativeLayout imageLayout; //图片部分


    private TextView weiboContentView;  //微博内容
    private ListViewInScrollView forwardListView;   //转发列表
    private LoadStatusView loadStatusView;  //整个页面加载状态
    private LoadStatusView forwardLoadStatusView;   //转发列表加载状态
    private LinearLayout forwardTabLayout;
    private View lineView;
    private RefreshScrollView scrollView;  //可刷新的scrollview
    private ForwardInformationAdapter forwardAdapter;

    private PopupWindow failPopupWindow;
    private TextView failReasonView;

    private ImageView titlePageImage;   //导流文章标题页图片
    private RelativeLayout typeOneLayout; //大图文形式
    private RelativeLayout typeTwoLayout; //九宫格小图形式

    /**
     * Seconds left to pay on an unpaid task. It is seeded from the detail's remaining time and
     * decremented by countdownRunnable before each display.
     */
    private long remainSeconds = 0; //剩余秒数
    private FlowDetailPresenter presenter;
    /**
     * Link behind the task's card. It stays null until a detail with a title feed arrives, and the
     * click listeners on both card layouts pass it to goDoctorH5.
     */
    private String weiboUrl; //导流微博链接

    private String taskId;

    public NBSTraceUnit traceUnit;

    private FlowTaskModel taskModel; //任务数据model

    /**
     * onClick and onForwardListLoaded compare taskState against these states.
     */
    public static final int STATE_UNPAID = 0;    //待支付
    public static final int STATE_EXPIRED = 1;   //已过期(支付过期)

    /**
     * Set from each loaded detail. Its int default of 0 equals STATE_UNPAID until the first detail
     * arrives.
     */
    private int taskState;

    /**
     * The list handed to the adapter in initData. onForwardListLoaded mutates it in place and then
     * calls notifyDataSetChanged.
     */
    private List<ForwardInformationModel> forwardList = new ArrayList<>();

    /**
     * Guards the countdown so it is started once per activity instance. Later detail reloads in
     * the unpaid state do not post a second runnable chain.
     */
    private boolean firstLoad = true;

    /**
     * Created lazily on the first tap of the exposure label and reused after that.
     */
    private ConfirmDialog confirmDialog;



    /**
     * Called back from the FlowDetailPresenterImpl constructor in onCreate, so presenter is set
     * before any request is made.
     */
    @Override
    public void setPresenter(FlowDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayout_id() {
        return R.layout.promote_activity_put_task_details;
    }


    /**
     * Handles one forward-list page: the statistics always come from the latest result, and the
     * list is reset or appended according to reqType. INIT comes from onTaskDetailLoaded, and MORE
     * comes from the scroll view's load-more.
     */
    @Override
    public void onForwardListLoaded(int requestCode, DataReqType reqType, FlowDetailResult result, boolean hasMore) {
        transPeopleView.setText(result.getTransPeople() + "");
        exposureNumView.setText(formatExposureCount2(result.getExposureCnt()));


        consumeGoldView.setText(result.getUsedGold() + "");
        surplusGoldView.setText(result.getRemainGold() + "");
        // Whatever started the request (submit dialog or pull-to-refresh), its progress UI is
        // cleared here before the list is rebuilt.
        dismissCommonSubmiDialog();
        scrollView.stopRefresh();
        // INIT clears the list so a reloaded detail never shows rows from an earlier load mixed
        // with the new first page.
        if(DataReqType.INIT == reqType){    //重置数据
            forwardLoadStatusView.updateDataStatus(DataStatus.NORMAL);
            forwardList.clear();
        }else if(DataReqType.REFRESH ==reqType){    //刷新
            if (ListUtils.isNotEmpty(result.getForwardInformationModels())){
                forwardList.clear();
            }
        }
        if (ListUtils.isNotEmpty(result.getForwardInformationModels())) {    //增加数据
            forwardList.addAll(result.getForwardInformationModels());
        }
        // Both the forward tab header and its divider follow the list's emptiness. The empty state
        // view shows only when nothing has been loaded at all.
        if (ListUtils.isEmpty(forwardList)) {  //处理转发列表与空状态
            forwardLoadStatusView.updateDataStatus(DataStatus.EMPTY);
            forwardTabLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        } else {
            forwardTabLayout.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        }
        // page names the next page to request. It moves forward only when the server says more
        // exist, so the next onLoadMore asks for the following page, and load-more is switched off
        // on the last page.
        if (hasMore) {  //处理加载更多
            scrollView.setPullLoadEnable(true);
            page++;
        } else {
            scrollView.setPullLoadEnable(false);
        }
        forwardAdapter.notifyDataSetChanged();  //更新adapter

        // Only a full reload jumps back to the top. Appended pages keep the current scroll
        // position.
        if(DataReqType.INIT == reqType) {   //重置列表
            scrollView.scrollTo(0, 0);
        }
        loadStatusView.updateDataStatus(DataStatus.NORMAL);
        // Runs after the empty/non-empty handling so it overrides it: for unpaid, payment-expired
        // and rejected tasks the forward section stays hidden even if rows were returned.
        if(taskState ==STATE_UNPAID||taskState ==STATE_EXPIRED||taskState ==FlowDetailResult.TASKSTATE_AUDITING_NOT){    //待支付、已过期、审核不通过时隐藏转发列表
            forwardLoadStatusView.setVisibility(View.GONE);
            forwardTabLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
    }

    /**
     * Counts below 10000 are shown as a plain integer. Larger counts are shown in units of ten
     * thousand with one decimal, and the unit character is styled smaller and grey.
     */
    private SpannableString formatExposureCount2(double exposureCount){   //格式化曝光量
        if (exposureCount < 10000) {
            return new SpannableString((long) exposureCount+"");
        }
        // Integer division by 1000 first, so the rounded result is the count in thousands. For
        // 123456 this gives 123.456, which rounds to 123.
        double tempExposureCount = (long)exposureCount / 1000.00;

        SpannableString msp = null;
        try {
            // Half-up rounding to a whole number of thousands, so 10450 becomes 10.45 and rounds
            // to 10, and 10500 becomes 10.5 and rounds to 11.
            String aa = "" + (int) new BigDecimal(tempExposureCount).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
            StringBuilder builder = new StringBuilder(aa);
            // Putting a point before the last digit turns thousands into ten-thousands with one
            // decimal: "123" becomes "12.3", and after the unit is appended it reads "12.3万".
            StringBuilder buFinal = builder.insert(aa.length()-1, ".");
            msp = new SpannableString(buFinal.append("万"));
            // aa.length()+1 is the index just past the inserted point, which is the unit
            // character. In "12.3万", aa is "123", so both spans cover index 4 to 5.
            msp.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), aa.length()+1, aa.length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            msp.setSpan(new AbsoluteSizeSpan(12, true), aa.length()+1, aa.length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (ClassCastException e) {
            LogUtils.e(e.toString());
        }
        return msp;
    }

    /**
     * Shows the image area and lets the post text grow to 100 lines. The arrow drawable gets
     * explicit bounds because setCompoundDrawables draws nothing for a drawable without bounds.
     */
    public void expandContent(){    //展开微博内容
        imageLayout.setVisibility(View.VISIBLE);
        weiboContentView.setMaxLines(100);
        shrinkHintView.setText("点击收起");
        Drawable drawable= ContextCompat.getDrawable(this, R.mipmap.promote_consult_top);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        shrinkHintView.setCompoundDrawables(null, null, drawable, null);

    }

    /**
     * The inverse of expandContent, and the initial state set in initData: the image area is
     * hidden, the text is cut to two lines and the hint offers to show details.
     */
    public void collapseContent(){  //收起微博内容
        imageLayout.setVisibility(View.GONE);
        weiboContentView.setMaxLines(2);
        shrinkHintView.setText("查看详情");
        Drawable drawable= ContextCompat.getDrawable(this, R.mipmap.promote_consult_bottom);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        shrinkHintView.setCompoundDrawables(null, null, drawable, null);
    }


    /**
     * Renders a freshly loaded task detail and then chains the forward-list request, so every
     * detail load (initial, refresh, new intent, countdown end, returned result) also reloads page
     * 1 of the list.
     */
    @Override
    public void onTaskDetailLoaded(int requestCode, FlowDetailResult result) {
        // When ListUtils reports the result empty, nothing is updated and no forward-list request
        // is made, so the screen keeps its previous contents.
        if (ListUtils.isEmpty(result)) {
            return;
        }
        titleView.setText(result.getTaskTitle());
        goldNumView.setText(result.getTaskCPM());
        endTimeView.setText(result.getEndTime());
        publishTimeView.setText(result.getPublishTime());
        IAskImageLoader.displayImage(result.getHeaderPic(),headerImage);

        // The title feed is optional. Without it, the link, the share text and the card layouts
        // are all left as they were.
        if(ListUtils.isNotEmpty(result.getTitleFeed())){
            weiboUrl=result.getTitleFeed().getWeiboUrl();    //获取微博链接
            setShareContent(result.getTitleFeed().getShareContent(),result.getTitleFeed().getNickName());//显示@信息

            // Type "1" shows the small-image card and type "2" the large title-page card. Any
            // other value leaves both layouts' visibility unchanged.
            switch (result.getTitleFeed().getShareCardType()) { //根据分享图文类型显示
                case "1":
                    IAskImageLoader.displayImage(result.getTitleFeed().getArticlePic(),smallImage);
                    jiujiuTitleView.setText(result.getTitleFeed().getTitle());
                    typeOneLayout.setVisibility(View.GONE);
                    typeTwoLayout.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    bigContentView.setText(result.getTitleFeed().getTitle());
                    //导流文章标题页图片
                    IAskImageLoader.displayImage(result.getTitleFeed().getArticlePic(), titlePageImage);
                    typeOneLayout.setVisibility(View.VISIBLE);
                    typeTwoLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

        // Stored before the switch so onClick and onForwardListLoaded see the same state this
        // render used.
        taskState=result.getTaskState();

        // Each case sets the status image and every bottom-bar view explicitly, so switching from
        // one state to another never leaves a view from the previous state showing. Only state 0
        // shows the payment timer, and the close button shows for states 0, 2 and 4.
        switch (result.getTaskState()){ //根据状态设置显示界面
            case 0: //待支付
                statusImage.setImageResource(R.mipmap.promote_state_00);
                statusLayout.setVisibility(View.VISIBLE);
                shadowImage.setVisibility(View.VISIBLE);
                bottomTimeLayout.setVisibility(View.VISIBLE);
                offButton.setVisibility(View.VISIBLE);
                bottomContentView.setVisibility(View.VISIBLE);
                bottomContentView.setText("请尽快支付，过期未支付该任务将会被自动取消");
                // A non-positive remaining time never starts the timer. Example: a remaining time
                // of 90 shows 00:01:29 one second after loading and reaches zero 90 seconds later.
                if(firstLoad&&result.getRemainTime()>0){
                    remainSeconds=result.getRemainTime();//初始化剩余时间
                    handler.postDelayed(countdownRunnable,1000);
                    firstLoad=false;
                }
                break;
            case 1: //已过期(支付过期)
                statusImage.setImageResource(R.mipmap.promote_state_01);
                statusLayout.setVisibility(View.VISIBLE);
                shadowImage.setVisibility(View.VISIBLE);
                bottomTimeLayout.setVisibility(View.GONE);
                offButton.setVisibility(View.GONE);
                bottomContentView.setVisibility(View.VISIBLE);
                bottomContentView.setText("很抱歉，由于您24小时内未支付，该任务自动取消");
                break;
            case 2: //待审核
                statusImage.setImageResource(R.mipmap.promote_state_02);
                statusLayout.setVisibility(View.VISIBLE);
                shadowImage.setVisibility(View.VISIBLE);
                bottomTimeLayout.setVisibility(View.GONE);
                offButton.setVisibility(View.VISIBLE);
                bottomContentView.setVisibility(View.VISIBLE);
                bottomContentView.setText("您发布的任务正在审核中，审核通过后将会为您推送给其他的医生。");
                break;
            case 3://'审核不通过',
                statusImage.setImageResource(R.mipmap.promote_state_03);
                statusLayout.setVisibility(View.VISIBLE);
                shadowImage.setVisibility(View.VISIBLE);
                bottomTimeLayout.setVisibility(View.GONE);
                offButton.setVisibility(View.GONE);
                bottomContentView.setVisibility(View.VISIBLE);
                bottomContentView.setText("很遗憾，您发起的任务由于【"+result.getNoPassReason()+"】审核不通过，如有疑问请联系医助");
                break;
            case 4:
                statusImage.setImageResource(R.mipmap.promote_state_04);
                statusLayout.setVisibility(View.VISIBLE);
                shadowImage.setVisibility(View.VISIBLE);
                bottomTimeLayout.setVisibility(View.GONE);
                offButton.setVisibility(View.VISIBLE);
                bottomContentView.setVisibility(View.VISIBLE);
                bottomContentView.setText("温馨提示：完成任务的医生，如若7天内您未申诉，我们将会为他们正常结算。");
                break;
            // The only state that hides the entire bottom bar, including its shadow.
            case 5:
                statusImage.setImageResource(R.mipmap.promote_state_05);
                statusLayout.setVisibility(View.GONE);
                shadowImage.setVisibility(View.GONE);
                bottomTimeLayout.setVisibility(View.GONE);
                offButton.setVisibility(View.GONE);
                bottomContentView.setVisibility(View.GONE);
                break;
            case 6://'已关闭',
                statusImage.setImageResource(R.mipmap.promote_state_06);
                statusLayout.setVisibility(View.VISIBLE);
                shadowImage.setVisibility(View.VISIBLE);
                bottomTimeLayout.setVisibility(View.GONE);
                offButton.setVisibility(View.GONE);
                bottomContentView.setVisibility(View.VISIBLE);
                bottomContentView.setText("由于【"+result.getCloseReason()+"】您已关闭了该任务！");
                break;
            case 7:
                statusImage.setImageResource(R.mipmap.promote_state_07);
                statusLayout.setVisibility(View.VISIBLE);
                shadowImage.setVisibility(View.VISIBLE);
                bottomTimeLayout.setVisibility(View.GONE);
                offButton.setVisibility(View.GONE);
                bottomContentView.setVisibility(View.VISIBLE);
                bottomContentView.setText("本次任务已完成，请查看完成情况");
                break;
            case 8://'已清算',
                statusImage.setImageResource(R.mipmap.promote_state_08);
                statusLayout.setVisibility(View.VISIBLE);
                shadowImage.setVisibility(View.VISIBLE);
                bottomTimeLayout.setVisibility(View.GONE);
                offButton.setVisibility(View.GONE);
                bottomContentView.setVisibility(View.VISIBLE);
                bottomContentView.setText("任务已清算完成，如有问题请联系医助！");
                break;
        }
        // Resets paging together with the INIT request, so onLoadMore continues from page 2 only
        // if onForwardListLoaded reports more.
        page = 1 ;
        presenter.requestForwardList(2,  DataReqType.INIT ,  taskId ,page ,  pageSize);
    }

    /**
     * Runs after initView has bound the views: it prepares the popup, starts collapsed and
     * connects the adapter to forwardList before any data arrives.
     */
    @Override
    public void initData() {
        initFailPopupWindow();
        collapseContent();
        forwardAdapter = new ForwardInformationAdapter(this, forwardList);
        forwardAdapter.setCallback(this);
        forwardListView.setAdapter(forwardAdapter);
        forwardAdapter.notifyDataSetChanged();
        scrollView.setIXScrollViewListener(new RefreshScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {   //刷新
               // A pull-down reloads the detail, and the forward list is then reloaded as an INIT
               // request by onTaskDetailLoaded.
               presenter.requestTaskDetail(2 , taskId);
            }
            @Override
            public void onLoadMore() {  //加载更多
                // Uses page as advanced by the previous onForwardListLoaded call.
                presenter.requestForwardList(2,  DataReqType.MORE , taskId, page,  pageSize);
            }
        });

        exposureView.setOnClickListener(new View.OnClickListener() { //预估曝光提示
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                showExposureTipDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
    /**
     * The dialog is reconfigured on every call, so a reused instance always shows this text and
     * button.
     */
    private void showExposureTipDialog() {    //显示提示
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
        }
        confirmDialog.setType_dialog(ConfirmDialog.TYPE_ONE);
        confirmDialog.setContent("此为预期曝光量，会在文章推广后逐渐增加，建议7天后再观察实际效果。");
        confirmDialog.setRightButton("我知道了");
        confirmDialog.show();
    }


    /**
     * type 0 opens the forwarded post's link. type 1 either shows the appeal-denied reason or
     * opens the reason editor with request code 1005, whose result reloads this screen.
     */
    @Override
    public void onForwardItemAction(int type, Object data) {    //处理转发列表menu或查看
        ForwardInformationModel model = (ForwardInformationModel) data;
        if (type == 0) {    //查看链接
            goDoctorH5("" , model.getWeiboUrl() , false);
        } else if (type == 1) { //处理转发列表menu事件
            // A rejected appeal gets the full-screen popup showing its stored denial reason
            // instead of a second trip to the reason editor.
            if(model.getState()==ForwardInformationModel.STATUS_REPRESENTATION_REJECTED){
                failReasonView.setText(model.getAppealDeniedReason());
                failPopupWindow.showAtLocation(titleBar,Gravity.NO_GRAVITY, 0, 0);
            }else{
                // type_reason 1 with the transfer id identifies a single forward record, while
                // onClick uses type_reason 0 with only the task id to close the task.
                ARouter.getInstance().build("/promote/ReasonEdit")
                        .withInt("type_reason" , 1)
                        .withString("task_id" , model.getTaskId())
                        .withString("trans_id" , model.getTransId())
                        .navigation(this , 1005);
            }
        }
    }

    /**
     * Binds the activity's own views and the task body, which is inflated separately and placed
     * inside the refreshable scroll view. The page starts in LOADING until a load or error
     * callback sets NORMAL.
     */
    @Override
    public void initView() {
        titleBar = (DoctorTitleBar) getView(R.id.promote_task_details_title);
        hourView = (TextView) getView(R.id.promote_hour_number);
        minuteView = (TextView) getView(R.id.promote_minute_number);
        secondView = (TextView) getView(R.id.promote_second_number);
        offButton = (TextView) getView(R.id.promote_off_button);
        scrollView = (RefreshScrollView) getView(R.id.promote_scroll_view);
        bottomTimeLayout = (LinearLayout) getView(R.id.promote_layout_bottom_time);
        bottomContentView = (TextView) getView(R.id.promote_bottom_content);
        statusLayout = (RelativeLayout) getView(R.id.promote_layout_status);
        shadowImage = (ImageView) getView(R.id.promote_iv_shadow);
        loadStatusView = (LoadStatusView) getView(R.id.promote_mLoadsStautsView);
        // loadStatusView swaps between its loading/empty state and this scroll view, which holds
        // the whole page body.
        loadStatusView.mNormalDataView = scrollView;
        loadStatusView.updateDataStatus(DataStatus.LOADING);

        // The task body lives in a separate layout given to RefreshScrollView, so its views are
        // looked up on refreshView rather than on the activity.
        View refreshView = View.inflate(PutTaskDetailsActivity.this, R.layout.promote_layout_task_details, null);
        scrollView.setView(refreshView);
        titleView = refreshView.findViewById(R.id.promote_title);
        exposureView = refreshView.findViewById(R.id.textViewExposure);
        goldNumView = refreshView.findViewById(R.id.promote_goldNum);
        endTimeView = refreshView.findViewById(R.id.promote_timeNum);
        publishTimeView = refreshView.findViewById(R.id.promote_flow_putNum);

        transPeopleView = refreshView.findViewById(R.id.promote_forward_personNum);
        exposureNumView = refreshView.findViewById(R.id.promote_exposureNum);
        consumeGoldView = refreshView.findViewById(R.id.promote_consume_goldNum);
        surplusGoldView = refreshView.findViewById(R.id.promote_surplus_goldNum);

        bigContentView = refreshView.findViewById(R.id.tv_big_content);
        jiujiuTitleView = refreshView.findViewById(R.id.promote_tv_jiujiu_title);
        typeOneLayout = refreshView.findViewById(R.id.promote_type_one);
        typeTwoLayout = refreshView.findViewById(R.id.promote_type_two);


        statusImage = refreshView.findViewById(R.id.promote_status_image);
        shrinkHintView = refreshView.findViewById(R.id.promote_details_shrink_hint);
        imageLayout = refreshView.findViewById(R.id.promote_layout_image);
        weiboContentView = refreshView.findViewById(R.id.promote_weibo_content);
        forwardListView = refreshView.findViewById(R.id.promote_forward_list);
        forwardLoadStatusView = refreshView.findViewById(R.id.promote_forward_loadView);

        titlePageImage = refreshView.findViewById(R.id.promote_mTitlePageBig);
        smallImage = refreshView.findViewById(R.id.promote_iv_small_image);
        forwardTabLayout = refreshView.findViewById(R.id.promote_layout_tab);
        lineView = refreshView.findViewById(R.id.promote_view_line);
        headerImage = findViewById(R.id.promote_flow_person_image);

        forwardLoadStatusView.setEmptyImage(R.mipmap.promote_outpatient_empyt);
        // The forward list gets its own status view, so an empty list shows this placeholder
        // without affecting the page-level status.
        forwardLoadStatusView.mNormalDataView = forwardListView;
        forwardLoadStatusView.updateEmptyTitleDataMessage("此处将显示参与此任务的医生列表");
        forwardLoadStatusView.setEmptyImageNoPading();
        forwardLoadStatusView.updateDataStatus(DataStatus.NORMAL);





        offButton.setOnClickListener(this);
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
        // Keeps the title-page image at two fifths of its width on every layout pass. The division
        // happens first, so a width of 1003 gives 200*2 = 400.
        titlePageImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取当前的布局参数
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) titlePageImage.getLayoutParams();
                //设置图片高度为宽度的五分之二
                param.height = (titlePageImage.getWidth()/5)*2;
                //重新设置布局参数
                titlePageImage.setLayoutParams(param);
            }
        });
        // The image area's visibility serves as the expanded/collapsed state, so the toggle needs
        // no separate flag.
        shrinkHintView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (imageLayout.getVisibility() == View.VISIBLE) {  //收起微博内容
                    PutTaskDetailsActivity.this.collapseContent();
                } else {    //展开微博内容
                    PutTaskDetailsActivity.this.expandContent();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Both card layouts open the same stored weiboUrl, whichever one is visible.
        typeOneLayout.setOnClickListener(new View.OnClickListener() {    //查看导流链接
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                goDoctorH5("" , weiboUrl, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        typeTwoLayout.setOnClickListener(new View.OnClickListener() {    //查看导流链接
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                goDoctorH5("" , weiboUrl, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Sets the page status back to NORMAL even on failure, so the LOADING state from initView does
     * not stay on screen.
     */
    @Override
    public void onLoadError(ErrorItem errorItem) {
        handleErrorAction(errorItem);
        scrollView.stopRefresh();
        loadStatusView.updateDataStatus(DataStatus.NORMAL);
    }

    /**
     * 1005 comes from the reason editor (closing the task or appealing a forward) and 1008 from
     * editing a task that is not unpaid. A successful return reloads this task.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(Activity.RESULT_OK==resultCode && (1005 == requestCode || 1008 == requestCode)){
            presenter.requestTaskDetail(2 , taskId);
            // Tells other screens listening on this action through LocalBroadcastManager to
            // refresh, since the task's state may have changed.
            LocalBroadcastManager.getInstance(this).sendBroadcast((new Intent("flow_index_refresh_PROMOTE_RECEIVER")));
        }
    }

    /**
     * Shared click handler for the bottom-bar buttons, dispatched by view id and wrapped in the
     * same enter/exit instrumentation calls as the anonymous listeners.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Closing a task opens the reason editor for the whole task, and its result comes back
        // through onActivityResult with code 1005.
        if(view.getId()==R.id.promote_off_button){
            ARouter.getInstance().build("/promote/ReasonEdit")
                    .withInt("type_reason" , 0)
                    .withString("task_id" , taskId)
                    .navigation(this , 1005);
        }else if(view.getId()==R.id.promote_edit_button){   //编辑
            // Editing an unpaid task opens edit_type 2 without waiting for a result. Other states
            // use edit_type 3 and request code 1008, so this page reloads when the edit succeeds.
            if(taskState==STATE_UNPAID){   //待支付
                ARouter.getInstance().build("/promote/PromotionInformation")
                        .withInt("edit_type" , 2)
                        .withString("task_id" , taskId)
                        .navigation();
            }else {
                ARouter.getInstance().build("/promote/PromotionInformation")
                        .withInt("edit_type" , 3)
                        .withString("task_id" , taskId)
                        .navigation(this , 1008);
            }
        }else if(view.getId()==R.id.promote_go_pay_button){ //去支付
            ARouter.getInstance().build("/promote/Payment")
                    .withString("task_id" , taskId)
                    .navigation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The presenter is created before any request because its constructor hands itself back
     * through setPresenter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        new FlowDetailPresenterImpl(this);  //创建presenter，通过setPresenter回传
        taskId = getIntent().getStringExtra("task_id");
        // Without a task id from the intent, no detail request is made and the page stays in
        // LOADING.
        if (StringUtils.isNotEmpty(taskId)) {
            presenter.requestTaskDetail(2 , taskId);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }


    /**
     * Replaces the HTML URLSpans in the share text so a link tap opens the in-app H5 page through
     * goDoctorH5 instead of the default URL handling.
     */
    @NBSInstrumented
    public class LinkClickableSpan extends ClickableSpan {
        private String url;

        public LinkClickableSpan(String Url) {
            url = Url;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View widget) {
            NBSActionInstrumentation.onClickEventEnter(widget, this);
            PutTaskDetailsActivity.this.goDoctorH5("", url, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    public void setShareContent(String text,String nickName){   //显示分享内容，链接单独跳转
        StringBuilder builder = new StringBuilder();
        if(StringUtils.isNotEmpty(nickName)){
            builder.append("@").append(nickName).append(": ");
        }
        // Measured before the share text is appended, so it is the prefix length used for the grey
        // span. For nickName "Li" the prefix "@Li: " gives 5.
        int shareLength=builder.length();
        builder.append(text);
        weiboContentView.setText(Html.fromHtml(builder.toString()));
        // Without a movement method the TextView would not pass touches to the clickable spans.
        weiboContentView.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence shownText = weiboContentView.getText();
        // The text is re-styled only when the parsed HTML came back as a Spannable. Otherwise the
        // plain parsed text stays.
        if (shownText instanceof Spannable) {
            int end = shownText.length();
            Spannable sp = (Spannable) weiboContentView.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(shownText);
            // Removes every span from the copy, including any styling from the HTML, so only the
            // link spans and the colours added below remain.
            style.clearSpans();// should clear old spans
            // Link positions are read from the original Spannable sp, because the copy's spans
            // were just cleared.
            for (URLSpan url : urls) {
                LinkClickableSpan myURLSpan = new LinkClickableSpan(url.getURL());
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#0099ff")), sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, shareLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            weiboContentView.setText(style);
        }
    }


    /**
     * Runs countdownRunnable on the thread that created the activity. onDestroy clears its queue
     * so no tick fires after the activity is gone.
     */
    public Handler handler=new Handler();
    /**
     * Each tick decrements first and then displays, splitting formatCountdown's output into hour,
     * minute and second fields and left-padding each to two digits.
     */
    public Runnable countdownRunnable=new Runnable() {
        @Override
        public void run() {
            String time;

            remainSeconds--;
            time=formatCountdown(remainSeconds);
            // The separator matches the full-width colon formatCountdown joins with. For 3725
            // seconds the string "1：2：5" is shown as 01, 02 and 05.
            String[] split = time.split("：");
            for(int n=0;n<split.length;n++){
                if(n==0){
                    if(split[0].length()<2){
                        hourView.setText("0"+split[0]);
                    }else {
                        hourView.setText(split[0]);
                    }
                }
                if(n==1){
                    if(split[1].length()<2){
                        minuteView.setText("0"+split[1]);
                    }else {
                        minuteView.setText(split[1]);
                    }
                }
                if(n==2){
                    if(split[2].length()<2){
                        secondView.setText("0"+split[2]);
                    }else {
                        secondView.setText(split[2]);
                    }
                }
            }
            // It reposts itself while time remains. At zero, the detail is reloaded so the page
            // can show the task's new state.
            if(remainSeconds>0){
                handler.postDelayed(this, 1000);
            }else {
                presenter.requestTaskDetail(2 , taskId);
            }
        }
    };

    /**
     * Splits a second count into hours, minutes and seconds with no padding. Example: 3725 gives
     * 62 minutes and 5 seconds, then 1 hour and 2 minutes, so the result is "1：2：5".
     */
    public String formatCountdown(Long second) { //格式化显示时间
        int minute=0;
        int hour=0;
        // Narrows to int, which holds for any countdown shorter than about 68 years.
        int seconds=second.intValue();

        if (seconds >= 60) {
            minute = seconds / 60; //取整
            seconds = seconds % 60; //取余
        }
        if (minute >= 60) {
            hour = minute / 60; //取整作为小时数
            minute = minute % 60; //取小时之后的余数为分钟数

        }
        // Uses full-width colons, which countdownRunnable depends on when splitting.
        String countdownstr=hour+"："+minute+"："+seconds;
        return countdownstr;
    }

    /**
     * Prepares the full-screen, focusable popup that shows an appeal-denied reason. The
     * PopupWindow is kept if one exists, but its content is inflated again on each call.
     */
    public void initFailPopupWindow(){  //初始化审核不通过弹窗
        if(failPopupWindow==null){
            failPopupWindow=new PopupWindow(this);
        }
        // Inflated with a null parent, so the popup's own width and height settings below
        // determine its size.
        View view = ((LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.promote_popupwindow_layout_fail, null);
        failReasonView=view.findViewById(R.id.promote_fail_reason);

        view.findViewById(R.id.promote_comment_all_delete).setOnClickListener(new View.OnClickListener() {   //  关闭弹窗
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                failPopupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        failPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        failPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        failPopupWindow.setFocusable(true);
        // A null background and MATCH_PARENT size let the inflated layout cover the whole screen,
        // and its close view is the dismiss path set above.
        failPopupWindow.setBackgroundDrawable(null);
        failPopupWindow.setAnimationStyle(R.style.promote_AnimBottomInBottomOut);
        failPopupWindow.setContentView(view);
    }

    @Override
    public void onDestroy() {
        // Clearing with a null token drops every pending countdown tick before the activity is
        // torn down.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * A new intent for this activity swaps in the new task id and reloads. Unlike onCreate, it
     * does not check that the id is non-empty before requesting.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        taskId = intent.getStringExtra("task_id");
        presenter.requestTaskDetail(2 , taskId);
    }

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
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
