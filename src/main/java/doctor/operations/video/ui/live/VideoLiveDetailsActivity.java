/*
 * Shows one lecturer's lesson and sends each action to another screen by ARouter path. initData
 * creates the presenter, which hands itself back through setPresenter, and reads the lesson id.
 * onResume then calls presenter.loadDetails, and onDetailsLoaded fills every view, keeps the model
 * in course and picks the visible buttons from the lesson status. The live button either opens
 * playback or asks the presenter whether this device may broadcast; onCanLiveChecked receives that
 * answer. Cancelling goes through a confirm dialog to presenter.cancelLesson, and
 * onLessonCancelled reloads the details. Presenter failures arrive in onLoadError.
 */
package doctor.operations.video.ui.live;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.ConfirmDialog;
import com.brivonex.doctor.sdk.image.ImageLoader;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.PermissionsChecker;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.utils.device.DeviceUtil;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.string.StringUtils;

import doctor.operations.video.R;
import doctor.operations.video.adapter.VideoLiveCourseAdapter;
import doctor.operations.video.model.VideoLiveCourseModel;
import doctor.operations.video.model.VideoLiveCourseModel.LessonStatus;
import doctor.operations.video.mvp.live.VideoLivePresenter;
import doctor.operations.video.mvp.live.contract.CoursewarePresenter;
import doctor.operations.video.mvp.live.contract.VideoLiveDetailsView;
import doctor.operations.video.ui.BaseVideoActivity;

/**
 * One of the lecturer's lessons (video_live_id, from the live index's rows): cover, time, state,
 * figures and introductions, and what the state allows. A lesson to come (not started, approved)
 * or live is broadcast, once the server lets this device in, and has its courseware and share; a
 * finished one is played back and shared; one to come or refused is edited or cancelled. The
 * details are loaded again each time the screen shows (after editing, courseware, cancelling).
 */
@Route(extras = 299, path = "/video/VideoLiveDetailsActivity")
public class VideoLiveDetailsActivity extends BaseVideoActivity implements VideoLiveDetailsView {
    private CoursewarePresenter presenter;
    private String lessonId;
    /**
     * Null until the first onDetailsLoaded. The edit, courseware and live handlers read it, so
     * they rely on the details having loaded before they are tapped.
     */
    private VideoLiveCourseModel course;
    private DoctorTitleBar titleBar;
    private ImageView coverImage;
    private TextView nameText;
    private TextView timeText;
    private TextView statusText;
    private TextView priceText;
    private TextView reasonText;
    private TextView signUpNumText;
    private TextView studentsNumText;
    private TextView incomeText;
    private TextView newPatientNumText;
    private TextView weiBoFansText;
    private TextView coursewareText;
    private TextView introductionText;
    private LinearLayout introductionImages;
    private TextView lecturerIntroductionText;
    private TextView cancelButton;
    private TextView shareButton;
    private TextView liveButton;

    @Override
    public int getLayoutId() {
        return R.layout.video_activity_video_live_details;
    }

