/*
 * Builds the form for creating or editing a live lesson: a cover picture, a title, start and end
 * times, a fee or free price, and lesson and lecturer introductions. initView binds the views and
 * listeners, and initData then fills in defaults; in edit mode it also copies the intent's model
 * into the form and locks the time and price fields. The create button checks the fields, writes
 * them into courseModel, shows loading and passes photoList to the presenter's uploadImage. The
 * CoursewareView callbacks continue from there: onImageSelected attaches the image model and asks
 * for a save, onCourseSaved ends the screen, and onError clears loading. Cover pictures arrive
 * through onActivityResult, and the two time pickers share one Calendar to propose their default
 * times.
 */
package doctor.operations.video.ui.live;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.PhotoSelectDialog;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import doctor.operations.video.R;
import doctor.operations.video.model.VideoLiveCourseModel;
import doctor.operations.video.ui.BaseVideoActivity;
import doctor.operations.video.ui.widgets.dialog.LiveTimeSelectorDialog;
import doctor.operations.video.utils.VideoDateHelper;

import com.brivonex.doctor.commonlibrary.utils.helper.ImageSelectHelper;
import com.brivonex.doctor.commonlibrary.utils.image.ImageHelper;
import com.brivonex.doctor.sdk.image.ImageLoader;
import com.brivonex.utils.file.FileProviderUtil;
import com.brivonex.utils.image.ImageCompressUtils;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.screen.ScreenUtils;
import com.brivonex.utils.string.StringUtils;
import com.brivonex.toast.comm.ToastUtils;

import doctor.operations.video.mvp.courseware.CoursewarePresenter;
import doctor.operations.video.mvp.courseware.CoursewarePresenterImpl;
import doctor.operations.video.mvp.courseware.CoursewareView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Opened through the router by this path. The edit flow depends on the intent extras that initData
 * reads.
 */
