/*
 * Runs a landscape live-broadcast screen for one lesson: a camera preview pushed through
 * KSYPipStreamer, optional courseware pages shown with the camera in a small picture-in-picture
 * rect, a countdown to the scheduled start, and a polled chat panel. LivePresenter does the
 * requests and answers through the LiveView callbacks, which update the chat lists, audience count
 * and stream state. Starting follows a fixed chain: the live button asks for a push URL,
 * onLiveUrlLoaded sets it and starts the stream, and only the streamer's open-success info event
 * sets liveStarted and reports state 1. A 5-second timer reloads newer chats and live state until
 * onDestroy, and streamer errors stop and retry through mainHandler.
 */
package doctor.operations.video.ui.live;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ksyun.media.streamer.capture.camera.CameraTouchHelper;
import com.ksyun.media.streamer.filter.imgtex.ImgFilterBase;
import com.ksyun.media.streamer.filter.imgtex.ImgTexFilterBase;
import com.ksyun.media.streamer.kit.KSYStreamer;
import com.ksyun.media.streamer.logstats.StatsLogReport;
import com.ksyun.media.streamer.util.device.DeviceInfo;
import com.ksyun.media.streamer.util.device.DeviceInfoTools;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.ConfirmLandscapeDialog;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.PermissionsChecker;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView;

import doctor.operations.video.R;
import doctor.operations.video.api.videolive.live.data.LiveChatResult;
import doctor.operations.video.api.videolive.live.data.LiveStateResult;
import doctor.operations.video.api.videolive.live.data.LiveUrlResult;
import doctor.operations.video.livekit.KSYPipStreamer;
import doctor.operations.video.model.VideoLiveChatModel;
import doctor.operations.video.ui.BaseVideoActivity;
import doctor.operations.video.ui.widgets.CameraHintView;
import doctor.operations.video.utils.VideoDateHelper;

import com.brivonex.app.context.AppContextHolder;
import com.brivonex.utils.device.DeviceUtil;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.string.StringUtils;
import com.brivonex.toast.comm.ToastUtils;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import doctor.operations.video.adapter.ChatAdapter;
import doctor.operations.video.mvp.live.LivePresenter;
import doctor.operations.video.mvp.live.base.CoursewarePresenter;
import doctor.operations.video.mvp.live.base.LiveView;
import doctor.operations.video.ui.widgets.dialog.ChatContentDialog;
import doctor.operations.video.ui.widgets.dialog.ReplyDialog;

/**
 * Activity that is its own click listener, permission-result callback, LiveView for LivePresenter
 * and pull-to-refresh listener for the chat list. Its state is spread over fields declared in
 * several places; flags such as pipMode, frontCamera, liveStarted and hasCameraPermission are
 * changed by many methods, so any change to one of them has to keep the matching view visibility
 * and preview rect in step.
 */
@Route(extras = 299, path = "/video/VideoLiveActivity")
@NBSInstrumented
public class VideoLiveActivity extends BaseVideoActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, LiveView, RefreshListView.IXListViewListener {
    //切换摄像头
    private ImageView cameraSwitchButton;
    //切换摄像头-剪
    private ImageView cameraCutButton;
    //课程id
    private String lessonId;
    //课件list
    private List<PhotoModel> coursewares = new ArrayList<>();
    //是否开始直播
    private boolean liveStarted = false;
    //是否是画中画模式
    private boolean pipMode = false;
    /**
     * Compared with the shield state passed in by the chat adapter: that value asks for a confirm
     * dialog, any other value is applied at once. It has the same value as DIALOG_END, but the two
     * are only compared in different methods.
     */
    private static final int DIALOG_MASK = 1;
    //是否关闭摄像头
    private boolean frontCamera = false;
    //静音
    private boolean muteAudio = false;
    //课件页--中间数字
    private TextView coursewareNumText;
    public NBSTraceUnit traceUnit;
    /*************直播控制信息******/
    private ImageView dotStateView;
    private TextView liveStateText;
    private TextView audienceNumText;
    /**
     * Countdown to the scheduled start; created in initData and cancelled both when the stream
     * starts and in onDestroy.
     */
    private CountDownTimer liveCountDownTimer;
    private TextView liveHintText;
    /**
     * Device id used in the live-state request; only filled when READ_PHONE_STATE is already
     * granted, otherwise it stays null and null is what loadLiveState receives.
     */
    private String pushUrl;

    /*************直播聊天信息*****************/
    //是否只看提问
    private boolean onlyAsk = false;
    //是否自动滑动到最后一个item
    private boolean autoScroll = true;
    //是否是聊天模式
    private boolean chatPanelOpen = true;
    //未读取的聊天信息
    private int unreadChatCount;
    //聊天-消息统计
    private TextView chatNumText;
    //聊天-无消息提示
    private TextView chatHintText;
    //每页聊天条数
    private int pageSize = 20;
    /**
     * The list the ChatAdapter shows. It is cleared and refilled from allChats or askChats
     * (depending on onlyAsk) rather than being edited item by item, so both source lists must be
     * updated before a rebuild.
     */
    private List<VideoLiveChatModel> displayedChats = new ArrayList<>();
    /**
     * Every loaded chat in order from oldest to newest: newer pages are appended, older pages are
     * inserted at 0. Its last item supplies the polling cursor and its first item the cursor for
     * loading older pages.
     */
    private List<VideoLiveChatModel> allChats = new ArrayList<>();
    /**
     * Only the question events (EVENT_QUESTION) out of allChats. It is rebuilt from allChats when
     * the filter is ticked and extended only while onlyAsk is true.
     */
    private List<VideoLiveChatModel> askChats = new ArrayList<>();
    /**
     * Pull-down loads older messages through onRefresh; pull-up loading is switched off in
     * initView.
     */
    private RefreshListView chatListView;
    //listView->adapter
    private ChatAdapter chatAdapter;
    /**
     * Confirm-dialog mode with a single button; confirming it finishes the activity.
     */
    private static final int DIALOG_VIOLATION = 2;
    /**
     * Confirm-dialog mode shown before an early start; here the cancel button is the one that
     * starts the live.
     */
    private static final int DIALOG_START = 3;
    /***************request*********/
    private LivePresenter presenter;
    /*************Dialog**********/
    //弹dialog界面信息
    private ConfirmLandscapeDialog confirmDialog;
    /**
     * Kept as a field so dismissReplyDialog can close it after the presenter has sent the reply.
     */
    private ReplyDialog replyDialog;

    @Override
    public int getLayoutId() {
        return R.layout.video_activity_live;
    }

