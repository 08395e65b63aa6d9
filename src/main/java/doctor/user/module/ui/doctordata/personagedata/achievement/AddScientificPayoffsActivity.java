/*
 * Screen for adding, editing or deleting one doctor profile entry, either a research result (type
 * 12, the default) or an honor with a single image (type 2), chosen by the add_achievement_type
 * extra. initView binds the views, then initData reads the type and the DoctorExperienceModel
 * passed in the intent, fills the form and wires listeners. The save and delete taps hand work to
 * the AchievementPresenter, whose callbacks (onSaveSuccess, onDeleteSuccess, onPhotoUploaded,
 * onError) finish the flow. An honor is saved in two steps: its photo is uploaded first, and
 * onPhotoUploaded then sends the update. Image picks come back through onActivityResult and land
 * in photoList, whose first element is the one shown and saved, and results return to the caller
 * as the add_experience_model extra.
 */
package doctor.user.module.ui.doctordata.personagedata.achievement;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.entity.DoctorExperienceModel;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorTextView;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BottomFunctionDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.PhotoSelectDialog;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import doctor.user.module.R;
import doctor.user.module.ui.BaseUserActivity;

import com.brivonex.utils.image.ImageCompressUtils;
import com.brivonex.doctor.commonlibrary.utils.ImageLoaderUtils;
import com.brivonex.doctor.commonlibrary.utils.helper.ImageSelectHelper;
import com.brivonex.utils.file.FileUtils;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.string.StringUtils;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.utils.log.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import doctor.user.module.mvp.achievement.AchievementPresenterImpl;
import doctor.user.module.mvp.achievement.contract.AchievementPresenter;
import doctor.user.module.mvp.achievement.contract.AchievementView;

/**
 * Description:添加科研成果
 */
