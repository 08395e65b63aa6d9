/*
 * Shows the courseware images of one live lesson in a vertical list. Users add pictures through
 * the Matisse picker and, in edit mode, delete or drag-reorder them, then the order is saved
 * through a CoursewarePresenter. The list arrives as an intent extra and lives in photos, which
 * the adapter, onItemMove and every save call share. Picked images go to presenter.uploadImages.
 * pageSize saves a merged copy with flag true, and onCoursewaresSaved either replaces photos
 * (true) or leaves edit mode (false). The modified flag decides whether leaving asks to save, and
 * with type 111 the final list is returned as the activity result.
 */
package doctor.operations.video.ui.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.ui.matisse.MimeType;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.ConfirmDialog;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;

import doctor.operations.video.R;
import doctor.operations.video.ui.BaseVideoActivity;

import androidx.recyclerview.widget.ItemTouchHelper;

import doctor.operations.video.adapter.TaskContract;
import com.brivonex.utils.list.ListUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.commonlibrary.ui.matisse.Matisse;
import com.brivonex.doctor.commonlibrary.ui.matisse.engine.impl.GlideEngine;
import com.brivonex.doctor.commonlibrary.ui.matisse.internal.entity.CaptureStrategy;
import com.brivonex.service.app.AppConfig;
import com.brivonex.utils.file.FileProviderUtil;
import com.permissionx.guolindev.PermissionX;
import com.brivonex.toast.comm.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import doctor.operations.video.adapter.CoursewareAdapter;
import doctor.operations.video.mvp.courseware.CoursewarePresenter;
import doctor.operations.video.mvp.courseware.CoursewarePresenterImpl;
import doctor.operations.video.mvp.courseware.CoursewareView;
import doctor.operations.video.ui.widgets.drag.CoursewareDragCallback;
import doctor.operations.video.ui.widgets.drag.CoursewareItemDecoration;
import doctor.operations.video.ui.widgets.drag.CoursewareTouchListener;
import doctor.operations.video.ui.widgets.drag.OnItemMoveListener;

/**
 * @Description: 直播课件图片上传
 */
@Route(path = "/video/VideoLiveCoursewareActivity", extras = 299)
public class VideoLiveCoursewareActivity extends BaseVideoActivity implements CoursewareView, OnItemMoveListener, TaskContract.FlowDetailCallback {

    /**
     * Mutated in place by removal, move and save replies, and each change is followed by an
     * adapter notify call.
     */
    private ArrayList<PhotoModel> photos = new ArrayList<>();

    private TextView submitButton;

    private TextView submitHint;

    private DoctorTitleBar titleBar;

    private LoadStatusView loadStatusView;

    private String lessonId;

    private CoursewareAdapter adapter;

    private RecyclerView recyclerView;

    /**
     * True from tapping 编辑 until a save reply with flag false arrives. A long-press drag only
     * starts while it is set.
     */
    private boolean editing;

    private ItemTouchHelper itemTouchHelper;

    /**
     * Set by a delete or a move and cleared only by a save reply with flag false. confirmExit
     * checks it to decide whether to offer saving.
     */
    private boolean modified;

    private CoursewareDragCallback dragCallback;

    /**
     * Read from the intent with default 0. Only 111 makes confirmExit return the list as the
     * activity result.
     */
    private int coursewareType;

