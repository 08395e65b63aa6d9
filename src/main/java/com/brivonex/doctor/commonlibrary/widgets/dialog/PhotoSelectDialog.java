/*
 * Shows a photo-source dialog with camera, gallery, cancel and an optional delete row, and turns
 * each tap into an action on the hosting activity or a callback. init inflates the layout and
 * wires the click listeners. setModel, setMaxPhoto and setNeedCamera then shape what the gallery
 * row does. In the default mode the gallery and camera rows hand off to ImageSelectHelper. Modes 1
 * and 2 instead request storage and camera permissions and open the Matisse picker with request
 * code 1544, so the activity's result handling must watch for that code. Every row closes the
 * dialog.
 */
package com.brivonex.doctor.commonlibrary.widgets.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.brivonex.doctor.commonlibrary.R;
import com.brivonex.doctor.commonlibrary.ui.matisse.Matisse;
import com.brivonex.doctor.commonlibrary.ui.matisse.MimeType;
import com.brivonex.doctor.commonlibrary.ui.matisse.engine.impl.GlideEngine;
import com.brivonex.doctor.commonlibrary.ui.matisse.internal.entity.CaptureStrategy;
import com.brivonex.doctor.commonlibrary.utils.helper.ImageSelectHelper;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.service.app.AppConfig;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.utils.file.FileProviderUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 相册选择dialog
 */
public class PhotoSelectDialog extends CommonDialog {
    /**
     * Mode values for setModel. 0 keeps the plain ImageSelectHelper gallery, 1 (MODEL_DEL) also
     * shows the delete row, and 2 (MODEL_GALLERY_NEW) routes the gallery row through the
     * permission request and picker; mode 1 takes that picker route as well.
     */
    public static int MODEL_DEFAULT = 0;
    public static int MODEL_DEL = MODEL_DEFAULT + 1;
    public static int MODEL_GALLERY_NEW = MODEL_DEFAULT + 2;
    TextView tv_go_camera, tv_go_gallery, tv_cancle, tv_del, tv_title;
    private int model = MODEL_DEFAULT;
    /**
     * Handed to the picker's maxSelectable; the default of 1 allows a single image.
     */
    private int maxPhoto = 1;
    /**
     * When true the picker gets a capture entry backed by the app's FileProvider authority; when
     * false only existing images can be picked.
     */
    private boolean needCamera = true;

    public int getMaxPhoto() {
        return maxPhoto;
    }

    public int getModel() {
        return model;
    }

    public boolean isNeedCamera() {
        return needCamera;
    }

    public PhotoSelectDialog(Context context) {
        super(context);
        mContext = context;
    }


    public PhotoSelectDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public PhotoSelectDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public PhotoSelectDialog(Context context, double heightproportion) {
        super(context, heightproportion);
        mContext = context;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        //mView
        mView = View.inflate(context, R.layout.common_dialog_photoselect, null);

        tv_title = mView.findViewById(R.id.tv_title);
        tv_go_camera = mView.findViewById(R.id.tv_go_camera);
        tv_go_gallery = mView.findViewById(R.id.tv_go_gallery);
        tv_cancle = mView.findViewById(R.id.tv_cancle);
        tv_del = getView(R.id.tv_del);
        tv_go_camera.setOnClickListener(this);
        tv_go_gallery.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
        tv_del.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_go_camera) {
            //相机
            ImageSelectHelper.getHelper().goCamera((Activity) mContext);
            dismiss();
        } else if (id == R.id.tv_go_gallery) {
            //相册
            if (MODEL_GALLERY_NEW == model || MODEL_DEL == model) {
                // PermissionX needs a FragmentActivity. The lambda runs later, once the user has
                // answered, and reads maxPhoto and needCamera at that time.
                PermissionX.init((FragmentActivity) mContext)
                        .permissions(mPermissionsRWC)
                        .request((allGranted, grantedList, deniedList) -> {
                            // allGranted requires all three entries of mPermissionsRWC, camera
                            // included, regardless of needCamera.
                            if (allGranted) {//相机权限
                                if (needCamera) {
                                    // forResult(1544) returns the selection to the activity under
                                    // that request code; maxSelectable caps it, e.g. a maxPhoto of
                                    // 3 allows up to three images.
                                    Matisse.from((Activity) mContext)
                                            .choose(MimeType.ofImage())
                                            .countable(true)
                                            .capture(true)
                                            .captureStrategy(
                                                    new CaptureStrategy(true, FileProviderUtil.Companion.get().getFileProviderAuthority(AppConfig.application)))
                                            .maxSelectable(maxPhoto)
                                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                            .thumbnailScale(0.85f)
                                            .imageEngine(new GlideEngine())
                                            .forResult(1544);
                                } else {
                                    Matisse.from((Activity) mContext)
                                            .choose(MimeType.ofImage())
                                            .countable(true)
                                            .maxSelectable(maxPhoto)
                                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                            .thumbnailScale(0.85f)
                                            .imageEngine(new GlideEngine())
                                            .forResult(1544);
                                }
                            } else {
                                // A denial ends here with a toast only; no callback fires and the
                                // picker is not opened.
                                ToastUtils.show("请在设置中打开存储及相机权限");
                            }
                        });

            } else {
                ImageSelectHelper.getHelper().getGallery((Activity) mContext);
            }

            // Runs as soon as the permission request or gallery launch has started, not after its
            // result; the pending lambda uses mContext rather than the dialog's views.
            dismiss();
        } else if (id == R.id.tv_cancle) {
            //取消
            dismiss();
            if (callback != null) {
                // Cancel is reported as onCancel(0).
                callback.onCancel(0);
            }
        } else if (id == R.id.tv_del) {
            //删除
            dismiss();
            if (callback != null) {
                // Delete is signalled as onConfirm(0, 0).
                callback.onConfirm(0, 0);
            }
        }
    }


    @Override
    public void show() {
        // The guard keeps repeated show calls from re-running release and showDialog;
        // ImageSelectHelper.release runs before each new display.
        if (!isShowing()) {
            ImageSelectHelper.getHelper().release();
            showDialog(3, mView);
        }
    }

    @Override
    public void dismiss() {
        dismissDialog(3, mView);
    }

    /**
     * 是否添加删除按钮
     *
     * @param model
     */
    public void setModel(int model) {
        // tv_del is assigned in init, so this must run after init. Only MODEL_DEL shows the delete
        // row; any other value hides it.
        this.model = model;
        if (MODEL_DEL == model) {
            tv_del.setVisibility(View.VISIBLE);
        } else {
            tv_del.setVisibility(View.GONE);
        }
    }

    public void setDialogTitle(String title) {
        // When isNotEmpty rejects the title, the view is left as it was, so this cannot hide a
        // title shown earlier.
        if (StringUtils.isNotEmpty(title)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
    }

    /**
     * Permissions requested before the mode 1 or mode 2 picker opens; their order does not affect
     * allGranted.
     */
    List<String> mPermissionsRWC = Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

    public void setMaxPhoto(int maxPhoto) {
        this.maxPhoto = maxPhoto;
    }

    public void setNeedCamera(boolean needCamera) {
        this.needCamera = needCamera;
    }
}