@Route(path = "/video/VideoLiveCreateActivity", extras = 299)
public class VideoLiveCreateActivity extends BaseVideoActivity
        implements CoursewareView {

    /**
     * Assigned only in setPresenter. initData builds CoursewarePresenterImpl without keeping a
     * reference, so this field stays null unless that constructor hands itself back through
     * setPresenter.
     */
    private CoursewarePresenter presenter;
    /**
     * Read from the intent in initData. It selects the pre-filled edit form and, in
     * onImageSelected, the save flag "2" instead of "1".
     */
    private boolean isModify;
    /**
     * Taken from the intent, so it may be null when creating a lesson. The create button builds a
     * fresh model in that case before copying the form into it.
     */
    private VideoLiveCourseModel courseModel;
    private DoctorTitleBar titleBar;
    private RelativeLayout imageLayout;
    private ImageView coverImage;
    private LimitEditorView lessonNameEditor;
    private ImageView coverImageButton;
    private RadioButton feeRadio;
    private RadioButton freeRadio;
    private RadioGroup lessonPriceGroup;
    private EditText lessonPriceEdit;
    private View lessonPriceLine;
    private LimitEditorView lessonIntroductionEditor;
    private LimitEditorView lecturerIntroductionEditor;
    private TextView startTimeText;
    private TextView endTimeText;
    private TextView createButton;
    private TextView modifyTimeHint;
    private TextView lessonNameHint;
    private TextView lessonTimeHint;
    private TextView lessonPriceHint;
    private TextView lessonIntroductionHint;
    private TextView lessonPriceFeeHint;
    private PhotoSelectDialog photoSelectDialog;
    /**
     * Holds the chosen cover. Every branch that adds to it clears it first, so it has at most one
     * entry. The create button stops while it is empty.
     */
    private List<PhotoModel> photoList = new ArrayList<>();
    /**
     * Pattern used for every time string this screen writes into the start and end fields.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Shared by both time pickers. It starts at the moment initData runs, and once a start time is
     * confirmed it holds that start plus one hour.
     */
    private Calendar calendar;

    @Override
    public void setPresenter(CoursewarePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Stores the given model as the lesson image, then asks the presenter to save: flag "2" in
     * edit mode, "1" otherwise. Called with a PhotoModel after the create button has set loading
     * and filled courseModel.
     */
    @Override
    public void onImageSelected(PhotoModel model) {
        courseModel.setLessonImage(model);
        if (isModify) {
            presenter.saveCourse("2", courseModel);
        } else {
            presenter.saveCourse("1", courseModel);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_activity_video_live_create;
    }

    /**
     * Reads the views bound in initView, so it must run after initView or every field used here
     * would still be null.
     */
    @Override
    public void initData() {
        new CoursewarePresenterImpl(this);

        // The title bar's left side shows a text label instead of the back icon. Its click
        // listener, bound at the end of bindListeners, just calls finish.
        titleBar.getCommonLeftIv().setVisibility(View.GONE);
        titleBar.getCommonLeftTv().setVisibility(View.VISIBLE);
        titleBar.getCommonLeftTv().setText("取消");
        //默认收费
        feeRadio.setChecked(true);

        // Cover height is three fifths of the screen width minus 24dp of margin. Multiplying
        // before dividing keeps precision. If the screen is 1080px wide and 24dp comes to 72px,
        // that gives (1080 − 72) × 3 / 5 = 604 after integer division.
        int width = (ScreenUtils.getScreenWidth(this)
                - ScreenUtils.dp2px(this, 24)) * 3 / 5;
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) imageLayout.getLayoutParams();
        layoutParams.height = width;
        imageLayout.setLayoutParams(layoutParams);

        //限制字数
        lessonNameEditor.setMaxLength(30);
        lessonIntroductionEditor.setMaxLength(600);
        lecturerIntroductionEditor.setMaxLength(100);

        lessonNameHint.setText(Html.fromHtml("课程标题<font color='#FF0000'>*</font>"));
        lessonTimeHint.setText(Html.fromHtml("课程时间<font color='#FF0000'>*</font>"));
        lessonPriceHint.setText(Html.fromHtml("课程费用<font color='#FF0000'>*</font>(元)"));
        lessonIntroductionHint.setText(Html.fromHtml("课程介绍<font color='#FF0000'>*</font>"));

        dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
        calendar = Calendar.getInstance();

        // Three extras drive this screen: the edit flag, the serialized course model, and the
        // lecturer text. The lecturer text prefills its editor in create mode too, although in
        // edit mode the model's own lecturer text overwrites it below.
        isModify = getIntent().getBooleanExtra("video_live_create_types", false);
        courseModel = (VideoLiveCourseModel) getIntent().getSerializableExtra("video_live_model");
        String lecturerIntroductions =
                getIntent().getStringExtra("video_lecturer_introductions");

        if (StringUtils.isNotEmpty(lecturerIntroductions)) {
            lecturerIntroductionEditor.setEditText(lecturerIntroductions);
        }

        // Putting the existing image into photoList lets the create button's cover check pass
        // without a new pick. It also makes the cover dialog open in delete mode.
        if (isModify && ListUtils.isNotEmpty(courseModel)) {
            photoList.add(courseModel.getLessonImage());
            ImageLoader.loadUrl(courseModel.getLessonImage().getUrl(), coverImage);

            lessonNameEditor.setEditText(courseModel.getLessonName());

            startTimeText.setText(courseModel.getLessonsStartTime());
            endTimeText.setText(courseModel.getLessonsEndTime());
            // When the model's flag is "1", both time fields are greyed out and disabled, so their
            // pickers cannot open. Otherwise they keep the normal text colour and stay clickable.
            if ("1".equals(courseModel.getIsModifyTime())) {
                startTimeText.setTextColor(ContextCompat.getColor(this,
                        R.color.common_c_cccccc));
                endTimeText.setTextColor(ContextCompat.getColor(this,
                        R.color.common_c_cccccc));
                startTimeText.setEnabled(false);
                endTimeText.setEnabled(false);
            } else {
                startTimeText.setTextColor(ContextCompat.getColor(this,
                        R.color.common_c_333333));
                endTimeText.setTextColor(ContextCompat.getColor(this,
                        R.color.common_c_333333));
            }
            modifyTimeHint.setVisibility(View.VISIBLE);

            // An empty price or one that parses to zero counts as free. For example, "0.0" selects
            // the free radio, and "12.5" selects fee and fills the price box.
            if (StringUtils.isEmpty(courseModel.getLessonPrice())
                    || Double.parseDouble(courseModel.getLessonPrice()) == 0) {
                freeRadio.setChecked(true);
            } else {
                feeRadio.setChecked(true);
                lessonPriceEdit.setText(courseModel.getLessonPrice());
            }
            // The price can't be changed in edit mode. Both radios are disabled, the price box
            // can't take focus, and the hint text is replaced with an orange notice.
            feeRadio.setEnabled(false);
            freeRadio.setEnabled(false);
            lessonPriceEdit.setFocusable(false);
            lessonPriceEdit.setFocusableInTouchMode(false);
            lessonPriceEdit.setClickable(false);
            lessonPriceFeeHint.setText("课程费用不可修改");
            lessonPriceFeeHint.setTextColor(ContextCompat.getColor(this,
                    R.color.common_c_ff5a00));

            lessonIntroductionEditor.setEditText(courseModel.getLessonsIntroduction());

            lecturerIntroductionEditor.setEditText(courseModel.getLecturerIntroduction());

            titleBar.setTitle("修改课程");
            createButton.setText("确认修改");
        }
    }

    /**
     * Flag "1" means a new lesson. It opens the share screen with the returned id and share type
     * "1". Any other flag only shows a toast. Either way the form closes.
     */
    @Override
    public void onCourseSaved(String flag, String id) {
        hideLoading();
        if ("1".equals(flag)) {
            ARouter.getInstance().build("/video/VideoLiveShareActivity")
                    .withString("video_live_id", id)
                    .withString("video_live_share_type","1")
                    .navigation();
        } else {
            ToastUtils.show("已修改");
        }

        finish();
    }

    /**
     * Every view is looked up here and the listeners are bound at the end, so initData must come
     * after this.
     */
    @Override
    public void initView() {
        titleBar = (DoctorTitleBar) findView(R.id.title_bar);
        imageLayout = (RelativeLayout) findView(R.id.imageLayout);
        coverImage = (ImageView) findView(R.id.img_cover);
        lessonNameEditor = (LimitEditorView) findView(R.id.lessonName);
        // Uses the same id as coverImage, so the picker listener bound to this field fires on taps
        // on the cover picture itself.
        coverImageButton = (ImageView) findView(R.id.img_cover);
        feeRadio = (RadioButton) findView(R.id.feeButton);
        freeRadio = (RadioButton) findView(R.id.freeButton);
        lessonPriceGroup = (RadioGroup) findView(R.id.lessonPriceRG);
        lessonPriceEdit = (EditText) findView(R.id.editLessonPrice);
        lessonPriceLine = findView(R.id.editLessonPriceLine);
        lessonIntroductionEditor = (LimitEditorView) findView(R.id.lessonIntroduction);
        lecturerIntroductionEditor = (LimitEditorView) findView(R.id.lecturerIntroduction);
        startTimeText = (TextView) findView(R.id.lessonStartTime);
        endTimeText = (TextView) findView(R.id.lessonEndTime);
        createButton = (TextView) findView(R.id.createBt);
        modifyTimeHint = (TextView) findView(R.id.modifyTimeHint);
        lessonNameHint = (TextView) findView(R.id.lessonNameHint);
        lessonTimeHint = (TextView) findView(R.id.lessonTimeHint);
        lessonPriceHint = (TextView) findView(R.id.lessonPriceHint);
        lessonIntroductionHint = (TextView) findView(R.id.lessonIntroductionHint);
        lessonPriceFeeHint = (TextView) findView(R.id.lessonPriceFeeHint);

        bindListeners();
    }

    private void bindListeners() {
        // Creates the dialog once and reuses it. onActivityResult dismisses this same instance
        // after a gallery or camera pick.
        coverImageButton.setOnClickListener(v -> {
            if (null == photoSelectDialog) {
                photoSelectDialog = new PhotoSelectDialog(VideoLiveCreateActivity.this);
            }

            // With no cover, the dialog offers default picking. With a cover present, it opens in
            // delete mode instead.
            if (ListUtils.isEmpty(photoList)) {
                photoSelectDialog.setModel(PhotoSelectDialog.MODEL_DEFAULT);
            } else {
                photoSelectDialog.setModel(PhotoSelectDialog.MODEL_DEL);
            }

            photoSelectDialog.show();

            // The listener is set after show. Its onConfirm empties photoList and clears the
            // picture, and cancel does nothing.
            photoSelectDialog
                    .setOnDialogListener(new BaseDialog.OnDialogListener() {
                        @Override
                        public void onConfirm(int position, Object object) {
                            photoList.clear();
                            coverImage.setImageDrawable(null);
                        }

                        @Override
                        public void onCancel(int position) {

                        }
                    });
        });

        // Fee shows the price box, its underline and an income notice. Free hides both and shows a
        // different notice. initData checks fee first, so this runs once at start-up.
        lessonPriceGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.feeButton) {
                lessonPriceEdit.setVisibility(View.VISIBLE);
                lessonPriceLine.setVisibility(View.VISIBLE);
                lessonPriceFeeHint.setText(Html.fromHtml("收费课程，知识变现。费用将以"
                        + "<font color='#ff5a00'>金币</font>的形式发放至您的钱包内"));
            } else {
                lessonPriceEdit.setVisibility(View.GONE);
                lessonPriceLine.setVisibility(View.GONE);
                lessonPriceFeeHint.setText("免费课程，建立品牌 服务转化");
            }
        });

        startTimeText.setOnClickListener(v -> {
            String startTime = startTimeText.getText().toString();

            // The start field still showing its placeholder string is how this code tells that no
            // start has been chosen yet.
            if (getResources().getString(R.string.video_live_choose_start_time).equals(startTime)) {
                // While the start field still shows its placeholder, the picker opens at the
                // shared calendar plus 1 hour 2 minutes. For example, 14:30 opens at 15:32. The
                // calendar itself is not changed.
                Calendar proposed = (Calendar) calendar.clone();
                proposed.add(Calendar.HOUR_OF_DAY, 1);
                proposed.add(Calendar.MINUTE, 2);
                startTime = dateFormat.format(proposed.getTime());
            }

            LiveTimeSelectorDialog dialog = new LiveTimeSelectorDialog(VideoLiveCreateActivity.this);
            dialog.showAt(startTime);

            dialog.setListener(new LiveTimeSelectorDialog.TimeSelectListener() {
                @Override
                public void onCancel() {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(String time) {
                    // Confirming a start also moves the shared calendar to that start plus one
                    // hour and writes it into the end field. For example, a confirmed 09:00 start
                    // sets the end to 10:00, replacing any earlier end.
                    dialog.dismiss();
                    startTimeText.setText(time);
                    startTimeText.setTextColor(ContextCompat.getColor(
                            VideoLiveCreateActivity.this, R.color.common_c_333333));
                    // The end is filled only when the chosen string can be parsed. Otherwise only
                    // the start text changes and the calendar stays as it was.
                    if (ListUtils.isNotEmpty(VideoDateHelper.stringToDate(time))) {
                        calendar.setTime(VideoDateHelper.stringToDate(time));
                        calendar.add(Calendar.HOUR_OF_DAY, 1);
                        endTimeText.setText(dateFormat.format(calendar.getTime()));
                        endTimeText.setTextColor(ContextCompat.getColor(
                                VideoLiveCreateActivity.this, R.color.common_c_333333));
                    }
                }
            });
        });

        endTimeText.setOnClickListener(v -> {
            // Both fields may still hold placeholders, so real time strings are put in their place
            // before the picker opens.
            String startTime = startTimeText.getText().toString();
            String endTime = endTimeText.getText().toString();

            // Without a chosen start, the shared calendar's current value stands in as the start.
            // If the end is also unset, the default end is one hour after the calendar's value.
            if (getResources().getString(R.string.video_live_choose_start_time).equals(startTime)) {
                startTime = dateFormat.format(calendar.getTime());
            }

            if (getResources().getString(R.string.video_live_choose_end_time).equals(endTime)) {
                Calendar proposedEnd = (Calendar) calendar.clone();
                proposedEnd.add(Calendar.HOUR_OF_DAY, 1);
                endTime = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(proposedEnd.getTime());
            }

            LiveTimeSelectorDialog dialog = new LiveTimeSelectorDialog(VideoLiveCreateActivity.this);
            // Passes the end time first and the start second, the same order this dialog's
            // showRange is always called with here.
            dialog.showRange(endTime, startTime);

            dialog.setListener(new LiveTimeSelectorDialog.TimeSelectListener() {
                @Override
                public void onCancel() {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(String time) {
                    dialog.dismiss();
                    // Only the end text changes. The shared calendar keeps the value the start
                    // picker left in it.
                    endTimeText.setText(time);
                    endTimeText.setTextColor(ContextCompat.getColor(
                            VideoLiveCreateActivity.this, R.color.common_c_333333));
                }
            });
        });

        // Each check stops at the first failure with its own toast. The order is cover, title,
        // both times, price (only when fee is chosen), then lesson introduction. The lecturer
        // introduction is never checked.
        createButton.setOnClickListener(v -> {
            if (ListUtils.isEmpty(photoList)) {
                ToastUtils.show("封面图片不得为空");
                return;
            }

            if (StringUtils.isEmpty(lessonNameEditor.getEditText())) {
                ToastUtils.show("课程标题不得为空");
                return;
            }

            if (getResources().getString(R.string.video_live_choose_start_time)
                    .equals(startTimeText.getText().toString())
                || getResources().getString(R.string.video_live_choose_end_time)
                    .equals(endTimeText.getText().toString())) {
                ToastUtils.show("课程时间不得为空");
                return;
            }

            if (feeRadio.isChecked()) {
                // A fee lesson must have a price above zero. Both "" and "0.0" are rejected with
                // the same toast.
                if (StringUtils.isEmpty(lessonPriceEdit.getText().toString())
                    || Double.parseDouble(lessonPriceEdit.getText().toString()) == 0) {
                    ToastUtils.show("课程费用不得为空");
                    return;
                }
            }

            if (StringUtils.isEmpty(lessonIntroductionEditor.getEditText())) {
                ToastUtils.show("课程介绍不得为空");
                return;
            }

            if (ListUtils.isEmpty(courseModel)) {
                courseModel = new VideoLiveCourseModel();
            }

            // Fields are copied from the views as shown. Free lessons always store "0", whatever
            // the hidden price box holds.
            courseModel.setLessonName(lessonNameEditor.getEditText());
            courseModel.setLessonsStartTime(startTimeText.getText().toString());
            courseModel.setLessonsEndTime(endTimeText.getText().toString());

            if (feeRadio.isChecked()) {
                courseModel.setLessonPrice(lessonPriceEdit.getText().toString());
            } else {
                courseModel.setLessonPrice("0");
            }

            courseModel.setLessonsIntroduction(lessonIntroductionEditor.getEditText());
            courseModel.setLecturerIntroduction(lecturerIntroductionEditor.getEditText());

            // Loading stays on until onCourseSaved or onError calls hideLoading.
            showLoading();
            presenter.uploadImage(photoList);
        });

        lessonPriceEdit.addTextChangedListener(new TextWatcher() {

            //小数位数
            private int decimalDigits = 1;//小数点后的数字

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                //判断是否小数点后超过允许个数，如果是，则不可继续输入
                if (s.toString().contains(".")) {
                    // Counts the characters after the point and cuts any extra. For "12.34":
                    // indexOf(".") is 2 and 5 − 1 − 2 = 2 > 1, so it keeps subSequence(0, 4) =
                    // "12.3" and shows a toast.
                    if (s.length() - 1 - s.toString().indexOf(".") > decimalDigits) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + decimalDigits + 1);
                        lessonPriceEdit.setText(s);
                        lessonPriceEdit.setSelection(s.length());
                        ToastUtils.show("仅支持1位小数");
                    }
                }

                //如果只输入了 . ，则转换成0.

                if (".".equals(s.toString().trim())) {
                    // A lone point becomes "0." with the cursor after it. That result then passes
                    // the leading-zero rule below, because its second character is the point.
                    s = "0" + s;
                    lessonPriceEdit.setText(s);
                    lessonPriceEdit.setSelection(2);
                }

                //如果第一个数字为0，则第二个字符不得为数字，只能为 .
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1
                        && !s.toString().substring(1, 2).equals(".")) {
                    lessonPriceEdit.setText(s.subSequence(0, 1));
                    lessonPriceEdit.setSelection(1);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The text label set up in initData acts as cancel and closes the form without saving.
        titleBar.getCommonLeftTv().setOnClickListener(v -> finish());
    }

    @Override
    public void onError(ErrorItem error) {
        // Loading is cleared first, so a failed upload or save leaves the form usable.
        hideLoading();
        showError(error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. Of the three branches, only the first one puts
        // a photo into photoList; the other two pass the image on to processImage.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3339://裁剪完成
                    if (data != null) {
                        try {
                            // The image path is read from ImageHelper's cameraImagePath field, not
                            // from the result intent, although the branch still needs a non-null
                            // intent.
                            String path = ImageHelper.getInstance().cameraImagePath;
                            PhotoModel photoModel = new PhotoModel();
                            photoModel.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
                            photoModel.setSd_path(path);
                            // If compression returns null, photoList and the cover are left
                            // unchanged. Any exception in this block is caught and only shows a
                            // toast.
                            File file = ImageCompressUtils.compress(new File(photoModel.getSd_path()));
                            if (file != null) {
                                photoModel.setSd_path(file.getAbsolutePath());
                                ImageLoader.loadFile(new File(photoModel.getSd_path()), coverImage);
                                photoList.clear();
                                photoList.add(photoModel);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show("图片处理失败");
                        }
                    }
                    break;
                case 1544:
                    //从图片列表选取图片
                    if (photoSelectDialog != null) {
                        photoSelectDialog.dismiss();
                    }
                    // Only the first picked image is used. Its file path is turned into a content
                    // Uri through FileProvider before it goes to processImage.
                    List<PhotoModel> list =
                            (ArrayList<PhotoModel>) data.getSerializableExtra("image_select_model");
                    PhotoModel chooseModel = list.get(0);

                    Uri imageUri =
                            FileProviderUtil.Companion.get().getUriForFile(this, new File(chooseModel.getSd_path()));
                    ImageHelper.getInstance().processImage(this, imageUri, 5, 3);
                    break;
                case ImageSelectHelper.REQUEST_CAMERA://拍照
                    if (photoSelectDialog != null) {
                        photoSelectDialog.dismiss();
                    }
                    // Goes on only when the camera helper holds both a Uri and a non-empty path.
                    // The file's type is then checked before the image is processed.
                    if (ImageSelectHelper.getHelper().imageFileUri != null
                            && !StringUtils.isEmpty(ImageSelectHelper.getHelper().imageFilePath)) {
                        PhotoModel photoModel = new PhotoModel();
                        photoModel.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
                        photoModel.setSd_path(ImageSelectHelper.getHelper().imageFilePath);
                        if (ImageCompressUtils.isSupportedImage(photoModel.getSd_path())) {
                            ImageHelper.getInstance().processImage(this,
                                    ImageSelectHelper.getHelper().imageFileUri, 5, 3);
                        } else {
                            ToastUtils.show("不支持该图片类型");
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Instrumentation hooks wrap each lifecycle call. Begin calls come before super and end
        // calls after, so the measured span covers the base class's work.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then leaves the handling to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Marks the start and end of the restart around the base call.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Marks the start and end of the resume around the base call.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Reports the activity as started before the base call, then marks the end of the start.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the activity as stopped before calling the base class.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