    /**
     * Reads the lesson id, courseware list and scheduled end time from the intent, starts the
     * countdown, builds the chat adapter and kicks off the first chat and state request plus the
     * polling timer. It uses chatListView, coursewareNumText and pipSwitchButton, which initView
     * finds, and the streamer that initView's setupStreamer creates, so those must exist before it
     * runs.
     */
    @Override
    public void initData() {
        // presenter 由 setPresenter 回调赋值
        new LivePresenter(this);

        // Null when the extra is missing; it is then sent as-is in every presenter request.
        lessonId = getIntent().getStringExtra("video_live_lesson_id");
        // Can be null; the ListUtils.isNotEmpty check below then leaves coursewareCount at 0.
        coursewares = (List<PhotoModel>) getIntent().getSerializableExtra("video_live_coursewares");

        // countDown
        String endDate = getIntent().getStringExtra("video_live_countDownTime");
        // Milliseconds left until the time in the intent. For a start 7 minutes away this is
        // 420000; for a start already passed it is negative.
        long countDownTime = VideoDateHelper.StringToLong(endDate) - System.currentTimeMillis();
        // A CountDownTimer created with zero or negative time calls onFinish at once, so the start
        // hint is shown and remainingMinutes stays 0, letting the live button start without the
        // early-start dialog.
        startCountDown(countDownTime);

        //直播引导
        if (AppContextHolder.getBoolean("liveGuide", true)) {
            // The two-step guide stays visible until the user taps through it; onClick then stores
            // false under the same key so later visits skip it.
            guideBackground.setVisibility(View.VISIBLE);
            guideLayout.setVisibility(View.VISIBLE);
        }

        //聊天适配器
        chatAdapter = new ChatAdapter(this, displayedChats, new ChatAdapter.ActionListener() {
            @Override
            public void onReply(VideoLiveChatModel chatModel) {
                replyDialog = new ReplyDialog(VideoLiveActivity.this, chatModel, new ReplyDialog.ReplyListener() {
                    @Override
                    public void onSubmit(String remark, String eventTriggerId) {
                        presenter.sendReply(lessonId, eventTriggerId, remark);
                    }
                });
                replyDialog.show();
            }

            @Override
            public void onContentClick(String eventContent) {
                new ChatContentDialog(VideoLiveActivity.this, eventContent).show();
            }

            @Override
            public void onShieldClick(VideoLiveChatModel chatModel, int beSheilded) {
                // A value equal to DIALOG_MASK goes through a confirmation first; any other value
                // (for example undoing a shield) is sent and applied to the lists straight away.
                if (beSheilded == DIALOG_MASK) {
                    showMaskConfirmDialog(chatModel, beSheilded);
                } else {
                    // Sends the new state to the server and, without waiting for the reply,
                    // updates every message from the same sender in the local lists.
                    presenter.shieldUser(chatModel.eventTriggerId, chatModel.lessonId, beSheilded);
                    applyShieldToChat(beSheilded, chatModel);
                    ToastUtils.showText(getString(R.string.video_live_mask_no1) + chatModel.eventTriggerName + getString(R.string.video_live_mask_no2));
                }
            }
        });
        // The adapter holds displayedChats itself, which is why later code clears and refills that
        // same list instead of replacing it.
        chatListView.setAdapter(chatAdapter);
        // The device id is only read when the phone-state permission is already held; nothing here
        // asks for it.
        if (!PermissionsChecker.lacksPermission(Manifest.permission.READ_PHONE_STATE)) {
            pushUrl = DeviceUtil.getUniqueDeviceId();
            if (StringUtils.isNotEmpty(pushUrl)) pushUrl = ListUtils.encode(pushUrl);
        }
        //request
        requestChatMessages();
        // The first request is made directly; the timer then repeats it every 5 seconds through
        // its onFinish.
        chatPollTimer.start();
        // 显示课件
        if (ListUtils.isNotEmpty(coursewares)) {
            // coursewareCount is the page count used by paging, by "index/count" text and by the
            // PiP decisions; it must be kept equal to coursewares.size().
            coursewareCount = coursewares.size();
        } else {
            coursewareCount = 0;
        }
        // With pages present this switches straight into picture-in-picture showing page 1; with
        // none it hides the page counter and the PiP button.
        updateCoursewareButtons();
    }

    @Override
    public void initView() {
        //系统窗口全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //屏幕一直处于唤醒，不会黑屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        /***************composition-View*********/
        cameraHintView = (CameraHintView) findView(R.id.camera_hint);
        previewView = (GLSurfaceView) findView(R.id.camera_preview);
        Button liveButton = (Button) findView(R.id.btn_click_live);
        cameraCutButton = (ImageView) findView(R.id.img_camera_cut);
        cameraSwitchButton = (ImageView) findView(R.id.img_camera_switch);
        ImageView coursewareButton = (ImageView) findView(R.id.img_courseware);
        dotStateView = (ImageView) findView(R.id.img_dot_state);
        ImageView liveSwitchButton = (ImageView) findView(R.id.img_live_switch);
        voiceSwitchButton = (ImageView) findView(R.id.img_voice_switch);
        pipSwitchButton = (ImageView) findView(R.id.img_pip_switch);
        liveStateText = (TextView) findView(R.id.tv_live_state);
        audienceNumText = (TextView) findView(R.id.tv_audience_num);
        coursewareNumText = (TextView) findView(R.id.tv_courseware_num);
        liveHintText = (TextView) findView(R.id.tv_live_hint);
        liveStateText = (TextView) findView(R.id.tv_live_state);
        bottomLayout = (LinearLayout) findView(R.id.ll_bottom_some);
        guideLayout = (LinearLayout) findView(R.id.ll_guide1);
        guideImage = (ImageView) findView(R.id.img_guide2);
        guideBackground = (RelativeLayout) findView(R.id.rl_guide_bg);
        closeCameraHintText = (TextView) findView(R.id.tv_closeCamera_hint);
        noPermissionLayout = (LinearLayout) findView(R.id.ll_no_permissions);
        ImageView chatCloseButton = (ImageView) findView(R.id.img_chat_close);
        chatInfoLayout = (LinearLayout) findView(R.id.ll_chat_info);
        chatNumText = (TextView) findView(R.id.tv_chat_num);
        liveChatLayout = (RelativeLayout) findView(R.id.rl_live_chat);
        chatListView = (RefreshListView) findView(R.id.lv_chat_info);
        TextView replyContentView = (TextView) findView(R.id.tv_reply_content);
        chatHintText = (TextView) findView(R.id.tv_chat_hint);
        CheckBox onlyAskCheckBox = (CheckBox) findView(R.id.cb_only_ask);
        /************Listener**************/
        liveButton.setOnClickListener(this);
        voiceSwitchButton.setOnClickListener(this);
        cameraSwitchButton.setOnClickListener(this);
        coursewareButton.setOnClickListener(this);
        dotStateView.setOnClickListener(this);
        liveSwitchButton.setOnClickListener(this);
        cameraCutButton.setOnClickListener(this);
        pipSwitchButton.setOnClickListener(this);
        guideBackground.setOnClickListener(this);
        chatInfoLayout.setOnClickListener(this);
        chatCloseButton.setOnClickListener(this);
        replyContentView.setOnClickListener(this);
        // Only pull-down, which loads older messages, is used on this list.
        chatListView.setPullLoadEnable(false);
        chatListView.setXListViewListener(this);
        chatListView.setRefreshNormalHint(getResources().getString(R.string.video_live_chat_hint3));
        chatListView.setRefreshReadyHint(getResources().getString(R.string.video_live_chat_hint4));
        // 勾选「只看提问」
        onlyAskCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Rebuilds the shown list from scratch; askChats is recomputed from allChats here,
                // so questions that arrived while the filter was off are included.
                displayedChats.clear();
                if (isChecked) {
                    onlyAsk = true;
                    askChats = filterEventChats(allChats);
                    displayedChats.addAll(askChats);
                } else {
                    onlyAsk = false;
                    displayedChats.addAll(allChats);
                }

                chatAdapter.notifyDataSetChanged();
                refreshChatListState();
                // Jumps to the newest item after the filter changes.
                chatListView.setSelection(displayedChats.size() - 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        //listView 滑动监听器
        chatListView.setOnScrollListener(new RefreshListView.OnXScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //最后一个位置
                if (firstVisibleItem + visibleItemCount >= totalItemCount - 1) {
                    autoScroll = true;
                } else {
                    autoScroll = false;
                }
            }

            @Override
            public void onXScrolling(View view) {

            }
        });

