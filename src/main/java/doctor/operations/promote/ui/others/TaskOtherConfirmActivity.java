/*
 * Collects a confirmation note of up to 50 characters and up to five photos for the task whose id
 * arrives as task_id, then submits them through the presenter. photoList feeds the horizontal
 * photo strip and, while there is room, ends with one placeholder item that opens the photo source
 * dialog; addDefaultPhoto, addPhoto and the 3335 result branch keep that placeholder last.
 * Submitting strips the placeholder from a copy, then either uploads the photos with
 * submitPhotographs and continues in submitPhotoSuccess with the returned ids, or calls
 * taskOtherComplete directly. taskOtherCompleteSuccess or getError ends the flow.
 */
package doctor.operations.promote.ui.others;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvishew.xlog.XLog;
import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.utils.helper.ImageSelectHelper;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.doctor.commonlibrary.widgets.dialog.PhotoSelectDialog;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.FileUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.image.utils.ImageUtil;
import com.brivonex.toast.comm.ToastUtils;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.adapter.RecyclerPhotoAdapter;
import doctor.operations.promote.presenter.PromoteContract;
import doctor.operations.promote.presenter.PromotePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/promote/taskOtherConfirm", extras = 100)
public class TaskOtherConfirmActivity extends BaseOperationsActivity
  implements RecyclerPhotoAdapter.RecycleOnItemClick, PromoteContract.TaskOtherView {

  /**
   * Assigned only through setPresenter; initData constructs PromotePresenter with this view and
   * keeps no reference of its own, and every submit step goes through this field.
   */
  public PromoteContract.Presenter mPresenter;

  public DoctorTitleBar mTitleBar;
  public RecyclerView mRecyclerView;
  public LimitEditorView mLimitEditorView;

  public RecyclerPhotoAdapter photoAdapter;
  /**
   * The placeholder counts toward every size check against MAX_PHOTO_NUMBER, just like real
   * photos.
   */
  public List<PhotoModel> photoList = new ArrayList<>();

  public String taskId;

  /**
   * With 4 photos plus the placeholder the list is full at 5, and adding a fifth photo removes the
   * placeholder, so at most 5 real photos are kept.
   */
  public int MAX_PHOTO_NUMBER = 5;

  public PhotoSelectDialog photoSelectDialog;

  @Override
  public int getLayout_id() {
    return R.layout.promote_activity_task_other_complete;
  }

  /**
   * Binds the title bar, editor and photo list; initData uses these views, so it must run after
   * this method.
   */
  @Override
  public void initView() {

    mTitleBar = (DoctorTitleBar) getView(R.id.promote_task_complete_title);
    mLimitEditorView = (LimitEditorView) getView(R.id.promote_other_complete_confirmation_edit);
    mRecyclerView = (RecyclerView) getView(R.id.promote_task_other_choose_photo);

    mTitleBar.setCommonLeftText("取消");
    mTitleBar.setCommonRightText("提交");

    mTitleBar.getCommonLeftTv().setVisibility(View.VISIBLE);
    mTitleBar.getCommonRightTv().setVisibility(View.VISIBLE);
    mTitleBar.getCommonLeftIv().setVisibility(View.GONE);

    // The text is captured here only for the no-photo case; the progress dialog opened before
    // either request is closed in getError or taskOtherCompleteSuccess.
    mTitleBar.getCommonRightTv().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        String editText = mLimitEditorView.getEditText();

        showCommonSubmitDialog();

        // Works on a copy so that removing the placeholder for upload leaves the displayed list
        // untouched.
        List<PhotoModel> localPhotoList = new ArrayList<>();
        localPhotoList.addAll(photoList);
        delDefaultPhoto(localPhotoList);
        if (localPhotoList.size() > 0) {
          mPresenter.submitPhotographs(localPhotoList);
        } else {
          mPresenter.taskOtherComplete(taskId, editText, null);
        }
      }
    });

    mTitleBar.getCommonLeftTv().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(final View v) {
        finish();
      }
    });
  }

  /**
   * Wires the presenter, reads task_id from the launching intent and builds the photo strip, so
   * the list starts as a single placeholder item.
   */
  @Override
  public void initData() {

    new PromotePresenter(this);

    taskId = getIntent().getStringExtra("task_id");

    mLimitEditorView.setMaxLength(50);

    // Submit stays disabled until the text is non-empty, and afterTextChanged keeps it in step, so
    // photos alone cannot be submitted.
    mTitleBar.getCommonRightTv().setEnabled(false);

    mLimitEditorView.addTextChangedListener(new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (StringUtils.isEmpty(editable.toString())) {
          mTitleBar.getCommonRightTv().setEnabled(false);
        } else {
          mTitleBar.getCommonRightTv().setEnabled(true);
        }
      }
    });

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mRecyclerView.setLayoutManager(layoutManager);

    photoAdapter = new RecyclerPhotoAdapter(this, photoList);
    photoAdapter.setListener(this);
    mRecyclerView.setAdapter(photoAdapter);

    addDefaultPhoto();
  }

  /**
   * Callers clear or remove any earlier placeholder before calling this, so at most one exists and
   * it sits at the end.
   */
  private void addDefaultPhoto() {
    PhotoModel info = new PhotoModel();
    info.setMODE_Layout(PhotoModel.MODE_TWO);
    info.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
    info.setDrawable_id(R.drawable.common_defatul_add_photo);
    info.setIsdefault(true);
    if (photoList.size() < MAX_PHOTO_NUMBER) {
      photoList.add(info);
    }
    photoAdapter.notifyDataSetChanged();
  }

  /**
   * Action type 0 is an item click: the placeholder opens the photo source dialog, and a real
   * photo opens the viewer with the whole list, placeholder included, and its position.
   */
  @Override
  public void checkClick(int actiontype, Object object, int position) {
    switch (actiontype) {
      case 0:
        PhotoModel tmp = (PhotoModel) object;
        if (PHOTOTYPE.DRAWABLE_PHOTO == tmp.getPhototype()) {
          photoSelectDialog = new PhotoSelectDialog(this);
          photoSelectDialog.show();
        } else {
          goImageActivity(photoList, position, true);
        }
        break;
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only successful results are handled; a cancelled capture or pick leaves the list and any
    // open dialog as they are.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case ImageSelectHelper.REQUEST_CAMERA:
          // The camera branch reads the file path kept by ImageSelectHelper, not the returned
          // intent.
          if (ImageSelectHelper.getHelper().imageFileUri != null
            && !StringUtils.isEmpty(ImageSelectHelper.getHelper().imageFilePath)) {
            PhotoModel photo = new PhotoModel();
            photo.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
            photo.setSd_path(ImageSelectHelper.getHelper().imageFilePath);

            XLog.tag(TAG).d(" photo.sd_path=" + photo.getSd_path());
            // Existence is only logged; the resize step below decides whether the photo is used.
            boolean isExists = FileUtils.isFileExist(photo.getSd_path());
            if (isExists) {
              XLog.tag(TAG).e("文件存在=" + photo.getSd_path());
            } else {
              XLog.tag(TAG).e("文件不存在");
            }
            File file = new File(photo.getSd_path());
            // The resized file replaces the original path; a null result returns with nothing
            // added.
            File newFile = ImageUtil.Companion.get().resizeBitmapFile(TaskOtherConfirmActivity.this, file);
            if (newFile == null) return;

            photo.setSd_path(newFile.getAbsolutePath());
            XLog.tag(TAG).d(" new photo.sd_path=" + photo.getSd_path());
            addPhoto(photo);
          }
          break;
        case ImageSelectHelper.REQUEST_GALLERY:
          // Any failure resolving or resizing the returned Uri is logged and shown to the user,
          // and the photo is not added.
          if (data != null && data.getData() != null) {

            try {
              // The returned Uri is resolved to a file path through the helper, then resized as in
              // the camera branch.
              Uri originalUri = ImageSelectHelper.getHelper().getPictureUri(data, TaskOtherConfirmActivity.this);
              XLog.tag(TAG).e("originalUri=" + originalUri);

              String selectPhotoPath = ImageSelectHelper.getHelper().getImageFilePath(TaskOtherConfirmActivity.this, originalUri);
              PhotoModel photo = new PhotoModel();
              photo.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
              photo.setSd_path(selectPhotoPath);
              XLog.tag(TAG).d(" photo.sd_path=" + photo.getSd_path());

              File file = new File(selectPhotoPath);
              File newFile = ImageUtil.Companion.get().resizeBitmapFile(TaskOtherConfirmActivity.this, file);
              if (newFile == null) return;

              photo.setSd_path(newFile.getAbsolutePath());
              XLog.tag(TAG).d(" new photo.sd_path=" + photo.getSd_path());
              addPhoto(photo);
            } catch (Exception e) {
              e.printStackTrace();
              if (photoSelectDialog != null) {
                photoSelectDialog.dismiss();
              }
              ToastUtils.show("图片处理失败");
            }
          }
          break;
        // Replaces the whole list with the one returned under intent_photolist_key and re-appends
        // the placeholder when under the cap: 2 returned photos give 2 photos plus the
        // placeholder, 5 give none.
        case 3335:
          if (data != null) {
            List<PhotoModel> copyList = (List<PhotoModel>) data.getSerializableExtra("intent_photolist_key");
            photoList.clear();
            photoList.addAll(copyList);
            if (photoList.size() < MAX_PHOTO_NUMBER) {
              addDefaultPhoto();
            }
            photoAdapter.notifyDataSetChanged();
          }
          break;

      }
    }
  }

  /**
   * Marks the photo deletable, appends it, then moves the placeholder to the end: [p1, add] plus
   * p2 becomes [p1, add, p2], then [p1, p2], then [p1, p2, add].
   */
  private void addPhoto(PhotoModel photo) {
    // Closes the dialog opened in checkClick before the photo is shown; a recreated activity
    // may not have one.
    if (photoSelectDialog != null) {
      photoSelectDialog.dismiss();
    }
    photo.setDel_show(true);
    photo.setMODE_Layout(PhotoModel.MODE_TWO);
    photoList.add(photo);

    // Scans from the end and removes only the first drawable item found, which is the single
    // placeholder.
    for (int i = photoList.size() - 1; i >= 0; i--) {
      PhotoModel tmp = photoList.get(i);
      if (PHOTOTYPE.DRAWABLE_PHOTO == tmp.getPhototype()) {
        photoList.remove(i);
        break;
      }
    }

    if (photoList.size() < MAX_PHOTO_NUMBER) {
      addDefaultPhoto();
    }
    mRecyclerView.setVisibility(View.VISIBLE);
    photoAdapter.notifyDataSetChanged();
    // Scrolls to the last item, which is the placeholder whenever there is room for more photos.
    mRecyclerView.getLayoutManager().scrollToPosition(photoList.size() - 1);
  }

  /**
   * Removes only the last drawable-type item, so it relies on the list holding at most one
   * placeholder.
   */
  private void delDefaultPhoto(List<PhotoModel> localPhotoList) {
    //去除默认项
    for (int i = localPhotoList.size() - 1; i >= 0; i--) {
      PhotoModel tmp = localPhotoList.get(i);
      if (PHOTOTYPE.DRAWABLE_PHOTO == tmp.getPhototype()) {
        localPhotoList.remove(i);
        break;
      }
    }
  }

  /**
   * A failure reported by the presenter closes the progress dialog and hands the error to the base
   * activity's handling.
   */
  @Override public void getError(ErrorItem error) {
    dismissCommonSubmiDialog();
    handleErrorAction(error);
  }

  /**
   * Second step after an upload: completes the task with the uploaded ids and the editor text as
   * it is now, read again rather than taken from the click.
   */
  @Override public void submitPhotoSuccess(String ids) {
    mPresenter.taskOtherComplete(taskId, mLimitEditorView.getEditText(), ids);
  }

  /**
   * RESULT_OK tells the caller the task was completed before this screen closes.
   */
  @Override public void taskOtherCompleteSuccess() {
    dismissCommonSubmiDialog();
    ToastUtils.show("已提交");
    setResult(Activity.RESULT_OK);
    finish();
  }

  @Override
  public void setPresenter(PromoteContract.Presenter presenter) {
    mPresenter = presenter;
  }
}
