/*
 * Creates or edits a video series: page type 104 opens an empty form, and any other type prefills
 * the name, intro and cover from the passed series. The cover is picked through PhotoSelectDialog;
 * camera and photo-selection results go to ImageHelper.processImage, and the 3339 result
 * compresses the processed image and stores its path in coverPath. Saving sends the name, intro
 * and coverPath, plus the series id when editing, to the presenter. Its success callbacks return
 * RESULT_OK and finish, while errors hide loading and go to handleError. The remaining lifecycle
 * overrides wrap their super calls with NBS instrumentation.
 */
package doctor.operations.video.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.utils.ImageFileUtils;
import com.brivonex.doctor.commonlibrary.utils.helper.ImageSelectHelper;
import com.brivonex.doctor.commonlibrary.utils.image.ImageHelper;
import com.brivonex.utils.file.FileProviderUtil;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.PhotoSelectDialog;
import com.brivonex.doctor.sdk.image.ImageLoader;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.CheckUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.toast.comm.ToastUtils;

import doctor.operations.video.R;
import doctor.operations.video.mvp.classify.ClassifyPresenter;
import doctor.operations.video.mvp.classify.VideoClassifyContract;
import doctor.operations.video.model.VideoClassifyModel;

import java.io.File;
import java.util.ArrayList;

/**
 * 新建系列页面
 */
public class VideoAddClassifyActivity extends BaseVideoActivity implements View.OnClickListener, VideoClassifyContract.ClassifyAddView {

    public NBSTraceUnit _nbs_trace;

    private ImageView coverImageView;
    private EditText nameEditor;
    private LimitEditorView describeEditor;
    private DoctorTitleBar titleBar;

    private PhotoSelectDialog photoSelectDialog;
    /**
     * Empty or null means no cover. It is set only after a processed image is compressed (request
     * 3339) and is cleared by the dialog's confirm. In edit mode it starts null even though the
     * old cover is displayed, so saving without a new pick sends null.
     */
    private String coverPath;//封面路径
    private VideoClassifyContract.ClassifyPresenter presenter;
    /**
     * Read from the "classify_addOrUpdate" extra, defaulting to 0 when the extra is absent.
     */
    private int pageType;
    /**
     * Set only when editing; it supplies the id sent with an update.
     */
    private VideoClassifyModel classifyModel;


    /**
     * The presenter arrives as Object and is cast, so it must implement
     * VideoClassifyContract.ClassifyPresenter or a ClassCastException follows.
     */
    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((VideoClassifyContract.ClassifyPresenter) presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_activity_add_classify;
    }

    @Override
    public void initView() {

        pageType = getIntent().getIntExtra("classify_addOrUpdate", 0);

        coverImageView = getView(R.id.img_cover);
        nameEditor = getView(R.id.et_classify_name);
        describeEditor = getView(R.id.et_classify_describe);
        coverImageView.setOnClickListener(this);
        describeEditor.setMaxLength(200);
        titleBar = getView(R.id.title_bar);

        // Swaps the back icon for text actions: the left text cancels and the right text saves,
        // and both are routed to onClick.
        titleBar.getCommonLeftIv().setVisibility(View.GONE);

        titleBar.getCommonLeftTv().setVisibility(View.VISIBLE);
        titleBar.getCommonRightTv().setVisibility(View.VISIBLE);
        titleBar.setCommonLeftText("取消");
        titleBar.setCommonRightText("保存");

        // Only 104 opens as create. Any other value, including the default 0, is treated as edit
        // and needs a "classify_mode" extra, because its fields are read at once.
        if (pageType == 104) {
            titleBar.setCommonTilteText("新建视频集");
        } else {
            titleBar.setCommonTilteText("修改视频集");
            classifyModel = (VideoClassifyModel) getIntent().getSerializableExtra("classify_mode");
            nameEditor.setText(classifyModel.name);
            describeEditor.setEditText(classifyModel.intro);
            ImageLoader.displayUrl(classifyModel.cover_image_url, coverImageView);
        }


        titleBar.getCommonLeftTv().setOnClickListener(this);
        titleBar.getCommonRightTv().setOnClickListener(this);
    }


