/*
 * Runs a feedback form with a feature field, a required content field with a live counter of
 * remaining characters, an optional email and a horizontal strip of photos. `photoList` feeds the
 * `RecyclerPhotoAdapter` directly and holds the real photos followed by one "add photo"
 * placeholder while there is room. Camera and gallery results are compressed and appended through
 * `addPhotoAndRefresh`, which rebuilds the placeholder. On submit the email is checked, the
 * placeholder is stripped and the presenter gets either the image or the text request. The
 * presenter reports back through `onSubmitSuccess` or `onRequestError`, which close the loading
 * state.
 */
package com.brivonex.doctor.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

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
import com.brivonex.doctor.R;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorTextView;
import com.brivonex.doctor.ui.widgets.dialog.PhotoSelectDialog;

import com.brivonex.utils.log.LogUtils;
import com.brivonex.doctor.presenter.feedback.FeedbackPresenterImpl;
import com.brivonex.doctor.presenter.feedback.contract.FeedbackPresenter;
import com.brivonex.doctor.presenter.feedback.contract.FeedbackView;
import com.brivonex.utils.string.StringUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.brivonex.utils.image.ImageCompressUtils;
import com.brivonex.doctor.commonlibrary.utils.helper.ImageSelectHelper;
import com.brivonex.doctor.ui.adapter.RecyclerPhotoAdapter;
import com.brivonex.utils.file.FileUtils;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.string.StringUtils;
import com.brivonex.toast.comm.ToastUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 *
 */
@Route(path = "/app/FeedbackActivity")
@NBSInstrumented
public class FeedbackActivity extends BaseDoctorActivity implements RecyclerPhotoAdapter.RecycleOnItemClick, View.OnClickListener, FeedbackView {

    private RecyclerView photoRecycler;
    private LimitEditorTextView functionEditor;
    private LimitEditorTextView contentEditor;
    private TextView contentNumView;
    private TextView submitButton;
    private TextView hintView;
    private LimitEditorTextView mailboxEditor;

    private RecyclerPhotoAdapter photoAdapter;

    /**
     * Shared with the adapter by reference, so every change here needs a `notifyDataSetChanged`
     * call. When a placeholder is present, it is the last item.
     */
    private List<PhotoModel> photoList = new ArrayList<PhotoModel>();
    /**
     * Caps the total number of items, placeholder included. With 4 real photos the placeholder
     * still fits (4 + 1 = 5), and with 5 real photos it is dropped, so at most 5 photos can be
     * attached.
     */
    private int maxPhotoCount = 5;
    /**
     * Used both as the editor's hard limit and as the base from which the remaining-character
     * counter is computed.
     */
    private int maxContentLength = 200;

    private PhotoSelectDialog photoSelectDialog;

    private FeedbackPresenter presenter;

    public NBSTraceUnit nbsTraceUnit;

