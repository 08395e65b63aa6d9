/*
 * Collects a completion report for a trading task: text from the editor and up to five photos. The
 * photos are held in photoList, with a trailing add tile while there is room. checkClick opens the
 * chooser for the add tile or the viewer for a photo. onActivityResult then adds the picked,
 * compressed image or restores the list returned by the viewer. 提交 strips the add tile and sends
 * the text and photos through the presenter. The presenter reports back through
 * completeConfirmationSuccess or getError. The submit button is enabled only while the editor
 * holds text.
 */
package com.brivonex.doctor.ui.trading;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.utils.helper.ImageSelectHelper;
import com.brivonex.doctor.databinding.CompleteConfirmationActivityBinding;
import com.brivonex.doctor.presenter.trading.TradingContract;
import com.brivonex.doctor.presenter.trading.TradingPresenter;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.ui.adapter.RecyclerPhotoAdapter;
import com.brivonex.doctor.ui.widgets.dialog.PhotoSelectDialog;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.utils.image.ImageCompressUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 完成确认页面: "我已完成" of a type-2 business activity (TradingDetailsActivity) opens it with the
 * task id (trading_id). The doctor writes the links and content of the work done and adds photos;
 * 提交 uploads the photos and reports the task completed (aid 277). On success the screen closes,
 * and the details screen, which reloads on resume, shows the task as waiting for confirmation.
 */
