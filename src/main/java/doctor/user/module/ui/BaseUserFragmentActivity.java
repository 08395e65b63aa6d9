package doctor.user.module.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.ui.BaseCommonFragmentActivity;
import com.brivonex.doctor.commonlibrary.ui.matisse.Matisse;
import com.brivonex.doctor.commonlibrary.ui.matisse.MimeType;
import com.brivonex.doctor.commonlibrary.ui.matisse.engine.impl.GlideEngine;
import com.brivonex.doctor.commonlibrary.ui.matisse.internal.entity.CaptureStrategy;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.service.app.AppConfig;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.utils.file.FileProviderUtil;
import com.alibaba.android.arouter.launcher.ARouter;
import com.permissionx.guolindev.PermissionX;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

/**
 * Shared image picking and preview for user-module fragment screens. Subclasses receive the
 * results in onActivityResult under request codes 1544 and 3335.
 */
public abstract class BaseUserFragmentActivity extends BaseCommonFragmentActivity {
 
    /**
     * Opens a picker for one image with a camera option when granted; otherwise only shows the
     * toast.
     */
    private void openImageSelector(boolean granted, List<String> grantedPermissions, List<String> deniedPermissions) {
        if(granted){
            choosePhoto();
        }else{
            //存储及相机权限未打开
            ToastUtils.show("\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u6253\u5f00\u5b58\u50a8\u53ca\u76f8\u673a\u6743\u9650");
        }
    }

    /** Opens the picker for one image, with a camera entry; the result arrives under request code 1544. */
    public void choosePhoto() {
        // A subclass must check request code 1544 in onActivityResult to get the selection.
        Matisse.from(this)
                .choose(MimeType.ofImage()) // 选择图片
                .capture(true) // 是否显示拍照按钮
                .countable(true)
                .captureStrategy(new CaptureStrategy(true, FileProviderUtil.Companion.get().getFileProviderAuthority(AppConfig.application)))   // 拍照存储策略
                .maxSelectable(1)   // 选择图片数量
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 屏幕方向
                .thumbnailScale(0.85f)  // 缩放比例
                .imageEngine(new GlideEngine())
                .forResult(1544);   //请求码
    }

    public void requestPermissionAndSelectImage() {
        PermissionX.init(this).permissions(mPermissionsRWC).request((granted, grantedPermissions, deniedPermissions) -> {

            openImageSelector(granted,deniedPermissions,grantedPermissions);

        });
    }

    /**
     * Scans from the end and removes only the last DRAWABLE_PHOTO entry, in the caller's own list.
     * position is passed unchanged, so it indexes the shortened list. The list must be
     * Serializable, or the cast throws ClassCastException.
     */
    public void previewImages(List<PhotoModel> photos, int position, final boolean showDeleteButton){
        for (int i = photos.size() - 1; i >= 0; i--) {
            PhotoModel model = photos.get(i);
            if(PHOTOTYPE.DRAWABLE_PHOTO == model.getPhototype()){
                photos.remove(i);
                break;
            }
        }

        ARouter.getInstance().build("/common/ImageActivity")
                .withSerializable("intent_photolist_key", (Serializable) photos)
                .withInt("intent_photo_position", position)
                .withBoolean("intent_photo_delete",showDeleteButton)
                .navigation(this, 3335);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        bindListeners();
        initListener();
    }


    /**
     * The user screens name their layout, listeners, messages, loading and errors in the form
     * below; these join them to the common base (getLayout_id, handleStateMessage, the submit
     * dialog and handleErrorAction).
     */
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getLayout_id() {
        return getLayoutId();
    }

    /** Screens that load nothing up front leave this empty. */
    @Override
    public void initData() {
    }

    /** Listeners are bound once the layout, initView and initData have run. */
    public void bindListeners() {
    }

    public void initListener() {
    }

    /** Messages sent to mHandler (or getUiHandler()) arrive here on the main thread. */
    public Handler mHandler = new Handler(android.os.Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            BaseUserFragmentActivity.this.handleMessage(msg);
        }
    };

    public Handler getUiHandler() {
        return mHandler;
    }

    public void handleMessage(Message message) {
        handleStateMessage(message);
    }

    public void showLoading() {
        showCommonSubmitDialog();
    }

    public void showLoadingWithText(String text) {
        showCommonSubmitDialog(text);
    }

    public void hideLoading() {
        dismissCommonSubmiDialog();
    }

    /** A failed request: the loading dialog closes and the error is handled as everywhere else. */
    public void showError(ErrorItem errorItem) {
        hideLoading();
        handleErrorAction(errorItem);
    }

    /** Puts a fragment into a container of the layout (no back stack: it is part of the form). */
    public void addFragment(androidx.fragment.app.Fragment fragment, int containerId) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitNowAllowingStateLoss();
    }

    /** Shows a fragment added with addFragment; a fragment not created yet is skipped. */
    public void showFragment(androidx.fragment.app.Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().show(fragment).commitNowAllowingStateLoss();
        }
    }

    /** Hides a fragment added with addFragment; a fragment not created yet is skipped. */
    public void hideFragment(androidx.fragment.app.Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().hide(fragment).commitNowAllowingStateLoss();
        }
    }
}