    @Override
    public void setPresenter(FeedbackPresenter mPresenter) {
        // The presenter is only ever assigned here, so submit relies on this having been called
        // before the button is tapped.
        this.presenter = ListUtils.checkNotNull(mPresenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData() {

        // The new instance is not kept, so the `presenter` field is filled only if this
        // constructor calls back into `setPresenter`.
        new FeedbackPresenterImpl(this);

        setTitleText("意见反馈");

        // `initData` reads the views looked up in `initView`, so `initView` has to run first or
        // these calls hit null fields.
        initContentInput();
        initPhotoList();

        submitButton.setOnClickListener(this);

        // Limits the feature field to 30 characters, separate from the content limit.
        functionEditor.setMaxLength(30);
    }

    @Override
    public void initView() {
        photoRecycler = (RecyclerView) findViewById(R.id.feedback_choose_photo);
        contentEditor = (LimitEditorTextView) findViewById(R.id.feedback_content);
        contentNumView = (TextView) findViewById(R.id.feedback_content_num);
        submitButton = (TextView) findViewById(R.id.submit_feedback_button);
        hintView = (TextView) findViewById(R.id.feedback_hint_tv);
        functionEditor = (LimitEditorTextView) findViewById(R.id.feedback_function_edit);
        mailboxEditor = (LimitEditorTextView) findViewById(R.id.feedback_mailbox);
    }

    @Override
    public void onRequestError(ErrorItem errorItem) {
        hideLoading();
        showError(errorItem);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picker results leave the photo list unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case ImageSelectHelper.REQUEST_CAMERA:

                // The camera result carries no image data, so the helper's stored URI and path
                // from the capture launch are used, and both must be set.
                if (ImageSelectHelper.getHelper().imageFileUri != null && !StringUtils.isEmpty(ImageSelectHelper.getHelper().imageFilePath)) {

                    // 取得SD卡图片路径做显示
                    PhotoModel photo = new PhotoModel();
                    photo.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
                    photo.setSd_path(ImageSelectHelper.getHelper().imageFilePath);

                    LogUtils.tag(TAG).debug(" photo.sd_path=" + photo.getSd_path());

                    // The existence check only logs, and compression is attempted either way.
                    if (FileUtils.exists(photo.getSd_path())) {
                        LogUtils.tag(TAG).info("文件存在=" + photo.getSd_path());
                    } else {
                        LogUtils.tag(TAG).info("文件不存在");
                    }

                    // The compressed file's path replaces the original. A null result drops the
                    // photo without any message.
                    File compressFile = ImageCompressUtils.compress(new File(photo.getSd_path()));
                    if (compressFile != null) {

                        photo.setSd_path(compressFile.getAbsolutePath());
                        addPhotoAndRefresh(photo);//这样就先把删除按钮显示出来
                    }

                }
                break;
            case ImageSelectHelper.REQUEST_GALLERY:
                // Gallery results need a content URI in the intent, from which the helper resolves
                // a file path.
                if (data == null || data.getData() == null) {
                    return;
                }

                // Any failure while resolving or compressing is only printed, and the photo is not
                // added.
                try {
                    Uri originalUri = ImageSelectHelper.getHelper().getPictureUri(data, this);
                    LogUtils.tag(TAG).info("originalUri=" + originalUri);

                    String photoPath = ImageSelectHelper.getHelper().getImageFilePath(this, originalUri);

                    PhotoModel photo = new PhotoModel();
                    photo.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
                    photo.setSd_path(photoPath);

                    File compressFile = ImageCompressUtils.compress(new File(photo.getSd_path()));
                    if (compressFile != null) {

                        photo.setSd_path(compressFile.getAbsolutePath());
                        addPhotoAndRefresh(photo);//这样就先把删除按钮显示出来
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // This request code returns a replacement list under `intent_photolist_key`. The list
            // is copied in, and a placeholder is appended when there is room, so 3 returned photos
            // become 4 items.
            case 3335: {
                if (data != null) {
                    List<PhotoModel> list = (List<PhotoModel>) data
                            .getSerializableExtra(
                                    "intent_photolist_key");
                    photoList.clear();
                    photoList.addAll(list);

                    //末尾补回添加图片的占位项
                    if (list.size() < maxPhotoCount) {
                        addDefaultPhoto();
                    }
                    photoAdapter.notifyDataSetChanged();
                }
                break;
            }
            default:
                break;
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Every exit from `onClick` must pair this enter call with `onClickEventExit`, which is
        // why the early return below repeats the exit calls.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {

            case R.id.submit_feedback_button: {
                String function = functionEditor.getText()
                        .toString();
                String content = contentEditor.getText()
                        .toString();
                String mailBox = mailboxEditor.getEditableText().toString();


                // Email is optional and is validated only when something was typed.
                if (StringUtils.isNotEmpty(mailBox)) {
                    if (!StringUtil.INSTANCE.isEmail(mailBox)) {
                        ToastUtils.show("邮箱格式有误");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                }


                // Only real photos are sent. An empty result picks the text-only request,
                // otherwise the image request.
                List<PhotoModel> resultList = getPhotosWithoutDefault(photoList);
                if (resultList.size() > 0) {
                    presenter.submitWithImages(function, content, resultList, mailBox);
                    // The loading state stays until `onSubmitSuccess` or `onRequestError` hides
                    // it.
                    showLoading("提交中...");
                } else {
                    presenter.submitText(function, content, resultList, mailBox);
                    showLoading("提交中...");
                }
            }
            break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onSubmitSuccess() {
        hideLoading();
        // Tracks the feedback event before closing the screen.
        SensorsDataAPI.sharedInstance().track("feed_back");
        this.finish();
    }

    @Override
    public void checkClick(int itemType, Object data, int position) {
        // 0 代表点击了图片
        if (itemType == 0) { // 展示图片
            PhotoModel photo = (PhotoModel) data;
            // Tapping the placeholder opens the picker dialog. The dialog is kept in a field so
            // `addPhotoAndRefresh` can dismiss it once a photo arrives.
            if (PHOTOTYPE.DRAWABLE_PHOTO == photo.getPhototype()) {
                photoSelectDialog = new PhotoSelectDialog(this);
                photoSelectDialog.show();
            } else {
                List<PhotoModel> list = photoList;
                // A real photo opens the viewer with the full list, placeholder included, at the
                // tapped position.
                goImageActivity(list, position, true);
            }
        }
    }

    /**
     * Works on a copy, so `photoList` keeps its placeholder. Scanning from the end removes only
     * the last placeholder, so [A, B, add] becomes [A, B].
     */
    private List<PhotoModel> getPhotosWithoutDefault(List<PhotoModel> srcList) {
        List<PhotoModel> tmp = new ArrayList<PhotoModel>();
        tmp.addAll(srcList);
        for (int index = tmp.size() - 1; index >= 0; index--) {
            PhotoModel photo = tmp.get(index);
            if (PHOTOTYPE.DRAWABLE_PHOTO == photo.getPhototype()) {
                tmp.remove(index);
                break;
            }
        }
        return tmp;
    }

    private void addPhotoAndRefresh(PhotoModel photo) {
        // photoSelectDialog is assigned only when the placeholder is tapped, and is null when the
        // activity was recreated while the camera or gallery was open.
        if (photoSelectDialog != null) {
            photoSelectDialog.dismiss();
        }

        // New photos show their delete button and use the same item layout as the placeholder.
        photo.setDel_show(true);
        photo.setMODE_Layout(PhotoModel.MODE_TWO);

        // Appending puts the photo after the placeholder. The loop below removes the placeholder,
        // and it is re-added at the end if there is room. For example, [A, add] + C becomes [A,
        // add, C], then [A, C], then [A, C, add].
        photoList.add(photo);

        /*******************************
         * 注意：下面这段很重要的代码
         *******************************/

        for (int index = photoList.size() - 1; index >= 0; index--) {
            PhotoModel itrPhoto = photoList.get(index);
            if (PHOTOTYPE.DRAWABLE_PHOTO == itrPhoto.getPhototype()) {
                photoList.remove(index);
                break;
            }
        }


        // At the limit no placeholder returns: [A, B, C, D, add] + E ends as [A, B, C, D, E].
        if (photoList.size() < maxPhotoCount) {
            addDefaultPhoto();
        }
        // Makes sure the strip is shown when a photo is added.
        photoRecycler.setVisibility(View.VISIBLE);
        photoAdapter.notifyDataSetChanged();

        //滚动到最后一张
        photoRecycler.getLayoutManager().scrollToPosition(photoList.size() - 1);
    }

    /**
     * Builds the same placeholder as `initPhotoList`. It adds it only below the cap and always
     * notifies the adapter, so a call at full size just refreshes.
     */
    private void addDefaultPhoto() {
        PhotoModel addPhoto = new PhotoModel();
        addPhoto.setMODE_Layout(PhotoModel.MODE_TWO);
        addPhoto.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
        addPhoto.setDrawable_id(R.mipmap.defatul_add_photo);
        addPhoto.setIsdefault(true);
        if (photoList.size() < maxPhotoCount) {
            photoList.add(addPhoto);
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Lays the strip out horizontally and seeds it with a single placeholder, so the first tap on
     * it opens the picker.
     */
    private void initPhotoList() {
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoRecycler.setLayoutManager(linearLayoutManager);

        PhotoModel addPhoto = new PhotoModel();
        addPhoto.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
        addPhoto.setDrawable_id(R.mipmap.defatul_add_photo);
        addPhoto.setMODE_Layout(PhotoModel.MODE_TWO);
        addPhoto.setIsdefault(true);
        photoList.add(addPhoto);

        photoAdapter = new RecyclerPhotoAdapter(this, photoList);
        photoAdapter.setListener(this);
        photoRecycler.setAdapter(photoAdapter);
    }

    private void initContentInput() {
        contentEditor.setMaxLength(maxContentLength);
        // Attaching the watcher before the `setText("")` at the end of this method makes that call
        // run `afterTextChanged` once, showing the full 200 count and disabling submit before
        // anything is typed.
        contentEditor.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the remaining characters, for example 150 typed gives "50", and enables
                // submit only while the content is non-empty.
                int currentLength = contentEditor.getText()
                        .toString().length();
                contentNumView.setText((maxContentLength - currentLength)
                        + "");

                if (currentLength > 0) {
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setEnabled(false);
                }
            }
        });

        /*****************************
         * 注意：很重要的一行!!!!!!
         *****************************/
        contentEditor.setText("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before `super.onCreate`, so it covers the base activity's setup; the end
        // marker follows it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each lifecycle override below reports to the monitoring agent and then defers to the
        // superclass for the real behavior.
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
        // Stop is reported before the superclass runs, mirroring the start report in `onStart`.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