public class CompleteConfirmationActivity extends BaseDoctorActivity implements TradingContract.ConfirmationView,
        RecyclerPhotoAdapter.RecycleOnItemClick, TextWatcher {

    /** The task type these tasks report (TradingDetailsActivity opens this screen for type "2"). */
    public static final String TASK_TYPE = "2";
    /**
     * Counts entries of photoList including the add tile; addDefaultPhoto stops appending the tile
     * once this many are held, which caps the photos at five.
     */
    public static final int MAX_PHOTO_COUNT = 5;

    public CompleteConfirmationActivityBinding binding;
    public TradingContract.Presenter mPresenter;
    public String taskId;
    /**
     * Mixes picked photos (SDCARD_PHOTO) with at most one add tile (DRAWABLE_PHOTO), which is
     * always last when present.
     */
    public List<PhotoModel> photoList = new ArrayList<>();
    public RecyclerPhotoAdapter photoAdapter;
    public PhotoSelectDialog photoSelectDialog;

    @Override
    public int getLayout_id() {
        // No layout id is given; initView inflates the binding and sets the content view itself.
        return 0;
    }

    @Override
    public void initView() {
        binding = CompleteConfirmationActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // taskId is read once here and is passed with every submit call.
        taskId = getIntent().getStringExtra("trading_id");
        // mPresenter is assigned only in setPresenter, which rejects null through checkNotNull;
        // submitting needs it to be set.
        new TradingPresenter(this);
        binding.tradingCompleteConfirmationEdit.setMaxLength(1000);
        binding.tradingCompleteConfirmationEdit.setEditor_hint("请填写您完成活动的链接和内容");
        binding.tradingCompleteConfirmationEdit.addTextChangedListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.choosePhoto.setLayoutManager(manager);
        photoAdapter = new RecyclerPhotoAdapter(this, photoList);
        photoAdapter.setListener(this);
        binding.choosePhoto.setAdapter(photoAdapter);
        // Seeds the empty list with the add tile so the first photo can be chosen.
        addDefaultPhoto();
    }

    @Override
    public void initData() {
        initTopTitle("完成确认");
        backButton.setVisibility(android.view.View.GONE);
        leftTextView.setVisibility(android.view.View.VISIBLE);
        leftTextView.setText("取消");
        rightTextView.setVisibility(android.view.View.VISIBLE);
        rightTextView.setText("提交");
        // Submitting stays disabled until the editor holds text.
        rightTextView.setEnabled(false);
    }

    @Override
    public void onLeftTvClick() {
        // Cancel closes the screen without setting a result.
        super.onLeftTvClick();
        finish();
    }

    @Override
    public void onRightTvClick() {
        super.onRightTvClick();
        String content = binding.tradingCompleteConfirmationEdit.getEditText();
        List<PhotoModel> photos = new ArrayList<>();
        // Drops the add tile so only real photos are sent; when none remain, the task is reported
        // directly without an upload.
        for (PhotoModel photo : photoList) {
            if (PHOTOTYPE.DRAWABLE_PHOTO != photo.getPhototype()) photos.add(photo);
        }
        showCommonSubmitDialog("提交中");
        // Photos are uploaded first; the presenter then reports the task with their ids.
        if (photos.isEmpty()) {
            mPresenter.completeConfirmation(taskId, content, TASK_TYPE, photos);
        } else {
            mPresenter.submitPhotographs(taskId, content, TASK_TYPE, photos);
        }
    }

    @Override
    public void completeConfirmationSuccess() {
        dismissCommonSubmiDialog();
        ToastUtils.show("提交成功");
        // RESULT_OK tells the caller the report went through; the screen closes only on success,
        // so after an error the doctor can submit again.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setPresenter(TradingContract.Presenter presenter) {
        this.mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void getError(ErrorItem item) {
        dismissCommonSubmiDialog();
        // The submit dialog is dismissed on every error, and handleErrorAction runs only for a
        // non-null item.
        if (item != null) handleErrorAction(item);
    }

    /** The add tile opens the camera/gallery choice; a photo opens the viewer, where it can be deleted. */
    @Override
    public void checkClick(int itemType, Object data, int position) {
        // Only item type 0 is handled; taps of any other item type are ignored.
        if (itemType != 0) return;
        if (PHOTOTYPE.DRAWABLE_PHOTO == ((PhotoModel) data).getPhototype()) {
            photoSelectDialog = new PhotoSelectDialog(this);
            photoSelectDialog.show();
        } else {
            previewPhotos(photoList, position, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the list unchanged.
        if (resultCode != RESULT_OK) return;
        String path = null;
        switch (requestCode) {
            case ImageSelectHelper.REQUEST_CAMERA://拍照
                path = ImageSelectHelper.getHelper().imageFilePath;
                break;
            case ImageSelectHelper.REQUEST_GALLERY://相册
                if (data != null && data.getData() != null) {
                    path = ImageSelectHelper.getHelper().getImageFilePath(this,
                            ImageSelectHelper.getHelper().getPictureUri(data, this));
                }
                break;
            // The viewer's returned list replaces every entry, the add tile included, so
            // addDefaultPhoto re-adds the tile when there is room; this branch returns early and
            // adds no new photo.
            case 3335://查看图片后（可能已删除）
                if (data != null) {
                    List<PhotoModel> list = (List<PhotoModel>) data.getSerializableExtra("intent_photolist_key");
                    photoList.clear();
                    photoList.addAll(list);
                    addDefaultPhoto();
                }
                return;
            default:
                return;
        }
        // An empty path or a failed compression (null) leaves the list unchanged.
        if (TextUtils.isEmpty(path)) return;
        File compressed = ImageCompressUtils.compress(new File(path));
        if (compressed == null) return;
        PhotoModel photo = new PhotoModel();
        photo.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
        photo.setSd_path(compressed.getAbsolutePath());
        photo.setDel_show(true);
        photo.setMODE_Layout(PhotoModel.MODE_TWO);
        // The new photo goes before the add tile, which stays while fewer than MAX_PHOTO_COUNT are held.
        photoList.remove(photoList.size() - 1);
        photoList.add(photo);
        addDefaultPhoto();
    }

    /** Appends the add tile while there is room for another photo. */
    public void addDefaultPhoto() {
        // With 2 photos the size is 2, so the tile makes 3 entries; with 5 photos no tile is
        // added. The adapter is notified either way.
        if (photoList.size() < MAX_PHOTO_COUNT) {
            PhotoModel addPhoto = new PhotoModel();
            addPhoto.setMODE_Layout(PhotoModel.MODE_TWO);
            addPhoto.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
            addPhoto.setDrawable_id(R.mipmap.defatul_add_photo);
            addPhoto.setIsdefault(true);
            photoList.add(addPhoto);
        }
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the editor's own text rather than s, enabling 提交 whenever it is non-empty and
        // disabling it again once the text is cleared.
        rightTextView.setEnabled(!TextUtils.isEmpty(binding.tradingCompleteConfirmationEdit.getEditText()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
