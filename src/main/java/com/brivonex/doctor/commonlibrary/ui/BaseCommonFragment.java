/*
 * Base fragment offering the same helpers as the base activity for error codes, the loading dialog
 * and Weibo re-authorization. onCreate runs ARouter injection, which fills weiBoSer; the field
 * stays null before that or when no provider exists, so every use checks it. handleErrorAction
 * covers fewer codes than the activity: 1013 logs out, 1060 opens the re-authorization dialog, and
 * every other code, 1061 included, becomes a toast. The loading dialog is kept in mSubmitDialog,
 * replaced on each show, and closed in onDestroy while the host activity is alive.
 */
package com.brivonex.doctor.commonlibrary.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.brivonex.doctor.commonlibrary.R;
import com.brivonex.doctor.commonlibrary.common.GlobalErrorMessage;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.CommonDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.CommonProgressDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.ConfirmDialog;
import com.brivonex.doctor.sdk.base.ui.BaseFragment;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.weibo_export.service.AccessTokenListener;
import com.brivonex.weibo_export.service.WeiBoService;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.JvmField;

public abstract class BaseCommonFragment extends BaseFragment {
    public CommonDialog commonDialog;
    public int DialogId = 0;
    public int page = 1;
    public int pageSize = 10;
    public boolean hasNext;
    public CommonProgressDialog mSubmitDialog;
    /**
     * Set by the ARouter injection in onCreate, not by a field initializer as in the activity.
     */
    @Autowired
    @JvmField
    public WeiBoService weiBoSer;

    public List<String> mPermissionsRWC = Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    /**
     * 授权后回调回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no Weibo service injected the result is ignored. Otherwise it is handed on together
        // with the host activity rather than the fragment.
        if (weiBoSer == null) {
            return;
        }
        weiBoSer.onWeiBoActivityResult(getActivity(), requestCode, resultCode, data);
    }


    /**
     * 处理所有错误码
     */
    public void handleErrorAction(ErrorItem errorItem) {
        if (BeanUtils.isEmpty(errorItem)) {
            return;
        }
        // Codes are compared as decimal text. A null code matches nothing and ends in the generic
        // toast.
        if (String.valueOf(1013).equals(errorItem.getErrorCode())) {
            // Logs out first, then shows the session-expired text from resources.
            goLoginPhoneActivity();
            //用户的会话无效，需要重新登录
            ToastUtils.show(getResources().getString(R.string.common_error_code_1013));
        } else {
            if (String.valueOf(1060).equals(errorItem.getErrorCode())) {
                //现在授权已失效，立即授权并执行后续操作~~
                final ConfirmDialog dialog = new ConfirmDialog(mContext, "您的微博授权已失效，无法分享或同步内容到新浪微博和其他微博渠道，请登录微博重新授权！", "", "取消", "立即授权");
                dialog.setCallback(new BaseDialog.IDialogCallback() {
                    @Override
                    public void onConfirm(int type, Object object) {
                        //重新授权
                        if (weiBoSer == null) {
                            // Confirming without a Weibo service closes the dialog with no further
                            // effect.
                            return;
                        }
                        weiBoSer.bindWeiBo(getActivity(), new AccessTokenListener() {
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
                                // Retitles the same dialog with the bound account's nickname and
                                // shows it again. Confirming it retries the bind.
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
                // Every code other than 1013 and 1060 reaches this toast, with text chosen by
                // GlobalErrorMessage.
                ToastUtils.show(GlobalErrorMessage.getErrorMsg(mContext, errorItem.getErrorCode(), errorItem.getErrorMessage(), errorItem.isOpen()));
            }
        }
    }

    /**
     * 权限封住调整
     *
     * @param requestCode
     * @param permissions
     */
    public void requestPermissions(int requestCode, String... permissions) {
        // Swaps the arguments into Fragment.requestPermissions(String[], int), so the result comes
        // back to this fragment's onRequestPermissionsResult under the given code.
        requestPermissions(permissions, requestCode);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissCommonSubmiDialog();
    }

    /**
     * 跳转登录
     */
    public void goLoginPhoneActivity() {
        // Only asks LoginService to log out, passing null for both arguments; any screen change is
        // left to that service.
        ARouter.getInstance().navigation(LoginService.class).loginOut(null, null);
    }

    public void showCommonSubmitDialog() {
        // An empty message makes showLoadingView use its default loading text.
        showLoadingView("");
    }

    public void showLoadingView(String msg) {
        // Each call closes the dialog still showing before it replaces mSubmitDialog.
        dismissCommonSubmiDialog();
        // No finishing check is made here, unlike in the activity version.
        mSubmitDialog = new CommonProgressDialog(getActivity(), R.style.common_dialog_common_loading, StringUtils.isNotEmpty(msg) ? msg : "加载中...");
        mSubmitDialog.show();
    }

    public void dismissCommonSubmiDialog() {
        // When the fragment is detached, or its activity is finishing, the dialog is left as it
        // is.
        if (getActivity() == null) {
            return;
        }
        if (!getActivity().isFinishing()) {
            if (mSubmitDialog != null && mSubmitDialog.isShowing()) {
                mSubmitDialog.dismiss();
            }
        }
    }

    public void dismissDialog(int dialogId,View view) {
        // Records the id even when commonDialog is null or hidden.
        DialogId = dialogId;
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismissDialog(dialogId,view);
        }
    }

    /**
     * 页面类型
     *
     * @return
     */
    public String getFragmentTag() {
        // Used by BaseCommonFragmentActivity.addFragmentContent as both the fragment tag and the
        // back-stack entry name.
        return TAG;
    }
}