    private CoursewarePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.video_activity_video_live_courseware;
    }

    @Override
    public void initData() {

        // The instance is not kept here, and the presenter field is assigned only through
        // setPresenter.
        new CoursewarePresenterImpl(this);

        ArrayList<PhotoModel> list = (ArrayList<PhotoModel>) getIntent().getSerializableExtra("video_live_coursewares");

        lessonId = getIntent().getStringExtra("video_live_lesson_id");

        coursewareType = getIntent().getIntExtra("video_courseware_type", 0);

        // With no items, the empty view shows and the edit button is disabled, so edit mode cannot
        // start on an empty list. titleBar and loadStatusView come from initView, which must
        // already have run.
        if (ListUtils.isNotEmpty(list)) {

            photos.addAll(list);

            titleBar.getCommonRightTv().setEnabled(true);

            loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);

        } else {

            loadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);

            titleBar.getCommonRightTv().setEnabled(false);

        }


        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new CoursewareAdapter(this, photos);

        adapter.setOnItemClickListener(this);

        recyclerView.setAdapter(adapter);


        CoursewareItemDecoration itemDecoration = new CoursewareItemDecoration(0, 20, 0, 0);

        recyclerView.addItemDecoration(itemDecoration);

        // Receives this activity, which implements OnItemMoveListener. onItemMove is where photos
        // is actually reordered.
        dragCallback = new CoursewareDragCallback(this);

        itemTouchHelper = new ItemTouchHelper(dragCallback);

        itemTouchHelper.attachToRecyclerView(recyclerView);

        recyclerView.addOnItemTouchListener(new CoursewareTouchListener(recyclerView) {

            @Override
            public void onItemLongPress(RecyclerView.ViewHolder vh) {

                // Drag is started by hand on long press and only in edit mode, so outside it a
                // long press does nothing. The 70 ms vibration marks the start of the drag.
                if (editing) {

                    itemTouchHelper.startDrag(vh);
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(70);

                }

            }

            @Override
            public void onItemTap(RecyclerView.ViewHolder vh) {
            }

        });

        // Starts with the default upload hint because edit mode is off.
        updateHint(false);

    }

    @Override
    public void initView() {

        submitButton = findView(R.id.submitBt);

        loadStatusView = findView(R.id.loadView);

        recyclerView = findView(R.id.coursewareRc);

        loadStatusView.mNormalDataView = recyclerView;

        loadStatusView.setEmptyImage(R.mipmap.video_live_courseware_null_image);

        loadStatusView.updateEmptyDataMessage(getResources().getString(R.string.video_live_courseware_null));

        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Every permission in mPermissionsRWC must be granted before the picker opens,
                // since the picker can also capture with the camera.
                PermissionX.init(VideoLiveCoursewareActivity.this).permissions(mPermissionsRWC).request((allSuccess, grantedList, deniedList) -> {

                    if (allSuccess) {

                        // Allows up to 20 images, with camera capture through the app's
                        // FileProvider authority. Request code 1544 is matched again in
                        // onActivityResult.
                        Matisse.from((Activity) VideoLiveCoursewareActivity.this.mContext).choose(MimeType.ofImage())
                                .capture(true)
                                .countable(true)
                                .captureStrategy(new CaptureStrategy(true, FileProviderUtil.Companion.get().getFileProviderAuthority(AppConfig.application)))
                                .maxSelectable(20)
                                .restrictOrientation(-1)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .forResult(1544); //请求码

                    } else {

                        ToastUtils.show("请在设置中打开存储及相机权限");

                    }

                });

            }
        });

        submitHint = findView(R.id.submitHint);

        titleBar = findView(R.id.title_bar);

        titleBar.getCommonRightTv().setVisibility(View.VISIBLE);

        titleBar.getCommonRightTv().setText("编辑");

        titleBar.getCommonRightTv().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Edit mode is read from the button text itself. 编辑 enters edit mode and disables
                // adding pictures, while 完成 saves the current order with flag false. The UI
                // returns to normal only when onCoursewaresSaved reports back.
                if (titleBar.getCommonRightTv().getText().equals("编辑")) {

                    titleBar.getCommonRightTv().setText("完成");

                    adapter.setEditMode(true);

                    editing = true;

                    updateHint(true);

                    submitButton.setEnabled(false);

                    submitButton.setTextAppearance(VideoLiveCoursewareActivity.this, R.style.video_submit_grey_button);

                } else {

                    showLoading();

                    presenter.saveCoursewares(photos, lessonId, false);

                }

            }
        });

        titleBar.getCommonLeftIv().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                confirmExit();

            }
        });

    }

    /**
     * Handles a save reply. With the flag true (the merge path from pageSize), the returned list
     * replaces photos and edit state is kept. With false, edit mode ends, modified is cleared and
     * adding is re-enabled. Either way, the empty view and the edit button follow whether photos
     * now has items.
     */
    @Override
    public void onCoursewaresSaved(List<PhotoModel> list, boolean pageSize) {

        hideLoading();

        if (pageSize) {

            photos.clear();

            photos.addAll(list);

            adapter.notifyDataSetChanged();

        } else {

            titleBar.getCommonRightTv().setText("编辑");

            adapter.setEditMode(false);

            editing = false;

            modified = false;

            updateHint(false);

            submitButton.setEnabled(true);

            submitButton.setTextAppearance(this, R.style.common_submit_button);

        }

        if (ListUtils.isNotEmpty(photos)) {

            loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);

            titleBar.getCommonRightTv().setEnabled(true);

        } else {

            loadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);

            titleBar.getCommonRightTv().setEnabled(false);

        }

    }

    @Override
    public void refreshList() {

        adapter.notifyDataSetChanged();

    }

    /**
     * Only clears loading and shows the error. Edit mode and modified stay as they were, so saving
     * can be tried again.
     */
    @Override
    public void onLoadError(ErrorItem error) {

        Log.e("jdoe", "进来了===");

        hideLoading();

        showError(error);

    }

    /**
     * Saves a copy of photos with models appended, leaving photos unchanged until
     * onCoursewaresSaved with true replaces it. Example: photos [A,B] and models [C] save [A,B,C].
     */
    @Override
    public void pageSize(List<PhotoModel> models) {

        ArrayList<PhotoModel> merged = new ArrayList<>(photos);

        merged.addAll(models);

        presenter.saveCoursewares(merged, lessonId, true);

    }

    /**
     * Type 0 deletes the item at the given position and marks the list modified without saving.
     * Type 1 opens the image viewer on the whole list at that position. Other types are ignored,
     * and id must be an Integer because it is cast to int.
     */
    @Override
    public void onItemClick(int type, Object id) {

        switch (type) {

            case 0:

                int position = (int) id;

                photos.remove(position);

                adapter.notifyDataSetChanged();

                modified = true;

                break;

            case 1:

                int picturePosition = (int) id;

                ARouter.getInstance().build("/common/ImageActivity").withSerializable("intent_photolist_key", photos).withInt("intent_photo_position", picturePosition).navigation();

                break;

        }

    }

    @Override
    public void onItemMove(int from, int to) {

        // Removing first and then inserting keeps the other items in order. Example: [A,B,C] with
        // from 0 and to 2 becomes [B,C] and then [B,C,A].
        photos.add(to, photos.remove(from));

        adapter.notifyItemMoved(from, to);

        modified = true;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from picker request 1544 is handled, and cancelled results are
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 1544) {

            ArrayList<PhotoModel> selectedPhotos = (ArrayList<PhotoModel>) data.getSerializableExtra("image_select_model");

            if (ListUtils.isNotEmpty(selectedPhotos)) {

                // The upload starts 200 ms later on this thread's Handler, with the upload loading
                // text shown first.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        showLoadingText("图片上传中...");
                        presenter.uploadImages(selectedPhotos);
                    }

                }, 200);

            }

        }

    }

    /**
     * The only place presenter is assigned, and every save or upload call needs it set first.
     */
    @Override
    public void setPresenter(CoursewarePresenter presenter) {

        this.presenter = presenter;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());

        // Back is consumed, so leaving always goes through confirmExit, the same path as the title
        // bar's left icon.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            confirmExit();

            return true;

        }

        return super.onKeyDown(keyCode, event);

    }

    /**
     * With unsaved changes, a dialog offers discard (finish at once) or save. Saving keeps the
     * activity open, and once onCoursewaresSaved clears modified, the next back finishes it.
     * Without changes, the activity finishes, first setting the list as the result when
     * coursewareType is 111.
     */
    private void confirmExit() {

        if (modified) {

            ConfirmDialog dialog = new ConfirmDialog(this, "是否保存对图片的修改", "", "不保存", "保存");

            dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onNegativeClick(int id) {

                    finish();

                }

                @Override
                public void onPositiveClick(int id, Object entity) {

                    showLoading();

                    presenter.saveCoursewares(photos, lessonId, false);

                }

            });

            dialog.show();

        } else {

            // 将课件列表返回给直播页
            if (coursewareType == 111) {

                Intent intent = new Intent(); // the result goes back to the live screen that started this one

                Bundle bundle = new Bundle();

                bundle.putSerializable("video_live_coursewares", photos);

                intent.putExtras(bundle);

                setResult(RESULT_OK, intent);

            }

            finish();

        }

    }

    /**
     * True shows the drag hint with the characters at indices 1 to 6 coloured, since end index 7
     * is exclusive. False restores the default upload explanation.
     */
    private void updateHint(boolean visiable) {

        if (visiable) {

            SpannableString hint = new SpannableString("可按住图片拖动调整图片顺序");

            hint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.common_c_f5b66b)), 1, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            submitHint.setText(hint);

        } else {

            submitHint.setText("课件上传后会自动同步至您的直播间，图片上传后可点击右上角编辑按钮，调整图片排序");

        }

    }


}
