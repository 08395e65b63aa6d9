/*
 * Runs the Weibo attestation screen, where the user binds a Weibo account, types a short statement
 * and attaches proof photos before submitting. initView finds the views, and initData wires the
 * grids, the adapters and the text watcher. Account state then arrives through showAccountInfo,
 * and the results of authorising, binding and submitting come back through the AccountBindView
 * callbacks. writePhotos holds the real photos plus a placeholder "add" tile, which is stripped
 * before upload and put back after any failure. Whether the submit button is enabled follows the
 * bound flag and whether the statement is empty.
 */
package com.brivonex.doctor.ui.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.entity.DoctorInformationModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.commonlibrary.widgets.GridViewInScrollView;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorTextView;
import com.brivonex.doctor.ui.widgets.dialog.PhotoSelectDialog;
import com.brivonex.weibo_export.service.WeiBoService;

import com.brivonex.doctor.api.account.data.AttestInfo;
import com.brivonex.doctor.api.account.data.BindResult;
import com.brivonex.utils.file.FileUtils;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.string.StringUtils;
import com.brivonex.utils.image.ImageCompressUtils;
import com.brivonex.doctor.commonlibrary.utils.helper.ImageSelectHelper;
import com.brivonex.doctor.commonlibrary.utils.helper.ImageUploadHelper;
import com.brivonex.doctor.presenter.account.AccountBindPresenterImpl;
import com.brivonex.doctor.presenter.account.contract.AccountBindPresenter;
import com.brivonex.doctor.presenter.account.contract.AccountBindView;
import com.brivonex.doctor.commonlibrary.ui.PhotoAdapter;
import com.brivonex.utils.log.LogUtils;
import com.brivonex.weibo_export.constant.WeiBoConst;
import com.brivonex.weibo_export.service.AccessTokenListener;
import com.brivonex.toast.comm.ToastUtils;
import kotlin.jvm.JvmField;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 功能：微博认证
 */

@Route(path = "/app/WeiboAttestActivity", extras = 199)
@NBSInstrumented
public class WeiboAttestActivity extends BaseDoctorActivity implements AccountBindView, View.OnClickListener {

    /**
     * Limited to 30 characters in initView; its trimmed text is the attestation content that gets
     * submitted.
     */
    private LimitEditorTextView infoEditor;
    private PhotoAdapter readAdapter;
    private PhotoAdapter writeAdapter;
    /**
     * Shown for viewing only, and replaced only when showAccountInfo receives a non-empty list.
     */
    private List<PhotoModel> readPhotos = new ArrayList<>();
    /**
     * Only ever changed in place and then followed by notifyDataSetChanged, so the write grid
     * reflects each edit, including adding or removing the placeholder tile.
     */
    private List<PhotoModel> writePhotos = new ArrayList<>();
    /**
     * A placeholder is appended only while the list holds fewer items than this: 7 items get a
     * tile, 8 get none.
     */
    private int maxPhotoCount = 8;
    private GridViewInScrollView readGrid;
    private GridViewInScrollView writeGrid;
    /**
     * Set only through setPresenter; onCreate calls loadAccountInfo on it, so it must be non-null
     * by then.
     */
    private AccountBindPresenter attestPresenter;
    private AccountBindPresenterImpl presenter;
    public NBSTraceUnit traceUnit;


    /**
     * Whether a Weibo account is linked; afterTextChanged enables or disables the submit button
     * only while this is true.
     */
    private boolean bound = false;

    /**
     * The size check counts every item, placeholder included, so each caller first removes the old
     * tile or clears the list; otherwise a second tile could be added.
     */
    private void addDefaultAddPhoto() {
        if (writePhotos.size() < maxPhotoCount) {
            PhotoModel photo = new PhotoModel();
            photo.setIsdefault(true);
            photo.setDrawable_id(R.mipmap.defatul_add_photo);
            photo.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
            photo.setMODE_Layout(PhotoModel.MODE_TWO);
            writePhotos.add(photo);
        }
    }

