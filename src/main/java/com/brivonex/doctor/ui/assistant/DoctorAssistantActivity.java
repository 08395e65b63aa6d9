/*
 * Android chat screen between a doctor and an assistant, run through a presenter that calls back
 * into this view. initData creates the presenter and the adapter, then either uploads an image
 * passed in the launch intent or loads the message list. Typed text, gallery picks and camera
 * shots are all sent through the presenter. Results come back through onQuestionsLoaded,
 * onClearChatSuccess and onRequestError, which refill or empty the shared questions list. The
 * lifecycle overrides wrap the normal Activity calls with monitoring hooks.
 */
package com.brivonex.doctor.ui.assistant;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.brivonex.commbean.QuestionModel;
import com.brivonex.doctor.R;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorTextView;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.ui.widgets.dialog.ConfirmDialog;
import com.brivonex.doctor.ui.widgets.dialog.PhotoSelectDialog;

import com.brivonex.doctor.presenter.assistant.contract.AssistantPresenter;
import com.brivonex.doctor.presenter.assistant.contract.AssistantView;
import com.brivonex.doctor.presenter.assistant.AssistantPresenterImpl;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.string.StringUtils;
import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.ui.adapter.DoctorAssistantAdapter;
import com.brivonex.utils.image.ImageCompressUtils;
import com.brivonex.doctor.commonlibrary.utils.helper.ImageSelectHelper;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.utils.log.LogUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/DoctorAssistantActivity", extras = 199)
@NBSInstrumented
public class DoctorAssistantActivity extends BaseDoctorActivity implements BaseDoctorAdapter.ActivityAndAdapterListener, View.OnClickListener, AssistantView {

    /**
     * Message type codes passed to the presenter: 0 for an uploaded picture, 1 for typed text.
     */
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_TEXT = 1;
    /**
     * Shared with the adapter in initData; callbacks change its contents in place and never assign
     * a new list.
     */
    private ArrayList<QuestionModel> questions = new ArrayList<>();
    private RecyclerView exchangeList;
    private LimitEditorTextView editText;
    private DoctorAssistantAdapter adapter;
    private PhotoSelectDialog photoSelectDialog;
    /**
     * Assigned only through setPresenter; initData uses it right after constructing
     * AssistantPresenterImpl with this view, so it must already be set by then.
     */
    private AssistantPresenter presenter;
    public NBSTraceUnit traceUnit;

    /**
     * Static accessor that the anonymous dialog listener in onRightIvClick uses to reach the
     * presenter.
     */
    public static AssistantPresenter getPresenter(DoctorAssistantActivity activity) {
        return activity.presenter;
    }

    @Override
    public void onRightIvClick() {
        // Asks for confirmation first; cancelling does nothing, and the local list is emptied only
        // later in onClearChatSuccess.
        ConfirmDialog dialog = new ConfirmDialog(this, "确定清除聊天记录？", "聊天记录清除后将不再显示在对话框内");
        dialog.setOnDialogListener(new BaseDialog.OnDialogListener() {
            @Override
            public void onConfirm(int action, Object data) {
                getPresenter(DoctorAssistantActivity.this).clearChatRecord();
            }

            @Override
            public void onCancel(int action) {

            }
        });
        dialog.show();
    }

    @Override
    public void onQuestionsLoaded(List<QuestionModel> datas) {
        // Refills the list object the adapter already holds, so notifyDataSetChanged redraws the
        // new rows.
        questions.clear();
        questions.addAll(datas);
        adapter.notifyDataSetChanged();
        // The guard keeps an empty result from scrolling to position -1; with 3 messages it
        // scrolls to position 2, the newest.
        if (ListUtils.isNotEmpty(questions)) {
            exchangeList.scrollToPosition(questions.size() - 1);

        }
        hideLoading();
    }

    @Override
    public void setPresenter(AssistantPresenter presenter) {
        // Fails fast through checkNotNull instead of storing a null presenter.
        this.presenter = ListUtils.checkNotNull(presenter);
    }

    @Override
    public void initData() {
        setTitleText("我的医助");
        // The new object is not kept here; the presenter field it relies on is filled through
        // setPresenter.
        new AssistantPresenterImpl(this);
        // Caps typed messages at 500 characters.
        editText.setMaxLength(500);
        rightImageView.setVisibility(View.VISIBLE);
        rightImageView.setImageResource(R.mipmap.one_key_cancle);
        // Built after the presenter and before any request, so results always have an adapter to
        // refresh.
        adapter = new DoctorAssistantAdapter(this, questions);
        adapter.setActivityAndAdapterListener(this);
        exchangeList.setAdapter(adapter);
        String imagePath = getIntent().getStringExtra("image_path");
        // When the screen is opened with an image path, that image is uploaded and this method
        // does not call loadQuestions; otherwise the message list is loaded behind a spinner.
        if (StringUtils.isNotEmpty(imagePath)) {
            PhotoModel photoModel = new PhotoModel();
            photoModel.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
            photoModel.setSd_path(imagePath);
            showLoadingMessage("上传中...");
            presenter.uploadImage(photoModel, TYPE_IMAGE);
        } else {
            showLoading();
            presenter.loadQuestions();
        }
    }

