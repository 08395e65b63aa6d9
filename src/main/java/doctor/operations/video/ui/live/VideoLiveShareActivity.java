/*
 * Loads a lesson through the same presenter and view contract as the details screen and shows its
 * cover, name and time. initData creates the presenter, reads the id and the share type, and
 * requests the details once; onDetailsLoaded stores course, which every share path needs. In the
 * share sheet, the link choice copies the lesson URL to the clipboard. Any other choice goes
 * through share, which fetches the cover bitmap and calls send with the bitmap or with null. send
 * then hands the lesson to the Weibo or WeChat service.
 */
package doctor.operations.video.ui.live;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.ShareDialog;
import com.brivonex.doctor.sdk.image.ImageLoader;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.imageloader.listener.ImageListener;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.wechat_export.service.WeChatService;
import com.brivonex.weibo_export.service.WeiBoService;

import app.base.net.url.AppUrlConfig;
import doctor.operations.video.R;
import doctor.operations.video.model.VideoLiveCourseModel;
import doctor.operations.video.mvp.live.VideoLivePresenter;
import doctor.operations.video.mvp.live.contract.CoursewarePresenter;
import doctor.operations.video.mvp.live.contract.VideoLiveDetailsView;
import doctor.operations.video.ui.BaseVideoActivity;

/**
 * Shares a lesson (video_live_id) through the common share sheet: Weibo, WeChat friends and
 * moments get the lesson's page with its name, introduction and cover; the link is copied.
 * video_live_share_type: "1" right after the lesson is created (the created notice shows), "4"
 * from the broadcast (the link is not offered), the details' "2" every way.
 */
@Route(extras = 299, path = "/video/VideoLiveShareActivity")
public class VideoLiveShareActivity extends BaseVideoActivity implements VideoLiveDetailsView {
    private CoursewarePresenter presenter;
    private String lessonId;
    /**
     * Only "1" and "4" change anything here; any other value, null included, shows every channel
     * and no created notice.
     */
    private String shareType;
    private VideoLiveCourseModel course;
    private ImageView coverImage;
    private TextView nameText;
    private TextView timeText;

    @Override
    public int getLayoutId() {
        return R.layout.video_activity_video_live_share;
    }

    @Override
    public void initView() {
        DoctorTitleBar titleBar = findView(R.id.title_bar);
        titleBar.getCommonLeftIv().setOnClickListener(v -> finish());
        coverImage = findView(R.id.img_lesson_cover);
        nameText = findView(R.id.tv_lesson_name);
        timeText = findView(R.id.tv_lesson_time);
        // the sheet opens once the lesson it shares has loaded
        findView(R.id.shareBt).setOnClickListener(v -> {
            if (course != null) showShareDialog();
        });
    }

    @Override
    public void initData() {
        // the presenter registers itself through setPresenter
        new VideoLivePresenter(this);
        lessonId = getIntent().getStringExtra("video_live_id");
        shareType = getIntent().getStringExtra("video_live_share_type");
        findView(R.id.tv_share_created).setVisibility("1".equals(shareType) ? View.VISIBLE : View.GONE);
        showLoading();
        // The details are loaded only here, not on resume, unlike the details screen.
        presenter.loadDetails(lessonId);
    }

    @Override
    public void setPresenter(CoursewarePresenter presenter) {
        this.presenter = ListUtils.checkNotNull(presenter);
    }

    @Override
    public void onDetailsLoaded(VideoLiveCourseModel course) {
        hideLoading();
        // Once course is set, the share button starts opening the sheet.
        this.course = course;
        ImageLoader.loadImage(course.getLessonImage().getUrl(), coverImage);
        nameText.setText(course.getLessonName());
        timeText.setText(course.getLessonsStartTime() + " - " + course.getLessonsEndTime());
    }

    @Override
    public void onLoadError(ErrorItem error) {
        showError(error);
    }

    private void showShareDialog() {
        ShareDialog dialog = new ShareDialog(this);
        dialog.setShareTitle(getString(R.string.common_share_to));
        dialog.setAnimStyle(R.style.common_AnimBottomInBottomOut);
        // Share type "4" hides the link row; every other type shows it.
        dialog.setLinkVisible(!"4".equals(shareType));
        dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onConfirm(int position, Object data) {
                // The link choice copies the lesson URL to the clipboard instead of sharing it;
                // every other position goes to share.
                if (position == ShareDialog.TYPE_LINK) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", AppUrlConfig.getLiveLessonUrl(lessonId)));
                    ToastUtils.show("链接已复制");
                } else {
                    share(position);
                }
            }
        });
        dialog.show();
    }

    /** Shares the lesson's page to the channel with its cover (none when the cover can't be had). */
    private void share(int channel) {
        String coverUrl = course.getLessonImage().getUrl();
        // With no cover URL, the share goes out straight away with no picture.
        if (TextUtils.isEmpty(coverUrl)) {
            send(channel, null);
            return;
        }
        // The bitmap loads asynchronously; send runs in both callbacks, so a cover that fails to
        // load still shares the title, the text and the link.
        com.brivonex.image.loader.ImageLoader.INSTANCE.getBitmap(this, coverUrl, new ImageListener<Bitmap>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                send(channel, bitmap);
            }

            @Override
            public void onFailed(Exception e) {
                send(channel, null);
            }
        });
    }

    private void send(int channel, Bitmap cover) {
        String url = AppUrlConfig.getLiveLessonUrl(lessonId);
        // Any channel other than Weibo is treated as WeChat: TYPE_WECHAT goes to a chat session,
        // and every other position goes to moments (timeline).
        if (channel == ShareDialog.TYPE_SINA) {
            ARouter.getInstance().navigation(WeiBoService.class)
                    .shareH5Url(url, course.getLessonName(), course.getLessonsIntroduction(), cover, this);
        } else {
            WeChatService weChatService = (WeChatService) ARouter.getInstance().build("/wechat/WeChatServiceImp").navigation();
            weChatService.shareH5ToWeChat(url, course.getLessonName(), course.getLessonsIntroduction(), cover,
                    channel == ShareDialog.TYPE_WECHAT ? WeChatService.SceneType.session : WeChatService.SceneType.timeline);
        }
    }
}
