/*
 * A share-target picker plus helpers for the sharing itself. initView inflates the layout and
 * makes this dialog the click listener for four target buttons and a cancel button. onClick maps
 * each target to a SHARE_* code, passes it to dialogListener and dismisses. The helpers work apart
 * from the picker: copyToClipboard puts text on the system clipboard, shareImage downloads a
 * bitmap and hands it to a WeChatService found through ARouter, and appendTimestamp builds a
 * time-suffixed string. show and dismiss use the parent's isShowing, showDialog and dismissDialog
 * with mode 3.
 */
package com.brivonex.doctor.commonlibrary.widgets.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivonex.doctor.commonlibrary.R;
import com.brivonex.wechat_export.service.WeChatService;

import com.brivonex.app.context.AppContextHolder;
import com.brivonex.image.loader.ImageLoader;
import com.brivonex.imageloader.listener.ImageListener;
import com.brivonex.toast.comm.ToastUtils;

/**
 * 旧版分享弹框
 **/
@NBSInstrumented
public class CommonOldShareDialog extends CommonDialog {
    /**
     * These codes are passed as the first argument of onConfirm; shareImage also compares its
     * shareType against SHARE_WEIXIN.
     */
    public static final int SHARE_WEIBO = 0;
    public static final int SHARE_WEIXIN = 1;
    public static final int SHARE_WEIXIN_FRIEND = 2;
    public static final int SHARE_COPY_LINK = 3;
    private TextView titleView;
    private ImageView loadImageView;

    private String shareText;

    public CommonOldShareDialog(Context context) {
        super(context);
    }

    public CommonOldShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CommonOldShareDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void initView(Context context) {
        this.dialogContext = context;
        super.initView(context);

        backgroundColorRes = R.color.transparent;
        rootView = View.inflate(context, R.layout.common_dialog_share, null);
        titleView = (TextView) rootView.findViewById(R.id.common_share_dialog_title);
        rootView.findViewById(R.id.common_share_weibo).setOnClickListener(this);
        rootView.findViewById(R.id.common_share_weiX).setOnClickListener(this);
        rootView.findViewById(R.id.common_share_weiX_friend).setOnClickListener(this);
        rootView.findViewById(R.id.common_share_copy_link).setOnClickListener(this);
        rootView.findViewById(R.id.common_share_cancle).setOnClickListener(this);
        loadImageView = rootView.findViewById(R.id.shareLoadImage);
    }

    @Override
    public void onClick(View v) {
        // Each target reports its code only when a listener is set, but dismisses in every case;
        // cancel dismisses without notifying anyone.
        if (v.getId() == R.id.common_share_weibo) {
            if (dialogListener != null) {
                dialogListener.onConfirm(SHARE_WEIBO, null);
            }
            dismiss();
        } else if (v.getId() == R.id.common_share_weiX) {
            if (dialogListener != null) {
                dialogListener.onConfirm(SHARE_WEIXIN, null);
            }
            dismiss();
        } else if (v.getId() == R.id.common_share_weiX_friend) {
            if (dialogListener != null) {
                dialogListener.onConfirm(SHARE_WEIXIN_FRIEND, null);
            }
            dismiss();
        } else if (v.getId() == R.id.common_share_copy_link) {
            if (dialogListener != null) {
                dialogListener.onConfirm(SHARE_COPY_LINK, null);
            }
            dismiss();
        } else if (v.getId() == R.id.common_share_cancle) {
            dismiss();
        }
    }

    @Override
    public void show() {
        // A repeated show is skipped while isShowing(3) reports true.
        if (!isShowing(3)) {
            showDialog(3, rootView);
        }
    }

    @Override
    public void dismiss() {
        dismissDialog(3, rootView);
    }

    /**
     * 设置Title内容
     */
    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void setShareText(String text) {
        shareText = text;
    }

    /**
     * 复制链接到剪切板
     */
    public void copyToClipboard(String str) {
        // Reads the clipboard service from the application-wide context in AppContextHolder, not
        // from the dialog. If the service is unavailable, nothing is copied and no toast appears.
        ClipboardManager cmb = (ClipboardManager) AppContextHolder
                .appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            cmb.setPrimaryClip(ClipData.newPlainText("text", str));
            ToastUtils.showToast("链接已复制");
        }
    }

    /**
     * 分享图片
     */
    public void shareImage(final Context mContext, String imgUrl, final int shareType) {
        // Nothing happens unless initView has bound loadImageView; in this method the view serves
        // only as this guard.
        if(loadImageView != null){
            // The service is looked up by its ARouter path on every call, before the URL is
            // checked.
            WeChatService weChatService = (WeChatService) ARouter.getInstance().build("/wechat/WeChatServiceImp").navigation();
            if (!TextUtils.isEmpty(imgUrl)) {
                // A download failure shows a toast and does not share.
                ImageLoader.INSTANCE.getBitmap(mContext, imgUrl, new ImageListener<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap data) {
                        // Scene 0 is used only for SHARE_WEIXIN; any other type, for example
                        // SHARE_WEIXIN_FRIEND (2), shares with scene 1.
                        int shareScene = 1;
                        if (shareType == SHARE_WEIXIN) {
                            shareScene = 0;
                        }
                        weChatService.shareImageToWeChat(data, null, shareScene);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        ToastUtils.showToast("图片加载失败");
                    }
                });
            } else {
                ToastUtils.showToast("图片链接为空");
            }
        }
    }

    /**
     * Appends the current time in milliseconds straight onto the URL with no separator, so "a.png"
     * at 12345 ms gives "a.png12345"; a null URL yields just the digits.
     */
    public static String appendTimestamp(String url) {
        if (url == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return url + System.currentTimeMillis();
    }

}