    @Override
    public void onClearChatSuccess() {
        // Runs only once the presenter reports success, so a failed clear leaves the visible
        // history unchanged.
        questions.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void checkClickListener(int action, Object data) {
        // A tapped picture of a message: its photos open at the tapped one.
        if (ListUtils.isNotEmpty(data)) {
            DoctorAssistantAdapter.LookAdapterImage itemInfo = (DoctorAssistantAdapter.LookAdapterImage) data;
            goImageActivity(itemInfo.getPhotoModelList(), itemInfo.getPosition());
        }
    }

    @Override
    public void initView() {
        exchangeList = (RecyclerView) findViewById(R.id.assistant_exchange_list);
        findViewById(R.id.exchange_choose_image).setOnClickListener(this);
        findViewById(R.id.consult_chat_send).setOnClickListener(this);
        editText = (LimitEditorTextView) findViewById(R.id.exchange_edit);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        exchangeList.setLayoutManager(layoutManager);
    }

    @Override
    public void onRequestError(ErrorItem item) {
        // Also hides the loading state, so a failed upload, load or clear does not leave the
        // spinner up.
        showError(item);
        hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and request codes other than gallery and camera are ignored.
        if (resultCode == RESULT_OK) {
            Uri originalUri;
            switch (requestCode) {
                // picked from the album
                case ImageSelectHelper.REQUEST_GALLERY:
                    if (data != null && data.getData() != null) {
                        try {
                            // The picked Uri is turned into a file path, and the file at that path
                            // is compressed before upload.
                            originalUri = ImageSelectHelper.getHelper().getPictureUri(data, DoctorAssistantActivity.this);
                            LogUtils.tag(TAG).log("originalUri=" + originalUri);
                            String picPath = ImageSelectHelper.getHelper().getImageFilePath(DoctorAssistantActivity.this, originalUri);
                            PhotoModel photoModel = new PhotoModel();
                            photoModel.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
                            photoModel.setSd_path(picPath);
                            File file = ImageCompressUtils.compress(new File(picPath));
                            // A null result from compress drops the picture silently, with no
                            // upload, spinner or message.
                            if (file != null) {
                                photoModel.setSd_path(file.getAbsolutePath());
                                presenter.uploadImage(photoModel, TYPE_IMAGE);
                                showLoadingMessage("上传中...");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show("图片读取失败，请重新选择");
                        }
                    }
                    break;
                // taken with the camera
                case ImageSelectHelper.REQUEST_CAMERA:
                    // Uses the file Uri and path that the shared helper stored when it launched
                    // the camera; if either is missing nothing is sent.
                    if (ImageSelectHelper.getHelper().imageFileUri != null && !StringUtils.isEmpty(ImageSelectHelper.getHelper().imageFilePath)) {
                        PhotoModel photoModel = new PhotoModel();
                        photoModel.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
                        photoModel.setSd_path(ImageSelectHelper.getHelper().imageFilePath);
                        File file = ImageCompressUtils.compress(new File(photoModel.getSd_path()));
                        if (file != null) {
                            photoModel.setSd_path(file.getAbsolutePath());
                            presenter.uploadImage(photoModel, TYPE_IMAGE);
                            showLoadingMessage("上传中...");
                        }
                    }
                    break;
            }

        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.exchange_choose_image:
                // Builds a new selection dialog on every tap; its choice comes back through
                // onActivityResult.
                photoSelectDialog = new PhotoSelectDialog(this);
                photoSelectDialog.show();
                break;
            case R.id.consult_chat_send:
                String message = editText.getText().toString();
                // Blank input shows a toast and returns early, but still calls both tracking hooks
                // so each click enter is paired with an exit.
                if (StringUtils.isEmpty(message)) {
                    ToastUtils.show("发送内容不能为空");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                presenter.sendMessage(TYPE_TEXT, message);
                // The box is cleared right after the send call, before the presenter reports any
                // result.
                editText.setText("");
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and is closed after it, so the timing covers the
        // base class setup, including initView and initData.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_assistant;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logs the key press, then leaves handling to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override brackets the super call with begin and end hooks so the monitor
        // can time that step.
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
        // Reports start and stop to the shared state monitor, which lets it follow whether this
        // screen is visible.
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