    @Override
    protected void initPresenter() {
        // The new instance is not kept here. The presenter field is filled only through
        // setPresenter, and onClick needs it before saving.
        new ClassifyPresenter(this);
    }


    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        super.onClick(view);
        // The name is trimmed and required, while the description is sent as is and may be empty.
        // The loading shown here is hidden by showError or by a success callback.
        if (view.getId() == titleBar.getCommonRightTv().getId()) {
            //保存视频集
            String name = nameEditor.getText().toString().trim();
            String describe = describeEditor.getEditText();
            if (!StringUtils.isEmpty(name)) {
                showLoading();
                // Only 105 updates with the existing id; every other page type, including 0,
                // creates a new series.
                if (pageType == 105) {
                    //修改状态
                    presenter.updateClassify(name, describe, coverPath, classifyModel.id);
                } else {
                    presenter.addClassify(name, describe, coverPath);
                }
            } else {
                // A whitespace-only name such as "   " trims to empty and lands here, so no
                // request is made.
                ToastUtils.show("请输入视频集名称");
            }

        } else if (view.getId() == titleBar.getCommonLeftTv().getId()) {
            // No result is set, so the caller receives RESULT_CANCELED.
            finish();
        } else if (view.getId() == R.id.img_cover) {
            showCoverSelector();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    public void bindPresenter(VideoClassifyContract.ClassifyPresenter presenter) {
        this.presenter = CheckUtils.checkNotNull(presenter);
    }

    /**
     * Loading is hidden before handleError runs, so a failed save does not leave the spinner
     * showing.
     */
    @Override
    public void showError(ErrorItem errorItem) {
        hideLoading();
        handleError(errorItem);
    }


    /**
     * The dialog is built once and reused. Its mode is picked on each call: default when no cover
     * is set, delete mode once coverPath holds a path.
     */
    @Override
    public void showCoverSelector() {
        if (photoSelectDialog == null) {
            photoSelectDialog = new PhotoSelectDialog(this);
        }
        if (CheckUtils.isEmpty(coverPath)) {
            photoSelectDialog.setModel(PhotoSelectDialog.MODEL_DEFAULT);
        } else {
            photoSelectDialog.setModel(PhotoSelectDialog.MODEL_DEL);
        }
        photoSelectDialog.show();
        // The listener is replaced on every show. Any confirm, whatever its position, clears both
        // the cover path and the shown image.
        photoSelectDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onCancel(int position) {

            }

            @Override
            public void onConfirm(int position, Object o) {
                coverPath = "";
                coverImageView.setImageDrawable(null);
            }
        });
    }

    @Override
    public void onAddSuccess() {
        hideLoading();
        returnToClassifyList();
    }

    @Override
    public void onUpdateSuccess() {
        hideLoading();
        ToastUtils.show("修改成功");
        returnToClassifyList();
    }

    /**
     * The intent only carries RESULT_OK back to the caller; no activity is started. Both add
     * success and update success end here.
     */
    private void returnToClassifyList() {
        Intent intent = new Intent(this, VideoClassifyListActivity.class);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the dialog and the cover as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera result: the dialog closes first, whether or not the captured file is
                // usable.
                case ImageSelectHelper.REQUEST_CAMERA:
                    if (photoSelectDialog != null) {
                        photoSelectDialog.dismiss();
                    }
                    // Needs both the camera picture uri and path. Otherwise nothing
                    // happens beyond closing the dialog.
                    if (ImageSelectHelper
                            .getHelper()
                            .imageFileUri != null
                            && !StringUtils.isEmpty(ImageSelectHelper
                            .getHelper()
                            .imageFilePath)) {
                        PhotoModel model = new PhotoModel();
                        model.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
                        model.setSd_path(ImageSelectHelper
                                .getHelper()
                                .imageFilePath);

                        // 图片格式校验
                        if (ImageFileUtils.isValidImage(model.getSd_path())) {
                            // coverPath is not touched here; it changes only when the request 3339
                            // result is handled.
                            ImageHelper
                                    .getInstance()
                                    .processImage(this, ImageSelectHelper
                                            .getHelper()
                                            .imageFileUri, 5, 2);
                        } else {
                            ToastUtils.show("不支持该图片类型");
                        }


                    }

                    break;
                // Expects data carrying a non-empty "image_select_model" list, and only the first
                // photo is used. Its file path is turned into a content uri so that it reaches
                // processImage in the same form as in the camera branch.
                case 1544:
                    if (photoSelectDialog != null) {
                        photoSelectDialog.dismiss();
                    }
                    ArrayList<PhotoModel> list = (ArrayList<PhotoModel>) data.getSerializableExtra("image_select_model");
                    PhotoModel model = list.get(0);
                    // 设置当前路径
                    ImageHelper
                            .getInstance()
                            .processImage(this, FileProviderUtil.Companion.get()
                                            .getUriForFile(this, new File(model.getSd_path())),
                                    5, 2);
                    break;
                // Requires non-null data, although nothing is read from it.
                case 3339:
                    if (data != null) {
                        try {
                            // The cropped image is read from ImageHelper.cameraImagePath, not from data.
                            String imgUrl = ImageHelper
                                    .getInstance()
                                    .cameraImagePath;
                            PhotoModel coverPhoto = new PhotoModel();
                            coverPhoto.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
                            coverPhoto.setSd_path(imgUrl);
                            // compressImage may return null, and then the cover keeps its previous
                            // value. Any exception is printed and likewise leaves the cover
                            // unchanged.
                            File file = ImageFileUtils.compressImage(new File(coverPhoto.getSd_path()));
                            if (file != null) {
                                coverPhoto.setSd_path(file.getAbsolutePath());
                                ImageLoader.displayFile(new File(coverPhoto.getSd_path()), coverImageView);
                                // The path of the compressed file, not the raw capture, is what a
                                // save passes to the presenter.
                                coverPath = coverPhoto.getSd_path();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Tracing starts before super.onCreate and ends after it, so the base class's setup falls
     * inside the measured span.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Reports the key to the NBS agent, then keeps the default handling and its return value.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each lifecycle override from here on brackets its super call with NBS begin and end markers;
     * onStop only reports the stop.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