    /**
     * Keeps the placeholder last: 3 photos plus the tile become 4 photos plus the tile, and 7 plus
     * the tile become 8 with no tile, because the cap is reached.
     */
    private void addPhoto(PhotoModel photo) {
        removeDefaultPhotos();
        writePhotos.add(photo);
        addDefaultAddPhoto();
        writeAdapter.notifyDataSetChanged();
    }

    /**
     * Removes items through the iterator so that deleting during the walk does not throw
     * ConcurrentModificationException. Default items in MODE_THREE are kept; only the other
     * default items are removed.
     */
    private void removeDefaultPhotos() {
        Iterator iterator = writePhotos.iterator();
        while (iterator.hasNext()) {
            PhotoModel photo = (PhotoModel) iterator.next();
            if (photo.getIsdefault() && photo.getMODE_Layout() != PhotoModel.MODE_THREE) {
                iterator.remove();
            }
        }
    }

    private TextView jobTitleStatus;
    private ImageView jobSuccessIcon;
    private TextView weiboNameText;
    private TextView weiboText;
    private TextView weiboButton;
    private TextView qualificationsButton;
    private TextView failedTipText;
    private PhotoSelectDialog photoSelectDialog;

    /**
     * Created on first use and then reused; onActivityResult checks the same field to dismiss the
     * dialog after a camera or gallery result.
     */
    private void showPhotoSelectDialog() {
        if (photoSelectDialog == null) {
            photoSelectDialog = new PhotoSelectDialog(this);
        }
        photoSelectDialog.show();
    }

    @Override
    public void onTitleRightClick() {
        super.onTitleRightClick();
        // Whitespace-only text counts as empty: "   " shows the toast and returns before any
        // loading indicator or upload starts.
        if (StringUtils.isEmpty(infoEditor.getText().toString().trim())) {
            ToastUtils.show("认证内容不能为空");
            return;
        }

        showLoading();
        // Placeholders are taken out so only real photos are uploaded or submitted. The tile is
        // put back when the upload or the submission fails.
        removeDefaultPhotos();

        // With no real photos left, the upload is skipped and the empty list is submitted
        // directly.
        if (ListUtils.isNotEmpty(writePhotos)) {
            ImageUploadHelper.getInstance().uploadImage(writePhotos, new ImageUploadHelper.ImageUploadingListener() {
                @Override
                public void onAsyncImageAllStarted(List<PhotoModel> list) {
                }

                @Override
                public void onAsyncImageAllFinish(List<PhotoModel> list, List<PhotoModel> completePhotos, List<PhotoModel> errors) {
                    // Submission happens only when every photo uploaded. Otherwise nothing is
                    // submitted, and the add tile is put back.
                    if (list.size() == completePhotos.size()) {
                        // Sends completePhotos from the upload callback rather than writePhotos;
                        // for example, 3 of 3 finished submits, while 2 of 3 takes the else
                        // branch.
                        attestPresenter.submitAttest(infoEditor.getText().toString().trim(), weiboNameText.getText().toString(), completePhotos);
                    } else {
                        // Loading is hidden here because no presenter call follows that would hide
                        // it later.
                        hideLoading();
                        removeDefaultPhotos();
                        addDefaultAddPhoto();
                        writeAdapter.notifyDataSetChanged();
                        ToastUtils.show("图片上传失败，请重试");
                    }
                }

                // The per-photo progress callbacks are left empty; only the all-finished callback
                // decides whether to submit.
                @Override
                public void onUploadingStarted(int percent, PhotoModel task) {

                }

                @Override
                public void onUploadingCancelled(int percent, PhotoModel photoModel) {

                }

                @Override
                public void onUploadingComplete(int percent, PhotoModel photoModel) {

                }

                @Override
                public void onUploadingFailed(int percent, PhotoModel photoModel) {

                }
            });
        } else {
            // writePhotos is empty at this point, since its placeholder was removed and the
            // emptiness check failed.
            attestPresenter.submitAttest(infoEditor.getText().toString().trim(), weiboNameText.getText().toString(), writePhotos);
        }

    }