    @Override
    public void initView() {
        titleBar = findView(R.id.title_bar);
        coverImage = findView(R.id.img_lesson_cover);
        nameText = findView(R.id.tv_lesson_name);
        timeText = findView(R.id.tv_lesson_time);
        statusText = findView(R.id.tv_lesson_status);
        priceText = findView(R.id.tv_lesson_price);
        reasonText = findView(R.id.tv_abnormal_reason);
        signUpNumText = findView(R.id.tv_sign_up_num);
        studentsNumText = findView(R.id.tv_students_num);
        incomeText = findView(R.id.tv_lessons_income);
        newPatientNumText = findView(R.id.tv_new_patient_num);
        weiBoFansText = findView(R.id.tv_weibo_fans);
        coursewareText = findView(R.id.tv_courseware);
        introductionText = findView(R.id.tv_lesson_introduction);
        introductionImages = findView(R.id.ll_introduction_images);
        lecturerIntroductionText = findView(R.id.tv_lecturer_introduction);
        cancelButton = findView(R.id.tv_cancel_lesson);
        shareButton = findView(R.id.tv_share_lesson);
        liveButton = findView(R.id.tv_live_action);

        titleBar.getCommonLeftIv().setOnClickListener(v -> finish());
        titleBar.getCommonRightTv().setText(R.string.video_live_details_edit);
        // Edit opens the lesson form in edit mode, prefilled with the loaded model.
        titleBar.getCommonRightTv().setOnClickListener(v -> ARouter.getInstance().build("/video/VideoLiveCreateActivity")
                .withBoolean("video_live_create_types", true)
                .withSerializable("video_live_model", course).navigation());
        // The courseware screen receives the lesson id and the current list of courseware images.
        coursewareText.setOnClickListener(v -> ARouter.getInstance().build("/video/VideoLiveCoursewareActivity")
                .withString("video_live_lesson_id", lessonId)
                .withSerializable("video_live_coursewares", course.getCoursewareImages()).navigation());
        shareButton.setOnClickListener(v -> ARouter.getInstance().build("/video/VideoLiveShareActivity")
                .withString("video_live_id", lessonId)
                .withString("video_live_share_type", "2").navigation());
        cancelButton.setOnClickListener(v -> confirmCancel());
        liveButton.setOnClickListener(v -> {
            // On a finished lesson the button plays it back; for the other statuses that show this
            // button (to come or live), the device is first checked with the server.
            if (LessonStatus.IS_OVER.equals(course.getLessonStatus())) {
                ARouter.getInstance().build("/video/VideoLivePlayBackActivity")
                        .withString("video_live_lesson_id", lessonId)
                        .withString("video_live_cover_image", course.getLessonImage().getUrl()).navigation();
            } else {
                // The loading indicator stays until onCanLiveChecked or onLoadError answers.
                showLoading();
                presenter.checkCanLive(lessonId, deviceId());
            }
        });
    }

    @Override
    public void initData() {
        // the presenter registers itself through setPresenter
        new VideoLivePresenter(this);
        // This id is read once; loading, courseware, share and cancel all use it.
        lessonId = getIntent().getStringExtra("video_live_id");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes edits, courseware changes and cancellations made on
        // other screens appear when the lecturer returns.
        showLoading();
        presenter.loadDetails(lessonId);
    }

    @Override
    public void setPresenter(CoursewarePresenter presenter) {
        this.presenter = ListUtils.checkNotNull(presenter);
    }

