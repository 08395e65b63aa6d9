/*
 * Edits the medical record for one appointment: up to 200 characters of text and up to ten photos,
 * with the photos shown in a grid. The grid's adapter shares photoList, whose last entry is a
 * placeholder "add" cell (type DRAWABLE_PHOTO) that opens the photo picker. Camera and gallery
 * results are compressed and inserted in front of the placeholder, and a preview result replaces
 * the whole list. Saving strips the placeholder and hands text and photos to the presenter.
 * onRecordSaved then returns a DescriptionModel as the activity result, while onError puts the
 * placeholder back. The save button is enabled only while there is text or at least one real
 * photo.
 */
package com.brivonex.doctor.ui.reservation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.commbean.DescriptionModel;
import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.R;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.doctor.ui.widgets.dialog.PhotoSelectDialog;

import com.brivonex.utils.file.FileUtils;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.string.StringUtils;
import com.brivonex.utils.image.ImageCompressUtils;
import com.brivonex.doctor.commonlibrary.utils.helper.ImageSelectHelper;
import com.brivonex.doctor.presenter.reservation.MedicalRecordsContract;
import com.brivonex.doctor.presenter.reservation.ReservationPatientPresenter;
import com.brivonex.doctor.commonlibrary.ui.PhotoAdapter;
import com.brivonex.utils.log.LogUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Des:添加病历
 */
@NBSInstrumented
public class AddMedicalRecordsActivity extends BaseDoctorActivity implements GridView.OnItemClickListener, MedicalRecordsContract.View {
    /**
     * The placeholder is added only while the list holds fewer than ten entries, so the grid tops
     * out at ten real photos, or nine plus the add cell.
     */
    private static final int MAX_PHOTO_COUNT = 10;
    private GridView photoGrid;
    private LimitEditorView contentEditor;
    /**
     * PhotoAdapter is built on this same list instance, so every change here must be followed by
     * notifyDataSetChanged for the grid to match.
     */
    private ArrayList<PhotoModel> photoList = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    /**
     * Comes from the "patient_Record_MODEL" extra when an existing record is opened; onRecordSaved
     * fills and returns it, or a new model if none was passed.
     */
    private DescriptionModel descriptionModel;
    private String appointId;

    private PhotoSelectDialog photoDialog;

    private MedicalRecordsContract.Presenter presenter;
    public NBSTraceUnit traceUnit;

