/*
 * Plays back a recorded live lesson full-screen in landscape, next to a slide-in chat panel with
 * the lesson's messages. initData reads the lesson id and cover from the intent and builds the
 * presenter and chat adapter. Every onResume shows a loading state and requests the play URLs, and
 * asks for the newest chat batch when none is held. onLiveUrlLoaded configures the player with a
 * fresh controller, while onChatLoaded merges chat batches into the list the adapter shows. onStop
 * releases the shared player, each resume fetches the URLs again, and a player with no URL
 * triggers a throttled reload that also starts playback.
 */
package doctor.operations.video.ui.live;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView;
import com.xiao.nicevideoplayer.NiceVideoListPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import doctor.operations.video.R;
import doctor.operations.video.api.videolive.live.data.LiveChatResult;
import doctor.operations.video.api.videolive.live.data.LiveUrlReplyResult;
import doctor.operations.video.model.VideoLiveChatModel;
import doctor.operations.video.ui.BaseVideoActivity;

import com.brivonex.doctor.sdk.image.ImageLoader;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.string.StringUtils;
import com.brivonex.toast.comm.ToastUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import doctor.operations.video.adapter.VideoLiveChatAdapter;
import doctor.operations.video.mvp.live.contract.CoursewarePresenter;
import doctor.operations.video.mvp.live.contract.VideoLivePlayBackView;
import doctor.operations.video.ui.widgets.dialog.ImagePreviewDialog;

import java.util.ArrayList;
import java.util.List;

import doctor.operations.video.mvp.live.VideoLivePresenter;

@Route(extras = 299, path = "/video/VideoLivePlayBackActivity")
public class VideoLivePlayBackActivity extends BaseVideoActivity implements View.OnClickListener, VideoLivePlayBackView, RefreshListView.IXListViewListener {
    private ImageView showChatButton;
    private RefreshListView chatListView;
    private RelativeLayout chatPanel;
    private TextView chatHintText;
    private CoursewarePresenter presenter;
    private String lessonId;
    private String coverImage;
    private VideoLiveChatAdapter chatAdapter;
    private List<VideoLiveChatModel> chatMessages = new ArrayList<>();
    private TextView audienceNumText;
    private NiceVideoListPlayer videoPlayer;
    /**
     * Time in ms of the last URL reload started by the player; it starts at 0, so the first
     * request always passes the 5-second check.
     */
    private long lastRetryTime;
    /**
     * Set only by the no-URL retry; once true, every later URL load that returns addresses starts
     * playback, including those from onResume.
     */
    private boolean shouldAutoStart = false;

    @Override
    public int getLayoutId() {
        return R.layout.video_activity_live_play_back;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Assigned before super.onCreate so the value is in place when the base creation code
        // runs.
        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        super.onCreate(bundle);
    }

    @Override
    public void initView() {
        // Full screen with the display kept on for the whole playback.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ImageView closeChatButton = findView(R.id.img_chat_close);
        ImageView closePlayButton = findView(R.id.img_close_play);
        showChatButton = findView(R.id.img_chat_show);

        chatListView = findView(R.id.lv_chat_info);
        chatPanel = findView(R.id.rl_live_chat);
        chatHintText = findView(R.id.tv_chat_hint);

        videoPlayer = findView(R.id.nice_video_player);
        audienceNumText = findView(R.id.tv_audience_num);

        closeChatButton.setOnClickListener(this);
        closePlayButton.setOnClickListener(this);
        showChatButton.setOnClickListener(this);

        // Pull-up loading is off from the start; onChatLoaded can later turn pull-down off as
        // well.
        chatListView.setPullLoadEnable(false);
        chatListView.setXListViewListener(this);
        chatListView.setRefreshNormalHint(getResources().getString(R.string.video_live_chat_hint3));
        chatListView.setRefreshReadyHint(getResources().getString(R.string.video_live_chat_hint4));
    }