        // Runs last so previewView and cameraHintView are already found, which setupStreamer hands
        // to the streamer and touch helper.
        setupStreamer();
    }

    @Override
    public void setPresenter(CoursewarePresenter presenter) {
        // Called back by the LivePresenter constructor in initData; this is the only place
        // presenter gets assigned.
        this.presenter = (LivePresenter) ListUtils.checkNotNull(presenter);
    }

    /**
     * 设置课件
     */
    private static final int REQUEST_CODE_LIVE_COURSEWARE = 10005;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results of the courseware picker started from onClick are handled; cancelled
        // results leave the current pages as they are.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_LIVE_COURSEWARE) {
                List<PhotoModel> coursewaresTemp = (List<PhotoModel>) data.getSerializableExtra("video_live_coursewares");
                // A non-empty list keeps the current page if it still exists; an empty or missing
                // list turns courseware mode off.
                if (ListUtils.isNotEmpty(coursewaresTemp) && coursewaresTemp.size() > 0) {
                    coursewareNumText.setVisibility(View.VISIBLE);
                    // Must run before coursewares is cleared, since it reads the URL of the page
                    // currently shown from the old list.
                    int index = findCoursewareIndex(coursewaresTemp);
                    coursewares.clear();
                    coursewares.addAll(coursewaresTemp);
                    coursewareCount = coursewares.size();
                    // Falls back to page 1 when the shown page was removed. Example: page 3 shown,
                    // its URL is now at position 1 in the new list, so coursewareIndex becomes 2.
                    if (index == -1) {
                        coursewareIndex = 1;
                    } else {
                        coursewareIndex = index + 1;
                    }

                    // Already in PiP only redraws the page; otherwise PiP is entered, which also
                    // draws it.
                    if (pipMode) {
                        updateCoursewarePreview();
                    } else {
                        enterPipMode();
                    }
                } else {
                    // No pages left: reset paging, leave PiP and hide the counter.
                    coursewareIndex = 1;
                    coursewareCount = 0;
                    exitPipMode();
                    coursewares.clear();
                    coursewareNumText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 分享方式
     *
     * @param type 分享方式
     */
    @Override
    public void onShareSelected(int type) {
        // Only type 2 is handled: it opens the share page with share type "4" and closes this
        // screen; other types do nothing.
        if (2 == type) {
            //跳转到分享页面
            ARouter.getInstance().build("/video/VideoLiveShareActivity")
                    .withString("video_live_id", lessonId)
                    //限定分享方式
                    .withString("video_live_share_type", "4")
                    .navigation();
            finish();
        }
    }

    /**
     * 通过url找课件的位置
     *
     * @param coursewaresTemp list
     * @return 索引
     */
    private int findCoursewareIndex(List<PhotoModel> coursewaresTemp) {
        // Returns the 0-based position in the new list of the page now shown, or -1 when the old
        // list is empty or the URL is absent. It relies on coursewareIndex being within
        // 1..coursewares.size().
        int index = -1;
        if (coursewares.size() > 0) {
            // coursewareIndex is 1-based, hence the −1.
            String url = coursewares.get(coursewareIndex - 1).getUrl();
            for (int i = 0; i < coursewaresTemp.size(); i++) {
                if (url.equals(coursewaresTemp.get(i).getUrl())) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    @Override
    public void onChatLoaded(LiveChatResult liveChatResult, int requestType) {
        // The shown list is cleared first and refilled below in both branches.
        displayedChats.clear();
        // Type 1 is a poll for newer messages (appended); the other branch handles older pages
        // from pull-down (inserted at the front).
        if (requestType == 1) {
            allChats.addAll(liveChatResult.eventInformations);
            if (onlyAsk) {
                // Only the new batch is filtered and appended, so askChats stays a filtered copy
                // of allChats without a full rescan.
                askChats.addAll(filterEventChats(liveChatResult.eventInformations));
                displayedChats.addAll(askChats);
            } else {
                displayedChats.addAll(allChats);
            }

            chatAdapter.notifyDataSetChanged();
            if (autoScroll) {
                chatListView.setSelection(displayedChats.size() - 1);
            }

            if (!chatPanelOpen) {
                // While the chat panel is closed, each polled batch adds its size to the badge.
                // Example: 3 new then 2 new shows 5; opening the panel resets it to 0.
                unreadChatCount += liveChatResult.eventInformations.size();
                if (unreadChatCount > 0) {
                    chatNumText.setVisibility(View.VISIBLE);
                    chatNumText.setText(String.valueOf(unreadChatCount));
                } else {
                    chatNumText.setVisibility(View.GONE);
                }
            }
        } else {
            // A value of 2 here makes the list show a toast and disable further pull-down; the
            // batch is still merged below.
            if (liveChatResult.isHaveNext == 2) {
                ToastUtils.show(R.string.video_live_no_message);
                chatListView.setPullRefreshEnable(false);
            }

            // Older messages are inserted before the current ones to keep oldest-to-newest order;
            // the list is not scrolled, so the reader stays at their position.
            allChats.addAll(0, liveChatResult.eventInformations);
            chatListView.stopRefresh();
            if (onlyAsk) {
                askChats.addAll(0, filterEventChats(liveChatResult.eventInformations));
                // askChats already holds the prepended questions, so the rebuilt list matches the
                // new order.
                displayedChats.addAll(askChats);
            } else {
                displayedChats.addAll(allChats);
            }
            chatAdapter.notifyDataSetChanged();
        }
        refreshChatListState();
    }

    /**
     * 根据是否存在聊天信息切换列表和提示
     */
    private void refreshChatListState() {
        // Switches between the list and the empty hint. Pull-down is only possible while the list
        // is visible, which onRefresh depends on.
        if (displayedChats.size() > 0) {
            chatListView.setVisibility(View.VISIBLE);
            chatHintText.setVisibility(View.GONE);
        } else {
            chatListView.setVisibility(View.GONE);
            chatHintText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @return 获取列表中提问的信息
     */
    private List<VideoLiveChatModel> filterEventChats(List<VideoLiveChatModel> eventInformations) {
        List<VideoLiveChatModel> newList = new ArrayList<>();
        for (int i = 0; i < eventInformations.size(); i++) {
            // Keeps only items whose event type equals the adapter's question type; an empty input
            // gives an empty list.
            if (eventInformations.get(i).eventType == ChatAdapter.EVENT_QUESTION) {
                newList.add(eventInformations.get(i));
            }
        }
        return newList;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onLiveStateLoaded(LiveStateResult liveStateResult) {
        audienceNumText.setText(liveStateResult.numberOfAudience + getString(R.string.video_live_people));
        // Any other state only updates the audience count; state 3 stops a running stream and
        // shows the single-button dialog whose confirm closes the screen.
        if (liveStateResult.liveState == 3) {
            //直播已经结束
            if (liveStarted) {
                stopStreamNow();
            }

            //弹出违规提示窗口
            showConfirmDialog(DIALOG_VIOLATION);
        }
    }

    @Override
    public void onLiveUrlLoaded(LiveUrlResult liveUrlResult) {
        // An empty URL leaves the stream stopped and only shows a toast.
        if (StringUtils.isNotEmpty(liveUrlResult.liveUrl)) {
            pipStreamer.setUrl(liveUrlResult.liveUrl);
            startStreamNow();
        } else {
            ToastUtils.showText(getResources().getString(R.string.video_upload_tip_live_source_failed));
        }
    }

    @Override
    public void onLoadMore() {

    }

    /*****************************直播拉流btn区*****************************/
    /**
     * 更新列表中该用户的屏蔽状态
     *
     * @param beSheilded    屏蔽状态
     * @param liveChatModel 聊天信息
     */
    private void applyShieldToChat(int beSheilded, VideoLiveChatModel liveChatModel) {
        //更改list中的shield状态
        for (int i = 0; i < allChats.size(); i++) {
            // Every message from the same sender id gets the new state, not only the one tapped.
            if (liveChatModel.eventTriggerId.equals(allChats.get(i).eventTriggerId))
                allChats.get(i).beSheilded = beSheilded;
        }

        // askChats is updated too so the state survives toggling the question filter.
        for (int j = 0; j < askChats.size(); j++) {
            if (liveChatModel.eventTriggerId.equals(askChats.get(j).eventTriggerId))
                askChats.get(j).beSheilded = beSheilded;
        }

        // Rebuilds the shown list from whichever source list is active.
        displayedChats.clear();
        if (onlyAsk) {
            displayedChats.addAll(askChats);
        } else {
            displayedChats.addAll(allChats);
        }
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * 屏蔽确认框
     *
     * @param liveChatModel 聊天信息
     * @param beSheilded    屏蔽状态
     */
    private void showMaskConfirmDialog(VideoLiveChatModel liveChatModel, int beSheilded) {
        // The dialog object is shared with showConfirmDialog; every setter is called again here so
        // that text and button mode left over from another use do not show.
        if (confirmDialog == null)
            confirmDialog = new ConfirmLandscapeDialog(mContext);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setButtonMode(ConfirmLandscapeDialog.MODE_DOUBLE_BUTTON);
        confirmDialog.setCancelText(getString(R.string.video_live_cancle));
        confirmDialog.setConfirmText(getString(R.string.video_live_sure));
        confirmDialog.setTitleText(getString(R.string.video_live_mask_hint) + liveChatModel.eventTriggerName + " ?");
        confirmDialog.show();
        // The listener is replaced on each call, so only the latest chat and state are acted on
        // when confirm is pressed.
        confirmDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onCancelClick(int actionId) {

            }

            @Override
            public void onConfirmClick(int actionId, Object tag) {
                // The server call and the local update happen only on confirm; cancel leaves
                // everything unchanged.
                presenter.shieldUser(liveChatModel.eventTriggerId, liveChatModel.lessonId, beSheilded);
                applyShieldToChat(beSheilded, liveChatModel);
                ToastUtils.showText(getString(R.string.video_live_mask_yes1) + liveChatModel.eventTriggerName + getString(R.string.video_live_mask_yes2));
            }
        });
    }

    /**
     * 退出：直播中先弹出结束确认框
     */
    private void onExitRequested() {
        // While streaming, back and the exit button ask for confirmation; otherwise the screen
        // closes at once.
        if (liveStarted) {
            showConfirmDialog(DIALOG_END);
        } else {
            finish();
        }
    }

    /**
     * 确认结束--取消结束--知道了
     *
     * @param buttonCode 3/1/2
     */
    private void showConfirmDialog(final int buttonCode) {
        // Builds one of three dialog variants on the shared dialog. DIALOG_VIOLATION sets no
        // content or cancel text, so anything a previous variant set on this shared object stays.
        if (confirmDialog == null) confirmDialog = new ConfirmLandscapeDialog(mContext);
        confirmDialog.setCanceledOnTouchOutside(false);
        if (buttonCode == DIALOG_END) {
            confirmDialog.setButtonMode(ConfirmLandscapeDialog.MODE_DOUBLE_BUTTON);
            confirmDialog.setCancelText(getString(R.string.video_live_cancle));
            confirmDialog.setConfirmText(getString(R.string.video_live_sure));
            confirmDialog.setTitleText(getString(R.string.video_live_end_title));
            confirmDialog.setContent(getString(R.string.video_live_end_hint));
        } else if (buttonCode == DIALOG_VIOLATION) {
            confirmDialog.setButtonMode(ConfirmLandscapeDialog.MODE_SINGLE_BUTTON);
            confirmDialog.setConfirmText(getString(R.string.video_live_know));
            confirmDialog.setTitleText(getString(R.string.video_live_violation_hint));
        } else if (buttonCode == DIALOG_START) {
            confirmDialog.setButtonMode(ConfirmLandscapeDialog.MODE_DOUBLE_BUTTON);
            confirmDialog.setCancelText(getString(R.string.video_live_statrt_yes));
            confirmDialog.setConfirmText(getString(R.string.video_live_statrt_no));
            confirmDialog.setTitleText(getString(R.string.video_live_statrt_hint));
        }
        confirmDialog.show();
        // Replaces the listener from any earlier variant; buttonCode is captured so each click is
        // routed to the variant shown.
        confirmDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onCancelClick(int actionId) {
                // In the start variant the cancel-side button starts the live; in the others
                // cancel only closes the dialog.
                if (buttonCode == DIALOG_START) {
                    startLive();
                } else {
                    confirmDialog.dismiss();
                }
            }

            @Override
            public void onConfirmClick(int actionId, Object tag) {
                // Ending reports state 2 and stops the stream, which clears liveStarted; the
                // screen stays open.
                if (buttonCode == DIALOG_END) {
                    presenter.reportLiveState(lessonId, 2);
                    stopStreamNow();
                } else if (buttonCode == DIALOG_VIOLATION) {
                    finish();
                } else if (buttonCode == DIALOG_START) {
                    confirmDialog.dismiss();
                }
            }
        });
    }


    /**
     * 开播倒计时
     *
     * @param countDownFirst 剩余毫秒数
     */
    private void startCountDown(long countDownFirst) {
        // Ticks once per second and writes the remaining time into the hint text.
        liveCountDownTimer = new CountDownTimer(countDownFirst, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into minutes and seconds, e.g. 125000 ms gives minute
                // 2 and second 5.
                long minute = millisUntilFinished / (1000 * 60);
                long second = (millisUntilFinished % (1000 * 60)) / 1000;
                String countDownStr = getString(R.string.video_live_countDown1)
                        + minute
                        + getString(R.string.video_live_countDown2)
                        + second
                        + getString(R.string.video_live_countDown3);
                // Read by the live button: 5 or more minutes left leads to the early-start dialog.
                // It keeps its last value after the timer finishes.
                remainingMinutes = minute;
                // Positions come from marker characters in the built text; the +2 skips the marker
                // and one character after it. The spans run up to the minute and second markers,
                // so the two numbers are drawn with the larger text size and color.
                int firstIndex = countDownStr.indexOf("于") + 2;
                int secondIndex = countDownStr.indexOf("分");
                int thirdIndex = countDownStr.indexOf("秒");
                ColorStateList colorStateList1 = ColorStateList.valueOf(0x99FF5A00);
                SpannableStringBuilder ssb = new SpannableStringBuilder(countDownStr);
                // 设置字体大小和颜色
                TextAppearanceSpan textAppearanceSpan1 = new TextAppearanceSpan(null, Typeface.NORMAL, 56, colorStateList1, null);
                ssb.setSpan(textAppearanceSpan1, firstIndex, secondIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ssb.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, 56, colorStateList1, null), secondIndex + 2, thirdIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                liveHintText.setText(ssb);
            }

            @Override
            public void onFinish() {
                // Once the start time is reached the formatted countdown is replaced by a plain
                // hint.
                liveHintText.setText(getString(R.string.video_live_start_hint));
            }
        }.start();
    }

    /**
     * 判断权限+准备直播
     */
    private void startCameraIfPermitted() {
        // Both camera and microphone must be granted; the preview only starts when both are.
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int recordPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if (cameraPermission == PackageManager.PERMISSION_GRANTED && recordPermission == PackageManager.PERMISSION_GRANTED) {
            pipStreamer.startCameraPreview();
            // On the first time permissions are found, the courseware buttons and PiP are set up
            // again now that the preview runs.
            if (!hasCameraPermission) updateCoursewareButtons();
            noPermissionLayout.setVisibility(View.GONE);
            hasCameraPermission = true;
        } else {
            // Below Android 6 there is no runtime request, so missing permissions just show the
            // no-permission panel.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                noPermissionLayout.setVisibility(View.VISIBLE);
                hasCameraPermission = false;
            } else {
                // Requests at most once per activity instance; later calls (each onResume, the
                // error retry) show the panel instead of asking again.
                if (!permissionRequested) {
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    // Request code 1 is the one onRequestPermissionsResult checks.
                    permissionRequested = true;
                } else {
                    noPermissionLayout.setVisibility(View.VISIBLE);
                    hasCameraPermission = false;
                }
            }
        }
    }


    /**
     * 开始直播：有权限时请求推流地址
     */
    private void startLive() {
        // Without permission only a toast is shown; with it the push URL is requested and
        // onLiveUrlLoaded starts the stream.
        if (hasCameraPermission) presenter.requestLiveUrl(lessonId);
        else ToastUtils.show(R.string.video_live_permissions);
    }

    /*****************************直播功能btn区*****************************/
    //开始推流远程流
    private void startStreamNow() {
        // liveStarted is not set here; it becomes true only when the streamer reports the stream
        // opened.
        pipStreamer.startStream();

        // The countdown no longer matters once pushing has begun.
        if (liveCountDownTimer != null) {
            liveCountDownTimer.cancel();
        }
    }

    //结束推流远程流
    private void stopStreamNow() {
        // Also used by error handling before a delayed restart; clearing liveStarted means back no
        // longer asks for confirmation.
        pipStreamer.stopStream();
        liveStarted = false;
    }

    /**
     * Overlay for the two-step guide; tapping it advances or closes the guide.
     */
    private RelativeLayout guideBackground;
    private RelativeLayout liveChatLayout;
    private LinearLayout bottomLayout;
    private ImageView voiceSwitchButton;
    private CameraHintView cameraHintView;
    //画中画模式切换按钮
    private ImageView pipSwitchButton;
    //延时重试用
    private Handler mainHandler;
    //引导页第一步
    private LinearLayout guideLayout;
    //引导页第二步图片
    private ImageView guideImage;
    //引导步骤
    private int guideStep = 0;
    //前后摄像头关闭字样
    private TextView closeCameraHintText;
    //硬编码是否出错
    private boolean hwEncoderFailed;
    //软编码是否出错
    private boolean swEncoderFailed;
    //课件数量
    private int coursewareCount;
    //课件索引
    private int coursewareIndex = 1;
    // 无权限文案
    private LinearLayout noPermissionLayout;
    //是否已获得摄像头与录音权限(默认false)
    private boolean hasCameraPermission = false;
    //是否已请求过权限
    private boolean permissionRequested = false;
    //页面是否存活
    private boolean active = true;
    //距开播剩余分钟数
    private long remainingMinutes;
    //聊天入口
    private LinearLayout chatInfoLayout;

    /**
     * Created in setupStreamer; every lifecycle method uses it, so it must exist before onResume
     * runs.
     */
    private KSYPipStreamer pipStreamer;
    /**
     * Wires touches on the preview to the camera capture; touch focus is turned off while in PiP
     * and back on when leaving it.
     */
    public CameraTouchHelper cameraTouchHelper;
    //摄像头预览
    private GLSurfaceView previewView;
    //手势
    private GestureDetector gestureDetector;


    @Override
    public void onPause() {
        super.onPause();
        // In PiP the background player and picture captures are paused as well as the streamer.
        pipStreamer.onPause();
        if (pipMode) {
            pipStreamer.getPlayerCapture().getMediaPlayer().pause();
            pipStreamer.getPictureCapture().stop();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the request code used in startCameraIfPermitted. Only the first result, the
        // camera entry, is checked before the preview starts.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                hasCameraPermission = true;
                pipStreamer.startCameraPreview();
            } else {
                noPermissionLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Runs on every resume, so the preview is restarted after coming back from the background
        // or from the permission dialog.
        startCameraIfPermitted();
        pipStreamer.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * True only when device info is available and reports H.264 encode support as 1; otherwise
     * software encoding is chosen.
     */
    public boolean isHardwareEncodeSupported() {
        DeviceInfo deviceInfo = DeviceInfoTools.getInstance().getDeviceInfo();
        if (deviceInfo != null) {
            Log.i(TAG, "deviceInfo:" + deviceInfo.printDeviceInfo());
            if (deviceInfo.encode_h264 == 1) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("SetTextI18n")
    private void updateCoursewarePreview() {
        // Draws the current page as the stream background; coursewareIndex is 1-based and must lie
        // within the list.
        pipStreamer.showBgPicture(this, coursewares.get(coursewareIndex - 1).getUrl());
        // Shows the position as "index/count", e.g. "2/5".
        coursewareNumText.setText(coursewareIndex + "/" + coursewareCount);
    }

    private void updateCoursewareButtons() {
        // No pages means no PiP toggle; with pages, PiP is entered, which does nothing if already
        // active.
        if (coursewareCount == 0) {
            coursewareNumText.setVisibility(View.GONE);
            pipSwitchButton.setVisibility(View.GONE);
        } else enterPipMode();
    }

    private void enterPipMode() {
        // Repeated calls are no-ops while already in PiP or with no pages.
        if (!pipMode && coursewareCount != 0) {
            // With the camera flag set, the camera rect is placed at origin 1,1; otherwise the
            // camera shrinks to a 0.24-size rect at 0.75,0.75 over the page.
            if (frontCamera) {
                pipStreamer.setCameraPreviewRect(1f, 1f, 0.24f, 0.24f);
            } else {
                pipStreamer.setCameraPreviewRect(0.75f, 0.75f, 0.24f, 0.24f);
            }
            closeCameraHintText.setVisibility(View.GONE);
            // Touch focus is turned off in PiP, since the full preview now shows the page.
            cameraTouchHelper.setEnableTouchFocus(false);
            pipSwitchButton.setVisibility(View.VISIBLE);
            pipSwitchButton.setImageResource(R.mipmap.video_pip_close);
            pipMode = true;
            updateCoursewarePreview();
        }
    }

    private void exitPipMode() {
        // Safe to call when not in PiP; nothing changes then.
        if (!pipMode) return;

        // Removes both background sources before the camera is restored.
        pipStreamer.hideBgPicture();
        pipStreamer.hideBgVideo();
        if (frontCamera) {
            pipStreamer.setCameraPreviewRect(1f, 1f, 0.24f, 0.24f);
            closeCameraHintText.setVisibility(View.VISIBLE);
        } else {
            // Without the camera flag the camera fills the frame again (0,0 to 1,1); with it the
            // rect stays at 1,1 and the camera-closed hint is shown.
            pipStreamer.setCameraPreviewRect(0f, 0f, 1f, 1f);
        }

        // The toggle stays visible only while pages exist to switch back to.
        if (coursewareCount == 0) {
            pipSwitchButton.setVisibility(View.GONE);
        }
        pipMode = false;
        cameraTouchHelper.setEnableTouchFocus(true);
        pipSwitchButton.setImageResource(R.mipmap.video_pip_open);
    }

    /*******************************直播控制区*****************************/
    /**
     * 切换编码方式（1：软编兼容，2：硬编码，3：软编码）
     */
    private void switchEncodeMethod() {
        // Called on encoder errors. It records which mode failed and moves to the other; once both
        // hardware and software have failed it moves to the compat mode. Example: start in 2,
        // error → 3; error again → 1. A failure in mode 1 changes nothing.
        int encodeMethod = pipStreamer.getVideoEncodeMethod();
        if (encodeMethod == 2) {
            hwEncoderFailed = true;
            if (swEncoderFailed) {
                pipStreamer.setEncodeMethod(1);
                Log.e(TAG, "Got HW encoder error, switch to SOFTWARE_COMPAT mode");
            } else {
                pipStreamer.setEncodeMethod(3);
                Log.e(TAG, "Got HW encoder error, switch to SOFTWARE mode");
            }
        } else if (encodeMethod == 3) {
            // Same rule in reverse for a software failure.
            swEncoderFailed = true;
            if (hwEncoderFailed) {
                pipStreamer.setEncodeMethod(1);
                Log.e(TAG, "Got SW encoder error, switch to SOFTWARE_COMPAT mode");
            } else {
                pipStreamer.setEncodeMethod(2);
                Log.e(TAG, "Got SW encoder error, switch to HARDWARE mode");
            }
        }
    }

    /**
     * setting KSY配置
     */
    private void setupStreamer() {
        // Created before any streamer callback can arrive, since error handling posts its retries
        // here.
        mainHandler = new Handler();
        pipStreamer = new KSYPipStreamer(this);
        // Preview and output both use 24 fps.
        pipStreamer.setPreviewFps(24);
        pipStreamer.setTargetFps(24);

        pipStreamer.setVideoKBitrate(750, 1000, 250);
        pipStreamer.setAudioKBitrate(48);
        pipStreamer.setPreviewResolution(3);
        pipStreamer.setTargetResolution(3);
        // Hardware encoding is chosen only when the device reports H.264 support;
        // switchEncodeMethod can change this later.
        if (isHardwareEncodeSupported()) {
            pipStreamer.setEncodeMethod(2);
        } else {
            pipStreamer.setEncodeMethod(3);
        }
        //rotate
        pipStreamer.setRotateDegrees(90);//90度
        // The GLSurfaceView found in initView receives the camera preview.
        pipStreamer.setDisplayPreview(previewView);
        pipStreamer.setEnableStreamStatModule(true);
        pipStreamer.enableDebugLog(true);

        // These three listeners are the only path by which stream state reaches the UI.
        pipStreamer.setOnInfoListener(infoListener);
        pipStreamer.setOnErrorListener(errorListener);
        pipStreamer.setOnLogEventListener(logEventListener);

        // Applies image filter 19; if the filter reports an error it is replaced with filter 0 and
        // a toast is shown.
        pipStreamer.getImgTexFilterMgt().setFilter(pipStreamer.getGLRender(), 19);
        pipStreamer.setEnableImgBufBeauty(true);
        pipStreamer.getImgTexFilterMgt().setOnErrorListener(new ImgFilterBase.OnErrorListener() {
            @Override
            public void onError(ImgTexFilterBase filter, int errno) {
                ToastUtils.show(R.string.video_live_filter_hint);
                pipStreamer.getImgTexFilterMgt().setFilter(pipStreamer.getGLRender(), 0);
            }
        });

        // Links preview touches to the camera capture and the hint view; enterPipMode and
        // exitPipMode toggle its touch focus.
        cameraTouchHelper = new CameraTouchHelper();
        cameraTouchHelper.setCameraCapture(pipStreamer.getCameraCapture());
        previewView.setOnTouchListener(cameraTouchHelper);
        cameraTouchHelper.setCameraHintView(cameraHintView);
    }

    /**
     * 请求最新聊天信息，并刷新直播状态
     */
    private void requestChatMessages() {
        // Cursor for newer messages: the id of the newest held chat, or null before anything is
        // loaded.
        String msgId = null;
        if (allChats.size() > 0) {
            msgId = allChats.get(allChats.size() - 1).msgId;
        }
        //request
        presenter.loadChatMessages(lessonId, pageSize, 1, msgId);
        //再刷新状态
        presenter.loadLiveState(lessonId, pushUrl);
    }

    // 设置 50Hz 抗频闪
    private void setAntibanding50Hz() {
        // Only applied when the camera returns its parameters; called on the camera-init info
        // event.
        Camera.Parameters parameters = pipStreamer.getCameraCapture().getCameraParameters();
        if (parameters != null) {
            parameters.setAntibanding(Camera.Parameters.ANTIBANDING_50HZ);
            pipStreamer.getCameraCapture().setCameraParameters(parameters);
        }
    }

    /*******************************聊天改变*****************************/
    //定时访问status和chats接口
    private CountDownTimer chatPollTimer = new CountDownTimer(5 * 1000, 1000) {

        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            requestChatMessages();
            chatPollTimer.start();
        }
    };


    /***************************************************************/
    private KSYStreamer.OnInfoListener infoListener = new KSYStreamer.OnInfoListener() {
        @Override
        public void onInfo(int what, int arg1, int arg2) {
            switch (what) {
                // Stream opened: marks live as started, hides the bottom controls, turns the dot
                // green and reports state 1 to the server.
                case 0:
                    Log.d(TAG, "KSY_STREAMER_OPEN_STREAM_SUCCESS");
                    liveStarted = true;
                    bottomLayout.setVisibility(View.GONE);
                    dotStateView.setImageResource(R.drawable.video_shape_cricle_green);
                    liveStateText.setText(getString(R.string.video_live_doing));
                    //直播状态
                    presenter.reportLiveState(lessonId, 1);
                    break;
                // Slow frame sending only triggers a network toast; streaming continues.
                case 3001:
                    Log.d(TAG, "KSY_STREAMER_FRAME_SEND_SLOW " + arg1 + "ms");
                    ToastUtils.show(R.string.video_live_network);
                    break;
                case 3002: {
                    Log.d(TAG, "BW raise to " + (arg1 / 1000) + "kbps");
                }
                break;
                case 3003:
                    Log.d(TAG, "BW drop to " + (arg1 / 1000) + "kpbs");
                    break;
                // Camera ready: the 50 Hz anti-banding setting is applied now because parameters
                // can be read at this point.
                case 1000:
                    Log.d(TAG, "KSY_STREAMER_CAMERA_INIT_DONE");
                    setAntibanding50Hz();
                    break;
                default:
                    Log.d(TAG, "OnInfo: " + what + " msg1: " + arg1 + " msg2: " + arg2);
                    break;
            }
        }
    };

    private KSYStreamer.OnErrorListener errorListener = new KSYStreamer.OnErrorListener() {
        @Override
        public void onError(int what, int msg1, int msg2) {
            switch (what) {
                case -2006:
                    // 停止预览，5秒后重试
                    pipStreamer.stopCameraPreview();
                    // Stops the preview and retries after 5 seconds through
                    // startCameraIfPermitted, which also rechecks permissions.
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startCameraIfPermitted();
                        }
                    }, 5000);
                    break;
                // Ignored with no UI change.
                case -2005:
                    break;
                // These three codes return without any change.
                case -2003:
                case -2002:
                case -2001:
                    return;

                // Stops and restarts the stream 200 ms later, without changing the status dot or
                // text.
                case -1007:
                    stopStreamNow();
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startStreamNow();
                        }
                    }, 200);
                    break;
                // 编码器出错时切换编码方式
                case -1004:
                // Encoder errors switch the encode method and then fall through into default, so
                // they also stop and restart the stream.
                case -1003:
                    switchEncodeMethod();
                // Any other error: stop locally, show the red dot and error text, then try to
                // restart after 200 ms. Only -1006 adds the no-network toast.
                default:
                    if (what == -1006)
                        ToastUtils.showText(getString(R.string.video_live_no_network));
                    stopStreamNow();
                    //直播出错或者断网时，本地断流
                    dotStateView.setImageResource(R.drawable.video_shape_cricle_red);
                    liveStateText.setText(getString(R.string.video_live_err));
                    // The retry runs on mainHandler, so onDestroy removing its callbacks cancels a
                    // pending restart.
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startStreamNow();
                        }
                    }, 200);
                    break;
            }
        }
    };

    private StatsLogReport.OnLogEventListener logEventListener = new StatsLogReport.OnLogEventListener() {
        @Override
        public void onLogEvent(StringBuilder singleLogContent) {
            Log.i(TAG, "***onLogEvent : " + singleLogContent.toString());
        }
    };

    /**
     * Mode for the end-live dialog; shares the value 1 with DIALOG_MASK.
     */
    private static final int DIALOG_END = 1;

    /***************课件*****************************************/
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return false;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Compares start and end points of the fling; only moves of more than 120 px count,
            // checked horizontal first.
            final float x1 = e1.getX(), y1 = e1.getY();
            final float x2 = e2.getX(), y2 = e2.getY();
            final int gapDis = 120;
            // Left swipe goes to the next page, right swipe to the previous one, and only in PiP.
            // Example: on page 5 of 5 a left swipe does nothing. Vertical swipes are detected but
            // have no effect.
            if (x1 - x2 > gapDis && Math.abs(velocityX) > 0) {
                // 左滑：下一页课件
                if (pipMode && coursewareIndex < coursewareCount) {
                    coursewareIndex++;
                    updateCoursewarePreview();
                }
            } else if (x2 - x1 > gapDis && Math.abs(velocityX) > 0) {
                // 右滑：上一页课件
                if (pipMode && coursewareIndex > 1) {
                    coursewareIndex--;
                    updateCoursewarePreview();
                }
            } else if (y1 - y2 > gapDis && Math.abs(velocityY) > 0) {
                // 上滑
            } else if (y2 - y1 > gapDis && Math.abs(velocityY) > 0) {
                // 下滑
            }
            // Returning false leaves the event unconsumed for other handlers.
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // The activity is fixed to landscape before the base class creates the screen.
        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        super.onCreate(savedInstanceState);
        // Created here so touch dispatch, which needs it, works from the first event.
        gestureDetector = new GestureDetector(this, gestureListener);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch reaches the detector before children handle it, so swipes over the preview
        // or other views still page the courseware.
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending preview and stream retries so none runs after the streamer is released
        // below.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }

        // Released after the delayed retries are removed, as they call into the streamer.
        pipStreamer.release();
        // Makes later onChatListRefresh calls with type 1 stop the list refresh.
        active = false;

        // Stops the 5-second polling chain; its onFinish would otherwise keep restarting it.
        if (chatPollTimer != null) {
            chatPollTimer.cancel();
        }

        if (liveCountDownTimer != null) {
            liveCountDownTimer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        // Back is always consumed and goes through the same exit path as the exit button.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onExitRequested();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        super.onClick(view);
        int viewId = view.getId();
        // First tap moves the guide to step two; the next tap hides it and stores false so
        // initData does not show it again.
        if (viewId == R.id.rl_guide_bg) {
            if (guideStep == 0) {
                guideLayout.setVisibility(View.GONE);
                guideImage.setVisibility(View.VISIBLE);
                guideStep++;
            } else {
                guideBackground.setVisibility(View.GONE);
                AppContextHolder.put("liveGuide", Boolean.FALSE);
            }
        } else if (viewId == R.id.btn_click_live) {
            //距开播5分钟及以上时先确认
            if (remainingMinutes >= 5) {
                // With 5 or more minutes to go, the start dialog asks first; with less, or after
                // the countdown ended, the live starts directly.
                showConfirmDialog(DIALOG_START);
            } else {
                startLive();
            }
        } else if (viewId == R.id.img_live_switch) {
            onExitRequested();
        } else if (viewId == R.id.img_camera_cut) {
            // Switches the camera and clears any focus hints drawn on the previous one.
            pipStreamer.switchCamera();
            cameraHintView.hideAll();
        } else if (viewId == R.id.img_camera_switch) {
            // frontCamera is the flag this button flips; true goes with the camera-closed icon and
            // hint. Clearing it restores the camera rect (small in PiP, full otherwise) and the
            // switch and PiP buttons.
            if (frontCamera) {
                frontCamera = false;
                pipSwitchButton.setVisibility(View.VISIBLE);
                cameraCutButton.setVisibility(View.VISIBLE);
                cameraSwitchButton.setImageResource(R.mipmap.video_camera_open);
                closeCameraHintText.setVisibility(View.GONE);
                if (pipMode) {
                    pipStreamer.setCameraPreviewRect(0.75f, 0.75f, 0.24f, 0.24f);
                } else {
                    pipStreamer.setCameraPreviewRect(0f, 0f, 1f, 1f);
                    if (coursewareCount == 0) {
                        pipSwitchButton.setVisibility(View.GONE);
                    }
                }
            } else {
                // Setting it moves the camera rect to 1,1 and, if pages exist, enters PiP so the
                // page fills the stream; with no pages the closed hint shows instead.
                frontCamera = true;
                pipStreamer.setCameraPreviewRect(1f, 1f, 1f, 1f);
                if (coursewareCount > 0 && !pipMode) {
                    enterPipMode();
                } else if (!pipMode) {
                    closeCameraHintText.setVisibility(View.VISIBLE);
                }
                // While the camera is closed neither the PiP toggle nor camera switching is
                // offered.
                pipSwitchButton.setVisibility(View.GONE);
                cameraCutButton.setVisibility(View.GONE);
                cameraSwitchButton.setImageResource(R.mipmap.video_camera_close);
            }
        } else if (viewId == R.id.img_voice_switch) {
            // Flips the mute flag, the streamer mute and the icon together so they stay in step.
            if (muteAudio) {
                voiceSwitchButton.setImageResource(R.mipmap.video_voice_open);
                pipStreamer.setMuteAudio(false);
                muteAudio = false;
            } else {
                pipStreamer.setMuteAudio(true);
                muteAudio = true;
                voiceSwitchButton.setImageResource(R.mipmap.video_voice_close);
            }
        } else if (viewId == R.id.img_pip_switch) {
            // Toggles PiP; entering it needs at least one page, otherwise only a toast is shown.
            if (pipMode) {
                exitPipMode();
            } else {
                if (coursewareCount == 0) {
                    ToastUtils.show(R.string.video_live_no_courseware);
                } else {
                    enterPipMode();
                }
            }
        } else if (viewId == R.id.ll_chat_info) {
            // Opening the panel resets the unread badge and jumps to the newest message.
            AnimationSet animationSet1 = (AnimationSet) AnimationUtils.loadAnimation(mContext, R.anim.video_push_right_in);
            liveChatLayout.startAnimation(animationSet1);
            liveChatLayout.setVisibility(View.VISIBLE);
            chatInfoLayout.setVisibility(View.GONE);
            chatPanelOpen = true;
            // Unread counting in onChatLoaded only runs while chatPanelOpen is false.
            unreadChatCount = 0;
            chatNumText.setVisibility(View.GONE);
            chatListView.setSelection(displayedChats.size() - 1);
        } else if (viewId == R.id.img_chat_close) {
            AnimationSet animationSet2 = (AnimationSet) AnimationUtils.loadAnimation(mContext, R.anim.video_push_left_out);
            liveChatLayout.startAnimation(animationSet2);
            liveChatLayout.setVisibility(View.GONE);
            chatInfoLayout.setVisibility(View.VISIBLE);
            chatPanelOpen = false;
        } else if (viewId == R.id.tv_reply_content) {
            // A reply without a target chat: the dialog gets no chat model and the reply is sent
            // with a null target id.
            replyDialog = new ReplyDialog(this, null, new ReplyDialog.ReplyListener() {
                @Override
                public void onSubmit(String remark, String eventTriggerId) {
                    presenter.sendReply(lessonId, null, remark);
                }
            });
            replyDialog.show();
        } else if (viewId == R.id.img_courseware) {
            // Opens the courseware picker with the current list; its result comes back in
            // onActivityResult under this request code.
            ARouter.getInstance().build("/video/VideoLiveCoursewareActivity")
                    .withInt("video_courseware_type", 111)
                    .withString("video_live_lesson_id", lessonId)
                    .withSerializable("video_live_coursewares", (Serializable) coursewares)
                    .navigation(this, REQUEST_CODE_LIVE_COURSEWARE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onLoadError(ErrorItem errorItem) {
        // Any presenter error is passed to the base class's error display.
        showError(errorItem);
    }

    @Override
    public void onRefresh() {
        // Loads the page older than the oldest held message, as requestType 2. Pull-to-refresh
        // is only reachable while the list is visible, and refreshChatListState shows the list
        // only when displayedChats is non-empty, so allChats also has an item at 0.
        presenter.loadChatMessages(lessonId, pageSize, 2, allChats.get(0).msgId);
    }

    @Override
    public void onChatListRefresh(int requestType) {
        // A poll result while the screen is alive needs no handling; other cases stop the
        // pull-down spinner.
        if (requestType == 1 && active) {
            return;
        } else {
            chatListView.stopRefresh();
        }
    }

    @Override
    public void dismissReplyDialog() {
        // Called by the presenter after a reply is sent; it relies on a reply dialog having been
        // shown first.
        replyDialog.dismiss();
    }
}