    /**
     * Builds the add cell and appends it at the end; the adapter is notified even when the size
     * limit skips the append.
     */
    private void addAddButton() {
        PhotoModel photo = new PhotoModel();
        photo.setMODE_Layout(PhotoModel.MODE_TWO);
        photo.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
        photo.setDrawable_id(R.mipmap.defatul_add_photo);
        photo.setIsdefault(true);
        if (photoList.size() < MAX_PHOTO_COUNT) {
            photoList.add(photo);
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Appends the new photo after the placeholder, removes that placeholder by scanning from the
     * end, then re-adds it at the end if room remains. Example: [p1..p8, add] becomes [p1..p8,
     * add, p9], then [p1..p9], then [p1..p9, add]; with nine photos the same steps end at
     * [p1..p10] and no add cell.
     */
    private void addPhoto(PhotoModel photo) {
        photo.setDel_show(true);
        photo.setMODE_Layout(PhotoModel.MODE_TWO);
        photoList.add(photo);
        // The scan stops at the first DRAWABLE_PHOTO found from the end, so only one placeholder
        // is removed.
        for (int i = photoList.size() - 1; i >= 0; i--) {
            PhotoModel p = photoList.get(i);
            if (PHOTOTYPE.DRAWABLE_PHOTO == p.getPhototype()) {
                photoList.remove(i);
                break;
            }
        }
        if (photoList.size() < MAX_PHOTO_COUNT) {
            addAddButton();
        }
        photoGrid.setVisibility(View.VISIBLE);
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Any entry whose type is not DRAWABLE_PHOTO counts as a real photo, so the placeholder alone
     * never enables saving.
     */
    private void updateSaveEnabled() {
        //需要判断编辑的内容和图片，如果二者都为空则不能保存
        if (StringUtils.isEmpty(contentEditor.getEditText())) {
            boolean canUseImage = false;
            for (int i = 0; i < photoList.size(); i++) {
                PhotoModel p = photoList.get(i);
                if (PHOTOTYPE.DRAWABLE_PHOTO != p.getPhototype()) {
                    canUseImage = true;
                }
            }
            if (canUseImage) {
                rightTextView.setEnabled(true);
            } else {
                rightTextView.setEnabled(false);
            }
        } else {
            rightTextView.setEnabled(true);
        }
    }

    /**
     * Must run before saving so the presenter never receives the placeholder entry.
     */
    private void removeAddButton() {
        for (int i = photoList.size() - 1; i >= 0; i--) {
            PhotoModel p = photoList.get(i);
            if (PHOTOTYPE.DRAWABLE_PHOTO == p.getPhototype()) {
                photoList.remove(i);
                break;
            }
        }
    }

    //取消
    @Override
    public void onCancel() {
        finish();
    }

    //保存
    @Override
    public void onRightButtonClick() {
        String content = contentEditor.getEditText();
        removeAddButton();
        showLoading();
        // The choice is made after the placeholder is removed, so an empty list here means the
        // record has no photos; saveRecord then gets that empty list.
        if (ListUtils.isNotEmpty(photoList)) {
            presenter.saveWithPhotos(appointId, content, photoList);
        } else {
            presenter.saveRecord(appointId, content, photoList);
        }
    }

    @Override
    public void onRecordSaved(String id, String content, List<PhotoModel> pictureDTOS) {
        hideLoading();
        if (descriptionModel == null) {
            descriptionModel = new DescriptionModel();
        }
        descriptionModel.setId(id);
        descriptionModel.setText(content);
        // The returned images come from photoList, which no longer holds the placeholder after the
        // save started.
        descriptionModel.setImage(photoList);
        Intent intent = new Intent();
        intent.putExtra("Description_Model", descriptionModel);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void setPresenter(MedicalRecordsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initData() {
        setTitleText("添加病历");
        // Save calls go through the presenter field, which is assigned only in setPresenter.
        new ReservationPatientPresenter(this);
        backButton.setVisibility(View.GONE);
        leftTextView.setVisibility(View.VISIBLE);
        leftTextView.setText("取消");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("保存");
        // Limits the text to 200 characters.
        contentEditor.setMaxLength(200);
        photoAdapter = new PhotoAdapter(this, photoList);
        photoGrid.setAdapter(photoAdapter);
        appointId = getIntent().getStringExtra("outPatientAppointId");
        descriptionModel = (DescriptionModel) getIntent().getSerializableExtra("patient_Record_MODEL");
        if (ListUtils.isNotEmpty(descriptionModel)) {
            contentEditor.setEditText(descriptionModel.getText());
            // Images from an existing record replace the list, so the grid opens with them already
            // in place.
            if (ListUtils.isNotEmpty(descriptionModel.getImage())) {
                photoList.clear();
                photoList.addAll(descriptionModel.getImage());
            }
        }
        // The add cell goes after any loaded images, and the save state is then computed from the
        // starting text and photos.
        addAddButton();
        updateSaveEnabled();
    }

    @Override
    public void initView() {
        contentEditor = findViewById(R.id.medical_records_text);
        photoGrid = findViewById(R.id.medical_records_image);
        photoGrid.setOnItemClickListener(this);
        // Only afterTextChanged reacts, re-checking the save button after every edit so it follows
        // the text.
        contentEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence pS, int pI, int pI1, int pI2) {
            }

            @Override
            public void onTextChanged(CharSequence pS, int pI, int pI1, int pI2) {
            }

            @Override
            public void afterTextChanged(Editable pEditable) {
                updateSaveEnabled();
            }
        });
    }

    /**
     * Restores the add cell removed in onRightButtonClick, so the user can keep adding photos and
     * try saving again.
     */
    @Override
    public void onError(ErrorItem error) {
        hideLoading();
        addAddButton();
        showError(error);
    }

    /**
     * Only RESULT_OK results are handled; a cancelled pick leaves the list unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ImageSelectHelper.REQUEST_CAMERA:
                    // The camera result carries no path, so the file location is read from the
                    // fields the shared helper set when it started the capture.
                    if (ImageSelectHelper.getHelper().imageFileUri != null) {
                        if (!StringUtils.isEmpty(ImageSelectHelper.getHelper().imageFilePath)) {
                            PhotoModel photo = new PhotoModel();
                            photo.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
                            photo.setSd_path(ImageSelectHelper.getHelper().imageFilePath);
                            LogUtils.with(TAG).debug(" photo.sd_path=" + photo.getSd_path());
                            if (FileUtils.exists(photo.getSd_path())) {
                                LogUtils.with(TAG).info("文件存在=" + photo.getSd_path());
                            } else {
                                LogUtils.with(TAG).info("文件不存在");
                            }
                            // A photo is added only if compression returns a file, and it is
                            // stored under the compressed file's path rather than the original.
                            File f = ImageCompressUtils.compress(new File(photo.getSd_path()));
                            if (f != null) {
                                photo.setSd_path(f.getAbsolutePath());
                                LogUtils.with(TAG).debug(" new photo.sd_path=" + photo.getSd_path());
                                addPhoto(photo);
                            }
                        }
                    }
                    break;
                case ImageSelectHelper.REQUEST_GALLERY:
                    if (null != data && null != data.getData()) {
                        // Any failure while resolving or compressing the gallery image is printed,
                        // and the photo is skipped.
                        try {
                            Uri originalUri = ImageSelectHelper.getHelper().getPictureUri(data, AddMedicalRecordsActivity.this);
                            LogUtils.with(TAG).info("originalUri=" + originalUri);
                            String path = ImageSelectHelper.getHelper().getImageFilePath(AddMedicalRecordsActivity.this, originalUri);
                            PhotoModel photo = new PhotoModel();
                            photo.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
                            photo.setSd_path(path);
                            LogUtils.with(TAG).debug(" photo.sd_path=" + photo.getSd_path());
                            File f = ImageCompressUtils.compress(new File(path));
                            if (f != null) {
                                photo.setSd_path(f.getAbsolutePath());
                                LogUtils.with(TAG).debug(" new photo.sd_path=" + photo.getSd_path());
                                addPhoto(photo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                // The returned list replaces photoList entirely rather than merging, so deletions
                // made in the preview carry over.
                case 3335:
                    if (null != data) {
                        List<PhotoModel> list = (List<PhotoModel>) data.getSerializableExtra("intent_photolist_key");
                        // 先清空photoList再加进去
                        photoList.clear();
                        photoList.addAll(list);
                        // The add cell returns only when fewer than ten photos came back, matching
                        // the limit in addPhoto.
                        if (list.size() < MAX_PHOTO_COUNT) {
                            addAddButton();
                        }
                        photoAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
            // Runs for every successful result, including request codes that fall to default.
            updateSaveEnabled();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The agent trace starts before super.onCreate so the timed span covers the base class
        // setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        PhotoModel photo = (PhotoModel) parent.getAdapter().getItem(position);
        // The placeholder opens the photo source dialog, while any real photo opens the full-size
        // preview at its grid position.
        if (PHOTOTYPE.DRAWABLE_PHOTO == photo.getPhototype()) {
            // 弹出选择照片对话框
            photoDialog = new PhotoSelectDialog(this);
            photoDialog.show();
        } else {
            //查看大图
            previewPhotos(photoList, position, true);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        NBSActionInstrumentation.onItemClickExit();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_medical_records;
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