    @Override
    public void onDetailsLoaded(VideoLiveCourseModel course) {
        hideLoading();
        this.course = course;
        ImageLoader.loadImage(course.getLessonImage().getUrl(), coverImage);
        nameText.setText(course.getLessonName());
        timeText.setText(course.getLessonsStartTime() + " - " + course.getLessonsEndTime());
        // The status wording comes from the lesson list's adapter, so both screens word it the
        // same way.
        statusText.setText(VideoLiveCourseAdapter.statusText(this, course.getLessonStatus()));
        // an empty or zero price is a free lesson, as on the lesson form
        String price = course.getLessonPrice();
        // For example, a price of "" or "0.00" shows the free text, while "9.9" is shown through
        // the priced string with 9.9.
        priceText.setText(StringUtils.isEmpty(price) || Double.parseDouble(price) == 0
                ? getString(R.string.video_live_details_free) : getString(R.string.video_live_details_price, price));
        reasonText.setText(course.getAbnormalReason());
        // The reason line appears only when the server sends one.
        reasonText.setVisibility(StringUtils.isEmpty(course.getAbnormalReason()) ? View.GONE : View.VISIBLE);
        // Counts missing from the answer show as 0 rather than a blank.
        showCount(signUpNumText, course.getSignUpNum());
        showCount(studentsNumText, course.getStudentsNumber());
        showCount(incomeText, course.getLessonsIncome());
        showCount(newPatientNumText, course.getNewPatientNum());
        showCount(weiBoFansText, course.getWeiBoFans());
        // The courseware label takes the number of images, for example 3.
        coursewareText.setText(getString(R.string.video_live_details_courseware, course.getCoursewareImages().size()));
        introductionText.setText(course.getLessonsIntroduction());
        // The images are cleared first because this method runs on every resume and after a
        // cancel; without this the introduction pictures would pile up.
        introductionImages.removeAllViews();
        for (String url : course.getLessonsIntroductionImgs()) {
            ImageView image = new ImageView(this);
            // One ImageView is added per URL, in the server's order; adjustViewBounds keeps each
            // picture's aspect ratio.
            image.setAdjustViewBounds(true);
            introductionImages.addView(image);
            ImageLoader.loadImage(url, image);
        }
        lecturerIntroductionText.setText(course.getLecturerIntroduction());

        String status = course.getLessonStatus();
        // Traced by status: NOT_STARTED or AUDIT_PASSE shows the live, share, courseware, cancel
        // and edit buttons. IN_LIVE shows live, share and courseware. IS_OVER shows playback and
        // share. AUDIT_NOT_PASSE shows only cancel and edit. Any other status hides all five.
        boolean toCome = LessonStatus.NOT_STARTED.equals(status) || LessonStatus.AUDIT_PASSE.equals(status);
        boolean live = toCome || LessonStatus.IN_LIVE.equals(status);
        boolean over = LessonStatus.IS_OVER.equals(status);
        boolean editable = toCome || LessonStatus.AUDIT_NOT_PASSE.equals(status);
        liveButton.setText(over ? R.string.video_live_details_play_back : R.string.video_live_click_live);
        liveButton.setVisibility(live || over ? View.VISIBLE : View.GONE);
        shareButton.setVisibility(live || over ? View.VISIBLE : View.GONE);
        coursewareText.setVisibility(live ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(editable ? View.VISIBLE : View.GONE);
        titleBar.getCommonRightTv().setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    /**
     * Stands in 0 for an empty count.
     */
    private static void showCount(TextView text, String count) {
        text.setText(StringUtils.isEmpty(count) ? "0" : count);
    }

    /** This device as the broadcast reports it (VideoLiveActivity's pushUrl): null without the phone-state permission. */
    private static String deviceId() {
        // Without READ_PHONE_STATE the check goes out with a null device id; no permission request
        // is made here.
        if (PermissionsChecker.lacksPermission(Manifest.permission.READ_PHONE_STATE)) return null;
        String id = DeviceUtil.getUniqueDeviceId();
        // Only a non-empty id is encoded; an empty one is passed on as it is.
        return StringUtils.isNotEmpty(id) ? ListUtils.encode(id) : id;
    }

    @Override
    public void onCanLiveChecked(boolean canLive) {
        hideLoading();
        if (canLive) {
            // The broadcast screen receives the lesson id, the courseware and the start time,
            // which it uses for its countdown.
            ARouter.getInstance().build("/video/VideoLiveActivity")
                    .withString("video_live_lesson_id", lessonId)
                    .withSerializable("video_live_coursewares", course.getCoursewareImages())
                    .withString("video_live_countDownTime", course.getLessonsStartTime())
                    .navigation();
        } else {
            // When refused, the lecturer stays on this screen and only a toast is shown.
            ToastUtils.show(R.string.video_live_details_other_device);
        }
    }

    private void confirmCancel() {
        ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.video_live_details_cancel_title), "");
        // Only the positive button is handled, so the lesson is cancelled only after the lecturer
        // confirms.
        dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onPositiveClick(int id, Object entity) {
                showLoading();
                presenter.cancelLesson(lessonId);
            }
        });
        dialog.show();
    }

    @Override
    public void onLessonCancelled() {
        // The screen reloads instead of finishing, so the cancelled status and its narrower set of
        // buttons show; the loading started in confirmCancel ends in onDetailsLoaded.
        presenter.loadDetails(lessonId);
    }

    @Override
    public void onLoadError(ErrorItem error) {
        showError(error);
    }
}
