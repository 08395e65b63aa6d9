/*
 * Screen for confirming that an "other" task is done: the user types a note of up to 50 characters
 * and attaches up to five photos from the camera or gallery, then submits through the presenter.
 * The note and photos live in editorView and photoList, and photoList holds a tappable "add"
 * placeholder at its end while fewer than maxPhotoCount photos are attached. On submit the
 * placeholder is stripped from a copy; with photos, presenter.uploadPhotos runs first and
 * onImagesUploaded then calls submitTask with the returned string, otherwise submitTask is called
 * directly with null photos. onSubmitSuccess returns RESULT_OK and closes the screen.
 */
package doctor.operations.promote.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.doctor.commonlibrary.widgets.dialog.PhotoSelectDialog;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;

import base.lib.platform.device.image.ImageCompressUtils;
import base.lib.platform.device.image.picker.ImagePickerManager;
import base.lib.platform.helper.util.FileUtils;
import base.lib.platform.helper.util.StringUtils;
import base.lib.ui.toast.ToastUtils;
import base.lib.log.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import feature.promote.core.adapter.PhotoListAdapter;
import feature.promote.core.presenter.ActivityBinder;
import feature.promote.core.presenter.contract.PromotePresenter;
import feature.promote.core.presenter.contract.TaskOtherView;

//其他任务完成确认
@NBSInstrumented
@Route(path = "/promote/taskOtherConfirm", extras = 299)
public class TaskOtherConfirmActivity extends BaseOperationsActivity implements PhotoListAdapter.OnItemClickListener, TaskOtherView {
    private DoctorTitleBar titleBar;
    private PromotePresenter presenter;
    private LimitEditorView editorView;
    private RecyclerView photoRecycler;
    private PhotoListAdapter photoAdapter;
    /**
     * Shared by the adapter, the result handlers and submit; every change is followed by
     * notifyDataSetChanged so the horizontal list stays in step.
     */
    private List<PhotoModel> photoList = new ArrayList<>();
    private PhotoSelectDialog photoSelectDialog;
    private String taskId;
    /**
     * Upper bound on attached photos; the placeholder is only appended while the list has fewer
     * entries than this, so five real photos leave no placeholder.
     */
    private int maxPhotoCount = 5;
    public NBSTraceUnit traceUnit;


    @Override
    public int getLayoutId() {
        return R.layout.promote_activity_task_other_complete;
    }

