/*
 * Base activity that sets up each subclass screen in onCreate and gives it shared helpers for
 * errors, dialogs, routing and Weibo authorization. onCreate runs ARouter injection, applies the
 * orientation and a white status bar, sets the layout, and then calls the abstract initView and
 * initData in that order. handleErrorAction turns a server ErrorItem into a logout, a version
 * check, a Weibo re-authorization dialog or a toast. The loading dialog is kept in mSubmitDialog:
 * each show replaces it, and onDestroy closes it. Results coming back from other activities go
 * through onActivityResult to the WeiBoService that ARouter supplies.
 */
package com.brivonex.doctor.commonlibrary.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.brivonex.doctor.commonlibrary.R;
import com.brivonex.doctor.commonlibrary.common.GlobalErrorMessage;
import com.brivonex.doctor.commonlibrary.utils.StatusBarUtil;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.CommonDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.CommonProgressDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.ConfirmDialog;
import com.brivonex.doctor.sdk.base.ui.BaseActivity;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.weibo_export.service.AccessTokenListener;
import com.brivonex.weibo_export.service.WeiBoService;

import java.util.Arrays;
import java.util.List;

public abstract class BaseCommonActivity extends BaseActivity {
    /**
     * Looked up once, when the activity object is built. It is null when no WeiBoService provider
     * is registered, so onActivityResult and the re-authorization dialog both check for null
     * before using it.
     */
    public WeiBoService weiBoSer = ARouter.getInstance().navigation(WeiBoService.class);
    public Context mContext = BaseCommonActivity.this;
    public CommonDialog commonDialog;
    /**
     * Holds the id last passed to dismissDialog, whether or not a dialog was open at the time.
     */
    public int DialogId = 0;
    public int page = 1;
    public int pageSize = 10;
    public boolean hasNext;
    public CommonProgressDialog mSubmitDialog;
    public List<String> mPermissionsRWC = Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // The orientation request is skipped only on API 26 (Build.VERSION_CODES.O). On every
        // other level screenOrientation is applied, portrait unless a subclass changed it first.
        if (android.os.Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(screenOrientation);
        }
        // Asks for dark status-bar icons and lets the window draw an opaque status bar. Clearing
        // the translucent flag keeps the content below the bar, so the white color set next is
        // what shows behind the icons.
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //避免实现页面沉浸
        getWindow().setStatusBarColor(Color.WHITE);
        // Flyme and MIUI get their own light-mode calls through StatusBarUtil. Only the first
        // matching vendor check runs.
        if (StatusBarUtil.isFlymeV4OrAbove()) {
            StatusBarUtil.FlymeSetStatusBarLightMode(getWindow(), true);
        } else if (StatusBarUtil.isMiUIV6OrAbove()) {
            StatusBarUtil.setStatusBarDarkMode(this, true);
        }
        // A layout id of 0 skips setContentView. A subclass that returns 0 must set its own
        // content, or getView will throw in initView.
        if (getLayout_id() != 0) {
            setContentView(getLayout_id());
        }
        // initView runs after setContentView so it can find views. initData runs last, after the
        // views exist.
        initView();
        initData();
    }

    /**
     * 微博授权后回调的方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a Weibo service there is nothing to forward, so the result is dropped here.
        if (weiBoSer == null) {
            return;
        }
        weiBoSer.onWeiBoActivityResult(BaseCommonActivity.this, requestCode, resultCode, data);
    }


    public abstract int getLayout_id();

    public abstract void initView();

    public abstract void initData();

    /**
     * 处理所有错误码
     */
    public void handleErrorAction(ErrorItem errorItem) {
        // A null or empty ErrorItem produces no toast and no navigation.
        if (BeanUtils.isEmpty(errorItem)) {
            return;
        }
        // Error codes arrive as strings, so each known code is compared as its decimal text, for
        // example "1013". A null code matches none of them and falls through to the generic toast.
        if (String.valueOf(1013).equals(errorItem.getErrorCode())) {
            ARouter.getInstance().navigation(LoginService.class).loginOut(null, null);
            //用户的会话无效，需要重新登录
            ToastUtils.show(getResources().getString(R.string.common_error_code_1013));
        } else if (String.valueOf(1000).equals(errorItem.getErrorCode())) {
            //检查升级
            ToastUtils.show(errorItem.getErrorMessage());
            // Reaches the three-argument checkVersion, whose body is empty in this class. Code
            // 1000 therefore only shows its toast unless a subclass overrides that method.
            checkVersion(false, false);
        } else if (String.valueOf(1060).equals(errorItem.getErrorCode()) || String.valueOf(1061).equals(errorItem.getErrorCode())) {
            //现在授权已失效，立即授权并执行后续操作~~
            final ConfirmDialog dialog = new ConfirmDialog(this, "您的微博授权已失效，无法分享或同步内容到新浪微博和其他微博渠道，请登录微博重新授权！", "", "取消", "立即授权");
            // Only onConfirm acts. Cancel just closes the dialog, and the failure, cancel and
            // OAuth-success callbacks of the bind are empty, so those outcomes show nothing.
            dialog.setCallback(new BaseDialog.IDialogCallback() {
                @Override
                public void onConfirm(int type, Object object) {
                    //重新授权
                    if (weiBoSer == null) {
                        return;
                    }
                    weiBoSer.bindWeiBo(BaseCommonActivity.this, new AccessTokenListener() {
                        @Override
                        public void onSuccessOauth(Oauth2AccessToken oauth2AccessToken) {
                        }

                        @Override
                        public void onSuccessRefresh() {
                            ToastUtils.show("授权成功,请重新点击分享按钮");
                        }

                        @Override
                        public void onFailedOauth() {
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onFailedRefresh(String message) {
                        }

                        @Override
                        public void onNotMatch() {
                            //微博授权的微博和当前不匹配
                            LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
                            // The same dialog object is retitled with the nickname of the bound
                            // Weibo account and shown again. Confirming it starts the bind once
                            // more.
                            dialog.setTitle("绑定失败，请使用微博帐号{" + loginService.getWeiBoNickName() + "}授权");
                            dialog.show();
                        }
                    });
                }

                @Override
                public void onCancel(int type) {
                }
            });
            dialog.show();

        } else {
            // Any other code is turned into text by GlobalErrorMessage. The server message and the
            // isOpen flag are passed along with the code.
            ToastUtils.show(GlobalErrorMessage.getErrorMsg(this, errorItem.getErrorCode(), errorItem.getErrorMessage(), errorItem.isOpen()));
        }
    }

    /**
     * 进入H5
     */

    public void goDoctorH5(String webTitle, String webUrl, boolean isCustomView) {
        // Opens the shared web page route with three extras: the URL, the title, and whether the
        // page uses a custom title view.
        ARouter.getInstance().build("/common/DoctorH5Activity").withString("web_url", webUrl).withString("web_title", webTitle).withBoolean("titleCustom", isCustomView).navigation();
    }

    @Override
    public void handleStateMessage(Message message) {
        super.handleStateMessage(message);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // Accepts any id, but a missing view throws IllegalArgumentException naming the id in hex.
        // The cast to T is unchecked, so a wrong view type fails with ClassCastException where the
        // result is assigned.
        View view = findViewById(viewId);
        if (view == null) {
            throw new IllegalArgumentException("view 0x" + Integer.toHexString(viewId) + " doesn't exist");
        }

        return (T) view;
    }


    /**
     * Initialized with the object, before onCreate reads it. A subclass can change it in its
     * constructor or field initializers to get another orientation.
     */
    public int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;//设置屏幕方向：呈现竖屏


    public void requestPermissions(String... permissions) {
        // Every request made here uses request code 0. Callers that need to tell requests apart in
        // onRequestPermissionsResult must compare the permissions themselves.
        ActivityCompat.requestPermissions(this, permissions, 00);
    }

    /**
     * The flags are ignored in this class. Only an override gives the code-1000 path in
     * handleErrorAction any effect.
     */
    public void checkVersion(boolean isInstall, boolean hasVersionCheck, boolean isOpenDialog) {

    }

    public void checkVersion(boolean isInstall, boolean hasVersionCheck) {
        checkVersion(false, isInstall, hasVersionCheck);
    }

    public void dismissDialog(int dialogId,View view) {
        // commonDialog is set by subclasses. When it is null or already hidden, only DialogId
        // changes.
        DialogId = dialogId;
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismissDialog(dialogId,view);
        }
    }

    public void showCommonSubmitDialog() {
        showCommonSubmitDialog("");
    }

    //公用提交表单dialog
    public void showCommonSubmitDialog(String msg) {
        // A finishing activity gets no new dialog, since showing one on a window being torn down
        // can throw.
        if (isFinishing()) {
            return;
        }
        // An empty msg falls back to the default loading text. Each call closes the dialog still
        // showing, then creates a new one in mSubmitDialog.
        dismissCommonSubmiDialog();
        mSubmitDialog = new CommonProgressDialog(BaseCommonActivity.this, R.style.common_dialog_common_loading, StringUtils.isNotEmpty(msg) ? msg : "加载中...");
        mSubmitDialog.show();
    }

    public void dismissCommonSubmiDialog() {
        // Safe to call when no dialog was ever created or it is already closed.
        if (mSubmitDialog != null && mSubmitDialog.isShowing()) {
            mSubmitDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a loading dialog still open when the activity goes away, so it does not outlive
        // its window.
        dismissCommonSubmiDialog();
    }


}