@Route(path = "/user/AddScientificPayoffsActivity")
@NBSInstrumented
public class AddScientificPayoffsActivity extends BaseUserActivity implements View.OnClickListener,AchievementView {
    /**
     * Title input, shown only in research mode; its emptiness drives the save button through the
     * watcher set in initData.
     */
    private LimitEditorTextView nameEditor;
    private LimitEditorTextView remarksEditor;
    /**
     * Remaining-character counter for the remarks input, kept current by watchRemarksCount.
     */
    private TextView numText;
    /**
     * Made visible only when an existing entry, one with a non-zero type, is opened.
     */
    private TextView deleteText;
    /**
     * 12 for research results, 2 for honors; any other value runs neither mode branch in initData.
     */
    private int achievementType;//科研成果类型
    /**
     * Both limits are 30; in research mode maxNameLength is also the remarks limit and the counter
     * base.
     */
    private int maxNameLength = 30;
    private int maxRemarksLength = 30;
    private RelativeLayout scientificTitleLayout;
    private RelativeLayout honorImageLayout;
    private ImageView honorImage;
    /**
     * Holds the picked honor image; only index 0 is shown and saved, and updateHonorImage must
     * follow any change so the preview and save button match it.
     */
    private List<PhotoModel> photoList = new ArrayList<>();
    /**
     * "init" while the plus icon is shown and a tap opens the picker, "load" once a photo is shown
     * and a tap opens the preview; set only by updateHonorImage.
     */
    private String imageState;//表示是初始化加号状态，还是加载完的状态
    private PhotoSelectDialog photoSelectDialog;
    /**
     * Entry being created or edited; it is changed in place on save and sent back in the result
     * intent.
     */
    private DoctorExperienceModel experienceModel;
    private DoctorTitleBar titleBar;
    /**
     * Assigned only in setPresenter.
     */
    private AchievementPresenter presenter;
    public NBSTraceUnit traceUnit;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_add_scientific_payoffs;
    }

    @Override
    public void initData() {
        // The created instance is not kept here; the presenter field is filled only through
        // setPresenter.
        new AchievementPresenterImpl(this);
        // A missing extra falls back to 12, research mode.
        achievementType = getIntent().getIntExtra("add_achievement_type", 12);
        experienceModel = (DoctorExperienceModel) getIntent().getSerializableExtra("add_achievement_model");
        nameEditor.setMaxLength(30);
        // Registered before the prefill below, so setting saved remarks also updates the counter;
        // for example, 12 saved characters shows 18.
        watchRemarksCount();
        switch (achievementType) {
            case 12://科研成果
                titleBar.setTitle(getResources().getString(R.string.user_scientific_research_results));
                numText.setText(maxNameLength + "");
                scientificTitleLayout.setVisibility(View.VISIBLE);
                honorImageLayout.setVisibility(View.GONE);
                // A non-zero type marks an entry that already exists: its values are prefilled,
                // shown grey until edited, and delete is offered. The name is set before the name
                // watcher is added below, so this prefill does not enable save.
                if (experienceModel.getType()!= 0){
                    nameEditor.setText(experienceModel.getName());
                    remarksEditor.setText(experienceModel.getRemarks());
                    nameEditor.setTextColor(getResources().getColor(R.color.common_c_999999));
                    remarksEditor.setTextColor(getResources().getColor(R.color.common_c_999999));
                    deleteText.setVisibility(View.VISIBLE);
                }
                remarksEditor.setMaxLength(maxNameLength);
                break;
            case 2://荣誉
                titleBar.setTitle(getResources().getString(R.string.user_personal_honor));
                scientificTitleLayout.setVisibility(View.GONE);
                honorImageLayout.setVisibility(View.VISIBLE);
                if (experienceModel.getType()!= 0){
                    remarksEditor.setText(experienceModel.getRemarks());
                    remarksEditor.setTextColor(getResources().getColor(R.color.common_c_999999));
                    deleteText.setVisibility(View.VISIBLE);
                    PhotoModel photoModel = experienceModel.getHonorPhoto();
                    // The saved photo is added only when ListUtils reports it non-empty; otherwise
                    // the plus icon stays.
                    if (ListUtils.isNotEmpty(photoModel)) {
                        photoList.add(photoModel);
                    }
                }
                remarksEditor.setMaxLength(maxRemarksLength);
                // Shows either the plus icon or the first photo, and sets imageState for the tap
                // handler.
                updateHonorImage();
                break;
        }

        titleBar.getCommonLeftTv().setText(getResources().getString(R.string.common_cancel));
        titleBar.getCommonLeftTv().setVisibility(View.VISIBLE);
        titleBar.getCommonLeftIv().setVisibility(View.GONE);
        titleBar.getCommonRightTv().setText(getResources().getString(R.string.common_save_text));
        titleBar.getCommonRightTv().setVisibility(View.VISIBLE);
        deleteText.setOnClickListener(this);
        nameEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Save is enabled only while the name is non-empty; any edit also switches the
                // text from the grey prefill colour to the normal one.
                if (StringUtils.isEmpty(s.toString())) {
                    titleBar.getCommonRightTv().setEnabled(false);
                } else {
                    titleBar.getCommonRightTv().setEnabled(true);
                }
                nameEditor.setTextColor(getResources().getColor(R.color.common_c_333333));
            }
        });
        remarksEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any remarks edit drops the grey prefill colour.
                remarksEditor.setTextColor(getResources().getColor(R.color.common_c_333333));
            }
        });
        titleBar.getCommonLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Cancel closes without setting a result.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        titleBar.getCommonRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                final String name = nameEditor.getText().toString();
                final String remarks = remarksEditor.getText().toString();
                // Research mode requires a name, and any other type requires an image; on failure
                // a toast is shown, and the tracking exit calls still run before returning so
                // enter and exit stay paired.
                switch (achievementType) {
                    case 12://科研成果
                        if (StringUtils.isEmpty(name)) {
                            ToastUtils.show(getResources().getString(R.string.user_edit_scientific_research_results_hint));
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        break;
                    default://荣誉
                        if (ListUtils.isEmpty(photoList)) {
                            ToastUtils.show(getResources().getString(R.string.user_choose_a_image));
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        break;
                }
                // Type 1 is written for both modes; the honor branch then overwrites it with 2.
                experienceModel.setType(1);
                experienceModel.setRemarks(remarks);
                switch (achievementType) {
                    case 12://科研成果
                        experienceModel.setName(name);
                        // Research entries are saved in one call and complete in onSaveSuccess.
                        presenter.saveAchievement(experienceModel);
                        break;
                    case 2://荣誉
                        // Honors upload the first image first, wrapped in a fresh one-element
                        // list; onPhotoUploaded then sends the update.
                        experienceModel.setHonorPhoto(photoList.get(0));
                        experienceModel.setType(2);
                        experienceModel.setModelType(2);
                        showHint(getResources().getString(R.string.user_up_image_hint));
                        List<PhotoModel>photoModels = new ArrayList<>();
                        photoModels.add(experienceModel.getHonorPhoto());
                        presenter.uploadPhotos(photoModels,1);
                        break;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Runs after updateHonorImage, so save starts disabled in both modes until a name edit or
        // a later image change enables it.
        titleBar.getCommonRightTv().setEnabled(false);
    }


    @Override
    public void initView() {
        // Must run before initData, which uses every view bound here; the honor image box's tap
        // goes to this activity's onClick.
        nameEditor = findViewById(R.id.add_scientific_payoffs_name);
        remarksEditor = findViewById(R.id.scientific_payoffs_remarks);
        numText = findViewById(R.id.scientific_payoffs_num);
        deleteText = findViewById(R.id.delete_scientific_payoffs);
        scientificTitleLayout = findViewById(R.id.scientific_payoffs_title_layout);
        honorImageLayout = findViewById(R.id.honor_image_layout);
        findViewById(R.id.choose_honor_image).setOnClickListener(this);
        honorImage = findViewById(R.id.add_honor_image);
        titleBar = findViewById(R.id.titleBar);
    }

    /**
     * The counter shows the remaining remarks characters, limit minus current length: with a limit
     * of 30 and 7 typed it reads 23. Other types leave the counter unchanged.
     */
    private void watchRemarksCount() {
        remarksEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //EditText改变完成后，重新统计字符串长度
                int length = remarksEditor.getText().toString().length();
                switch (achievementType){
                    case 2:
                        numText.setText((maxRemarksLength - length) + "");
                        break;
                    case 12:
                        numText.setText((maxNameLength - length) + "");
                        break;
                }
            }
        });

    }

    /**
     * Handles the delete label and the honor image box; every path ends with the tracking exit
     * calls.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.delete_scientific_payoffs) {
            // Returns early when ListUtils reports the model empty, so no dialog is shown.
            if (ListUtils.isEmpty(experienceModel)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            List<String> dataList = new ArrayList<>();
            dataList.add(getResources().getString(R.string.common_confirm_delete));
            dataList.add(getResources().getString(R.string.common_cancel));
            BottomFunctionDialog dialog = new BottomFunctionDialog(this, dataList);
            dialog.setTitleText(getResources().getString(R.string.common_how_confirm_delete));
            dialog.setOnItemClickListener(new BaseDialog.OnItemClickListener() {

                @Override
                public void onItemClick(int position, Object item) {
                    // Only position 1 sends a delete request, to the research or honor call by
                    // type; the result arrives in onDeleteSuccess, and other positions do nothing.
                    if (position == 1) {
                        switch (achievementType) {
                            case 12://科研成果
                                presenter.deleteAchievement(experienceModel.getId());
                                break;
                            case 2://荣誉
                                presenter.deleteHonor(experienceModel.getId());
                                break;
                        }

                    }
                }

                @Override
                public void onCancel(int position) {

                }
            });
            dialog.show();
        } else if (v.getId() == R.id.choose_honor_image) {
            // With no image yet, the tap opens the picker dialog; with one, it opens a preview of
            // photoList starting at index 0.
            if(imageState.equals("init")){
                photoSelectDialog = new PhotoSelectDialog(this);
                photoSelectDialog.show();
            }else{
                previewImages(photoList, 0, true);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Resets to the plus icon with save disabled, then, when photoList has an element, loads index
     * 0 and enables save. Call after each change to photoList.
     */
    public void updateHonorImage() {
        imageState = "init";
        honorImage.setImageResource(R.mipmap.common_blue_add);
        titleBar.getCommonRightTv().setEnabled(false);
        if (photoList.size() > 0) {
            ImageLoaderUtils.loadPhoto(photoList.get(0), honorImage);
            imageState = "load";
            titleBar.getCommonRightTv().setEnabled(true);
        }
    }

    @Override
    public void onDeleteSuccess(String msg) {
        dismissLoading();
        ToastUtils.show(getResources().getString(R.string.common_has_delete));
        Intent intent = new Intent();
        intent.putExtra("add_experience_model", experienceModel);
        intent.putExtra("is_delete", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (photoSelectDialog != null) {
            photoSelectDialog.dismiss();
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ImageSelectHelper.REQUEST_CAMERA:
                    // Camera results are read from the shared ImageSelectHelper state, not from
                    // the returned intent.
                    if (ImageSelectHelper.getHelper().imageFileUri != null
                            && !StringUtils.isEmpty(ImageSelectHelper.getHelper().imageFilePath)) {
                        PhotoModel photo = new PhotoModel();
                        photo.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
                        photo.setSd_path(ImageSelectHelper.getHelper().imageFilePath);
                        if (FileUtils.INSTANCE.isFileExists(photo.getSd_path())) {
                            LogUtils.getLogger(TAG).d("文件存在=" + photo.getSd_path());
                        } else {
                            LogUtils.getLogger(TAG).d("文件不存在");
                        }
                        // Only the compressed copy is kept; when compression returns null, the
                        // shot is dropped and the view is not updated.
                        File compressFile = ImageCompressUtils.compressImage(new File(photo.getSd_path()));
                        if (compressFile != null) {
                            photo.setSd_path(compressFile.getAbsolutePath());
                            photoList.add(photo);
                            updateHonorImage();
                        }
                    }
                    break;
                case ImageSelectHelper.REQUEST_GALLERY:
                    // Gallery results resolve the returned Uri to a local file path, then compress
                    // it as for the camera; any exception is printed and the pick is ignored.
                    if (data != null && data.getData() != null) {
                        try {
                            Uri originalUri = ImageSelectHelper.getHelper().getPictureUri(data,this);
                            LogUtils.getLogger(TAG).d("originalUri=" + originalUri);
                            String localPidPath = ImageSelectHelper.getHelper().getImageFilePath(this, originalUri);
                            PhotoModel photo = new PhotoModel();
                            photo.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
                            photo.setSd_path(localPidPath);
                            File compressFile = ImageCompressUtils.compressImage(new File(localPidPath));
                            if (compressFile != null) {
                                photo.setSd_path(compressFile.getAbsolutePath());
                                photoList.add(photo);
                                updateHonorImage();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Result with request code 3335 carrying a serialized PhotoModel list under
                // intent_photolist_key; it replaces photoList wholesale, so an image removed on
                // that screen is removed here too.
                case 3335:
                    if (data != null) {
                        List<PhotoModel> selectedPhotos = (List<PhotoModel>) data.getSerializableExtra("intent_photolist_key");
                        photoList.clear();
                        photoList.addAll(selectedPhotos);
                        updateHonorImage();
                    }
                    break;
            }
        }
    }

    @Override
    public void onPhotoUploaded(List<PhotoModel> data) {
        experienceModel.setHonorPhoto(data.get(0));
        presenter.updateAchievement(experienceModel);
    }

    @Override
    public void onSaveSuccess(DoctorExperienceModel experienceModel) {
        ToastUtils.show(getResources().getString(R.string.common_save_success_text));
        dismissLoading();
        Intent intent = new Intent();
        intent.putExtra("add_experience_model", experienceModel);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    public void onError(ErrorItem errorItem) {
        // Errors are passed to the base activity's showError.
        showError(errorItem);
    }

    @Override
    public void setPresenter(AchievementPresenter presenter) {
        // A null presenter is rejected through checkNotNull.
        this.presenter = ListUtils.checkNotNull(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for tracing and keeps the default key handling.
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
        // Reports the activity as started to the app state monitor before super; onStop reports it
        // as stopped.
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