    @Override
    public void initData() {
        new VideoLivePresenter(this);
        lessonId = getIntent().getStringExtra("video_live_lesson_id");
        coverImage = getIntent().getStringExtra("video_live_cover_image");

        chatAdapter = new VideoLiveChatAdapter(this, chatMessages, new VideoLiveChatAdapter.OnChatActionListener() {
            @Override
            public void onChatItemClick(VideoLiveChatModel message) {
            }

            @Override
            public void onImageClick(String imgUrl) {
                // Tapping an image in a chat message opens it in a preview dialog; the other two
                // callbacks do nothing on this screen.
                ImagePreviewDialog previewDialog = new ImagePreviewDialog(VideoLivePlayBackActivity.this, imgUrl);
                previewDialog.show();
            }

            @Override
            public void onChatItemAction(VideoLiveChatModel message, int position) {

            }
        });

        chatListView.setAdapter(chatAdapter);

        videoPlayer.setNoVideoUrlListener(new NiceVideoListPlayer.OnNoVideoUrlListener() {
            @Override
            public void onNoVideoUrl() {
                // E.g. with the last retry at 10 000 ms, a call at 13 000 is ignored and one at 15
                // 001 reloads.
                long currentTime = System.currentTimeMillis();

                // reload the play urls at most once every 5 seconds
                if (currentTime - lastRetryTime > 5000) {
                    lastRetryTime = currentTime;
                    shouldAutoStart = true;
                    presenter.loadLiveUrl(lessonId);
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the shared player whenever the screen leaves view; onResume then reloads the
        // URLs and onLiveUrlLoaded rebuilds the controller.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismissed in onLiveUrlLoaded or onLoadError.
        showLoading();

        presenter.loadLiveUrl(lessonId);
        // A null cursor requests the newest 20 messages, only while none are held, as later
        // batches are older and go in front.
        if (chatMessages.size() == 0) {
            presenter.loadChatMessages(lessonId, 20, null);
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        AnimationSet panelAnimation;

        // Opening the panel hides its open button and closing the panel restores it, so the two
        // swap visibility.
        if (id == R.id.img_chat_show) {
            panelAnimation = (AnimationSet) AnimationUtils.loadAnimation(mContext, R.anim.video_push_right_in);
            chatPanel.startAnimation(panelAnimation);

            chatPanel.setVisibility(View.VISIBLE);
            showChatButton.setVisibility(View.GONE);
        } else if (id == R.id.img_chat_close) {
            panelAnimation = (AnimationSet) AnimationUtils.loadAnimation(mContext, R.anim.video_push_left_out);
            chatPanel.startAnimation(panelAnimation);

            chatPanel.setVisibility(View.GONE);
            showChatButton.setVisibility(View.VISIBLE);
        } else if (id == R.id.img_close_play) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // the player manager may consume the back press
        if (NiceVideoPlayerManager.instance().onBackPressd()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void setPresenter(CoursewarePresenter presenter) {
        this.presenter = ListUtils.checkNotNull(presenter);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onLiveUrlLoaded(LiveUrlReplyResult result) {
        // A new controller is built on every call, so each resume replaces the previous one; the
        // cover from the intent is loaded into its image view.
        videoPlayer.setVideoListData(result.urlList);

        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle("");
        controller.setShowOrHiddenFullScreen(View.GONE);
        controller.setLenght(0);

        ImageLoader.loadImage(coverImage, controller.imageView(), -1);
        videoPlayer.m(false);
        videoPlayer.setController(controller);

        // The audience count is written only when present, otherwise the earlier text stays.
        if (StringUtils.isNotEmpty(result.numberOfAudience)){
            audienceNumText.setText(result.numberOfAudience + getString(R.string.video_live_people));
        }

        hideLoading();

        // With no URLs the user gets the transcoding message and playback is not started.
        if (result.urlList.size() == 0) {
            ToastUtils.show(getString(R.string.video_live_transcoding));
        }

        if (result.urlList.size() > 0 && shouldAutoStart) {
            videoPlayer.start();
        }
    }

    @Override
    public void onChatLoaded(LiveChatResult result) {
        // A flag value of 2 turns pull-down off on the chat list; other values leave it as it is.
        if (result.isHaveNext == 2) {
            chatListView.setPullRefreshEnable(false);
        }

        // Held messages mean this batch came from onLoadMore and is older, so it goes to index 0.
        // E.g. holding 20 messages, a batch of 20 gives 40 with the new batch first; otherwise it
        // is the first batch.
        if (chatMessages.size() > 0) {
            chatMessages.addAll(0, result.eventInformations);
        } else {
            chatMessages.addAll(result.eventInformations);
        }

        chatAdapter.notifyDataSetChanged();
        updateChatVisibility();
    }

    /**
     * Shows the list when it holds messages, otherwise the hint text.
     */
    private void updateChatVisibility() {
        if (chatMessages.size() > 0) {
            chatListView.setVisibility(View.VISIBLE);
            chatHintText.setVisibility(View.GONE);
        } else {
            chatListView.setVisibility(View.GONE);
            chatHintText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadError(ErrorItem error) {
        // Clears the loading state from onResume whichever request failed.
        hideLoading();
        showError(error);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The first held message is the oldest and serves as the cursor for the next 20; with none
        // held nothing is requested, since onResume loads the first batch.
        if (chatMessages.size() > 0) {
            presenter.loadChatMessages(lessonId, 20, chatMessages.get(0).msgId);
        }
    }
}