    @Override
    public void onBindSuccess(BindResult resultBean) {
        // Shows the bound account name from the result, hides the bind button and enables submit.
        hideLoading();
        bound = true;
        if (StringUtils.isNotEmpty(infoEditor.getText().toString())) {
            rightTextView.setEnabled(true);
        }
        weiboNameText.setText(resultBean.name);
        weiboButton.setVisibility(View.GONE);
        rightTextView.setEnabled(true);

    }

    /**
     * Seeds one placeholder before the adapters are built, so the write grid opens with just an
     * add tile.
     */
    @Override
    public void initData() {
        PhotoModel photo = new PhotoModel();
        photo.setIsdefault(true);
        photo.setDrawable_id(R.mipmap.defatul_add_photo);
        photo.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
        photo.setMODE_Layout(PhotoModel.MODE_TWO);
        writePhotos.add(photo);


        readAdapter = new PhotoAdapter(this, readPhotos);
        writeAdapter = new PhotoAdapter(this, writePhotos);
        readGrid.setAdapter(readAdapter);
        writeGrid.setAdapter(writeAdapter);

        readGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                //进入到照片预览界面
                goImageActivity(readPhotos, position);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        writeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                //选择新的
                PhotoModel photoModel = (PhotoModel) parent.getAdapter().getItem(position);
                if (photoModel.getIsdefault()) {
                    //添加新的
                    showPhotoSelectDialog();
                } else {
                    goImageActivity(writePhotos, position, true);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        infoEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // While unbound, typing never changes the submit button; showAccountInfo has
                // already disabled it for an unbound account.
                if (bound) {
                    if (StringUtils.isEmpty(editable.toString())) {
                        rightTextView.setEnabled(false);
                    } else {
                        rightTextView.setEnabled(true);
                    }
                }
            }
        });
    }


    @Override
    public void setPresenter(AccountBindPresenter p) {
        attestPresenter = p;
    }

    /**
     * Applies the loaded account state. Saved content replaces the editor text only when
     * non-empty, and an editor that is still empty afterwards disables submit whether or not the
     * account is bound. Each photo list is replaced only when the loaded list is non-empty, so an
     * empty list keeps the current photos. A refilled write list gets a placeholder appended if it
     * holds fewer than maxPhotoCount items.
     */
    @Override
    public void showAccountInfo(AttestInfo accountInfo) {
        bound = accountInfo.bound;
        if (bound) {
            weiboNameText.setText(accountInfo.weiboName);
            weiboButton.setVisibility(View.GONE);
            weiboButton.setText("解绑");
            rightTextView.setEnabled(true);
        } else {
            weiboButton.setText("去绑定");
            weiboNameText.setText("");
            weiboButton.setVisibility(View.VISIBLE);
            rightTextView.setEnabled(false);
        }

        if (StringUtils.isNotEmpty(accountInfo.content)) {
            infoEditor.setText(accountInfo.content);
        }


        if (StringUtils.isEmpty(infoEditor.getText().toString())) {
            rightTextView.setEnabled(false);
        }
        if (ListUtils.isNotEmpty(accountInfo.readPhotos)) {
            readPhotos.clear();
            readPhotos.addAll(accountInfo.readPhotos);
            readAdapter.notifyDataSetChanged();
        }
        if (ListUtils.isNotEmpty(accountInfo.writePhotos)) {
            writePhotos.clear();
            writePhotos.addAll(accountInfo.writePhotos);
            writeAdapter.notifyDataSetChanged();
            addDefaultAddPhoto();
        }

    }

    @Override
    public void onAuthorized(BindResult resultBean) {
        // Tags the authorisation result with type "weiBo" before handing it to bindAccount.
        resultBean.type = "weiBo";
        attestPresenter.bindAccount(resultBean);
    }

    @Override
    public void onSubmitSuccess() {
        // Loading was shown in onTitleRightClick, so it is hidden before the screen closes.
        hideLoading();
        // Tells the caller (opened for a result) that the Weibo attestation changed; it reloads the
        // attestation state when it comes back.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void initView() {
        setTitleText("微博认证");
        // The rejection reason comes from the launching intent; a non-empty value is shown in
        // failedTipText, otherwise that view is hidden.
        String notPassReason = getIntent().getStringExtra("key_authWeiboNotPassReason");
        qualificationsButton = (TextView) findView(R.id.mBtnqualificationsDo);
        failedTipText = (TextView) findView(R.id.mTvTipFailed);
        qualificationsButton.setOnClickListener(this);
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("提交");
        jobTitleStatus = (TextView) findView(R.id.job_title_status);
        jobSuccessIcon = (ImageView) findView(R.id.mIvJobSuccess);
        weiboNameText = (TextView) findView(R.id.mTvWeiboName);
        weiboText = (TextView) findView(R.id.mTvWeibo);
        weiboButton = (TextView) findView(R.id.mBtnWeiboDo);
        infoEditor = (LimitEditorTextView) findView(R.id.mEtInfo);
        // Caps the statement at 30 characters.
        infoEditor.setMaxLength(30);
        weiboButton.setOnClickListener(this);
        readGrid = (GridViewInScrollView) findView(R.id.mGvRead);
        writeGrid = (GridViewInScrollView) findView(R.id.mGvWrite);

        if (StringUtils.isNotEmpty(notPassReason)) {
            failedTipText.setVisibility(View.VISIBLE);
            failedTipText.setText(notPassReason);
        } else {
            failedTipText.setVisibility(View.GONE);
        }

    }

    @Override
    public void onError(ErrorItem errorItem) {
        // Any presenter failure lands here. Because onTitleRightClick removed the placeholder, it
        // is restored so the user can add photos and try again.
        hideLoading();
        removeDefaultPhotos();
        addDefaultAddPhoto();
        writeAdapter.notifyDataSetChanged();
        showError(errorItem);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weibo_attest;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled results are ignored, including those that
        // would otherwise go to weiboService.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3335:
                    if (null != data) {
                        // The returned list replaces writePhotos wholesale. A tile is added only
                        // when it holds fewer than 8 photos: 5 returned gives 5 plus the tile, 8
                        // gives no tile.
                        List photoList = (List<PhotoModel>) data.getSerializableExtra("intent_photolist_key");
                        writePhotos.clear();
                        writePhotos.addAll(photoList);
                        if (photoList.size() < maxPhotoCount) {
                            addDefaultAddPhoto();
                        }
                        writeAdapter.notifyDataSetChanged();
                    }
                    break;
                case ImageSelectHelper.REQUEST_CAMERA:
                    // The picker dialog is closed once a camera result arrives.
                    if (null != photoSelectDialog && photoSelectDialog.isShowing()) {
                        photoSelectDialog.dismiss();
                    }
                    // The capture path and URI are read from the helper's fields rather than from
                    // the intent; if either is missing, nothing is added.
                    if (null == ImageSelectHelper.getHelper().imageFileUri || StringUtils.isEmpty(ImageSelectHelper.getHelper().imageFilePath)) {
                        //数据为空
                    } else {
                        PhotoModel photo = new PhotoModel();
                        photo.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
                        photo.setSd_path(ImageSelectHelper.getHelper().imageFilePath);
                        LogUtils.with(TAG).debug(" photo.sd_path=" + photo.getSd_path());
                        // The file check is only logged; compression runs either way.
                        if (FileUtils.exists(photo.getSd_path())) {
                            LogUtils.with(TAG).info("文件存在=" + photo.getSd_path());
                        } else {
                            LogUtils.with(TAG).info("文件不存在");
                        }
                        // The compressed copy's path replaces the capture path; if compress
                        // returns null, the photo is dropped without notice.
                        File compressFile = ImageCompressUtils.compress(new File(photo.getSd_path()));
                        if (compressFile != null) {
                            photo.setSd_path(compressFile.getAbsolutePath());
                            photo.setMODE_Layout(PhotoModel.MODE_TWO);
                            addPhoto(photo);
                        }
                    }

                    break;
                case ImageSelectHelper.REQUEST_GALLERY:
                    if (null != photoSelectDialog && photoSelectDialog.isShowing()) {
                        photoSelectDialog.dismiss();
                    }
                    if (data == null || data.getData() == null) {
                        //数据为空
                    } else {
                        try {
                            // The picked URI is resolved to a file path before compressing, and
                            // any exception while resolving or compressing is printed and the pick
                            // is dropped.
                            Uri uri = ImageSelectHelper.getHelper().getPictureUri(data, this);
                            LogUtils.with(TAG).info("originalUri=" + uri);
                            String path = ImageSelectHelper.getHelper().getImageFilePath(this, uri);
                            PhotoModel photo = new PhotoModel();
                            photo.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
                            photo.setSd_path(path);
                            File compressFile = ImageCompressUtils.compress(new File(photo.getSd_path()));
                            if (compressFile != null) {
                                photo.setMODE_Layout(PhotoModel.MODE_TWO);
                                photo.setSd_path(compressFile.getAbsolutePath());
                                addPhoto(photo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                default:
                    // Every other successful request code is handed to weiboService.
                    weiboService.onAuthActivityResult(WeiboAttestActivity.this, requestCode, resultCode, data);
                    break;
            }
        }
    }


    /**
     * Filled by ARouter's inject in onCreate, and null before that; both the bind button and the
     * default branch of onActivityResult depend on it.
     */
    @Autowired
    @JvmField
    public WeiBoService weiboService;

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.mBtnqualificationsDo:
                // Opens the qualification screen for a result, passing an empty
                // DoctorInformationModel and request code 10.
                ARouter.getInstance().build("/app/certificationTitleActivity").withSerializable("information_model", new DoctorInformationModel()).navigation(WeiboAttestActivity.this, 10);
                break;
            case R.id.mBtnWeiboDo:
                // Only onSuccessOauth moves the flow forward, by showing loading and calling
                // authorizeWeibo. Cancel and failure hide loading and show a toast, and onNotMatch
                // does nothing.
                weiboService.getAccessToken(WeiboAttestActivity.this, new AccessTokenListener() {
                    @Override
                    public void onSuccessRefresh() {
                        hideLoading();
                    }

                    @Override
                    public void onCancel() {
                        hideLoading();
                        ToastUtils.show(getResources().getString(R.string.login_authorization_cancel));
                    }

                    @Override
                    public void onNotMatch() {
                    }

                    @Override
                    public void onSuccessOauth(Oauth2AccessToken token) {
                        // The uid, access token, refresh token and formatted expiry are passed to
                        // authorizeWeibo; a successful result returns through onAuthorized.
                        String uid = token.getUid();
                        String accessToken = token.getAccessToken();
                        showLoading();
                        // The token's life is sent in seconds.
                        attestPresenter.authorizeWeibo(accessToken, uid, token.getRefreshToken(), String.valueOf(WeiBoConst.INSTANCE.expiresTimeFormat(token.getExpiresTime())));
                    }

                    @Override
                    public void onFailedOauth() {
                        hideLoading();
                        ToastUtils.show(getResources().getString(R.string.login_authorization_failure));
                    }
                });
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the trace covers the whole creation.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // Injection must come before any use of weiboService.
        ARouter.getInstance().inject(this);
        presenter = new AccountBindPresenterImpl(this);
        // showAccountInfo uses the views and adapters, so initView and initData must have run
        // before the account info is delivered.
        attestPresenter.loadAccountInfo();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStart() {
        // The monitor hooks wrap super so that start and stop are recorded around the default
        // handling.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public void onResume() {
        // Begin and end hooks bracket super.onResume so that its duration is measured.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onRestart() {
        // Begin and end hooks bracket super.onRestart in the same way.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded before the default handling, which still decides the return
        // value.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());

        return super.onKeyDown(keyCode, event);
    }
}