    /**
     * Uses editorView, titleBar and photoRecycler, so initView must already have run.
     */
    @Override
    public void initData() {
        new ActivityBinder(this);
        taskId = getIntent().getStringExtra("task_id");
        editorView.setMaxLength(50);
        // Submit starts disabled because the note is empty; the watcher below turns it on only
        // once text is present.
        titleBar.getCommonRightTv().setEnabled(false);
        editorView.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checked after every edit, so clearing the note disables submit again.
                if (StringUtils.isEmpty(s.toString())) {
                    titleBar.getCommonRightTv().setEnabled(false);
                } else {
                    titleBar.getCommonRightTv().setEnabled(true);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoRecycler.setLayoutManager(manager);
        photoAdapter = new PhotoListAdapter(this, photoList);
        photoAdapter.setOnItemClickListener(this);
        photoRecycler.setAdapter(photoAdapter);
        // Seeds the empty list with the placeholder so the user has something to tap to add the
        // first photo.
        addPlaceholder();
    }

    @Override
    public void initView() {
        titleBar = (DoctorTitleBar) findView(R.id.promote_task_complete_title);
        editorView = (LimitEditorView) findView(R.id.promote_other_complete_confirmation_edit);
        photoRecycler = (RecyclerView) findView(R.id.promote_task_other_choose_photo);
        titleBar.setCommonLeftText("取消");
        titleBar.setCommonRightText("提交");
        titleBar.getCommonLeftTv().setVisibility(View.VISIBLE);
        titleBar.getCommonRightTv().setVisibility(View.VISIBLE);
        //隐藏左侧返回按钮
        titleBar.getCommonLeftIv().setVisibility(View.GONE);
        // The right button is "Submit", the left one "Cancel"; the back icon is hidden so cancel
        // is the only way out from the bar.
        titleBar.getCommonRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The note is read before the upload starts, but the upload path re-reads the
                // editor in onImagesUploaded instead of using this value.
                final String commentMsg = editorView.getEditText();
                callSubmit();
                // Works on a copy so stripping the placeholder does not remove it from the list
                // the user still sees.
                List<PhotoModel> uploadList = new ArrayList<>();
                uploadList.addAll(photoList);
                removePlaceholder(uploadList);
                // Example: two photos plus placeholder give a copy of three, two after stripping,
                // so uploadPhotos runs; placeholder only gives zero, so submitTask gets null
                // photos.
                if (uploadList.size() > 0) {
                    presenter.uploadPhotos(uploadList);
                } else {
                    presenter.submitTask(taskId, commentMsg, null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        titleBar.getCommonLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }



    @Override
    public void onError(ErrorItem item) {
        // Errors from the presenter are handed to the base activity's error display.
        showError(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored, leaving the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case 3333://相机
                    // The camera writes to a path held by the picker singleton; both the file
                    // object and a non-empty path are required before a photo is built.
                    if(ImagePickerManager.getInstance().cameraFile != null
                            && !StringUtils.isEmpty(ImagePickerManager.getInstance().capturePath)) {
                        PhotoModel photo = new PhotoModel();
                        photo.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
                        photo.setSd_path(ImagePickerManager.getInstance().capturePath);
                        LogUtils.tag(TAG).debug(" photo.sd_path="+photo.getSd_path());
                        // The existence check only logs; compression is attempted either way.
                        if (FileUtils.exists(photo.getSd_path())) {
                            LogUtils.tag(TAG).info("文件存在=" + photo.getSd_path());
                        } else {
                            LogUtils.tag(TAG).info("文件不存在");
                        }
                        File compressFile = ImageCompressUtils.compress(new File(photo.getSd_path()));
                        // A photo is added only when compression yields a file, and the compressed
                        // copy's path replaces the captured one.
                        if(compressFile != null){
                            photo.setSd_path(compressFile.getAbsolutePath());
                            LogUtils.tag(TAG).debug(" new photo.sd_path="+photo.getSd_path());
                            addPickedPhoto(photo);
                        }
                    }
                    break;
                case 3334://相册
                    // The gallery returns a content URI, which is turned into a file path before
                    // compressing; any exception along the way is printed and the pick is dropped.
                    if(data != null && data.getData() != null) {
                        try {
                            Uri originalUri = ImagePickerManager.getInstance().getResultUri(data, this);
                            LogUtils.tag(TAG).info("originalUri=" + originalUri);
                            String filePath = ImagePickerManager.getInstance().getPath(this, originalUri);
                            PhotoModel photo = new PhotoModel();
                            photo.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
                            photo.setSd_path(filePath);
                            LogUtils.tag(TAG).debug(" photo.sd_path="+photo.getSd_path());
                            File compressFile = ImageCompressUtils.compress(new File(filePath));
                            if(compressFile != null){
                                photo.setSd_path(compressFile.getAbsolutePath());
                                LogUtils.tag(TAG).debug(" new photo.sd_path="+photo.getSd_path());
                                addPickedPhoto(photo);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    break;
                case 3335://图片调整页回调
                    if (data != null) {
                        // The adjust page sends back the full edited list, which replaces
                        // photoList wholesale.
                        List<PhotoModel> resultList = (List<PhotoModel>) data.getSerializableExtra("intent_photolist_key");
                        photoList.clear();
                        photoList.addAll(resultList);
                        // Re-adds the placeholder when the user removed photos there and room is
                        // available again.
                        if(resultList.size() < maxPhotoCount){
                            addPlaceholder();
                        }
                        photoAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Builds the "add" tile: a drawable-type entry marked as default, which is how
     * removePlaceholder and onItemClick recognise it.
     */
    private void addPlaceholder(){
        PhotoModel photo = new PhotoModel();
        photo.setMODE_Layout(1);
        photo.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
        photo.setDrawable_id(R.drawable.common_defatul_add_photo);
        photo.setIsdefault(true);
        // Guard keeps the list from growing past maxPhotoCount even if called when full.
        if(photoList.size() < maxPhotoCount){
            photoList.add(photo);
        }
        photoAdapter.notifyDataSetChanged();
    }

    private void addPickedPhoto(PhotoModel photo){
        // The dialog is created only when the placeholder is tapped, and a recreated activity
        // may not have one, so it is dismissed only when present.
        if (photoSelectDialog != null) {
            photoSelectDialog.dismiss();
        }
        // Picked photos show a delete control; the placeholder never sets this.
        photo.setDel_show(true);
        photo.setMODE_Layout(1);
        // The new photo is appended after the placeholder and the placeholder is then removed, so
        // photos keep their pick order and the tile ends up last again.
        photoList.add(photo);
        // Scans from the end and stops at the first drawable entry, so only one placeholder is
        // removed per call. Example: three photos plus tile (4), add one (5), drop tile (4), 4 is
        // under 5 so tile returns (5); with four photos plus tile, adding gives 6, dropping gives
        // 5 and no tile is added.
        for(int i=photoList.size()-1;i>=0;i--){
            PhotoModel photo1 = photoList.get(i);
            if(PHOTOTYPE.DRAWABLE_PHOTO == photo1.getPhototype()){
                photoList.remove(i);
                break;
            }
        }
        if(photoList.size() < maxPhotoCount){
            addPlaceholder();
        }
        photoRecycler.setVisibility(View.VISIBLE);
        photoAdapter.notifyDataSetChanged();
        // Scrolls to the last entry, the placeholder when present, otherwise the newest photo.
        photoRecycler.getLayoutManager().scrollToPosition(photoList.size()-1);
    }

    /**
     * Same end-first single removal as in addPickedPhoto, applied to whatever list is passed.
     */
    private void removePlaceholder(List<PhotoModel> list){
        for(int i=list.size()-1;i>=0;i--){
            PhotoModel photo1 = list.get(i);
            if(PHOTOTYPE.DRAWABLE_PHOTO == photo1.getPhototype()){
                list.remove(i);
                break;
            }
        }
    }

    /**
     * The presenter is only set through this callback; the submit and upload paths rely on it
     * having been called.
     */
    @Override
    public void setPresenter(PromotePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubmitSuccess() {
        hideLoading();
        ToastUtils.show("已提交");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onItemClick(int action, Object obj, int position) {
        // Only action 0 is handled; other actions from the adapter are ignored here.
        if (action == 0) {
            PhotoModel photo = (PhotoModel) obj;
            PHOTOTYPE phototype = photo.getPhototype();
            // Tapping the placeholder opens the picker dialog, whose reference is kept so
            // addPickedPhoto can dismiss it; tapping a real photo previews the list from that
            // position.
            if (PHOTOTYPE.DRAWABLE_PHOTO == phototype) {
                photoSelectDialog = new PhotoSelectDialog(this);
                photoSelectDialog.show();
            } else {
                previewPhotos(photoList, position, true);
            }
        }
    }

    @Override
    public void onImagesUploaded(String photos) {
        presenter.submitTask(taskId, editorView.getEditText(), photos);
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
